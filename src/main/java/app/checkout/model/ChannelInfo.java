/*
 * Holds three channel codes and converts them to and from JSON through fromJson and toJsonString,
 * and to and from Android parcels through the Parcel constructor and writeToParcel. Both routes
 * handle the fields in the same order: channelCode, agentCode, agentChannelCode. Only channelCode
 * has a getter.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class ChannelInfo implements Parcelable, JsonModel {

    private String channelCode;
    private String agentCode;
    private String agentChannelCode;

    /**
     * Used only by fromJson, which fills the fields afterwards; until then all three are null.
     */
    private ChannelInfo() {

    }

    /**
     * Reads the strings in the order writeToParcel writes them. Changing one side without the
     * other shifts values into the wrong fields.
     */
    protected ChannelInfo(Parcel in) {
        channelCode = in.readString();
        agentCode = in.readString();
        agentChannelCode = in.readString();
    }

    public static final Creator<ChannelInfo> CREATOR = new Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel in) {
            return new ChannelInfo(in);
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };

    public ChannelInfo(String channelCode) {
        this.channelCode = channelCode;
    }

    public ChannelInfo(String channelCode, String agentCode, String agentChannelCode) {
        this.channelCode = channelCode;
        this.agentCode = agentCode;
        this.agentChannelCode = agentChannelCode;
    }

    /**
     * Never returns null and never throws. A key missing from valid JSON gives an empty string,
     * but if parsing fails, fields not yet assigned stay null, so callers may see either value.
     */
    public static ChannelInfo fromJson(String json) {
        ChannelInfo channelInfo = new ChannelInfo();
        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            channelInfo.channelCode = jsonPayload.optString("channelCode", "");
            channelInfo.agentCode = jsonPayload.optString("agentCode", "");
            channelInfo.agentChannelCode = jsonPayload.optString("agentChannelCode", "");
        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }
        return channelInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores this instance's state and returns a new object parsed from json.
     */
    @Override
    public Object parseJson(String json) {
        return ChannelInfo.fromJson(json);
    }

    @Override
    public String toJsonString() {

        // Starts empty so that a failure while building the payload returns an empty string rather
        // than null.
        String jsonString = "";
        try {

            final JsonPayload jsonPayload = new JsonPayload();

            jsonPayload.put("channelCode", channelCode);
            jsonPayload.put("agentCode", agentCode);
            jsonPayload.put("agentChannelCode", agentChannelCode);

            jsonString = jsonPayload.toString();
        } catch (Exception e) {
            // an empty string is returned on failure
        }
        return jsonString;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelCode);
        dest.writeString(agentCode);
        dest.writeString(agentChannelCode);
    }

    public String getChannelCode() {
        return channelCode;
    }
}
