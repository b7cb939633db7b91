/*
 * One sequenced entry of typed custom data that is read from JSON and passed through parcels.
 * compareTo orders entries by sequenceNo ascending, and Collections.sort relies on this when
 * PaymentConfig sorts its list. JSON parsing is reachable only through parseJson, because fromJson
 * is private.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class CustomData implements Parcelable, JsonModel, Comparable {

    private int sequenceNo;
    private String type;
    private String data;

    public CustomData() {

    }

    /**
     * Reads the int and then the two strings in the order writeToParcel writes them.
     */
    protected CustomData(Parcel in) {
        sequenceNo = in.readInt();
        type = in.readString();
        data = in.readString();
    }

    public static final Creator<CustomData> CREATOR = new Creator<CustomData>() {
        @Override
        public CustomData createFromParcel(Parcel in) {
            return new CustomData(in);
        }

        @Override
        public CustomData[] newArray(int size) {
            return new CustomData[size];
        }
    };

    /**
     * Missing keys give 0 and empty strings. If the JSON cannot be parsed, sequenceNo stays 0 and
     * both strings stay null.
     */
    private static CustomData fromJson(String json) {
        CustomData customData = new CustomData();

        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            customData.sequenceNo = jsonPayload.optInt("sequenceNo", 0);
            customData.type = jsonPayload.optString("type", "");
            customData.data = jsonPayload.optString("data", "");

        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }

        return customData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The result is negative, zero or positive as this entry's sequenceNo is lower than, equal to
     * or higher than the other's; 3 against 7 returns -4. An argument that is not a CustomData
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        final CustomData other = (CustomData) o;
        return this.getSequenceNo() - other.getSequenceNo();
    }

    @Override
    public Object parseJson(String json) {
        return CustomData.fromJson(json);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequenceNo);
        dest.writeString(type);
        dest.writeString(data);
    }
}
