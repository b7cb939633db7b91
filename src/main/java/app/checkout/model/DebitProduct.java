/*
 * A debit product whose fields and parcel layout all come from Merchant; this class adds only its
 * parcel creator and JSON entry points. fromJson hands the parsed payload to
 * Merchant.populateFromJson to fill the inherited fields. Parcel writing and reading both go
 * through Merchant, which keeps their order matched.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class DebitProduct extends Merchant implements JsonModel {

    protected DebitProduct(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DebitProduct> CREATOR = new Parcelable.Creator<DebitProduct>() {
        @Override
        public DebitProduct createFromParcel(Parcel in) {
            return new DebitProduct(in);
        }

        @Override
        public DebitProduct[] newArray(int size) {
            return new DebitProduct[size];
        }
    };

    public DebitProduct() {

    }

    /**
     * Always returns an object. If the JSON cannot be parsed, the object keeps whatever the
     * no-argument constructor set.
     */
    public static DebitProduct fromJson(String json) {
        DebitProduct product = new DebitProduct();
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
        return DebitProduct.fromJson(json);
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
