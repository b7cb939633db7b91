/*
 * A PaymentMethod with no fields of its own, used as an element of PlanGroup's list. JSON parsing
 * goes through PaymentMethod.populateFromJson, and the parcel layout is entirely the superclass's.
 * compareTo orders items by the inherited sequenceNo so that PlanGroup can sort them.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class PlanItem extends PaymentMethod implements JsonModel, Comparable {

    protected PlanItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PlanItem> CREATOR = new Parcelable.Creator<PlanItem>() {
        @Override
        public PlanItem createFromParcel(Parcel in) {
            return new PlanItem(in);
        }

        @Override
        public PlanItem[] newArray(int size) {
            return new PlanItem[size];
        }
    };

    public PlanItem() {

    }

    /**
     * Private, so JSON reaches this type only through parseJson. A parse failure returns an item
     * that keeps the superclass's defaults.
     */
    private static PlanItem fromJson(String json) {
        PlanItem planItem = new PlanItem();
        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            PaymentMethod.populateFromJson(jsonPayload, planItem);
        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }
        return planItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Items numbered 4 and 9 give -5, so the first sorts earlier. An argument that is not a
     * PlanItem throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        final PlanItem other = (PlanItem) o;
        return this.getSequenceNo() - other.getSequenceNo();
    }

    @Override
    public Object parseJson(String json) {
        return PlanItem.fromJson(json);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
