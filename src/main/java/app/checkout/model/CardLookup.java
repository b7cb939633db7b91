/*
 * Holds the result of a card-number lookup: a CardNumberRule parsed from the nested "cardNo"
 * value, plus a list of CardType entries from "cardTypes". After parsing, the list is sorted with
 * CardType.compareTo, so callers get the types in ascending sequenceNo order. Parceling writes the
 * rule as a nested parcelable, then the list as a typed list that is read back through
 * CardType.CREATOR.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;
import util.JsonArrayUtils;

import java.util.ArrayList;
import java.util.Collections;

public final class CardLookup implements JsonModel, Parcelable {
    public static final Creator<CardLookup> CREATOR = new Creator<CardLookup>() {
        @Override
        public CardLookup createFromParcel(Parcel source) {
            return new CardLookup(source);
        }

        @Override
        public CardLookup[] newArray(int size) {
            return new CardLookup[size];
        }
    };
    private CardNumberRule cardInfo;
    private ArrayList<CardType> cardTypes;

    public CardLookup() {
    }

    /**
     * Reads the rule first, then the typed list, mirroring writeToParcel. createTypedArrayList
     * pairs with writeTypedList and relies on the same creator.
     */
    protected CardLookup(Parcel in) {
        this.cardInfo = in.readParcelable(CardNumberRule.class.getClassLoader());
        this.cardTypes = in.createTypedArrayList(CardType.CREATOR);
    }

    public CardNumberRule getCardInfo() {
        return this.cardInfo;
    }

    public ArrayList<CardType> getCardTypes() {
        return this.cardTypes;
    }

    /**
     * Returns a new CardLookup rather than filling this one. All steps run in order inside one
     * try, so if the list step or the sort throws, cardInfo is already set and the partly filled
     * model is still returned. Sorting by sequenceNo turns entries numbered 3, 1, 2 into 1, 2, 3.
     */
    public CardLookup parse(String jsonString) {
        CardLookup model = new CardLookup();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.cardInfo = new CardNumberRule().fromJson(jPayload.optString("cardNo", "{}"));
            model.cardTypes = JsonArrayUtils.parseList(jPayload.optJSONArray("cardTypes"), this.cardTypes, CardType.class);
            Collections.sort(model.cardTypes);
        } catch (Exception e) {
        }
        return model;
    }

    @Override
    public Object parseJson(String jsonString) {
        return parse(jsonString);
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
        dest.writeParcelable(this.cardInfo, flags);
        dest.writeTypedList(this.cardTypes);
    }
}
