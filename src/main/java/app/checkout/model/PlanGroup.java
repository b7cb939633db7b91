/*
 * A PaymentMethod that also carries a list of PlanItem entries, read from the groups array of its
 * JSON and sorted by sequenceNo. PaymentMethod.populateFromJson fills the inherited fields, and
 * the superclass's parcel code writes and reads them first, followed by the typed list of items.
 * compareTo orders groups by the inherited sequenceNo.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

import common.JsonModel;
import json.JsonPayload;
import util.JsonArrayUtils;

public final class PlanGroup extends PaymentMethod implements JsonModel, Comparable {

    private ArrayList<PlanItem> groups;

    public PlanGroup() {

    }

    /**
     * super must read first because writeToParcel writes the inherited fields before the list.
     */
    protected PlanGroup(Parcel in) {
        super(in);
        groups = in.createTypedArrayList(PlanItem.CREATOR);
    }

    public static final Parcelable.Creator<PlanGroup> CREATOR = new Parcelable.Creator<PlanGroup>() {
        @Override
        public PlanGroup createFromParcel(Parcel in) {
            return new PlanGroup(in);
        }

        @Override
        public PlanGroup[] newArray(int size) {
            return new PlanGroup[size];
        }
    };

    /**
     * Builds and returns a new group rather than filling this one. The items are sorted with
     * PlanItem.compareTo after parsing. Any failure, including during the sort, is swallowed, and
     * the group is returned with what was set so far.
     */
    private PlanGroup fromJson(String json) {
        PlanGroup planGroup = new PlanGroup();

        try {
            final JsonPayload jsonPayload = new JsonPayload(json);

            PaymentMethod.populateFromJson(jsonPayload, planGroup);

            planGroup.groups = JsonArrayUtils.parseList(jsonPayload.optJSONArray("groups"), groups, PlanItem.class);

            Collections.sort(planGroup.groups);

        } catch (Exception e) {
            // malformed JSON leaves the defaults
        }
        return planGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Groups numbered 6 and 1 give 5, so the second sorts first. An argument that is not a
     * PlanGroup throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        final PlanGroup other = (PlanGroup) o;
        return this.getSequenceNo() - other.getSequenceNo();
    }

    @Override
    public Object parseJson(String json) {
        return fromJson(json);
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(groups);
    }

    /**
     * Returns the list itself, so a caller's changes alter this group and can undo its sorted
     * order.
     */
    public ArrayList<PlanItem> getGroups() {
        return groups;
    }
}
