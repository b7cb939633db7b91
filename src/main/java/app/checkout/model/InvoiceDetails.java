/*
 * Holds an invoice's amount, currency code, invoice number and description as strings, with a
 * getter for each. populateFromJson fills them in place from a JSON payload, and they move through
 * an Android Parcel in a fixed order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonPayload;

class InvoiceDetails implements Parcelable {
    public static final Parcelable.Creator<InvoiceDetails> CREATOR = new Parcelable.Creator<InvoiceDetails>() {
        @Override
        public InvoiceDetails createFromParcel(Parcel parcel) {
            return new InvoiceDetails(parcel);
        }

        @Override
        public InvoiceDetails[] newArray(int size) {
            return new InvoiceDetails[size];
        }
    };
    /**
     * Stored as a string; a numeric JSON value is turned into its text form by optString.
     */
    private String amount;
    private String currencyCode;
    private String description;
    private String invoiceNo;

    @Override
    public int describeContents() {
        return 0;
    }

    public InvoiceDetails() {
    }

    protected InvoiceDetails(Parcel parcel) {
        // Reads amount, currency, invoice number and description, the same order writeToParcel
        // uses.
        this.amount = parcel.readString();
        this.currencyCode = parcel.readString();
        this.invoiceNo = parcel.readString();
        this.description = parcel.readString();
    }

    /**
     * Fills the given object rather than building a new one; each missing key becomes an empty
     * string, and the caller must supply an already parsed payload.
     */
    protected static void populateFromJson(JsonPayload jsonPayload, InvoiceDetails invoiceDetails) {
        try {
            invoiceDetails.amount = jsonPayload.optString("amount", "");
            invoiceDetails.currencyCode = jsonPayload.optString("currencyCode", "");
            invoiceDetails.invoiceNo = jsonPayload.optString("invoiceNo", "");
            invoiceDetails.description = jsonPayload.optString("description", "");
        } catch (Exception e) {
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.amount);
        parcel.writeString(this.currencyCode);
        parcel.writeString(this.invoiceNo);
        parcel.writeString(this.description);
    }

    public String getAmount() {
        return this.amount;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getInvoiceNo() {
        return this.invoiceNo;
    }

    public String getDescription() {
        return this.description;
    }
}
