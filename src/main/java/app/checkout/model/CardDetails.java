/*
 * Carries a cardholder's contact details, card data, token, account number and three-line billing
 * address as sixteen strings. fromJson builds an instance from JSON text, reading each field from
 * its own key. The parcel constructor and writeToParcel move the same sixteen strings through an
 * Android Parcel in one fixed order, so a field added to one path must be added to the other in
 * the same position.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class CardDetails implements Parcelable, JsonModel {
    public static final Parcelable.Creator<CardDetails> CREATOR = new Parcelable.Creator<CardDetails>() {
        @Override
        public CardDetails createFromParcel(Parcel parcel) {
            return new CardDetails(parcel);
        }

        @Override
        public CardDetails[] newArray(int size) {
            return new CardDetails[size];
        }
    };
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

    public CardDetails() {
    }

    protected CardDetails(Parcel parcel) {
        // Reads the sixteen strings in exactly the order writeToParcel writes them, starting with
        // name, email and mobile number and ending with the billing country code. Parcel values
        // carry no keys, so adding or moving a field means changing both methods the same way.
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
    }

    /**
     * Unlike CardPaymentDetails, each missing key here falls back to the one-letter string "I"
     * rather than to an empty string, so parsing "{}" gives sixteen fields that each hold "I".
     */
    public static CardDetails fromJson(String jsonString) {
        CardDetails cardDetails = new CardDetails();
        try {
            JsonPayload jsonPayload = new JsonPayload(jsonString);
            // JSON keys differ from field names in places: "name", "email", "mobileNo", "cardNo"
            // and "accountNo" feed cardholderName, cardholderEmail, mobileNumber, cardNumber and
            // accountNumber.
            cardDetails.cardholderName = jsonPayload.optString("name", "I");
            cardDetails.cardholderEmail = jsonPayload.optString("email", "I");
            cardDetails.mobileNumber = jsonPayload.optString("mobileNo", "I");
            cardDetails.cardNumber = jsonPayload.optString("cardNo", "I");
            cardDetails.expiryDate = jsonPayload.optString("expiryDate", "I");
            cardDetails.securityCode = jsonPayload.optString("securityCode", "I");
            cardDetails.pin = jsonPayload.optString("pin", "I");
            cardDetails.token = jsonPayload.optString("token", "I");
            cardDetails.accountNumber = jsonPayload.optString("accountNo", "I");
            cardDetails.billingAddress1 = jsonPayload.optString("billingAddress1", "I");
            cardDetails.billingAddress2 = jsonPayload.optString("billingAddress2", "I");
            cardDetails.billingAddress3 = jsonPayload.optString("billingAddress3", "I");
            cardDetails.billingCity = jsonPayload.optString("billingCity", "I");
            cardDetails.billingState = jsonPayload.optString("billingState", "I");
            cardDetails.billingPostalCode = jsonPayload.optString("billingPostalCode", "I");
            cardDetails.billingCountryCode = jsonPayload.optString("billingCountryCode", "I");
        } catch (Exception e) {
        }
        // Text that cannot be parsed fails at the constructor, leaving every field null; the
        // object is returned either way and is never null.
        return cardDetails;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads
        // back.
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
    }
}
