/*
 * Holds terms whose fields all live in BaseTerms. fromJson creates an empty instance and lets the
 * inherited populateFromJson fill it. The parcel path also delegates entirely to BaseTerms and
 * adds no data of its own.
 */
package app.checkout.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;

public final class DccDetails extends BaseTerms implements JsonModel {
    public static final Creator<DccDetails> CREATOR = new Creator<DccDetails>() {
        @Override
        public DccDetails createFromParcel(Parcel source) {
            return new DccDetails(source);
        }

        @Override
        public DccDetails[] newArray(int size) {
            return new DccDetails[size];
        }
    };

    public DccDetails() {
    }

    protected DccDetails(Parcel in) {
        super(in);
    }

    /**
     * Returns a non-null model even when the text is not valid JSON. In that case the exception is
     * swallowed and the inherited fields keep their defaults.
     */
    public static DccDetails fromJson(String jsonString) {
        DccDetails model = new DccDetails();
        try {
            populateFromJson(new JsonPayload(jsonString), model);
        } catch (Exception e) {
        }
        return model;
    }

    @Override
    public Object parseJson(String jsonString) {
        return fromJson(jsonString);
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
        super.writeToParcel(dest, flags);
    }
}
