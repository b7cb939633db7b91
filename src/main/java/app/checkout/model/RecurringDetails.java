/*
 * Holds a recurring-charge schedule nested inside PaymentPlan: an amount kept as a string, an
 * interval and a count as ints, and two date strings. Parsing and parceling each handle these five
 * values; the parcel uses the order amount, interval, count, nextChargeDate, chargeOnDate.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class RecurringDetails implements JsonModel, Parcelable {
    public static final Creator<RecurringDetails> CREATOR = new Creator<RecurringDetails>() {
        @Override
        public RecurringDetails createFromParcel(Parcel source) {
            return new RecurringDetails(source);
        }

        @Override
        public RecurringDetails[] newArray(int size) {
            return new RecurringDetails[size];
        }
    };
    private String amount;
    private String chargeOnDate;
    private int count;
    private int interval;
    private String nextChargeDate;

    public RecurringDetails() {
    }

    /**
     * The mixed string and int reads must follow writeToParcel exactly. Swapping interval and
     * count would silently exchange their values, since both are ints.
     */
    protected RecurringDetails(Parcel in) {
        this.amount = in.readString();
        this.interval = in.readInt();
        this.count = in.readInt();
        this.nextChargeDate = in.readString();
        this.chargeOnDate = in.readString();
    }

    public String getNextChargeDate() {
        return this.nextChargeDate;
    }

    public String getChargeOnDate() {
        return this.chargeOnDate;
    }

    public String getAmount() {
        return this.amount;
    }

    public int getInterval() {
        return this.interval;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * The JSON key for nextChargeDate is "chargeNextDate", not the field name. Absent ints become
     * 0 and absent strings "". For example, {"amount":"10","count":3} gives interval 0 and both
     * dates "".
     */
    public static RecurringDetails fromJson(String jsonString) {
        RecurringDetails model = new RecurringDetails();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.amount = jPayload.optString("amount", "");
            model.interval = jPayload.optInt("interval", 0);
            model.count = jPayload.optInt("count", 0);
            model.nextChargeDate = jPayload.optString("chargeNextDate", "");
            model.chargeOnDate = jPayload.optString("chargeOnDate", "");
        } catch (Exception e) {
        }
        return model;
    }

    @Override
    public Object parseJson(String jsonString) {
        return fromJson(jsonString);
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
        dest.writeString(this.amount);
        dest.writeInt(this.interval);
        dest.writeInt(this.count);
        dest.writeString(this.nextChargeDate);
        dest.writeString(this.chargeOnDate);
    }
}
