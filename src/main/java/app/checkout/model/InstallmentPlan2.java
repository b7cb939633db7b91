/*
 * Describes one installment option: its period, interest type and rate, monthly amount and
 * interest, currency and label, plus a sequenceNo that fixes its place in a list. Values arrive
 * from JSON only through parseJson and move between components as a parcel. compareTo sorts plans
 * by sequenceNo ascending, and PaymentConfig uses this to order its plans after parsing.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class InstallmentPlan2 implements Parcelable, JsonModel, Comparable {

    /**
     * Sort key for compareTo; it is 0 when the JSON lacks it.
     */
    private int sequenceNo;
    private int period;
    private String interestType;
    private double interestRate;
    private double monthlyAmount;
    private double monthlyInterest;
    private String currencyCode;
    private String label;

    public InstallmentPlan2() {

    }

    /**
     * Reads eight values with the same types and in the same order that writeToParcel writes them.
     * The ints, strings and doubles must line up, or every later field is read wrongly.
     */
    protected InstallmentPlan2(Parcel in) {
        sequenceNo = in.readInt();
        period = in.readInt();
        interestType = in.readString();
        interestRate = in.readDouble();
        monthlyAmount = in.readDouble();
        monthlyInterest = in.readDouble();
        currencyCode = in.readString();
        label = in.readString();
    }

    public static final Creator<InstallmentPlan2> CREATOR = new Creator<InstallmentPlan2>() {
        @Override
        public InstallmentPlan2 createFromParcel(Parcel in) {
            return new InstallmentPlan2(in);
        }

        @Override
        public InstallmentPlan2[] newArray(int size) {
            return new InstallmentPlan2[size];
        }
    };

    /**
     * Missing numeric keys become 0 and missing strings become empty. If the JSON cannot be parsed
     * at all, the numbers stay 0 and the strings stay null instead.
     */
    private static InstallmentPlan2 fromJson(String json) {
        InstallmentPlan2 installmentPlan2 = new InstallmentPlan2();

        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            installmentPlan2.sequenceNo = jsonPayload.optInt("sequenceNo", 0);
            installmentPlan2.period = jsonPayload.optInt("period", 0);
            installmentPlan2.interestType = jsonPayload.optString("interestType", "");
            installmentPlan2.interestRate = jsonPayload.optDouble("interestRate", 0);
            installmentPlan2.monthlyAmount = jsonPayload.optDouble("monthlyAmount", 0);
            installmentPlan2.monthlyInterest = jsonPayload.optDouble("monthlyInterest", 0);
            installmentPlan2.currencyCode = jsonPayload.optString("currencyCode", "");
            installmentPlan2.label = jsonPayload.optString("label", "");

        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }

        return installmentPlan2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns this sequenceNo minus the other's, so plans numbered 1, 4 and 2 sort as 1, 2, 4. An
     * argument that is not an InstallmentPlan2 throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        final InstallmentPlan2 other = (InstallmentPlan2) o;
        return this.getSequenceNo() - other.getSequenceNo();
    }

    @Override
    public Object parseJson(String json) {
        return InstallmentPlan2.fromJson(json);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequenceNo);
        dest.writeInt(period);
        dest.writeString(interestType);
        dest.writeDouble(interestRate);
        dest.writeDouble(monthlyAmount);
        dest.writeDouble(monthlyInterest);
        dest.writeString(currencyCode);
        dest.writeString(label);
    }
}
