/*
 * Keeps the config roots that the startup steps read as public static fields, filled in two
 * stages. ensureInitialized installs a config once and fills what static-init logging needs.
 * createRunTimeConfig later rereads the registered config into the roots the run-time steps use.
 * Each install builds a SmallRyeConfig that includes the build-time fixed source, then registers
 * it with QuarkusConfigFactory and with the resolver for the context class loader. Since the
 * fields are plain statics, a field read before its stage has run is null.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig.BuildTimeMismatchAtRuntime;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;
import java.util.logging.Level;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * Builds and installs the program's config, and holds the config roots that the startup steps read.
 */
public final class Config {

    /**
     * createRunTimeConfig replaces this with a new object, so anything holding the static-init
     * instance keeps the old one.
     */
    public static LogConfig logConfig;
    public static LogBuildTimeConfig logBuildTimeConfig;
    /**
     * Created only in ensureInitialized, while createRunTimeConfig just updates its color, so
     * ensureInitialized must run before createRunTimeConfig.
     */
    public static ConsoleRuntimeConfig consoleRuntimeConfig;
    public static BannerRuntimeConfig bannerRuntimeConfig;
    public static ConfigurationRuntimeConfig configurationRuntimeConfig;
    public static ThreadPoolConfig threadPoolConfig;
    public static ShutdownConfig shutdownConfig;

    /**
     * Set before the work runs, so if installing fails, later calls skip the body rather than
     * retry it.
     */
    private static boolean initialized;

    private Config() {
    }

    /**
     * Installs the static-init config, once, and reads what static-init logging needs.
     */
    public static synchronized void ensureInitialized() {
        if (!initialized) {
            initialized = true;
            SmallRyeConfig config = install(false);
            logConfig = ConfigInstantiator.handleObject(LogConfig::new);
            logBuildTimeConfig = new LogBuildTimeConfig();
            // Level.parse takes a level name such as INFO or a number. getValue throws when
            // quarkus.log.min-level is absent.
            logBuildTimeConfig.minLevel = Level.parse(config.getValue("quarkus.log.min-level", String.class));
            logBuildTimeConfig.metricsEnabled = config.getValue("quarkus.log.metrics.enabled", Boolean.class);
            // Starts with no per-category levels.
            logBuildTimeConfig.categories = new HashMap<>();
            consoleRuntimeConfig = new ConsoleRuntimeConfig();
            consoleRuntimeConfig.color = config.getOptionalValue("quarkus.console.color", Boolean.class);
        }
    }

    public static void createBootstrapConfig() {
        // true selects the run-time flavour of the builder; the returned config is not read here.
        install(true);
    }

    public static void createRunTimeConfig() {
        // Reads back the config last registered for this thread's context class loader, cast to
        // SmallRyeConfig.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProviderResolver.instance().getConfig();
        logConfig = ConfigInstantiator.handleObject(LogConfig::new);
        consoleRuntimeConfig.color = config.getOptionalValue("quarkus.console.color", Boolean.class);
        bannerRuntimeConfig = new BannerRuntimeConfig();
        // The banner stays enabled unless quarkus.banner.enabled is set to false.
        bannerRuntimeConfig.enabled = config.getOptionalValue("quarkus.banner.enabled", Boolean.class).orElse(true);
        configurationRuntimeConfig = new ConfigurationRuntimeConfig();
        configurationRuntimeConfig.buildTimeMismatchAtRuntime = BuildTimeMismatchAtRuntime.valueOf(config
                .getOptionalValue("quarkus.configuration.build-time-mismatch-at-runtime", String.class).orElse("warn"));
        threadPoolConfig = ConfigInstantiator.handleObject(ThreadPoolConfig::new);
        shutdownConfig = ConfigInstantiator.handleObject(ShutdownConfig::new);
    }

    /**
     * runTime is false from ensureInitialized and true from createBootstrapConfig. The config is
     * returned so that callers can read it directly.
     */
    private static SmallRyeConfig install(boolean runTime) {
        // Wrapped so that the build-time change check can disable it and see what the other sources set.
        SmallRyeConfig config = ConfigUtils.configBuilder(runTime, LaunchMode.NORMAL)
                .withSources(new DisableableConfigSource(new BuildTimeRunTimeFixedConfigSource())).build();
        QuarkusConfigFactory.setConfig(config);
        // Registering under the context class loader is what lets ConfigProvider.getConfig and
        // createRunTimeConfig find this config from that thread.
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        return config;
    }
}
