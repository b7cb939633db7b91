/*
 * Collects the customer, card, installment and billing details of a payment and turns them into a
 * JSON request body. Callers fill the fields through setters. toJsonString then combines the
 * encryption key, key version, key index, card token and card alias into a secure pay token
 * through SecureTokenBuilder, and puts that token in the JSON in place of those five values. The
 * crypto environment follows the SDK settings. The parcel form carries every field, including the
 * five token inputs, and parseJson always returns null.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import core.SdkConfig;
import crypto.CryptoEnvironment;
import crypto.SecureTokenBuilder;
import config.Environment;
import json.JsonPayload;

public final class PaymentRequest implements Parcelable, JsonModel {

    private String name;
    private String email;
    private String mobileNo;
    private String accountNo;
    /**
     * One of the five inputs to the secure pay token; it is never written to the JSON itself.
     */
    private String encryptionKey;
    private int keyVersion;
    private int keyIndex;
    private String cardToken;
    private String cardAlias;
    private String cardBank;
    private String cardCountry;
    private boolean cardTokenize;
    private String interestType;
    private int installmentPeriod;
    private String token;
    private String qrType;
    private String fxRateId;
    private String billingAddress1;
    private String billingAddress2;
    private String billingAddress3;
    private String billingCity;
    private String billingState;
    private String billingPostalCode;
    private String billingCountryCode;

    public PaymentRequest() {

    }

    /**
     * Reads twenty-four values in exactly the order writeToParcel writes them, with cardTokenize
     * carried as a byte. A new field has to go at the same position in both methods.
     */
    protected PaymentRequest(Parcel in) {
        name = in.readString();
        email = in.readString();
        mobileNo = in.readString();
        accountNo = in.readString();
        encryptionKey = in.readString();
        keyVersion = in.readInt();
        keyIndex = in.readInt();
        cardToken = in.readString();
        cardAlias = in.readString();
        cardBank = in.readString();
        cardCountry = in.readString();
        cardTokenize = in.readByte() != 0;
        interestType = in.readString();
        installmentPeriod = in.readInt();
        token = in.readString();
        qrType = in.readString();
        fxRateId = in.readString();
        billingAddress1 = in.readString();
        billingAddress2 = in.readString();
        billingAddress3 = in.readString();
        billingCity = in.readString();
        billingState = in.readString();
        billingPostalCode = in.readString();
        billingCountryCode = in.readString();
    }

    public static final Creator<PaymentRequest> CREATOR = new Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel in) {
            return new PaymentRequest(in);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };

    /**
     * A Sandbox setting selects SANDBOX, and every other value selects PRODUCTION. The result is
     * used only inside toJsonString's first try block, so a failure in this lookup just leaves the
     * secure token empty.
     */
    private CryptoEnvironment resolveEnvironment() {
        return SdkConfig.getInstance().getSettings().getEnvironment().equals(Environment.Sandbox) ? CryptoEnvironment.SANDBOX : CryptoEnvironment.PRODUCTION;
    }


    /**
     * Each setter only stores its value. Nothing is checked or combined until toJsonString or
     * writeToParcel runs.
     */
    public void setQrType(String qrType) {
        this.qrType = qrType;
    }
    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCardTokenize(boolean cardTokenize) {
        this.cardTokenize = cardTokenize;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public void setBillingAddress1(String billingAddress1) {
        this.billingAddress1 = billingAddress1;
    }

    public void setBillingAddress2(String billingAddress2) {
        this.billingAddress2 = billingAddress2;
    }

    public void setBillingAddress3(String billingAddress3) {
        this.billingAddress3 = billingAddress3;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingCountryCode(String billingCountryCode) {
        this.billingCountryCode = billingCountryCode;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setCardCountry(String cardCountry) {
        this.cardCountry = cardCountry;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setKeyVersion(int keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setFxRateId(String fxRateId) {
        this.fxRateId = fxRateId;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public void setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    /**
     * Returns null for any input; this type is built through setters, not from JSON.
     */
    @Override
    public Object parseJson(String json) {
        return null;
    }

    @Override
    public String toJsonString() {
        // Both start empty. jsonString is returned as is if building the payload fails, and
        // securePayToken is sent as an empty string if token creation fails.
        String jsonString = "";
        String securePayToken = "";

        // Token creation has its own try block, so a failure there does not stop the rest of the
        // request from being serialised.
        try {
            final SecureTokenBuilder tokenBuilder = new SecureTokenBuilder(this.resolveEnvironment());
            securePayToken =
            tokenBuilder.createSecurePayToken(encryptionKey, keyVersion, keyIndex, cardToken, cardAlias);
        } catch (Exception e) {
            // the secure token stays empty on failure
        }

        try {
            final JsonPayload jsonPayload = new JsonPayload();

            jsonPayload.put("name", name);
            jsonPayload.put("email", email);
            jsonPayload.put("mobileNo",mobileNo);
            jsonPayload.put("accountNo", accountNo);
            // This single value takes the place of encryptionKey, keyVersion, keyIndex, cardToken
            // and cardAlias, none of which appear in the JSON.
            jsonPayload.put("securePayToken", securePayToken);
            jsonPayload.put("cardBank", cardBank);
            jsonPayload.put("cardCountry", cardCountry);
            jsonPayload.put("cardTokenize", cardTokenize);
            jsonPayload.put("interestType", interestType);
            jsonPayload.put("installmentPeriod", installmentPeriod);
            jsonPayload.put("token", token);
            jsonPayload.put("qrType", qrType);
            // The JSON key ends in fxRateID, which differs in case from the field fxRateId;
            // renaming the field does not change the key.
            jsonPayload.put("fxRateID", fxRateId);
            jsonPayload.put("billingAddress1",billingAddress1);
            jsonPayload.put("billingAddress2",billingAddress2);
            jsonPayload.put("billingAddress3",billingAddress3);
            jsonPayload.put("billingCity",billingCity);
            jsonPayload.put("billingState",billingState);
            jsonPayload.put("billingPostalCode",billingPostalCode);
            jsonPayload.put("billingCountryCode",billingCountryCode);

            jsonString = jsonPayload.toString();

        } catch (Exception e) {
            // an empty string is returned on failure
        }
        return jsonString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(mobileNo);
        dest.writeString(accountNo);
        dest.writeString(encryptionKey);
        dest.writeInt(keyVersion);
        dest.writeInt(keyIndex);
        dest.writeString(cardToken);
        dest.writeString(cardAlias);
        dest.writeString(cardBank);
        dest.writeString(cardCountry);
        // Written as 1 or 0 to match the constructor's non-zero test; installmentPeriod and the
        // remaining strings follow in constructor order.
        dest.writeByte((byte) (cardTokenize ? 1 : 0));
        dest.writeString(interestType);
        dest.writeInt(installmentPeriod);
        dest.writeString(token);
        dest.writeString(qrType);
        dest.writeString(fxRateId);
        dest.writeString(billingAddress1);
        dest.writeString(billingAddress2);
        dest.writeString(billingAddress3);
        dest.writeString(billingCity);
        dest.writeString(billingState);
        dest.writeString(billingPostalCode);
        dest.writeString(billingCountryCode);
    }
}
