/*
 * Holds a top-level transaction reply made of three parsed sections: merchant details as a
 * CreditProduct, transaction details as an InstallmentPlan, and payment result details as a
 * PaymentRedirect. fromJson takes each nested object out by key and hands its text to the matching
 * parser. The Parcelable path writes and reads the three in the order merchant, transaction,
 * payment result.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class TransactionResponse implements JsonModel, Parcelable {
    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel source) {
            return new TransactionResponse(source);
        }

        @Override
        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };
    private CreditProduct merchantDetails;
    private PaymentRedirect paymentResultDetails;
    private InstallmentPlan transactionDetails;

    public TransactionResponse() {
    }

    /**
     * Each readParcelable uses the class loader of the expected type. The sequence must match
     * writeToParcel so each value lands in its own field.
     */
    protected TransactionResponse(Parcel in) {
        this.merchantDetails = in.readParcelable(CreditProduct.class.getClassLoader());
        this.transactionDetails = in.readParcelable(InstallmentPlan.class.getClassLoader());
        this.paymentResultDetails = in.readParcelable(PaymentRedirect.class.getClassLoader());
    }

    public CreditProduct getMerchantDetails() {
        return this.merchantDetails;
    }

    public InstallmentPlan getTransactionDetails() {
        return this.transactionDetails;
    }

    public PaymentRedirect getPaymentResultDetails() {
        return this.paymentResultDetails;
    }

    /**
     * Parses the sections one after another in a single try, so an exception leaves the later
     * fields null but keeps the earlier ones. "{}" is passed in place of absent keys.
     */
    public static TransactionResponse fromJson(String jsonString) {
        TransactionResponse model = new TransactionResponse();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.merchantDetails = CreditProduct.fromJson(jPayload.optString("merchantDetails", "{}"));
            model.transactionDetails = InstallmentPlan.fromJson(jPayload.optString("transactionDetails", "{}"));
            model.paymentResultDetails = PaymentRedirect.fromJson(jPayload.optString("paymentResultDetails", "{}"));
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
        dest.writeParcelable(this.merchantDetails, flags);
        dest.writeParcelable(this.transactionDetails, flags);
        dest.writeParcelable(this.paymentResultDetails, flags);
    }
}
