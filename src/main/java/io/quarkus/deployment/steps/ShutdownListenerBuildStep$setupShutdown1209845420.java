/*
 * Registers the listener stored under "logging-shutdown-listener" as the only shutdown listener,
 * using shutdownConfig. The run-time logging step and RuntimeConfigSetup must both run earlier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        new ShutdownRecorder(Config.shutdownConfig).setListeners(List.of((ShutdownListener) context.getValue("logging-shutdown-listener")));
    }
}
