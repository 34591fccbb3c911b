/*
 * Creates the ArC container, tying it to the ShutdownContext that the StartupContext holds under
 * that class's name, and then sets up the bean container from it with an empty list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

public class ArcProcessor$generateResources844392269 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            ArcContainer container = recorder.initContainer((ShutdownContext) context.getValue(ShutdownContext.class.getName()), null);
            recorder.initBeanContainer(container, List.of());
        } catch (Exception e) {
            // Any exception from either call is rethrown unchecked, because deploy declares none.
            throw new RuntimeException(e);
        }
    }
}
