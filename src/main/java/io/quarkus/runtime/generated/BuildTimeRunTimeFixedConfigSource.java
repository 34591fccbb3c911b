/*
 * Supplies a fixed set of configuration values as a config source named "BuildTime RunTime Fixed"
 * with the largest possible ordinal. The values are put into a static map once, when the class
 * loads.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

public final class BuildTimeRunTimeFixedConfigSource extends DefaultsConfigSource {
    /**
     * A single map shared by every instance, each of which passes it to its superclass.
     */
    static final Map properties;

    static {
        properties = new HashMap<>();
        properties.put("quarkus.application.name", "quarkus-domino");
        properties.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        properties.put("quarkus.application.version", "0.0.85");
        properties.put("quarkus.default-locale", "en-US");
        properties.put("quarkus.live-reload.connect-timeout", "30s");
        properties.put("quarkus.live-reload.instrumentation", "false");
        properties.put("quarkus.live-reload.retry-interval", "2s");
        properties.put("quarkus.live-reload.retry-max-attempts", "10");
        properties.put("quarkus.locales", "en-US");
        properties.put("quarkus.log.category.*.min-level", "inherit");
        properties.put("quarkus.log.metrics.enabled", "false");
        properties.put("quarkus.log.min-level", "DEBUG");
        properties.put("quarkus.tls.trust-all", "false");

    }

    public BuildTimeRunTimeFixedConfigSource() {
        // In MicroProfile Config a higher ordinal wins, so Integer.MAX_VALUE makes these values
        // override any other source for the same key.
        super(properties, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
    }
}
