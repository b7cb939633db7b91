package common;

/**
 * Implemented by every model: responses fill themselves from JSON text, requests write their body.
 */
public interface JsonModel {

    Object parseJson(String json);

    String toJsonString();
}
