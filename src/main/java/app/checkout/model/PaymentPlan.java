/*
 * Extends an invoice with recurring-charge settings and a list of line items. Parsing fills the
 * inherited InvoiceDetails fields first, then the nested "recurring" object, then the
 * "paymentItems" array through JsonArrayUtils.parseList. Parceling writes the superclass part, the
 * RecurringDetails and then the typed LineItem list, and the Parcel constructor reads them in that
 * same order.
 */
package app.checkout.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;
import util.JsonArrayUtils;

import java.util.ArrayList;

public final class PaymentPlan extends InvoiceDetails implements JsonModel {
    public static final Creator<PaymentPlan> CREATOR = new Creator<PaymentPlan>() {
        @Override
        public PaymentPlan createFromParcel(Parcel source) {
            return new PaymentPlan(source);
        }

        @Override
        public PaymentPlan[] newArray(int size) {
            return new PaymentPlan[size];
        }
    };
    private ArrayList<LineItem> paymentItems;
    private RecurringDetails recurring;

    public PaymentPlan() {
    }

    /**
     * super(in) goes first to match writeToParcel, which writes the base fields before recurring
     * and the item list.
     */
    protected PaymentPlan(Parcel in) {
        super(in);
        this.recurring = in.readParcelable(RecurringDetails.class.getClassLoader());
        this.paymentItems = in.createTypedArrayList(LineItem.CREATOR);
    }

    public RecurringDetails getRecurring() {
        return this.recurring;
    }

    public ArrayList<LineItem> getPaymentItems() {
        return this.paymentItems;
    }

    @Override
    public Object parseJson(String jsonString) {
        return parse(jsonString);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.recurring, flags);
        dest.writeTypedList(this.paymentItems);
    }

    /**
     * An instance method that returns a new PaymentPlan rather than filling this one. If a step
     * throws, the values from earlier steps stay in the returned model, and later fields remain
     * null.
     */
    public PaymentPlan parse(String jsonString) {
        PaymentPlan model = new PaymentPlan();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            populateFromJson(jPayload, model);
            model.recurring = RecurringDetails.fromJson(jPayload.optString("recurring", "{}"));
            model.paymentItems = JsonArrayUtils.parseList(jPayload.optJSONArray("paymentItems"), this.paymentItems, LineItem.class);
        } catch (Exception e) {
        }
        return model;
    }
}
