/*
 * Calls ArC's ConfigRecorder.validateConfigProperties with an empty set, so no config properties
 * are passed for validation at startup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Set;

public class ConfigBuildStep$validateConfigValues1665125174 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        new ConfigRecorder().validateConfigProperties(Set.of());
    }
}
