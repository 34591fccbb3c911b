/*
 * Turns the values an assertion receives into Jackson trees and pairs JSON with its path.
 * convertToJson parses a String with a strict or lenient mapper and hands any other value to
 * wrapDeserializedObject, which converts it with the strict mapper.
 */
package net.javacrumbs.jsonunit.core.internal;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.util.List;

public final class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Accepts unquoted field names and single-quoted strings, as in {a:'x'}. JsonAssert asks for
     * lenient parsing only on the expected side.
     */
    private static final ObjectMapper LENIENT_MAPPER = JsonMapper.builder()
            .enable(JsonReadFeature.ALLOW_UNQUOTED_FIELD_NAMES, JsonReadFeature.ALLOW_SINGLE_QUOTES).build();

    private JsonUtils() {
    }

    /**
     * Parses a String as JSON text; takes anything else as an already deserialized value.
     */
    public static JsonNode convertToJson(Object source, String label, boolean lenient) {
        if (!(source instanceof String)) {
            return wrapDeserializedObject(source);
        }
        try {
            return (lenient ? LENIENT_MAPPER : MAPPER).readTree((String) source);
        } catch (JsonProcessingException e) {
            // For example, input {a: as the expected side gives: Can not parse expected value:
            // '{a:'.
            throw new IllegalArgumentException("Can not parse " + label + " value: '" + source + "'", e);
        }
    }

    /**
     * Takes a Java value as the JSON it stands for; a String stays a string value.
     */
    public static JsonNode wrapDeserializedObject(Object source) {
        // A JsonNode passes through unchanged. A String here becomes a string node, so "{}" is
        // text, not an empty object.
        return source instanceof JsonNode ? (JsonNode) source : MAPPER.valueToTree(source);
    }

    public static JsonNode missingNode() {
        return MissingNode.getInstance();
    }

    public static JsonSource jsonSource(Object json, String path) {
        return jsonSource(json, path, List.of());
    }

    public static JsonSource jsonSource(Object json, String path, List<String> matchingPaths) {
        return new JsonSource(json, path, matchingPaths);
    }
}
