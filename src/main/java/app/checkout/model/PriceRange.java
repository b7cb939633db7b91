/*
 * Holds a minimum and maximum amount as doubles, parsed from JSON by fromJson and moved through an
 * Android Parcel as two doubles, with min first.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;
import org.json.JSONObject;

public final class PriceRange implements Parcelable, JsonModel {
    public static final Parcelable.Creator<PriceRange> CREATOR = new Parcelable.Creator<PriceRange>() {
        @Override
        public PriceRange createFromParcel(Parcel parcel) {
            return new PriceRange(parcel);
        }

        @Override
        public PriceRange[] newArray(int size) {
            return new PriceRange[size];
        }
    };
    private double max;
    private double min;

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

    public PriceRange() {
    }

    protected PriceRange(Parcel parcel) {
        // Reads min before max, the order writeToParcel writes them.
        this.min = parcel.readDouble();
        this.max = parcel.readDouble();
    }

    /**
     * Missing or non-numeric entries become 0.0; for example {"min":10} gives min 10.0 and max
     * 0.0, and invalid text leaves both at 0.0.
     */
    public static PriceRange fromJson(String jsonString) {
        PriceRange priceRange = new PriceRange();
        try {
            // The payload is held through its JSONObject type here, so only the standard opt
            // methods are used on it.
            JSONObject jsonObject = new JsonPayload(jsonString);
            priceRange.min = jsonObject.optDouble("min", 0.0d);
            priceRange.max = jsonObject.optDouble("max", 0.0d);
        } catch (Exception e) {
        }
        return priceRange;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.min);
        parcel.writeDouble(this.max);
    }
}
