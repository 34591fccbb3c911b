/*
 * Exercises JsonAssert through assertThatJson. It covers how differences are worded, callbacks and
 * and() acting on one object in order, how text, json() and value() are taken as expected values,
 * how inPath results are named by their matched paths, and which side rejects malformed JSON.
 */
package net.javacrumbs.jsonunit.assertj;

import static net.javacrumbs.jsonunit.assertj.JsonAssertions.assertThatJson;
import static net.javacrumbs.jsonunit.assertj.JsonAssertions.json;
import static net.javacrumbs.jsonunit.assertj.JsonAssertions.value;
import static net.javacrumbs.jsonunit.jsonpath.JsonPathAdapter.inPath;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class JsonAssertionsTest {
    private static final String DOC = "{\"store\":{\"book\":[{\"author\":\"A\",\"price\":8.95},{\"author\":\"Y\",\"price\":12}]}}";

    @Test
    void comparesWholeDocumentsAndNamesEachDifference() {
        // Passes because expected text allows unquoted names, and 2.0 equals 2 by decimal value.
        assertThatJson("{\"a\":1,\"b\":[1,2]}").isEqualTo("{a:1, b:[1,2.0]}");
        // One failure lists three differences: a differs in value, b has length 1 against 2, and c
        // exists only in expected, so it is Missing.
        assertThatThrownBy(() -> assertThatJson("{\"a\":1,\"b\":[1,2]}").isEqualTo("{a:2, b:[1], c:true}"))
                .hasMessageContaining("JSON documents are different:")
                .hasMessageContaining("Different value found in node \"a\", expected: <2> but was: <1>.")
                .hasMessageContaining("Array \"b\" has different length, expected: <1> but was: <2>.")
                .hasMessageContaining("Missing node \"c\".");
        // Nested nodes are named a.b[1]. The string "2" differs from the number 2, and d, present
        // only in actual, is Unexpected even though its value is null.
        assertThatThrownBy(() -> assertThatJson("{\"a\":{\"b\":[1,\"2\"]},\"d\":null}").isEqualTo("{a:{b:[1,2]}}"))
                .hasMessageContaining("Different value found in node \"a.b[1]\", expected: <2> but was: <\"2\">.")
                .hasMessageContaining("Unexpected node \"d\".");
    }

    @Test
    void runsCallbacksAndAssertionsInOrderOnOneAssertion() {
        List<JsonAssert> seen = new ArrayList<>();
        // Two callbacks and one and() argument each add the returned object, so seen gets three
        // entries.
        JsonAssert result = assertThatJson("{\"a\":1}", seen::add, seen::add).and(seen::add, a -> a.isEqualTo("{a:1}"));
        assertThat(seen).hasSize(3).allMatch(a -> a == result);
        // Once the first callback fails, the second never adds, so seen stays at three.
        assertThatThrownBy(() -> assertThatJson("{\"a\":1}", a -> a.isEqualTo("{a:2}"), seen::add)).hasMessageContaining("\"a\"");
        assertThatThrownBy(() -> assertThatJson("{\"a\":1}").and(a -> a.isEqualTo("{a:2}"), seen::add)).hasMessageContaining("\"a\"");
        assertThat(seen).hasSize(3);
    }

    @Test
    void takesJsonAndValueAsTheyAre() {
        assertThatJson("\"{}\"").isEqualTo(value("{}"));
        assertThatJson("{}").isEqualTo("{}").isEqualTo(json("{}"));
        // Expected text "{}" parses to an object, which differs from the actual string at the
        // root, shown as an empty path.
        assertThatThrownBy(() -> assertThatJson("\"{}\"").isEqualTo("{}")).hasMessageContaining("node \"\"");
        assertThatJson("{\"a\":{},\"b\":\"{}\"}").isEqualTo(Map.of("a", json("{}"), "b", value("{}")));
    }

    @Test
    void namesInPathResultsByTheirMatchingPaths() {
        assertThatJson(inPath(DOC, "$.store.book[0].price")).isEqualTo("8.95");
        // The wildcard matched two paths, so each array element is named by its own matched path.
        assertThatThrownBy(() -> assertThatJson(inPath(DOC, "$.store.book[*].author")).isEqualTo("['A','X']"))
                .hasMessageContaining("node \"$.store.book[1].author\", expected: <\"X\"> but was: <\"Y\">.");
        assertThatThrownBy(() -> assertThatJson(inPath(DOC, "$['store']['pen']")).isEqualTo("1"))
                .hasMessageContaining("Missing node \"$.store.pen\".");
    }

    @Test
    void rejectsMalformedJson() {
        assertThatThrownBy(() -> assertThatJson("{}").isEqualTo("{a:"))
                .isInstanceOf(IllegalArgumentException.class).hasMessageContaining("expected value: '{a:'");
        // Actual text is parsed strictly, so an unquoted name that expected text would accept is
        // rejected here.
        assertThatThrownBy(() -> assertThatJson("{a:1}").isEqualTo("{a:1}"))
                .isInstanceOf(IllegalArgumentException.class).hasMessageContaining("actual value: '{a:1}'");
    }
}
