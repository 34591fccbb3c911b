/*
 * Checks at startup whether run-time config overrides a property fixed at build time, handing
 * ConfigRecorder each fixed property as a named ConfigValue. The recorder acts by
 * Config.configurationRuntimeConfig, which only createRunTimeConfig sets, so RuntimeConfigSetup
 * must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;
import io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSource;
import io.quarkus.runtime.generated.Config;
import io.smallrye.config.ConfigValue;

import java.util.HashMap;
import java.util.Map;

public class ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The built values rank below every run-time source, so any run-time source that sets another value is seen.
        Map<String, org.eclipse.microprofile.config.ConfigValue> values = new HashMap<>();
        new BuildTimeRunTimeFixedConfigSource().getProperties().forEach((name, value) -> values.put(name,
                ConfigValue.builder().withName(name).withValue(value).withConfigSourceOrdinal(Integer.MIN_VALUE).build()));
        // The mismatch policy comes from configurationRuntimeConfig. The application test expects
        // a warning that quotes the overriding value.
        new ConfigRecorder(Config.configurationRuntimeConfig).handleConfigChange(values);
    }
}
