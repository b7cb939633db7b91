/*
 * Pairs a card number rule with a price range. fromJson hands the JSON text under "cardNo" and
 * "amount" to each nested type's own parser, and the pair moves through an Android Parcel as two
 * nested parcelables.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class CardAndAmount implements Parcelable, JsonModel {
    public static final Parcelable.Creator<CardAndAmount> CREATOR = new Parcelable.Creator<CardAndAmount>() {
        @Override
        public CardAndAmount createFromParcel(Parcel parcel) {
            return new CardAndAmount(parcel);
        }

        @Override
        public CardAndAmount[] newArray(int size) {
            return new CardAndAmount[size];
        }
    };
    private PriceRange amount;
    private CardNumberRule card;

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

    public CardAndAmount() {
    }

    protected CardAndAmount(Parcel parcel) {
        // Card is read before amount to match writeToParcel; changing the order on one side only
        // would misread the parcel.
        this.card = parcel.readParcelable(CardNumberRule.class.getClassLoader());
        this.amount = parcel.readParcelable(PriceRange.class.getClassLoader());
    }

    public static CardAndAmount fromJson(String jsonString) {
        CardAndAmount cardAndAmount = new CardAndAmount();
        try {
            JsonPayload jsonPayload = new JsonPayload(jsonString);
            // A missing key falls back to the text "{}", so the nested parser sees an empty object
            // and returns a rule with its defaults.
            cardAndAmount.card = new CardNumberRule().fromJson(jsonPayload.optString("cardNo", "{}"));
            cardAndAmount.amount = PriceRange.fromJson(jsonPayload.optString("amount", "{}"));
        } catch (Exception e) {
        }
        // If the outer text is not valid JSON, both fields stay null, and the object is still
        // returned.
        return cardAndAmount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.card, flags);
        parcel.writeParcelable(this.amount, flags);
    }
}
