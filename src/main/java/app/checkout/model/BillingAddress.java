/*
 * Holds a flat postal address read from JSON and passed between Android components as a
 * Parcelable. fromJson copies seven string keys one to one into fields. The parcel constructor and
 * writeToParcel move the same seven strings in one fixed order, which differs from the order the
 * fields are declared in.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class BillingAddress implements JsonModel, Parcelable {
    public static final Creator<BillingAddress> CREATOR = new Creator<BillingAddress>() {
        @Override
        public BillingAddress createFromParcel(Parcel source) {
            return new BillingAddress(source);
        }

        @Override
        public BillingAddress[] newArray(int size) {
            return new BillingAddress[size];
        }
    };
    private String address1;
    private String address2;
    private String address3;
    private String city;
    private String countryCode;
    private String postalCode;
    private String state;

    public BillingAddress() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, with state before postalCode and
     * countryCode. Reordering only one side shifts every later value into the wrong field.
     */
    protected BillingAddress(Parcel in) {
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.address3 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.postalCode = in.readString();
        this.countryCode = in.readString();
    }

    public String getAddress1() {
        return this.address1;
    }

    public String getAddress2() {
        return this.address2;
    }

    public String getAddress3() {
        return this.address3;
    }

    public String getCity() {
        return this.city;
    }

    public String getState() {
        return this.state;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    /**
     * Each absent key yields "" rather than null. If the JsonPayload constructor throws, the catch
     * leaves all seven fields null but still returns the model. Callers can therefore see null on
     * malformed input, but "" on a valid object that lacks the key.
     */
    public static BillingAddress fromJson(String jsonString) {
        BillingAddress model = new BillingAddress();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.address1 = jPayload.optString("address1", "");
            model.address2 = jPayload.optString("address2", "");
            model.address3 = jPayload.optString("address3", "");
            model.city = jPayload.optString("city", "");
            model.state = jPayload.optString("state", "");
            model.postalCode = jPayload.optString("postalCode", "");
            model.countryCode = jPayload.optString("countryCode", "");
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

    /**
     * The write order must mirror the Parcel constructor string for string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.address3);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.postalCode);
        dest.writeString(this.countryCode);
    }
}
