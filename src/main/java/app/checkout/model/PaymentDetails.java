/*
 * Bundles four nested models parsed from the code, input, validation and info sub-objects of one
 * JSON object: channel codes, card details, card payment details and a payment config. Each nested
 * value is written and read as a parcelable in that same order, and each read uses its own class's
 * loader.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class PaymentDetails implements Parcelable, JsonModel {

    private ChannelInfo code;
    private CardDetails input;
    private CardPaymentDetails validation;
    private PaymentConfig info;

    /**
     * The reads must follow the four writes in writeToParcel exactly, or values end up in the
     * wrong fields.
     */
    protected PaymentDetails(Parcel in) {
        code = in.readParcelable(ChannelInfo.class.getClassLoader());
        input = in.readParcelable(CardDetails.class.getClassLoader());
        validation = in.readParcelable(CardPaymentDetails.class.getClassLoader());
        info = in.readParcelable(PaymentConfig.class.getClassLoader());
    }

    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };

    public PaymentDetails() {

    }

    /**
     * Each sub-object is read as a string that defaults to "{}" when its key is missing, then
     * handed to the nested type's parser. A missing key therefore still produces a nested object
     * with default fields. If the outer JSON fails to parse, all four stay null; a failure partway
     * through leaves the earlier ones set.
     */
    public static PaymentDetails fromJson(String json) {
        PaymentDetails paymentDetails = new PaymentDetails();
        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            paymentDetails.code = ChannelInfo.fromJson(jsonPayload.optString("code", "{}"));
            paymentDetails.input = CardDetails.fromJson(jsonPayload.optString("input","{}"));
            paymentDetails.validation = CardPaymentDetails.fromJson(jsonPayload.optString("validation","{}"));
            // PaymentConfig.fromJson is an instance method, hence the temporary object.
            paymentDetails.info = new PaymentConfig().fromJson(jsonPayload.optString("info","{}"));
        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }
        return paymentDetails;
    }

    @Override
    public Object parseJson(String json) {
        return PaymentDetails.fromJson(json);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(code, flags);
        dest.writeParcelable(input, flags);
        dest.writeParcelable(validation, flags);
        dest.writeParcelable(info, flags);
    }
}
