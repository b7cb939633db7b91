/*
 * JSON-parseable public form of BaseTerms. fromJson parses the text and lets
 * BaseTerms.populateFromJson fill the inherited active flag and terms text, while the parcel code
 * reuses the parent's layout unchanged.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class Terms extends BaseTerms implements JsonModel {
    /**
     * Declared here so that Android rebuilds a Terms, not a BaseTerms, when reading one from a
     * parcel.
     */
    public static final Parcelable.Creator<Terms> CREATOR = new Parcelable.Creator<Terms>() {
        @Override
        public Terms createFromParcel(Parcel parcel) {
            return new Terms(parcel);
        }

        @Override
        public Terms[] newArray(int size) {
            return new Terms[size];
        }
    };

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

    public Terms() {
    }

    protected Terms(Parcel parcel) {
        super(parcel);
    }

    public static Terms fromJson(String jsonString) {
        Terms terms = new Terms();
        try {
            // If the text is not valid JSON, the constructor throws before anything is filled in,
            // so the returned Terms has active false and null terms.
            BaseTerms.populateFromJson(new JsonPayload(jsonString), terms);
        } catch (Exception e) {
        }
        return terms;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
