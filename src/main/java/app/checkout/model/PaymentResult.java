/*
 * Holds a payment outcome: a PaymentSettings parsed from the "payment" key and a SocialChannels
 * parsed from "notification". Both are parceled as nested parcelables, payment first, and read
 * back in that order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class PaymentResult implements JsonModel, Parcelable {
    public static final Creator<PaymentResult> CREATOR = new Creator<PaymentResult>() {
        @Override
        public PaymentResult createFromParcel(Parcel source) {
            return new PaymentResult(source);
        }

        @Override
        public PaymentResult[] newArray(int size) {
            return new PaymentResult[size];
        }
    };
    private SocialChannels notification;
    private PaymentSettings payment;

    public PaymentResult() {
    }

    /**
     * The read order must match writeToParcel, so each nested value lands in its own field.
     */
    protected PaymentResult(Parcel in) {
        this.payment = in.readParcelable(PaymentSettings.class.getClassLoader());
        this.notification = in.readParcelable(SocialChannels.class.getClassLoader());
    }

    public PaymentSettings getPayment() {
        return this.payment;
    }

    /**
     * Parses payment before notification, so a failure in the notification step leaves payment
     * set. On unreadable input both stay null, though a non-null PaymentResult is always returned.
     */
    public static PaymentResult fromJson(String jsonString) {
        PaymentResult model = new PaymentResult();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.payment = PaymentSettings.fromJson(jPayload.optString("payment", "{}"));
            model.notification = SocialChannels.fromJson(jPayload.optString("notification", "{}"));
        } catch (Exception e) {
        }
        return model;
    }

    @Override
    public Object parseJson(String jsonString) {
        return fromJson(jsonString);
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
        dest.writeParcelable(this.payment, flags);
        dest.writeParcelable(this.notification, flags);
    }
}
