/*
 * Holds an active flag and a terms text, filled in place from a JSON payload by populateFromJson
 * and moved through an Android Parcel as one byte followed by one string; subclasses reuse both
 * the parcel constructor and the JSON filler.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonPayload;

class BaseTerms implements Parcelable {
    public static final Parcelable.Creator<BaseTerms> CREATOR = new Parcelable.Creator<BaseTerms>() {
        @Override
        public BaseTerms createFromParcel(Parcel parcel) {
            return new BaseTerms(parcel);
        }

        @Override
        public BaseTerms[] newArray(int size) {
            return new BaseTerms[size];
        }
    };
    private boolean active;
    private String terms;

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseTerms() {
    }

    protected BaseTerms(Parcel parcel) {
        // Reads the flag byte first and then the text, the same order writeToParcel writes them;
        // any nonzero byte counts as true.
        this.active = parcel.readByte() != 0;
        this.terms = parcel.readString();
    }

    /**
     * Writes into the object it is given instead of returning a new one; a missing key leaves
     * active false and terms empty.
     */
    protected static void populateFromJson(JsonPayload jsonPayload, BaseTerms baseTerms) {
        try {
            baseTerms.active = jsonPayload.optBoolean("active", false);
            baseTerms.terms = jsonPayload.optString("terms", "");
        } catch (Exception e) {
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.active ? (byte) 1 : (byte) 0);
        parcel.writeString(this.terms);
    }

    public String getTerms() {
        return this.terms;
    }
}
