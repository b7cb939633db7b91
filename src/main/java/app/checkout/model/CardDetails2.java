/*
 * Holds a stored card record parsed from JSON and passed around as a Parcelable. Parsing maps
 * eight string keys to fields, two of them under different names: "cardNo" to cardNumber and
 * "name" to holderName. Parceling writes and reads the same eight strings in one fixed order,
 * starting with token. The static parser is private, so from outside the only way in is parseJson
 * on an existing instance, which returns a new object and leaves the receiver unchanged.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class CardDetails2 implements JsonModel, Parcelable {
    public static final Creator<CardDetails2> CREATOR = new Creator<CardDetails2>() {
        @Override
        public CardDetails2 createFromParcel(Parcel source) {
            return new CardDetails2(source);
        }

        @Override
        public CardDetails2[] newArray(int size) {
            return new CardDetails2[size];
        }
    };
    private String cardNumber;
    private String email;
    private String expiryDate;
    private String holderName;
    private String iconUrl;
    private String logoUrl;
    private String status;
    private String token;

    public CardDetails2() {
    }

    /**
     * The order here is token, cardNumber, expiryDate, holderName, email, status, iconUrl,
     * logoUrl, and it must stay identical to writeToParcel.
     */
    protected CardDetails2(Parcel in) {
        this.token = in.readString();
        this.cardNumber = in.readString();
        this.expiryDate = in.readString();
        this.holderName = in.readString();
        this.email = in.readString();
        this.status = in.readString();
        this.iconUrl = in.readString();
        this.logoUrl = in.readString();
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getEmail() {
        return this.email;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getHolderName() {
        return this.holderName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Absent keys become "". If JsonPayload rejects the text, the exception is swallowed and every
     * field stays null. JSON key names differ from field names here, so renaming a field does not
     * change the key it reads.
     */
    private static CardDetails2 fromJson(String jsonString) {
        CardDetails2 model = new CardDetails2();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.token = jPayload.optString("token", "");
            model.cardNumber = jPayload.optString("cardNo", "");
            model.expiryDate = jPayload.optString("expiryDate", "");
            model.holderName = jPayload.optString("name", "");
            model.email = jPayload.optString("email", "");
            model.status = jPayload.optString("status", "");
            model.iconUrl = jPayload.optString("iconUrl", "");
            model.logoUrl = jPayload.optString("logoUrl", "");
        } catch (Exception e) {
        }
        return model;
    }

    /**
     * Delegates to the private fromJson. The result is a fresh CardDetails2, returned as Object,
     * so the caller must cast it.
     */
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
        dest.writeString(this.token);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expiryDate);
        dest.writeString(this.holderName);
        dest.writeString(this.email);
        dest.writeString(this.status);
        dest.writeString(this.iconUrl);
        dest.writeString(this.logoUrl);
    }
}
