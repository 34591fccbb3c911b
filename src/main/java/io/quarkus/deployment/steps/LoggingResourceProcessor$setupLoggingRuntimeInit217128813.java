/*
 * Sets up run-time logging from the Config roots and the banner supplier that the banner step
 * stored. It then stores the result under "logging-shutdown-listener", where the shutdown step
 * picks it up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class LoggingResourceProcessor$setupLoggingRuntimeInit217128813 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The cast checks only that the value is a RuntimeValue; its type arguments go unchecked,
        // so a wrong payload fails only when it is used.
        @SuppressWarnings("unchecked")
        RuntimeValue<Optional<Supplier<String>>> banner = (RuntimeValue<Optional<Supplier<String>>>) context.getValue("banner");
        // Reads the roots that RuntimeConfigSetup reread, so that step must run first. Discovered
        // components are empty, and every list and map argument is empty.
        context.putValue("logging-shutdown-listener", new LoggingSetupRecorder(new RuntimeValue<>(Config.consoleRuntimeConfig))
                .initializeLogging(Config.logConfig, Config.logBuildTimeConfig, DiscoveredLogComponents.ofEmpty(), Map.of(), false,
                        null, List.of(), List.of(), List.of(), List.of(), banner, LaunchMode.NORMAL, false));
    }
}
