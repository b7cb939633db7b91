package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;
import app.checkout.model.CardLookup;
import app.checkout.model.PaymentOption;
import app.checkout.model.PaymentResult;
import util.JsonArrayUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Turns a JSON response describing one channel group into a model: a name, category and group
 * codes, an icon URL, a validation object, a list of payment options, a channel count and a
 * configuration object, on top of the base response fields. parseJson builds a new instance and
 * sorts its options; toJsonString always returns null. The same fields travel through an Android
 * Parcel in one fixed order, shared by writeToParcel and the Parcel constructor.
 */
public final class ChannelGroupResponse extends BaseResponse implements JsonModel {

    private String name;
    private String categoryCode;
    private String groupCode;
    private String iconUrl;
    private CardLookup validation;
    private ArrayList<PaymentOption> channels;
    /**
     * Read from the "totalChannel" key, 0 when absent, and not computed from channels, so it can
     * differ from the list size.
     */
    private int totalChannel;
    private PaymentResult configuration;

    public ChannelGroupResponse() {

    }

    protected ChannelGroupResponse(Parcel in) {
        super(in);
        name = in.readString();
        categoryCode = in.readString();
        groupCode = in.readString();
        iconUrl = in.readString();
        validation = in.readParcelable(CardLookup.class.getClassLoader());
        channels = in.createTypedArrayList(PaymentOption.CREATOR);
        totalChannel = in.readInt();
        configuration = in.readParcelable(PaymentResult.class.getClassLoader());
    }

    @Override
    public Object parseJson(String json) { return parseChannelGroup(json); }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * Returns a new instance and leaves the receiver unchanged; an exception at any step stops the
     * filling, and the model is returned as far as it got.
     */
    private ChannelGroupResponse parseChannelGroup(String json) {
        ChannelGroupResponse model = new ChannelGroupResponse();
        try {
            JsonPayload payload = new JsonPayload(json);
            parseBase(payload, model);
            model.name = payload.optString("name", "");
            model.categoryCode = payload.optString("categoryCode", "");
            model.groupCode = payload.optString("groupCode", "");
            model.iconUrl = payload.optString("iconUrl", "");
            // Nested objects arrive as text, with "{}" when the key is absent, so each nested
            // parser always gets object text.
            model.validation = new CardLookup().parse(payload.optString("validation", "{}"));
            model.channels = JsonArrayUtils.parseList(payload.optJSONArray("channels"), channels, PaymentOption.class);
            model.totalChannel = payload.optInt("totalChannel", 0);
            model.configuration = PaymentResult.fromJson(payload.optString("configuration", "{}"));

            // Orders the options by PaymentOption's own comparison. It runs after every field is
            // assigned, so if it throws, for instance on a null list, only the ordering is lost.
            Collections.sort(model.channels);
        } catch (Exception ignore) {

        }
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public ArrayList<PaymentOption> getChannels() {
        return channels;
    }

    public PaymentResult getConfiguration() {
        return configuration;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public int getTotalChannel() {
        return totalChannel;
    }

    public CardLookup getValidation() {
        return validation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(categoryCode);
        dest.writeString(groupCode);
        dest.writeString(iconUrl);
        dest.writeParcelable(validation, flags);
        dest.writeTypedList(channels);
        dest.writeInt(totalChannel);
        // Mirrors the Parcel constructor read for read: the two Parcelables are read with their
        // own class loaders and the list with PaymentOption.CREATOR.
        dest.writeParcelable(configuration, flags);
    }

    public static final Creator<ChannelGroupResponse> CREATOR = new Creator<ChannelGroupResponse>() {
        @Override
        public ChannelGroupResponse createFromParcel(Parcel in) {
            return new ChannelGroupResponse(in);
        }

        @Override
        public ChannelGroupResponse[] newArray(int size) {
            return new ChannelGroupResponse[size];
        }
    };
}
