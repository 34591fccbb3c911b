/*
 * Tells the SSL recorder whether native SSL is enabled, reading quarkus.ssl.native from the
 * installed config and taking an unset property as false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ssl.SslContextConfigurationRecorder;

import org.eclipse.microprofile.config.ConfigProvider;

public class NativeImageConfigBuildStep$build282698227 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        new SslContextConfigurationRecorder().setSslNativeEnabled(ConfigProvider.getConfig()
                .getOptionalValue("quarkus.ssl.native", Boolean.class).orElse(false));
    }
}
