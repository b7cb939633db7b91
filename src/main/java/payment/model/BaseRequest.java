package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import core.SdkConfig;
import json.JsonPayload;
import util.StringUtils;

/**
 * Holds the client id and locale that every request body shares, writing them into a JSON payload
 * and into an Android Parcel ahead of the subclass fields.
 */
class BaseRequest implements Parcelable {

    /**
     * Both initialisers read the SdkConfig singleton whenever an instance is built, including on
     * the Parcel path, where the constructor then overwrites them.
     */
    private String clientId = SdkConfig.getInstance().getClientId();
    private String locale = SdkConfig.getInstance().getSettings().getLocale();

    public BaseRequest() {
    }

    protected BaseRequest(Parcel in) {
        clientId = in.readString();
        locale = in.readString();
    }

    public static final Creator<BaseRequest> CREATOR = new Creator<BaseRequest>() {
        @Override
        public BaseRequest createFromParcel(Parcel in) {
            return new BaseRequest(in);
        }

        @Override
        public BaseRequest[] newArray(int size) {
            return new BaseRequest[size];
        }
    };

    protected final void putCommonFields(JsonPayload payload) {
        try {
            payload.put("clientID", clientId);
            // The locale is left out of the JSON when empty, while the client id is always
            // written, under the key spelled clientID.
            if (!StringUtils.isEmpty(this.locale)) {
                payload.put("locale", this.locale);
            }
        } catch (Exception ignore) {

        }
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        // Subclasses call super.writeToParcel first, so these two strings always lead the parcel
        // and must keep this order.
        dest.writeString(locale);
    }
}
