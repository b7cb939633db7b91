/*
 * Holds four payment flags and a nested PaymentMethods value named fx, parsed from JSON and passed
 * through parcels. fromJson reads each flag with a false default and parses the fx sub-object
 * through PaymentMethods.fromJson. writeToParcel stores the flags as single bytes followed by fx
 * as a parcelable, and the Parcel constructor reads them back in that order. Only fx has a getter.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class PaymentSettings implements Parcelable, JsonModel {

    private boolean immediatePayment;
    private boolean tokenize;
    private boolean tokenizeOnly;
    private boolean cardTokenOnly;
    private PaymentMethods fx;

    public PaymentSettings() {

    }

    /**
     * Any byte other than 0 reads as true, matching the 1 or 0 written for each flag.
     */
    protected PaymentSettings(Parcel in) {
        immediatePayment = in.readByte() != 0;
        tokenize = in.readByte() != 0;
        tokenizeOnly = in.readByte() != 0;
        cardTokenOnly = in.readByte() != 0;
        fx = in.readParcelable(PaymentMethods.class.getClassLoader());
    }

    public static final Creator<PaymentSettings> CREATOR = new Creator<PaymentSettings>() {
        @Override
        public PaymentSettings createFromParcel(Parcel in) {
            return new PaymentSettings(in);
        }

        @Override
        public PaymentSettings[] newArray(int size) {
            return new PaymentSettings[size];
        }
    };

    /**
     * A missing fx key falls back to "{}", so fx is still built by PaymentMethods.fromJson with
     * its own defaults. If the outer JSON fails to parse, the flags stay false and fx stays null.
     */
    public static PaymentSettings fromJson(String json) {
        PaymentSettings paymentSettings = new PaymentSettings();
        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            paymentSettings.immediatePayment = jsonPayload.optBoolean("immediatePayment", false);
            paymentSettings.tokenize = jsonPayload.optBoolean("tokenize", false);
            paymentSettings.tokenizeOnly = jsonPayload.optBoolean("tokenizeOnly", false);
            paymentSettings.cardTokenOnly = jsonPayload.optBoolean("cardTokenOnly", false);
            paymentSettings.fx = PaymentMethods.fromJson(jsonPayload.optString("fx","{}"));

        } catch(Exception e){
            // malformed JSON leaves the defaults
        }
        return paymentSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object parseJson(String json) {
        return PaymentSettings.fromJson(json);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (immediatePayment ? 1 : 0));
        dest.writeByte((byte) (tokenize ? 1 : 0));
        dest.writeByte((byte) (tokenizeOnly ? 1 : 0));
        dest.writeByte((byte) (cardTokenOnly ? 1 : 0));
        dest.writeParcelable(fx, flags);
    }

    /**
     * Null on an object made with the no-argument constructor or on one whose JSON could not be
     * parsed.
     */
    public PaymentMethods getFx() {
        return fx;
    }
}
