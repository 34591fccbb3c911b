package net.javacrumbs.jsonunit.assertj;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * An expected JSON value, taken as it is, also where it stands inside a Map or List.
 */
final class ExpectedNode {
    @JsonValue
    final JsonNode node;

    ExpectedNode(JsonNode node) {
        this.node = node;
    }
}
