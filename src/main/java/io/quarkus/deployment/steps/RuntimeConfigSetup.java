/*
 * Rereads the run-time config roots into the Config fields through Config.createRunTimeConfig, for
 * the steps that follow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class RuntimeConfigSetup implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        Config.createRunTimeConfig();
    }
}
