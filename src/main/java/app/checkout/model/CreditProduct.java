/*
 * A credit product whose fields and parcel layout all come from Merchant; this class adds only its
 * parcel creator and JSON entry points. fromJson hands the parsed payload to
 * Merchant.populateFromJson to fill the inherited fields. writeToParcel and the Parcel constructor
 * both defer to Merchant, so the two stay in step.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class CreditProduct extends Merchant implements JsonModel {

    protected CreditProduct(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CreditProduct> CREATOR = new Parcelable.Creator<CreditProduct>() {
        @Override
        public CreditProduct createFromParcel(Parcel in) {
            return new CreditProduct(in);
        }

        @Override
        public CreditProduct[] newArray(int size) {
            return new CreditProduct[size];
        }
    };

    public CreditProduct() {

    }

    /**
     * Always returns an object. If the JSON cannot be parsed, the object is left as the
     * no-argument constructor made it.
     */
    public static CreditProduct fromJson(String json) {
        CreditProduct product = new CreditProduct();
        try {

            final JsonPayload jsonPayload = new JsonPayload(json);

            Merchant.populateFromJson(jsonPayload, product);
        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }
        return product;
    }

    @Override
    public Object parseJson(String json) {
        return CreditProduct.fromJson(json);
    }

    /**
     * Returns null rather than JSON, so callers must not expect a string from this type.
     */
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
    }
}
