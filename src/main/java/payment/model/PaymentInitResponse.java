package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;
import app.checkout.model.AddressDetails;
import app.checkout.model.DebitProduct;
import app.checkout.model.PaymentPlan;
import app.checkout.model.PaymentResult;
import app.checkout.model.PlanGroup;
import util.JsonArrayUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Turns the JSON response that starts a payment into a model: a payment token, merchant and user
 * details, a list of channel categories, transaction details and a configuration object, on top of
 * the base response fields. parseJson builds and returns a new instance with the categories
 * sorted; toJsonString always returns null. writeToParcel and the Parcel constructor move the same
 * six fields after the base ones, in one shared order.
 */
public final class PaymentInitResponse extends BaseResponse implements JsonModel {

    private String paymentToken;
    private DebitProduct merchantDetails;
    private AddressDetails userDetails;
    private ArrayList<PlanGroup> channelCategories;
    private PaymentPlan transactionDetails;
    private PaymentResult configuration;

    public PaymentInitResponse() {

    }

    protected PaymentInitResponse(Parcel in) {
        super(in);
        paymentToken = in.readString();
        merchantDetails = in.readParcelable(DebitProduct.class.getClassLoader());
        userDetails = in.readParcelable(AddressDetails.class.getClassLoader());
        channelCategories = in.createTypedArrayList(PlanGroup.CREATOR);
        transactionDetails = in.readParcelable(PaymentPlan.class.getClassLoader());
        configuration = in.readParcelable(PaymentResult.class.getClassLoader());
    }

    @Override
    public Object parseJson(String json) { return parsePaymentInit(json); }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * Returns a new instance and leaves the receiver untouched. Fields are filled in order, and an
     * exception stops at that step, leaving the later fields null.
     */
    private PaymentInitResponse parsePaymentInit(String json) {
        PaymentInitResponse model = new PaymentInitResponse();
        try {
            JsonPayload payload = new JsonPayload(json);
            parseBase(payload, model);
            model.paymentToken = payload.optString("paymentToken", "");
            // Each nested object is handed to its parser as text, "{}" when absent;
            // transactionDetails goes through a fresh PaymentPlan's parse method instead of a
            // static fromJson.
            model.merchantDetails = DebitProduct.fromJson(payload.optString("merchantDetails", "{}"));
            model.userDetails = AddressDetails.fromJson(payload.optString("userDetails", "{}"));
            // Parsed from the "channelCategories" array with PlanGroup as the element class,
            // passing this instance's own field as the second argument.
            model.channelCategories = JsonArrayUtils.parseList(payload.optJSONArray("channelCategories"), channelCategories, PlanGroup.class);
            model.transactionDetails = new PaymentPlan().parse(payload.optString("transactionDetails", "{}"));
            model.configuration = PaymentResult.fromJson(payload.optString("configuration", "{}"));

            // Sorts by PlanGroup's own comparison; as the last step, an exception here, such as on
            // a null list, leaves all fields already set.
            Collections.sort(model.channelCategories);
        } catch (Exception ignore) {

        }
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<PlanGroup> getChannelCategories() {
        return channelCategories;
    }

    public PaymentResult getConfiguration() {
        return configuration;
    }

    public DebitProduct getMerchantDetails() {
        return merchantDetails;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public PaymentPlan getTransactionDetails() {
        return transactionDetails;
    }

    public AddressDetails getUserDetails() {
        return userDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paymentToken);
        dest.writeParcelable(merchantDetails, flags);
        dest.writeParcelable(userDetails, flags);
        dest.writeTypedList(channelCategories);
        dest.writeParcelable(transactionDetails, flags);
        // Must match the Parcel constructor exactly: token, merchant, user, categories through
        // PlanGroup.CREATOR, transaction, configuration.
        dest.writeParcelable(configuration, flags);
    }

    public static final Creator<PaymentInitResponse> CREATOR = new Creator<PaymentInitResponse>() {
        @Override
        public PaymentInitResponse createFromParcel(Parcel in) {
            return new PaymentInitResponse(in);
        }

        @Override
        public PaymentInitResponse[] newArray(int size) {
            return new PaymentInitResponse[size];
        }
    };
}
