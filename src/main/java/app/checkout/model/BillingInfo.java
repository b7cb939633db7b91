/*
 * Wraps the "billing" part of an address. fromJson takes that nested value as text and hands it to
 * BillingAddress.fromJson. Parceling writes the nested BillingAddress as one parcelable.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class BillingInfo implements JsonModel, Parcelable {
    public static final Creator<BillingInfo> CREATOR = new Creator<BillingInfo>() {
        @Override
        public BillingInfo createFromParcel(Parcel source) {
            return new BillingInfo(source);
        }

        @Override
        public BillingInfo[] newArray(int size) {
            return new BillingInfo[size];
        }
    };
    private BillingAddress billing;

    public BillingInfo() {
    }

    /**
     * Uses BillingAddress's class loader to rebuild the nested object, matching the single
     * writeParcelable call in writeToParcel.
     */
    protected BillingInfo(Parcel in) {
        this.billing = in.readParcelable(BillingAddress.class.getClassLoader());
    }

    public BillingAddress getBilling() {
        return this.billing;
    }

    /**
     * Returns a non-null BillingInfo. Because "{}" is the fallback, a payload without "billing"
     * still gets an empty BillingAddress, while unparseable input leaves billing null.
     */
    public static BillingInfo fromJson(String jsonString) {
        BillingInfo model = new BillingInfo();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.billing = BillingAddress.fromJson(jPayload.optString("billing", "{}"));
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
        dest.writeParcelable(this.billing, flags);
    }
}
