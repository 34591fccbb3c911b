/*
 * Builds the run-time executor from Config.threadPoolConfig, tied to the ShutdownContext, and
 * stores it under "executor" for the ArC executor step. RuntimeConfigSetup must run first so that
 * the pool config is set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.putValue("executor", new ExecutorRecorder(Config.threadPoolConfig).setupRunTime(
                (ShutdownContext) context.getValue(ShutdownContext.class.getName()), LaunchMode.NORMAL, null, null));
    }
}
