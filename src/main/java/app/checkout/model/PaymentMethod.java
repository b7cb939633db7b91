/*
 * Describes one payment option with a sequence number, display name, code, icon and logo URLs and
 * a default flag. populateFromJson fills these in place from a JSON payload, and they move through
 * an Android Parcel as an int, four strings and a byte.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonPayload;

class PaymentMethod implements Parcelable {
    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel parcel) {
            return new PaymentMethod(parcel);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
    private String code;
    private String iconUrl;
    /**
     * Read from the JSON key "default" and written to the parcel as its last value, one byte.
     */
    private boolean isDefault;
    private String logoUrl;
    private String methodName;
    private int sequenceNo;

    @Override
    public int describeContents() {
        return 0;
    }

    public PaymentMethod() {
    }

    protected PaymentMethod(Parcel parcel) {
        // Reads in the writeToParcel order: sequence number, name, code, icon URL, logo URL, and
        // finally the flag as a byte, where any nonzero value means true.
        this.sequenceNo = parcel.readInt();
        this.methodName = parcel.readString();
        this.code = parcel.readString();
        this.iconUrl = parcel.readString();
        this.logoUrl = parcel.readString();
        this.isDefault = parcel.readByte() != 0;
    }

    /**
     * Fills the given object in place; the key "name" feeds methodName. Missing keys give sequence
     * 0, empty strings and false, so two methods that both lack "sequenceNo" share the value 0.
     */
    protected static void populateFromJson(JsonPayload jsonPayload, PaymentMethod paymentMethod) {
        try {
            paymentMethod.sequenceNo = jsonPayload.optInt("sequenceNo", 0);
            paymentMethod.methodName = jsonPayload.optString("name", "");
            paymentMethod.code = jsonPayload.optString("code", "");
            paymentMethod.iconUrl = jsonPayload.optString("iconUrl", "");
            paymentMethod.logoUrl = jsonPayload.optString("logoUrl", "");
            paymentMethod.isDefault = jsonPayload.optBoolean("default", false);
        } catch (Exception e) {
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.sequenceNo);
        parcel.writeString(this.methodName);
        parcel.writeString(this.code);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.logoUrl);
        parcel.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    public int getSequenceNo() {
        return this.sequenceNo;
    }

    public String getMethodName() {
        return this.methodName;
    }

    public String getCode() {
        return this.code;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }
}
