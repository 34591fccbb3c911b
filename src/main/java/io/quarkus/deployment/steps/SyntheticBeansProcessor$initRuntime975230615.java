/*
 * Calls ArcRecorder.initRuntimeSupplierBeans with an empty map, so no run-time supplier is handed
 * over.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        new ArcRecorder().initRuntimeSupplierBeans(Map.of());
    }
}
