/*
 * Holds the same sixteen cardholder, card, token, account and billing strings as CardDetails, plus
 * a nested CardAndAmount under "additional". fromJson fills every string from its key with an
 * empty-string fallback and hands the nested object's JSON text to CardAndAmount.fromJson. The
 * parcel constructor and writeToParcel move the sixteen strings and then the nested parcelable in
 * one fixed order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class CardPaymentDetails implements Parcelable, JsonModel {
    public static final Parcelable.Creator<CardPaymentDetails> CREATOR = new Parcelable.Creator<CardPaymentDetails>() {
        @Override
        public CardPaymentDetails createFromParcel(Parcel parcel) {
            return new CardPaymentDetails(parcel);
        }

        @Override
        public CardPaymentDetails[] newArray(int size) {
            return new CardPaymentDetails[size];
        }
    };
    /**
     * Read from the JSON key "additional" and written last in the parcel, after the sixteen
     * strings.
     */
    private CardAndAmount additional;
    private String accountNumber;
    private String billingAddress1;
    private String billingAddress2;
    private String billingAddress3;
    private String billingCity;
    private String billingCountryCode;
    private String billingPostalCode;
    private String billingState;
    private String cardNumber;
    private String cardholderEmail;
    private String cardholderName;
    private String expiryDate;
    private String mobileNumber;
    private String pin;
    private String securityCode;
    private String token;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object parseJson(String jsonString) {
        return fromJson(jsonString);
    }

    @Override
    public final String toJsonString() {
        return null;
    }

    public CardPaymentDetails() {
    }

    /**
     * Mirrors writeToParcel field for field. Strings come first in the order name, email, mobile,
     * card number, expiry, security code, pin, token, account number, three address lines, city,
     * state, postal code and country code. The nested object comes last and is loaded with
     * CardAndAmount's class loader so its CREATOR can be found.
     */
    protected CardPaymentDetails(Parcel parcel) {
        this.cardholderName = parcel.readString();
        this.cardholderEmail = parcel.readString();
        this.mobileNumber = parcel.readString();
        this.cardNumber = parcel.readString();
        this.expiryDate = parcel.readString();
        this.securityCode = parcel.readString();
        this.pin = parcel.readString();
        this.token = parcel.readString();
        this.accountNumber = parcel.readString();
        this.billingAddress1 = parcel.readString();
        this.billingAddress2 = parcel.readString();
        this.billingAddress3 = parcel.readString();
        this.billingCity = parcel.readString();
        this.billingState = parcel.readString();
        this.billingPostalCode = parcel.readString();
        this.billingCountryCode = parcel.readString();
        this.additional = parcel.readParcelable(CardAndAmount.class.getClassLoader());
    }

    /**
     * Returns a new object even on bad input; if the text cannot be parsed, every field stays
     * null, including additional.
     */
    public static CardPaymentDetails fromJson(String jsonString) {
        CardPaymentDetails cardPaymentDetails = new CardPaymentDetails();
        try {
            JsonPayload jsonPayload = new JsonPayload(jsonString);
            // Missing keys become "", so parsing "{}" yields sixteen empty strings instead of the
            // "I" fallback that CardDetails uses.
            cardPaymentDetails.cardholderName = jsonPayload.optString("name", "");
            cardPaymentDetails.cardholderEmail = jsonPayload.optString("email", "");
            cardPaymentDetails.mobileNumber = jsonPayload.optString("mobileNo", "");
            cardPaymentDetails.cardNumber = jsonPayload.optString("cardNo", "");
            cardPaymentDetails.expiryDate = jsonPayload.optString("expiryDate", "");
            cardPaymentDetails.securityCode = jsonPayload.optString("securityCode", "");
            cardPaymentDetails.pin = jsonPayload.optString("pin", "");
            cardPaymentDetails.token = jsonPayload.optString("token", "");
            cardPaymentDetails.accountNumber = jsonPayload.optString("accountNo", "");
            cardPaymentDetails.billingAddress1 = jsonPayload.optString("billingAddress1", "");
            cardPaymentDetails.billingAddress2 = jsonPayload.optString("billingAddress2", "");
            cardPaymentDetails.billingAddress3 = jsonPayload.optString("billingAddress3", "");
            cardPaymentDetails.billingCity = jsonPayload.optString("billingCity", "");
            cardPaymentDetails.billingState = jsonPayload.optString("billingState", "");
            cardPaymentDetails.billingPostalCode = jsonPayload.optString("billingPostalCode", "");
            cardPaymentDetails.billingCountryCode = jsonPayload.optString("billingCountryCode", "");
            // A missing "additional" key yields the text "{}", which CardAndAmount turns into an
            // object holding its own defaults. CardAndAmount.fromJson never returns null, so
            // additional is non-null whenever parsing reaches this line.
            cardPaymentDetails.additional = CardAndAmount.fromJson(jsonPayload.optString("additional", "{}"));
        } catch (Exception e) {
        }
        return cardPaymentDetails;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Changing this order, or inserting a field, needs the same change in the Parcel
        // constructor, because parcels store values by position only.
        parcel.writeString(this.cardholderName);
        parcel.writeString(this.cardholderEmail);
        parcel.writeString(this.mobileNumber);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.expiryDate);
        parcel.writeString(this.securityCode);
        parcel.writeString(this.pin);
        parcel.writeString(this.token);
        parcel.writeString(this.accountNumber);
        parcel.writeString(this.billingAddress1);
        parcel.writeString(this.billingAddress2);
        parcel.writeString(this.billingAddress3);
        parcel.writeString(this.billingCity);
        parcel.writeString(this.billingState);
        parcel.writeString(this.billingPostalCode);
        parcel.writeString(this.billingCountryCode);
        parcel.writeParcelable(this.additional, flags);
    }
}
