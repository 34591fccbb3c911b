/*
 * Boots the application in two phases that share one StartupContext. When the class loads, the
 * static initializer sets JVM-wide system properties, the launch mode and config, then deploys a
 * fixed sequence of startup tasks into STARTUP_CONTEXT. doStart attaches the command-line
 * arguments to that same context, deploys the runtime tasks in order and prints the startup time.
 * After each task, StepTiming prints that step's time. If any task throws, the context is closed
 * and the failure is rethrown wrapped, while doStop closes the context on a normal shutdown.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$generateResources844392269;
import io.quarkus.deployment.steps.ArcProcessor$setupExecutor1831044820;
import io.quarkus.deployment.steps.BannerProcessor$recordBanner921118789;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.deployment.steps.BootstrapConfigSetup;
import io.quarkus.deployment.steps.ConfigBuildStep$registerConfigClasses1377682816;
import io.quarkus.deployment.steps.ConfigBuildStep$validateConfigValues1665125174;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent1144526294;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit217128813;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit2062061316;
import io.quarkus.deployment.steps.NativeImageConfigBuildStep$build282698227;
import io.quarkus.deployment.steps.RuntimeConfigSetup;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.dev.console.QuarkusConsole;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.NativeImageRuntimePropertiesRecorder;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.naming.DisabledInitialContextManager;
import io.quarkus.runtime.util.StepTiming;

import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import org.jboss.logging.Logger;

/**
 * Runs the static init steps when the class is loaded and the runtime init steps in {@link #doStart(String[])}.
 */
public class ApplicationImpl extends Application {

    /**
     * Assigned once in the static initializer, only after Config.ensureInitialized has run.
     */
    static Logger LOG;

    /**
     * Created at class load and filled by the static-init tasks, then reused by doStart and closed
     * by doStop, so values stored by static tasks are visible to runtime tasks.
     */
    public static StartupContext STARTUP_CONTEXT;

    static {
        DisabledInitialContextManager.register();
        // The log manager property must be set before any logging class is touched
        // (Logger.getLogger comes later), because java.util.logging reads it once when its
        // LogManager initializes.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // don't let ForkJoinPool hold an Application thread in its thread variable
        System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory",
                "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
        System.setProperty("logging.initial-configurator.min-level", "500");

        // Set before Config.ensureInitialized so that config loading sees the NORMAL launch mode.
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);

        // Decides whether step timing is on, and must come before configureStart and printStepTime
        // in the block below.
        StepTiming.configureEnabled();

        // record that static init has started
        Timing.staticInitStarted(false);

        Config.ensureInitialized();

        LOG = Logger.getLogger("io.quarkus.application");

        // Created before any task runs, since every deploy call below writes into it.
        STARTUP_CONTEXT = new StartupContext();

        try {
            // Sets the timing baseline that each following printStepTime reports against.
            StepTiming.configureStart();

            // Static-init tasks run in this fixed order, each reading and writing the shared
            // context, so a task may rely on values an earlier one stored.
            StartupTask deployment = new NativeImageConfigBuildStep$build282698227();
            deployment.deploy(STARTUP_CONTEXT);
            StepTiming.printStepTime(STARTUP_CONTEXT);
            {
                StartupTask e = new BlockingOperationControlBuildStep$blockingOP558072755();
                e.deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
            }
            {
                StartupTask e = new LoggingResourceProcessor$setupLoggingStaticInit2062061316();
                e.deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
            }{
                StartupTask e = new SyntheticBeansProcessor$initStatic1190120725();
                e.deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
            }
            {
                StartupTask e = new ArcProcessor$generateResources844392269();
                e.deploy(STARTUP_CONTEXT);
                StepTiming.printStepTime(STARTUP_CONTEXT);
            }
        } catch (Throwable t) {
            // The startup failure is reported first, then the context is closed.
            ApplicationStateNotification.notifyStartupFailed(t);
            // clean up after a failed startup
            STARTUP_CONTEXT.close();
            // Throwing from a static initializer fails class initialization, so the JVM surfaces
            // an ExceptionInInitializerError and later uses of the class fail with
            // NoClassDefFoundError.
            throw new RuntimeException("Failed to start quarkus", t);
        }

    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected final void doStart(String[] args) {
        // Repeats the properties set at class load, so they hold for the runtime tasks even if
        // they changed in between.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // don't let ForkJoinPool hold an Application thread in its thread variable
        System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory",
                "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
        System.setProperty("logging.initial-configurator.min-level", "500");
        NativeImageRuntimePropertiesRecorder.doRuntime();

        Timing.mainStarted();
        // Same context the static tasks filled, so runtime tasks see their results.
        StartupContext startupContext = STARTUP_CONTEXT;
        // Arguments are stored before any runtime task so tasks can read them from the context.
        startupContext.setCommandLineArguments(args);
        StepTiming.configureEnabled();
        // Read before the tasks run and used only in the startup message once every task has
        // succeeded.
        List<String> quarkusRuntimeEnabledProfiles = ConfigUtils.getProfiles();
        try {
            StepTiming.configureStart();

            // Bootstrap config, then runtime config, are set up first, because the config-change
            // check, validation and later tasks run after them.
            StartupTask deployment = new BootstrapConfigSetup();
            deployment.deploy(startupContext);
            StepTiming.printStepTime(startupContext);{
                StartupTask e = new RuntimeConfigSetup();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }//Check run time configuration does not match build time configuration
            {
                StartupTask e = new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }{
                StartupTask e = new BannerProcessor$recordBanner921118789();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }
            {
                // The executor is created before the ArC executor setup task that follows it.
                StartupTask e = new ThreadPoolSetup$createExecutor2117483448();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }{
                StartupTask e = new ArcProcessor$setupExecutor1831044820();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }{
                StartupTask e = new LoggingResourceProcessor$setupLoggingRuntimeInit217128813();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }{
                StartupTask e = new ShutdownListenerBuildStep$setupShutdown1209845420();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }{
                StartupTask e = new SyntheticBeansProcessor$initRuntime975230615();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }{
                StartupTask e = new ConfigBuildStep$registerConfigClasses1377682816();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }//validates the configuration values
            {
                StartupTask e = new ConfigBuildStep$validateConfigValues1665125174();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }//Generates the startup event
            {
                // The startup event comes last, after config validation, so it fires only once
                // every earlier task has succeeded.
                StartupTask e = new LifecycleEventsBuildStep$startupEvent1144526294();
                e.deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            }
            // Reached only when no task threw, so the startup time is printed just for a complete
            // start.
            Timing.printStartupTime("quarkus-domino", "0.0.85", "2.16.6.Final", "cdi, jgit, jsch, picocli", quarkusRuntimeEnabledProfiles, false, false);
            // The console is started only on a successful startup.
            QuarkusConsole.start();
        } catch (PreventFurtherStepsException ignored) {
            startupContext.close();
        } catch (Throwable t) {
            // If the delayed log handler was never activated, a plain ConsoleHandler is installed
            // so log output, including this failure, still reaches the console.
            if (!InitialConfigurator.DELAYED_HANDLER.isActivated()) {
                InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            // clean up after a failed startup
            startupContext.close();
            // The original cause is kept as the wrapped exception after the context is closed.
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // Closes the context that was opened at class load and used by both static and runtime
        // tasks.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Matches the quarkus.application.name value in the fixed config source.
        return "quarkus-domino";
    }

}
