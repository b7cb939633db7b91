/*
 * Represents one item with a code, name, quantity and price, each with a getter. JSON is parsed
 * through parseJson, since fromJson is private, and the item moves through an Android Parcel as
 * two strings, an int and a double.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.JsonModel;
import json.JsonPayload;

public final class LineItem implements Parcelable, JsonModel {
    public static final Parcelable.Creator<LineItem> CREATOR = new Parcelable.Creator<LineItem>() {
        @Override
        public LineItem createFromParcel(Parcel parcel) {
            return new LineItem(parcel);
        }

        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };
    private String code;
    private String name;
    private double price;
    private int quantity;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object parseJson(String jsonString) {
        return fromJson(jsonString);
    }

    @Override
    public final String toJsonString() {
        return null;
    }

    public LineItem() {
    }

    /**
     * Reads code, name, quantity and price in the order writeToParcel writes them; reading the
     * double before the int would misread the whole item.
     */
    protected LineItem(Parcel parcel) {
        this.code = parcel.readString();
        this.name = parcel.readString();
        this.quantity = parcel.readInt();
        this.price = parcel.readDouble();
    }

    /**
     * Reached from outside only through parseJson, which returns the result typed as Object, so it
     * must be cast to LineItem before the getters can be used.
     */
    private static LineItem fromJson(String jsonString) {
        LineItem lineItem = new LineItem();
        try {
            JsonPayload jsonPayload = new JsonPayload(jsonString);
            lineItem.code = jsonPayload.optString("code", "");
            lineItem.name = jsonPayload.optString("name", "");
            // Missing or unparsable quantity and price become 0 and 0.0; for example
            // {"code":"A1","quantity":2} gives name "", quantity 2 and price 0.0.
            lineItem.quantity = jsonPayload.optInt("quantity", 0);
            lineItem.price = jsonPayload.optDouble("price", 0.0d);
        } catch (Exception e) {
        }
        return lineItem;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        parcel.writeInt(this.quantity);
        parcel.writeDouble(this.price);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final double getPrice() {
        return this.price;
    }

    public final int getQuantity() {
        return this.quantity;
    }
}
