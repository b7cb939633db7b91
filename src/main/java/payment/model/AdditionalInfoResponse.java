/*
 * Turns a JSON response into a model holding the base response code and description, a channel
 * code, an invoice number and a nested transaction object, and carries them across an Android
 * Parcel. It only reads responses: toJsonString always returns null.
 */
package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;
import app.checkout.model.TransactionResponse;

public final class AdditionalInfoResponse extends BaseResponse implements JsonModel {

    private String channelCode;
    private String invoiceNo;
    private TransactionResponse additionalInfo;

    public AdditionalInfoResponse() {

    }

    @Override
    public Object parseJson(String json) { return parseAdditionalInfo(json); }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * Builds and returns a new instance, leaving the object parseJson was called on unchanged. An
     * exception stops the filling, so later fields stay null while earlier ones keep their parsed
     * values.
     */
    private static AdditionalInfoResponse parseAdditionalInfo(String json) {
        AdditionalInfoResponse model = new AdditionalInfoResponse();
        try {
            JsonPayload payload = new JsonPayload(json);
            parseBase(payload, model);
            model.channelCode = payload.optString("channelCode", "");
            model.invoiceNo = payload.optString("invoiceNo", "");
            // A missing key gives the text "{}", so TransactionResponse.fromJson receives an empty
            // object rather than nothing.
            model.additionalInfo = TransactionResponse.fromJson(payload.optString("additionalInfo", "{}"));
        } catch (Exception ignore) {

        }
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TransactionResponse getAdditionalInfo() {
        return additionalInfo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelCode);
        dest.writeString(invoiceNo);
        // Written after the base fields and the two strings; the Parcel constructor reads in this
        // same order, using TransactionResponse's class loader.
        dest.writeParcelable(additionalInfo, flags);
    }

    protected AdditionalInfoResponse(Parcel in) {
        super(in);
        channelCode = in.readString();
        invoiceNo = in.readString();
        additionalInfo = in.readParcelable(TransactionResponse.class.getClassLoader());
    }

    public static final Creator<AdditionalInfoResponse> CREATOR = new Creator<AdditionalInfoResponse>() {
        @Override
        public AdditionalInfoResponse createFromParcel(Parcel in) {
            return new AdditionalInfoResponse(in);
        }

        @Override
        public AdditionalInfoResponse[] newArray(int size) {
            return new AdditionalInfoResponse[size];
        }
    };
}
