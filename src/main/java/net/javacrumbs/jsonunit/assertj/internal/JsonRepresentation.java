package net.javacrumbs.jsonunit.assertj.internal;

import com.fasterxml.jackson.databind.JsonNode;

import org.assertj.core.presentation.StandardRepresentation;

/**
 * Shows a JsonNode as its JSON text, not as the Iterable it also is.
 */
public class JsonRepresentation extends StandardRepresentation {

    @Override
    public String toStringOf(Object object) {
        return object instanceof JsonNode ? object.toString() : super.toStringOf(object);
    }
}
