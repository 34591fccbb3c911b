/*
 * Starts static-init logging from logConfig, logBuildTimeConfig and consoleRuntimeConfig, with an
 * empty map. Config.ensureInitialized fills these fields, so it must be called first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.Map;

public class LoggingResourceProcessor$setupLoggingStaticInit2062061316 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        LoggingSetupRecorder.initializeBuildTimeLogging(Config.logConfig, Config.logBuildTimeConfig, Map.of(),
                Config.consoleRuntimeConfig, LaunchMode.NORMAL);
    }
}
