/*
 * Builds a checkout address section from JSON in one call: fromJson passes the text under
 * "address" to BillingInfo.fromJson, which in turn builds a BillingAddress. As a Parcelable, the
 * object writes and reads its single nested value as one parcelable.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class AddressDetails implements JsonModel, Parcelable {
    public static final Creator<AddressDetails> CREATOR = new Creator<AddressDetails>() {
        @Override
        public AddressDetails createFromParcel(Parcel source) {
            return new AddressDetails(source);
        }

        @Override
        public AddressDetails[] newArray(int size) {
            return new AddressDetails[size];
        }
    };
    private BillingInfo billingInfo;

    public AddressDetails() {
    }

    protected AddressDetails(Parcel in) {
        // Uses BillingInfo's class loader so the nested object can be recreated, matching the
        // single writeParcelable call in writeToParcel.
        this.billingInfo = in.readParcelable(BillingInfo.class.getClassLoader());
    }

    public BillingInfo getBillingInfo() {
        return this.billingInfo;
    }

    /**
     * Always returns a non-null model. If the outer text cannot be parsed, the exception is
     * swallowed and billingInfo stays null. When the "address" key is absent, "{}" is passed on
     * instead, so the nested parser still gets an object text.
     */
    public static AddressDetails fromJson(String jsonString) {
        AddressDetails model = new AddressDetails();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.billingInfo = BillingInfo.fromJson(jPayload.optString("address", "{}"));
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
        dest.writeParcelable(this.billingInfo, flags);
    }
}
