/*
 * Wraps a ChannelInfo and a PaymentRequest that are set through setters. toJsonString nests each
 * one as a JSON object under "code" and "data", and the pair also moves through an Android Parcel
 * as two nested parcelables.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class PaymentPayload implements Parcelable, JsonModel {
    public static final Parcelable.Creator<PaymentPayload> CREATOR = new Parcelable.Creator<PaymentPayload>() {
        @Override
        public PaymentPayload createFromParcel(Parcel parcel) {
            return new PaymentPayload(parcel);
        }

        @Override
        public PaymentPayload[] newArray(int size) {
            return new PaymentPayload[size];
        }
    };
    private ChannelInfo code;
    private PaymentRequest data;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object parseJson(String jsonString) {
        return null;
    }

    public PaymentPayload() {
    }

    /**
     * Reads code before data, mirroring writeToParcel, and uses each type's own class loader to
     * find its CREATOR.
     */
    protected PaymentPayload(Parcel parcel) {
        this.code = parcel.readParcelable(ChannelInfo.class.getClassLoader());
        this.data = parcel.readParcelable(PaymentRequest.class.getClassLoader());
    }

    public final void setCode(ChannelInfo newCode) {
        this.code = newCode;
    }

    public final ChannelInfo getCode() {
        return this.code;
    }

    public final void setData(PaymentRequest newData) {
        this.data = newData;
    }

    @Override
    public final String toJsonString() {
        // Each field is passed to the JsonPayload constructor and converted to a JSON object
        // before being stored. If any step throws, the method returns an empty string instead of
        // partial JSON.
        try {
            JsonPayload newPayload = new JsonPayload();
            newPayload.put("code", new JsonPayload(this.code).toJsonObject());
            newPayload.put("data", new JsonPayload(this.data).toJsonObject());
            return newPayload.toString();
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.code, flags);
        parcel.writeParcelable(this.data, flags);
    }
}
