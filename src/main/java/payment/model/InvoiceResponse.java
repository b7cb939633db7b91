package payment.model;

import android.os.Parcel;

import json.JsonPayload;

/**
 * Holds the fields shared by invoice responses: channel code, invoice number, type, data, fallback
 * data, an expiry timer and its description, on top of the base response fields. Subclasses fill
 * them through parseInvoice and inherit the parcel layout.
 */
class InvoiceResponse extends BaseResponse {

    private String channelCode;
    private String invoiceNo;
    private String type;
    private String data;
    private String fallbackData;
    private int expiryTimer;
    private String expiryDescription;

    public InvoiceResponse() {

    }

    /**
     * Rebuilds a plain InvoiceResponse from a parcel; subclasses supply their own CREATOR to get
     * their own type back.
     */
    public static final Creator<InvoiceResponse> CREATOR = new Creator<InvoiceResponse>() {
        @Override
        public InvoiceResponse createFromParcel(Parcel in) {
            return new InvoiceResponse(in);
        }

        @Override
        public InvoiceResponse[] newArray(int size) {
            return new InvoiceResponse[size];
        }
    };

    protected InvoiceResponse(Parcel in) {
        super(in);
        channelCode = in.readString();
        invoiceNo = in.readString();
        type = in.readString();
        data = in.readString();
        fallbackData = in.readString();
        expiryTimer = in.readInt();
        expiryDescription = in.readString();
    }

    /**
     * Fills the given model in place; absent strings become "" and an absent expiryTimer becomes
     * 0.
     */
    protected static void parseInvoice(JsonPayload payload, InvoiceResponse model) {
        try {
            model.channelCode = payload.optString("channelCode", "");
            model.invoiceNo = payload.optString("invoiceNo", "");
            model.type = payload.optString("type", "");
            model.data = payload.optString("data", "");
            model.fallbackData = payload.optString("fallbackData", "");
            model.expiryTimer = payload.optInt("expiryTimer", 0);
            model.expiryDescription = payload.optString("expiryDescription", "");
            // Runs after the invoice fields, so an exception in any earlier step leaves respCode
            // and respDesc null.
            parseBase(payload, model);
        } catch (Exception ignore) {

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getData() {
        return data;
    }

    public String getExpiryDescription() {
        return expiryDescription;
    }

    public int getExpiryTimer() {
        return expiryTimer;
    }

    public String getFallbackData() {
        return fallbackData;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelCode);
        dest.writeString(invoiceNo);
        dest.writeString(type);
        dest.writeString(data);
        dest.writeString(fallbackData);
        // The int sits between strings; reading it at any other position in the Parcel constructor
        // would misalign every later field.
        dest.writeInt(expiryTimer);
        dest.writeString(expiryDescription);
    }
}
