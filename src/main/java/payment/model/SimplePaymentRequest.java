package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;

/**
 * Builds the JSON body for a request that needs nothing but a payment token, adding the client id
 * and locale through the parent, and moves the token through an Android Parcel after the parent's
 * fields. parseJson always returns null.
 */
public final class SimplePaymentRequest extends BaseRequest implements JsonModel {

    private String paymentToken;

    public SimplePaymentRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public Object parseJson(String json) { return null; }

    @Override
    public String toJsonString() {
        // Returned as "" if any step throws; the body is assigned only once serialisation
        // succeeds.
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's two strings, which the Parcel constructor reads first through
        // super(in).
        dest.writeString(paymentToken);
    }

    protected SimplePaymentRequest(Parcel in) {
        super(in);
        paymentToken = in.readString();
    }

    public static final Creator<SimplePaymentRequest> CREATOR = new Creator<SimplePaymentRequest>() {
        @Override
        public SimplePaymentRequest createFromParcel(Parcel in) {
            return new SimplePaymentRequest(in);
        }

        @Override
        public SimplePaymentRequest[] newArray(int size) {
            return new SimplePaymentRequest[size];
        }
    };
}
