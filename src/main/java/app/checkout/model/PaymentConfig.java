/*
 * Groups a terms string, a promo URL, a list of installment plans and a list of custom data
 * entries for a payment. fromJson builds a new object, parses both arrays through
 * JsonArrayUtils.parseList, and sorts each list by sequenceNo using the element classes'
 * compareTo. The parcel form writes both lists with writeTypedList and reads them back with the
 * matching element CREATORs.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

import common.JsonModel;
import json.JsonPayload;
import util.JsonArrayUtils;

public final class PaymentConfig implements Parcelable, JsonModel {

    private String terms;
    private String promoUrl;
    private ArrayList<InstallmentPlan2> plans;
    private ArrayList<CustomData> customData;

    public PaymentConfig() {

    }

    /**
     * Reads the two strings and then the two lists in the order writeToParcel writes them. Each
     * list uses the CREATOR of the element type it was written with.
     */
    protected PaymentConfig(Parcel in) {
        terms = in.readString();
        promoUrl = in.readString();
        plans = in.createTypedArrayList(InstallmentPlan2.CREATOR);
        customData = in.createTypedArrayList(CustomData.CREATOR);
    }

    public static final Creator<PaymentConfig> CREATOR = new Creator<PaymentConfig>() {
        @Override
        public PaymentConfig createFromParcel(Parcel in) {
            return new PaymentConfig(in);
        }

        @Override
        public PaymentConfig[] newArray(int size) {
            return new PaymentConfig[size];
        }
    };

    /**
     * An instance method that returns a new object rather than filling this one, so callers first
     * create a throwaway instance, as PaymentDetails does.
     */
    public PaymentConfig fromJson(String json) {

        PaymentConfig paymentConfig = new PaymentConfig();

        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            paymentConfig.terms = jsonPayload.optString("terms", "");
            paymentConfig.promoUrl = jsonPayload.optString("promoUrl", "");
            paymentConfig.plans = JsonArrayUtils.parseList(jsonPayload.optJSONArray("plans"), plans, InstallmentPlan2.class);
            paymentConfig.customData = JsonArrayUtils.parseList(jsonPayload.optJSONArray("customData"), customData, CustomData.class);


            // Sorting happens only after both lists are assigned. If either list is null or
            // sorting fails, the exception is swallowed and the object is returned with whatever
            // was already set.
            Collections.sort(paymentConfig.plans);
            Collections.sort(paymentConfig.customData);
        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }
        return paymentConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object parseJson(String json) {
        return fromJson(json);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(terms);
        dest.writeString(promoUrl);
        dest.writeTypedList(plans);
        dest.writeTypedList(customData);
    }
}
