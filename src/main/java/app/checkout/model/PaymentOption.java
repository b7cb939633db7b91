/*
 * Describes one selectable payment option: a display name, accepted currency codes, icon and logo
 * URLs, an isDown flag and a nested PaymentDetails. JSON is parsed through parseJson, which
 * delegates to a private fromJson that builds a new object and parses the nested payment with
 * PaymentDetails.fromJson. compareTo orders options by sequenceNo, and the getters expose the name
 * and image URLs.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import common.JsonModel;
import json.JsonPayload;
import util.JsonArrayUtils;

public final class PaymentOption implements Parcelable, JsonModel, Comparable {

    private int sequenceNo;
    private String name;
    private ArrayList<String> currencyCodes;
    private String iconUrl;
    private String logoUrl;
    /**
     * Read from the JSON key isDown, false when absent; it travels through parcels as one byte.
     */
    private boolean isDown;
    private PaymentDetails payment;

    public PaymentOption() {

    }

    /**
     * Field order mirrors writeToParcel. The boolean comes back from a byte, where any non-zero
     * value means true.
     */
    protected PaymentOption(Parcel in) {
        sequenceNo = in.readInt();
        name = in.readString();
        currencyCodes = in.createStringArrayList();
        iconUrl = in.readString();
        logoUrl = in.readString();
        isDown = in.readByte() != 0;
        payment = in.readParcelable(PaymentDetails.class.getClassLoader());
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };

    /**
     * Returns a fresh object and leaves this one unchanged. Missing keys give 0, empty strings,
     * false, and a PaymentDetails built from "{}". If the JSON cannot be parsed, the strings and
     * payment stay null.
     */
    private PaymentOption fromJson(String json) {
        PaymentOption paymentOption = new PaymentOption();
        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            paymentOption.sequenceNo = jsonPayload.optInt("sequenceNo", 0);
            paymentOption.name = jsonPayload.optString("name", "");
            paymentOption.currencyCodes = JsonArrayUtils.toStringList(jsonPayload.optJSONArray("currencyCodes"), currencyCodes);
            paymentOption.iconUrl = jsonPayload.optString("iconUrl", "");
            paymentOption.logoUrl = jsonPayload.optString("logoUrl", "");
            paymentOption.isDown = jsonPayload.optBoolean("isDown", false);
            paymentOption.payment = PaymentDetails.fromJson(jsonPayload.optString("payment", "{}"));

        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }

        return paymentOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Options with sequenceNo 5 and 2 give 3, which places the second one first. An argument that
     * is not a PaymentOption throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        PaymentOption other = (PaymentOption) o;
        return this.getSequenceNo() - other.getSequenceNo();
    }

    @Override
    public Object parseJson(String json) {
        return fromJson(json);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequenceNo);
        dest.writeString(name);
        dest.writeStringList(currencyCodes);
        dest.writeString(iconUrl);
        dest.writeString(logoUrl);
        // Written as 1 or 0 so that the constructor's non-zero test restores the same value.
        dest.writeByte((byte) (isDown ? 1 : 0));
        dest.writeParcelable(payment, flags);
    }
}
