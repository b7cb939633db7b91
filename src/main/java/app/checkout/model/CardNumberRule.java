/*
 * Describes a card number check: a list of allowed prefixes, a regular expression and a flag named
 * luhn. fromJson reads these from JSON, and they move through an Android Parcel as a string list,
 * a string and a byte.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;
import util.JsonArrayUtils;

import java.util.ArrayList;

public final class CardNumberRule implements Parcelable, JsonModel {
    public static final Parcelable.Creator<CardNumberRule> CREATOR = new Parcelable.Creator<CardNumberRule>() {
        @Override
        public CardNumberRule createFromParcel(Parcel parcel) {
            return new CardNumberRule(parcel);
        }

        @Override
        public CardNumberRule[] newArray(int size) {
            return new CardNumberRule[size];
        }
    };
    private boolean luhn;
    private ArrayList<String> prefixes;
    private String regex;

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

    public CardNumberRule() {
    }

    protected CardNumberRule(Parcel parcel) {
        // Order matches writeToParcel: prefix list, regex, then the flag byte.
        this.prefixes = parcel.createStringArrayList();
        this.regex = parcel.readString();
        this.luhn = parcel.readByte() != 0;
    }

    /**
     * An instance method, unlike the static parsers beside it; it builds a fresh object and
     * assigns nothing to the receiver's fields.
     */
    public final CardNumberRule fromJson(String jsonString) {
        CardNumberRule cardNumberRule = new CardNumberRule();
        try {
            JsonPayload jsonPayload = new JsonPayload(jsonString);
            // The receiver's own prefixes list is passed to the helper together with the JSON
            // array, which is null when the key is absent; when called on a new instance, as
            // CardAndAmount does, that list is null.
            cardNumberRule.prefixes = JsonArrayUtils.toStringList(jsonPayload.optJSONArray("prefixes"), this.prefixes);
            cardNumberRule.regex = jsonPayload.optString("regex", "");
            // Defaults to true when the key is missing, while the boolean fields of the other
            // models here default to false.
            cardNumberRule.luhn = jsonPayload.optBoolean("luhn", true);
        } catch (Exception e) {
        }
        return cardNumberRule;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.prefixes);
        parcel.writeString(this.regex);
        parcel.writeByte(this.luhn ? (byte) 1 : (byte) 0);
    }

    public final ArrayList<String> getPrefixes() {
        return this.prefixes;
    }

    public final String getRegex() {
        return this.regex;
    }
}
