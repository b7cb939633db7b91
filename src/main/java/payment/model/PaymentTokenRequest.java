package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;

/**
 * Serialises a request holding only a payment token, plus the client id and locale from the
 * parent, into a JSON string, and carries the token across an Android Parcel after the parent's
 * fields. parseJson always returns null.
 */
public final class PaymentTokenRequest extends BaseRequest implements JsonModel {

    private String paymentToken;

    public PaymentTokenRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public Object parseJson(String json) { return null; }

    @Override
    public String toJsonString() {
        // An exception at any put or at serialisation leaves this "", so the method never returns
        // a partial body.
        String result = "";
        try {
            JsonPayload payload = new JsonPayload();
            payload.put("paymentToken", paymentToken);
            putCommonFields(payload);
            result = payload.toString();
        } catch (Exception ignore) {

        }
        return result;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paymentToken);
    }

    protected PaymentTokenRequest(Parcel in) {
        super(in);
        // Read after super(in) has consumed the client id and locale, matching the order in
        // writeToParcel.
        paymentToken = in.readString();
    }

    public static final Creator<PaymentTokenRequest> CREATOR = new Creator<PaymentTokenRequest>() {
        @Override
        public PaymentTokenRequest createFromParcel(Parcel in) {
            return new PaymentTokenRequest(in);
        }

        @Override
        public PaymentTokenRequest[] newArray(int size) {
            return new PaymentTokenRequest[size];
        }
    };
}
