package net.javacrumbs.jsonunit.core.internal;

import java.util.List;

/**
 * JSON together with the path it was read at and the paths of the values it matched.
 */
public final class JsonSource {
    public final Object json;
    public final String path;
    public final List<String> matchingPaths;

    JsonSource(Object json, String path, List<String> matchingPaths) {
        this.json = json;
        this.path = path;
        this.matchingPaths = matchingPaths;
    }
}
