package json;

import common.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject that can also be built from a model's own JSON; a null model gives an empty object.
 */
public class JsonPayload extends JSONObject {

    public JsonPayload() {
    }

    public JsonPayload(String json) throws JSONException {
        super(json);
    }

    public JsonPayload(JsonModel model) throws JSONException {
        this(model == null ? "{}" : model.toJsonString());
    }

    /**
     * The object to nest under another payload's key.
     */
    public JSONObject toJsonObject() {
        return this;
    }
}
