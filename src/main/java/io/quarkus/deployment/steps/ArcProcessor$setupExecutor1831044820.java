/*
 * Hands ArC the ExecutorService stored under "executor", so this step must run after the
 * thread-pool step that stores it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        new ArcRecorder().initExecutor((ExecutorService) context.getValue("executor"));
    }
}
