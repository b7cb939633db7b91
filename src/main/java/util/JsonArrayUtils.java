package util;

import common.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Turns JSON arrays into lists. When the array is null (its key is absent) the list passed in is
 * returned; otherwise a new list, and the one passed in is left unchanged.
 */
public final class JsonArrayUtils {

    private JsonArrayUtils() {
    }

    public static ArrayList<String> toStringList(JSONArray array, ArrayList<String> list) throws JSONException {
        if (array == null) {
            return list;
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(array.getString(i));
        }
        return result;
    }

    /**
     * Each element is parsed by a new instance of type through its parseJson.
     */
    @SuppressWarnings("unchecked")
    public static <T extends JsonModel> ArrayList<T> parseList(JSONArray array, ArrayList<T> list, Class<T> type)
            throws JSONException, ReflectiveOperationException {
        if (array == null) {
            return list;
        }
        ArrayList<T> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add((T) type.getDeclaredConstructor().newInstance().parseJson(array.get(i).toString()));
        }
        return result;
    }
}
