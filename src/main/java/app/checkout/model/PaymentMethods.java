/*
 * Groups three payment-option sections of a checkout response, each parsed from its own nested
 * JSON key ("mcp", "dcc", "apmMcc") by the matching type's fromJson. The nested objects are
 * parceled one after another in the order mcp, dcc, apmMcc. The Parcel constructor reads them back
 * in that same order, each with its own type's class loader.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class PaymentMethods implements JsonModel, Parcelable {
    public static final Creator<PaymentMethods> CREATOR = new Creator<PaymentMethods>() {
        @Override
        public PaymentMethods createFromParcel(Parcel source) {
            return new PaymentMethods(source);
        }

        @Override
        public PaymentMethods[] newArray(int size) {
            return new PaymentMethods[size];
        }
    };
    private Terms apmMcc;
    private DccDetails dcc;
    private OfferProduct mcp;

    public PaymentMethods() {
    }

    protected PaymentMethods(Parcel in) {
        this.mcp = in.readParcelable(OfferProduct.class.getClassLoader());
        this.dcc = in.readParcelable(DccDetails.class.getClassLoader());
        this.apmMcc = in.readParcelable(Terms.class.getClassLoader());
    }

    public Terms getApmMcc() {
        return this.apmMcc;
    }

    public DccDetails getDcc() {
        return this.dcc;
    }

    public OfferProduct getMcp() {
        return this.mcp;
    }

    /**
     * Parses the three sections in sequence inside one try, so an exception in a later one keeps
     * the earlier results. "{}" is passed when a key is absent, so each nested parser still
     * receives an object text.
     */
    public static PaymentMethods fromJson(String jsonString) {
        PaymentMethods model = new PaymentMethods();
        try {
            JsonPayload jPayload = new JsonPayload(jsonString);
            model.mcp = OfferProduct.fromJson(jPayload.optString("mcp", "{}"));
            model.dcc = DccDetails.fromJson(jPayload.optString("dcc", "{}"));
            model.apmMcc = Terms.fromJson(jPayload.optString("apmMcc", "{}"));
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
        dest.writeParcelable(this.mcp, flags);
        dest.writeParcelable(this.dcc, flags);
        dest.writeParcelable(this.apmMcc, flags);
    }
}
