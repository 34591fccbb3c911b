/*
 * Compares an actual JSON value with an expected one node by node and collects every difference
 * before failing once. isEqualTo turns both sides into Jackson trees, parsing expected text
 * leniently and actual text strictly. compare then walks objects by the union of field names and
 * arrays by index, building a dotted path for each node. An actual JsonSource supplies the
 * starting path and the paths a query matched, so differences name nodes as they sit in the
 * queried document.
 */
package net.javacrumbs.jsonunit.assertj;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.javacrumbs.jsonunit.core.Configuration;
import net.javacrumbs.jsonunit.core.internal.JsonSource;
import net.javacrumbs.jsonunit.core.internal.JsonUtils;

import org.assertj.core.api.AbstractAssert;

public class JsonAssert extends AbstractAssert<JsonAssert, Object> {

    JsonAssert(Object actual, Configuration configuration) {
        super(actual, JsonAssert.class);
    }

    /**
     * Compares the whole documents and fails with one line per difference, each naming its node by its path.
     */
    @Override
    public JsonAssert isEqualTo(Object expected) {
        // An ExpectedNode is used as it is. A String is parsed as lenient JSON, and any other
        // value goes through valueToTree, where ExpectedNode values inside a Map serialise to
        // their node through @JsonValue.
        JsonNode expectedNode = expected instanceof ExpectedNode ? ((ExpectedNode) expected).node
                : JsonUtils.convertToJson(expected, "expected", true);
        // A plain actual value starts at root path "" with no matching paths.
        JsonSource source = actual instanceof JsonSource ? (JsonSource) actual : JsonUtils.jsonSource(actual, "");
        List<String> differences = new ArrayList<>();
        compare(expectedNode, JsonUtils.convertToJson(source.json, "actual", false), source.path, source.matchingPaths,
                differences);
        if (!differences.isEmpty()) {
            // For example, expected {a:2} against {"a":1} gives the single line: Different value
            // found in node "a", expected: <2> but was: <1>.
            failWithMessage("JSON documents are different:%n%s", String.join("\n", differences));
        }
        return this;
    }

    /**
     * Runs each assertion against this one, in order.
     */
    public JsonAssert and(JsonAssertion... assertions) {
        for (JsonAssertion assertion : assertions) {
            // An assertion that throws ends the loop, so the assertions after it never run.
            assertion.doAssert(this);
        }
        return this;
    }

    private static void compare(JsonNode expected, JsonNode actual, String path, List<String> matchingPaths,
            List<String> differences) {
        // MissingNode marks an absent field. If only one side lacks the node, one line is reported
        // and nothing below it is visited: Missing if actual lacks it, Unexpected if only actual
        // has it.
        if (expected.isMissingNode() != actual.isMissingNode()) {
            differences.add((actual.isMissingNode() ? "Missing" : "Unexpected") + " node \"" + path + "\".");
        } else if (expected.isObject() && actual.isObject()) {
            // Expected names come first in their order, then names found only in actual, each
            // once, so each field on either side is compared once.
            Set<String> names = new LinkedHashSet<>();
            expected.fieldNames().forEachRemaining(names::add);
            actual.fieldNames().forEachRemaining(names::add);
            for (String name : names) {
                // path() returns MissingNode for an absent name, which the first branch reports.
                // At the root the path is the bare name, so nested nodes read a, then a.b.
                compare(expected.path(name), actual.path(name), path.isEmpty() ? name : path + "." + name, List.of(),
                        differences);
            }
        } else if (expected.isArray() && actual.isArray()) {
            // Reports the length and still compares the common prefix. For example, expected [1]
            // against [1,2] reports lengths 1 and 2 and compares only index 0.
            if (expected.size() != actual.size()) {
                differences.add("Array \"" + path + "\" has different length, expected: <" + expected.size()
                        + "> but was: <" + actual.size() + ">.");
            }
            for (int i = 0; i < expected.size() && i < actual.size(); i++) {
                // the elements of a result that several paths matched are named by those paths
                compare(expected.get(i), actual.get(i), matchingPaths.size() > 1 ? matchingPaths.get(i) : path + "[" + i + "]",
                        List.of(), differences);
            }
        } else if (expected.isNumber() && actual.isNumber() ? expected.decimalValue().compareTo(actual.decimalValue()) != 0
                : !expected.equals(actual)) {
            differences.add("Different value found in node \"" + path + "\", expected: <" + expected + "> but was: <"
                    + actual + ">.");
        }
    }

    /**
     * What assertThatJson returns and the callbacks receive.
     */
    public static class ConfigurableJsonAssert extends JsonAssert {

        ConfigurableJsonAssert(Object actual, Configuration configuration) {
            super(actual, configuration);
        }
    }
}
