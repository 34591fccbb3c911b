/*
 * Asks ArcRecorder to handle lifecycle events in NORMAL launch mode, passing the ShutdownContext
 * that the StartupContext holds under that class's name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        new ArcRecorder().handleLifecycleEvents((ShutdownContext) context.getValue(ShutdownContext.class.getName()),
                LaunchMode.NORMAL, false);
    }
}
