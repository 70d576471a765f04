package app.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The Jackson mapper the API code reads and writes its JSON with. Unknown keys land in each
 * class's additionalProperties, so only unexpected shapes fail.
 */
public class JsonMapper extends ObjectMapper {

    public JsonMapper() {
        super();
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
