package payment.model;

import android.os.Parcel;

import common.JsonModel;
import json.JsonPayload;
import app.checkout.model.CardDetails2;
import util.JsonArrayUtils;

import java.util.ArrayList;

/**
 * Turns a JSON response into a model holding the base response fields, a payment token and a list
 * of stored card entries, and carries them across an Android Parcel. parseJson returns a new
 * instance and toJsonString always returns null.
 */
public final class CardTokenResponse extends BaseResponse implements JsonModel {

    private String paymentToken;
    private ArrayList<CardDetails2> cardTokens;

    public CardTokenResponse() {

    }

    protected CardTokenResponse(Parcel in) {
        super(in);
        paymentToken = in.readString();
        cardTokens = in.createTypedArrayList(CardDetails2.CREATOR);
    }

    @Override
    public Object parseJson(String json) { return parseCardTokens(json); }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * Any exception stops the filling and leaves the remaining fields null; the model is returned
     * either way, and the receiver is left unchanged.
     */
    private CardTokenResponse parseCardTokens(String json) {
        CardTokenResponse model = new CardTokenResponse();
        try {
            JsonPayload payload = new JsonPayload(json);
            parseBase(payload, model);
            model.paymentToken = payload.optString("paymentToken", "");
            // JsonArrayUtils.parseList receives the "cardTokens" array, this instance's own
            // cardTokens field and the element class.
            model.cardTokens = JsonArrayUtils.parseList(payload.optJSONArray("cardTokens"), cardTokens, CardDetails2.class);
        } catch (Exception ignore) {

        }
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<CardDetails2> getCardTokens() {
        return cardTokens;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paymentToken);
        // writeTypedList here pairs with createTypedArrayList(CardDetails2.CREATOR) in the Parcel
        // constructor; the list follows the base fields and the token.
        dest.writeTypedList(cardTokens);
    }

    public static final Creator<CardTokenResponse> CREATOR = new Creator<CardTokenResponse>() {
        @Override
        public CardTokenResponse createFromParcel(Parcel in) {
            return new CardTokenResponse(in);
        }

        @Override
        public CardTokenResponse[] newArray(int size) {
            return new CardTokenResponse[size];
        }
    };
}
