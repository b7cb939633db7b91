package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonPayload;

/**
 * Holds the response code and description that every response model shares; subclasses fill them
 * from JSON through parseBase and write them first in their Parcels.
 */
class BaseResponse implements Parcelable {

    private String respCode;
    private String respDesc;

    public BaseResponse() {

    }

    protected BaseResponse(Parcel in) {
        respCode = in.readString();
        respDesc = in.readString();
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    /**
     * Writes into the given model rather than returning one; a missing key sets the field to ""
     * instead of leaving it null.
     */
    protected static void parseBase(JsonPayload payload, BaseResponse model) {
        try {
            model.respCode = payload.optString("respCode", "");
            model.respDesc = payload.optString("respDesc", "");
        } catch (Exception ignore) {

        }
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        // Subclass Parcel constructors call super(in) first, so these two strings must stay first
        // and in this order.
        dest.writeString(respCode);
        dest.writeString(respDesc);
    }
}
