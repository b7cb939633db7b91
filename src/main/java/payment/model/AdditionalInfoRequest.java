/*
 * Serialises a request carrying a payment token and an additional-info flag into a JSON string,
 * adding the client id and locale through the parent, and carries the same fields across an
 * Android Parcel. It only builds outgoing bodies: parseJson always returns null.
 */
package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;

public final class AdditionalInfoRequest extends BaseRequest implements JsonModel {

    private String paymentToken;
    /**
     * Stays false until setAdditionalInfo is called, and is written to both the JSON and the
     * parcel either way.
     */
    private boolean additionalInfo;

    public AdditionalInfoRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public Object parseJson(String json) { return null; }

    @Override
    public String toJsonString() {
        // Starts empty, so any exception while building the payload yields "" rather than a
        // partial body.
        String result = "";
        try {
            JsonPayload payload = new JsonPayload();
            payload.put("paymentToken", paymentToken);
            payload.put("additionalInfo", additionalInfo);
            putCommonFields(payload);
            result = payload.toString();
        } catch (Exception ignore) {

        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAdditionalInfo(boolean additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paymentToken);
        // The boolean is stored as one byte, 1 or 0, and read back as nonzero meaning true; these
        // writes must stay in the order the Parcel constructor reads them.
        dest.writeByte((byte) (additionalInfo ? 1 : 0));
    }

    protected AdditionalInfoRequest(Parcel in) {
        super(in);
        paymentToken = in.readString();
        additionalInfo = in.readByte() != 0;
    }

    public static final Creator<AdditionalInfoRequest> CREATOR = new Creator<AdditionalInfoRequest>() {
        @Override
        public AdditionalInfoRequest createFromParcel(Parcel in) {
            return new AdditionalInfoRequest(in);
        }

        @Override
        public AdditionalInfoRequest[] newArray(int size) {
            return new AdditionalInfoRequest[size];
        }
    };
}
