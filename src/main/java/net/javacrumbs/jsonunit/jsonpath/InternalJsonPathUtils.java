package net.javacrumbs.jsonunit.jsonpath;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;

import net.javacrumbs.jsonunit.core.internal.JsonUtils;

final class InternalJsonPathUtils {

    private InternalJsonPathUtils() {
    }

    /**
     * Turns {@code $['store']['book'][0]} into {@code $.store.book[0]}.
     */
    static String fromBracketNotation(String path) {
        return path.replaceAll("\\['([^']*)'\\]", ".$1");
    }

    /**
     * Reads the path from JSON text, or from another value taken as the JSON it stands for.
     */
    static Object readValue(Configuration configuration, Object json, String path) {
        String text = json instanceof String ? (String) json : JsonUtils.wrapDeserializedObject(json).toString();
        return JsonPath.using(configuration).parse(text).read(path);
    }
}
