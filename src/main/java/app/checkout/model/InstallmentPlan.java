/*
 * Extends an invoice entry with installment terms: rate, interest type, monthly payment and
 * period, plus date, agent, channel and data strings. The inherited InvoiceDetails fields are
 * parsed by InvoiceDetails.populateFromJson and parceled by the superclass ahead of this class's
 * own fields, so the base part always comes first in the parcel. TransactionResponse builds one of
 * these from its "transactionDetails" section.
 */
package app.checkout.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;

public final class InstallmentPlan extends InvoiceDetails implements JsonModel {
    public static final Creator<InstallmentPlan> CREATOR = new Creator<InstallmentPlan>() {
        @Override
        public InstallmentPlan createFromParcel(Parcel source) {
            return new InstallmentPlan(source);
        }

        @Override
        public InstallmentPlan[] newArray(int size) {
            return new InstallmentPlan[size];
        }
    };
    private String agentCode;
    private String channelCode;
    private String data;
    private String dateTime;
    private int installmentPeriod;
    private double interestRate;
    private String interestType;
    private double monthlyPayment;

    public InstallmentPlan() {
    }

    /**
     * super(in) must run first because writeToParcel writes the base fields before the subclass
     * fields. The subclass values then follow as five strings, two doubles and one int.
     */
    protected InstallmentPlan(Parcel in) {
        super(in);
        this.dateTime = in.readString();
        this.agentCode = in.readString();
        this.channelCode = in.readString();
        this.data = in.readString();
        this.interestType = in.readString();
        this.interestRate = in.readDouble();
        this.monthlyPayment = in.readDouble();
        this.installmentPeriod = in.readInt();
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public String getAgentCode() {
        return this.agentCode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getData() {
        return this.data;
    }

    public String getInterestType() {
        return this.interestType;
    }

    public double getInterestRate() {
        return this.interestRate;
    }

    public double getMonthlyPayment() {
        return this.monthlyPayment;
    }

    public int getInstallmentPeriod() {
        return this.installmentPeriod;
    }

    /**
     * Calls the static fromJson, so the receiver's own state plays no part in the result.
     */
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
        super.writeToParcel(dest, flags);
        dest.writeString(this.dateTime);
        dest.writeString(this.agentCode);
        dest.writeString(this.channelCode);
        dest.writeString(this.data);
        dest.writeString(this.interestType);
        dest.writeDouble(this.interestRate);
        dest.writeDouble(this.monthlyPayment);
        dest.writeInt(this.installmentPeriod);
    }

    /**
     * Sets the class's own fields before the base fields, so if InvoiceDetails.populateFromJson
     * throws, the installment values are kept and only the base part is incomplete. Absent numbers
     * default to 0, giving a rate of 0.0 and a period of 0. If the payload itself cannot be
     * parsed, every string stays null rather than "".
     */
    public static InstallmentPlan fromJson(String jsonString) {
        InstallmentPlan model = new InstallmentPlan();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.dateTime = jPayload.optString("dateTime", "");
            model.agentCode = jPayload.optString("agentCode", "");
            model.channelCode = jPayload.optString("channelCode", "");
            model.data = jPayload.optString("data", "");
            model.interestType = jPayload.optString("interestType", "");
            model.interestRate = jPayload.optDouble("interestRate", 0.0d);
            model.monthlyPayment = jPayload.optDouble("monthlyPayment", 0.0d);
            model.installmentPeriod = jPayload.optInt("installmentPeriod", 0);
            InvoiceDetails.populateFromJson(jPayload, model);
        } catch (Exception e) {
        }
        return model;
    }
}
