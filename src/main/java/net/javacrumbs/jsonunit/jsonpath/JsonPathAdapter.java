/*
 * Evaluates a JSON Path against a JSON object and wraps the result as a JsonUnit source that
 * carries the normalized path and each concrete path that matched. A path with no match yields a
 * missing-node source instead of an exception.
 */
package net.javacrumbs.jsonunit.jsonpath;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.EvaluationListener;
import com.jayway.jsonpath.PathNotFoundException;

import java.util.ArrayList;
import java.util.List;

import net.javacrumbs.jsonunit.core.internal.JsonUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for using JSON Path in JsonUnit.
 */
public final class JsonPathAdapter {

    private JsonPathAdapter() {
    }

    /**
     * Reads the value at the given path and wraps it as a JSON source.
     */
    public static Object inPath(@NotNull Object json, @NotNull String path) {
        // The normalized form is used only for reporting, while the raw path is what gets
        // evaluated.
        String normalizedPath = InternalJsonPathUtils.fromBracketNotation(path);

        try {
            // A new listener per call, so matched paths never carry over between calls.
            MatchRecordingListener recordingListener = new MatchRecordingListener();
            Object value = InternalJsonPathUtils.readValue(Configuration.defaultConfiguration().addEvaluationListeners(recordingListener), json, path);
            return JsonUtils.jsonSource(JsonUtils.wrapDeserializedObject(value), normalizedPath, recordingListener.getMatchingPaths());
        } catch (PathNotFoundException e) {
            // A missing path becomes a missing node, so callers can assert on its absence.
            return JsonUtils.jsonSource(JsonUtils.missingNode(), normalizedPath);
        }
    }

    private static class MatchRecordingListener implements EvaluationListener {
        private final List<String> matchingPaths = new ArrayList<>();

        @Override
        public EvaluationContinuation resultFound(FoundResult foundResult) {
            matchingPaths.add(InternalJsonPathUtils.fromBracketNotation(foundResult.path()));
            // CONTINUE keeps evaluation going, so every match of a wildcard or filter path is
            // recorded, not just the first.
            return EvaluationContinuation.CONTINUE;
        }

        public List<String> getMatchingPaths() {
            return matchingPaths;
        }
    }
}
