/*
 * Describes one card type: a display name, number prefixes, a regex and an icon URL, ordered by
 * sequenceNo. CardLookup sorts lists of these through compareTo. Parsing fills the fields from
 * JSON, and parceling moves them in the order sequenceNo, name, prefixes, regex, iconUrl.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;
import util.JsonArrayUtils;

import java.util.ArrayList;

public final class CardType implements JsonModel, Parcelable, Comparable {
    public static final Creator<CardType> CREATOR = new Creator<CardType>() {
        @Override
        public CardType createFromParcel(Parcel source) {
            return new CardType(source);
        }

        @Override
        public CardType[] newArray(int size) {
            return new CardType[size];
        }
    };
    private String iconUrl;
    private String name;
    private ArrayList<String> prefixes;
    private String regex;
    private int sequenceNo;

    public CardType() {
    }

    protected CardType(Parcel in) {
        this.sequenceNo = in.readInt();
        this.name = in.readString();
        this.prefixes = in.createStringArrayList();
        this.regex = in.readString();
        this.iconUrl = in.readString();
    }

    public int getSequenceNo() {
        return this.sequenceNo;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<String> getPrefixes() {
        return this.prefixes;
    }

    public String getRegex() {
        return this.regex;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * Orders by ascending sequenceNo using subtraction. Comparing 2 with 5 gives -3, so 2 sorts
     * first. Entries without a "sequenceNo" key parse to 0 and sort ahead of positive numbers.
     * Passing anything that is not a CardType throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        return getSequenceNo() - ((CardType) o).getSequenceNo();
    }

    /**
     * Private, and reached only through parseJson, which returns a new CardType. The "prefixes"
     * array becomes a string list through JsonArrayUtils.toStringList. Other absent keys default
     * to 0 or "".
     */
    private CardType parse(String jsonString) {
        CardType model = new CardType();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.sequenceNo = jPayload.optInt("sequenceNo", 0);
            model.name = jPayload.optString("name", "");
            model.prefixes = JsonArrayUtils.toStringList(jPayload.optJSONArray("prefixes"), this.prefixes);
            model.regex = jPayload.optString("regex", "");
            model.iconUrl = jPayload.optString("iconUrl", "");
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

    /**
     * The int goes first and the string list third, matching the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sequenceNo);
        dest.writeString(this.name);
        dest.writeStringList(this.prefixes);
        dest.writeString(this.regex);
        dest.writeString(this.iconUrl);
    }
}
