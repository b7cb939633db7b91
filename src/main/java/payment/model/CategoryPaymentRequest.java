package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;

/**
 * Serialises a request for a payment token with a category code and group code, plus the client id
 * and locale from the parent, into a JSON string, and carries the same fields across an Android
 * Parcel. parseJson always returns null.
 */
public final class CategoryPaymentRequest extends BaseRequest implements JsonModel {

    private String paymentToken;
    /**
     * Both codes start as "", so their keys are written even if the setters are never called.
     */
    private String categoryCode = "";
    private String groupCode = "";

    public CategoryPaymentRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public Object parseJson(String json) { return null; }

    @Override
    public String toJsonString() {
        // Stays "" when any put or the serialisation throws, so callers get an empty body rather
        // than a partial one.
        String result = "";
        try {
            JsonPayload payload = new JsonPayload();
            payload.put("paymentToken", paymentToken);
            putCommonFields(payload);
            payload.put("categoryCode", categoryCode);
            payload.put("groupCode", groupCode);
            result = payload.toString();
        } catch (Exception ignore) {

        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor: base fields, then token, category code and
        // group code.
        dest.writeString(paymentToken);
        dest.writeString(categoryCode);
        dest.writeString(groupCode);
    }

    protected CategoryPaymentRequest(Parcel in) {
        super(in);
        paymentToken = in.readString();
        categoryCode = in.readString();
        groupCode = in.readString();
    }

    public static final Creator<CategoryPaymentRequest> CREATOR = new Creator<CategoryPaymentRequest>() {
        @Override
        public CategoryPaymentRequest createFromParcel(Parcel in) {
            return new CategoryPaymentRequest(in);
        }

        @Override
        public CategoryPaymentRequest[] newArray(int size) {
            return new CategoryPaymentRequest[size];
        }
    };
}
