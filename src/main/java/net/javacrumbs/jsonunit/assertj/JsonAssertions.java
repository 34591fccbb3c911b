package net.javacrumbs.jsonunit.assertj;

import net.javacrumbs.jsonunit.assertj.internal.JsonRepresentation;
import net.javacrumbs.jsonunit.core.Configuration;
import net.javacrumbs.jsonunit.core.internal.JsonUtils;

import org.assertj.core.api.Assertions;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsonAssertions {
    static {
        // Runs once when this class loads, and sets AssertJ's representation for the whole JVM,
        // not just JSON assertions.
        Assertions.useRepresentation(new JsonRepresentation());
    }

    private JsonAssertions() {
    }

    /**
     * Assert JSON.
     *
     * @param actual Object representing JSON
     * @return new JsonAssert
     */
    @NotNull
    public static JsonAssert.ConfigurableJsonAssert assertThatJson(@Nullable Object actual) {
        // A null actual is accepted; each call starts from an empty Configuration.
        return new JsonAssert.ConfigurableJsonAssert(actual, Configuration.empty());
    }

    /**
     * Assert JSON.
     *
     * @param actual    Object representing JSON
     * @param callbacks callbacks to configure the assertion
     * @return new JsonAssert
     */
    @NotNull
    public static JsonAssert.ConfigurableJsonAssert assertThatJson(@NotNull Object actual, @NotNull JsonAssertionCallback... callbacks) {
        JsonAssert.ConfigurableJsonAssert jsonAssert = assertThatJson(actual);
        // Callbacks run in array order on the same assertion object. With no callbacks, the plain
        // assertion is returned.
        for (JsonAssertionCallback callback : callbacks) {
            callback.doAssert(jsonAssert);
        }
        return jsonAssert;
    }

    /**
     * Represents an expected JSON value.
     *
     * @param input Expected value
     * @return ExpectedNode holder
     */
    @NotNull
    public static Object json(Object input) {
        // Goes through convertToJson labelled "expected", whereas value() passes its input to
        // wrapDeserializedObject.
        return new ExpectedNode(JsonUtils.convertToJson(input, "expected", true));
    }

    /**
     * Represents an expected JSON value.
     *
     * @param input Expected value
     * @return ExpectedNode holder
     */
    @NotNull
    public static Object value(Object input) {
        return new ExpectedNode(JsonUtils.wrapDeserializedObject(input));
    }

    /**
     * A callback to configure the assertion
     */
    @FunctionalInterface
    public interface JsonAssertionCallback {
        void doAssert(@NotNull JsonAssert.ConfigurableJsonAssert jsonAssert);
    }


}
