/*
 * An offer product whose fields and parcel layout all come from BaseTerms; this class adds only
 * its parcel creator and JSON entry points. fromJson passes the parsed payload to
 * BaseTerms.populateFromJson to fill the inherited fields. writeToParcel and the Parcel
 * constructor both defer to BaseTerms, keeping their order matched.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class OfferProduct extends BaseTerms implements JsonModel {

    protected OfferProduct(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<OfferProduct> CREATOR = new Parcelable.Creator<OfferProduct>() {
        @Override
        public OfferProduct createFromParcel(Parcel in) {
            return new OfferProduct(in);
        }

        @Override
        public OfferProduct[] newArray(int size) {
            return new OfferProduct[size];
        }
    };

    public OfferProduct() {

    }

    /**
     * Always returns an object. If the JSON cannot be parsed, the object keeps the state the
     * no-argument constructor gave it.
     */
    public static OfferProduct fromJson(String json) {
        OfferProduct product = new OfferProduct();
        try {

            final JsonPayload jsonPayload = new JsonPayload(json);

            BaseTerms.populateFromJson(jsonPayload, product);

        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }
        return product;
    }

    @Override
    public Object parseJson(String json) {
        return OfferProduct.fromJson(json);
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
