/*
 * Holds a merchant's identifier, name, address, email and two image URLs as strings, with a getter
 * for each. populateFromJson fills them in place from a JSON payload, and they move through an
 * Android Parcel in a fixed order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonPayload;

class Merchant implements Parcelable {
    public static final Parcelable.Creator<Merchant> CREATOR = new Parcelable.Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel parcel) {
            return new Merchant(parcel);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };
    private String address;
    private String bannerUrl;
    private String email;
    private String logoUrl;
    /**
     * Filled from the JSON key "id", not "merchantId".
     */
    private String merchantId;
    private String merchantName;

    @Override
    public int describeContents() {
        return 0;
    }

    public Merchant() {
    }

    protected Merchant(Parcel parcel) {
        // Reads id, name, address, email, logo URL and banner URL, matching writeToParcel; the two
        // methods must change together.
        this.merchantId = parcel.readString();
        this.merchantName = parcel.readString();
        this.address = parcel.readString();
        this.email = parcel.readString();
        this.logoUrl = parcel.readString();
        this.bannerUrl = parcel.readString();
    }

    /**
     * Static and in place: the caller creates the Merchant and passes an already parsed payload.
     * The keys "id" and "name" map to merchantId and merchantName. Every missing key becomes an
     * empty string, so {"id":"M1"} leaves the name, address, email and both URLs empty.
     */
    protected static void populateFromJson(JsonPayload jsonPayload, Merchant merchant) {
        try {
            merchant.merchantId = jsonPayload.optString("id", "");
            merchant.merchantName = jsonPayload.optString("name", "");
            merchant.address = jsonPayload.optString("address", "");
            merchant.email = jsonPayload.optString("email", "");
            merchant.logoUrl = jsonPayload.optString("logoUrl", "");
            merchant.bannerUrl = jsonPayload.optString("bannerUrl", "");
        } catch (Exception e) {
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.merchantId);
        parcel.writeString(this.merchantName);
        parcel.writeString(this.address);
        parcel.writeString(this.email);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.bannerUrl);
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getAddress() {
        return this.address;
    }

    public String getEmail() {
        return this.email;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getBannerUrl() {
        return this.bannerUrl;
    }
}
