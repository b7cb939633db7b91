/*
 * Records three on/off flags named facebook, whatsApp and line, parsed from JSON by fromJson and
 * carried through an Android Parcel as three bytes.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;
import org.json.JSONObject;

public final class SocialChannels implements Parcelable, JsonModel {
    public static final Parcelable.Creator<SocialChannels> CREATOR = new Parcelable.Creator<SocialChannels>() {
        @Override
        public SocialChannels createFromParcel(Parcel parcel) {
            return new SocialChannels(parcel);
        }

        @Override
        public SocialChannels[] newArray(int size) {
            return new SocialChannels[size];
        }
    };
    private boolean facebook;
    private boolean line;
    private boolean whatsApp;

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

    public SocialChannels() {
    }

    protected SocialChannels(Parcel parcel) {
        // Bytes are read as facebook, whatsApp, then line, the order writeToParcel writes them; a
        // nonzero byte means true.
        this.facebook = parcel.readByte() != 0;
        this.whatsApp = parcel.readByte() != 0;
        this.line = parcel.readByte() != 0;
    }

    /**
     * Each flag is false unless its key holds true, and with Android's org.json the string "true"
     * also counts. For example {"whatsApp":true} turns on only whatsApp, and unparsable text
     * leaves all three false.
     */
    public static SocialChannels fromJson(String jsonString) {
        SocialChannels socialChannels = new SocialChannels();
        try {
            JSONObject jsonObject = new JsonPayload(jsonString);
            socialChannels.facebook = jsonObject.optBoolean("facebook", false);
            socialChannels.whatsApp = jsonObject.optBoolean("whatsApp", false);
            socialChannels.line = jsonObject.optBoolean("line", false);
        } catch (Exception e) {
        }
        return socialChannels;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Positional layout of three single bytes, 1 for true and 0 for false.
        parcel.writeByte(this.facebook ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.whatsApp ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.line ? (byte) 1 : (byte) 0);
    }
}
