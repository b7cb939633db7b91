package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;

/**
 * Parses an invoice JSON response into a new instance using the parent's invoice and base parsing,
 * adding no fields of its own, and carries them across an Android Parcel. toJsonString always
 * returns null.
 */
public final class InvoiceDetailResponse extends InvoiceResponse implements JsonModel {

    public InvoiceDetailResponse() {

    }

    @Override
    public Object parseJson(String json) { return parse(json); }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * If the payload cannot be built from the text, the returned model keeps every string field
     * null and expiryTimer 0.
     */
    private static InvoiceDetailResponse parse(String json) {
        InvoiceDetailResponse model = new InvoiceDetailResponse();
        try {
            JsonPayload payload = new JsonPayload(json);
            parseInvoice(payload, model);
        } catch (Exception ignore) {

        }
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        // The parcel layout is exactly the parent's; the separate CREATOR makes unparceling yield
        // this subclass.
        super.writeToParcel(dest, flags);
    }

    protected InvoiceDetailResponse(Parcel in) {
        super(in);
    }

    public static final Creator<InvoiceDetailResponse> CREATOR = new Creator<InvoiceDetailResponse>() {
        @Override
        public InvoiceDetailResponse createFromParcel(Parcel in) {
            return new InvoiceDetailResponse(in);
        }

        @Override
        public InvoiceDetailResponse[] newArray(int size) {
            return new InvoiceDetailResponse[size];
        }
    };
}
