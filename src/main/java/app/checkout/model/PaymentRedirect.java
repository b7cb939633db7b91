/*
 * Carries a code and a description together with redirect settings: two flags, a timer value, and
 * a frontend return URL with its data. fromJson reads these from JSON text and uses defaults for
 * missing keys. The parcel constructor and writeToParcel move all seven fields in the same fixed
 * order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class PaymentRedirect implements Parcelable, JsonModel {
    public static final Parcelable.Creator<PaymentRedirect> CREATOR = new Parcelable.Creator<PaymentRedirect>() {
        @Override
        public PaymentRedirect createFromParcel(Parcel parcel) {
            return new PaymentRedirect(parcel);
        }

        @Override
        public PaymentRedirect[] newArray(int size) {
            return new PaymentRedirect[size];
        }
    };
    private boolean autoRedirect;
    private int autoRedirectTimer;
    private String code;
    private String description;
    private String frontendReturnData;
    private String frontendReturnUrl;
    private boolean redirectImmediately;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toJsonString() {
        return null;
    }

    public PaymentRedirect() {
    }

    protected PaymentRedirect(Parcel parcel) {
        // Reads code, description, redirectImmediately, autoRedirect, the timer, then the return
        // URL and data. Each boolean takes one byte and any nonzero byte means true, so this order
        // must stay identical to writeToParcel.
        this.code = parcel.readString();
        this.description = parcel.readString();
        this.redirectImmediately = parcel.readByte() != 0;
        this.autoRedirect = parcel.readByte() != 0;
        this.autoRedirectTimer = parcel.readInt();
        this.frontendReturnUrl = parcel.readString();
        this.frontendReturnData = parcel.readString();
    }

    /**
     * Always returns a new object; text that fails to parse leaves the strings null, both flags
     * false and the timer 0.
     */
    public static PaymentRedirect fromJson(String jsonString) {
        PaymentRedirect paymentRedirect = new PaymentRedirect();
        try {
            JsonPayload jsonPayload = new JsonPayload(jsonString);
            paymentRedirect.code = jsonPayload.optString("code", "");
            paymentRedirect.description = jsonPayload.optString("description", "");
            // Both flags default to false and the timer to 0, so {"code":"00","autoRedirect":true}
            // yields autoRedirect true, redirectImmediately false, timer 0, and an empty return
            // URL and data.
            paymentRedirect.redirectImmediately = jsonPayload.optBoolean("redirectImmediately", false);
            paymentRedirect.autoRedirect = jsonPayload.optBoolean("autoRedirect", false);
            // With Android's org.json, optInt also accepts numeric strings and truncates
            // fractions, so "5" and 5.9 both give 5.
            paymentRedirect.autoRedirectTimer = jsonPayload.optInt("autoRedirectTimer", 0);
            paymentRedirect.frontendReturnUrl = jsonPayload.optString("frontendReturnUrl", "");
            paymentRedirect.frontendReturnData = jsonPayload.optString("frontendReturnData", "");
        } catch (Exception e) {
        }
        return paymentRedirect;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.description);
        parcel.writeByte(this.redirectImmediately ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.autoRedirect ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.autoRedirectTimer);
        parcel.writeString(this.frontendReturnUrl);
        parcel.writeString(this.frontendReturnData);
    }

    @Override
    public final Object parseJson(String jsonString) {
        return fromJson(jsonString);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getAutoRedirectTimer() {
        return this.autoRedirectTimer;
    }

    public final String getFrontendReturnData() {
        return this.frontendReturnData;
    }

    public final String getFrontendReturnUrl() {
        return this.frontendReturnUrl;
    }
}
