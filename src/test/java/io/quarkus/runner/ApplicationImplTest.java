/*
 * Starts the application with a system property overriding quarkus.application.name. It checks
 * that the application runs, that the override is visible, that the build-time change check warned
 * with the new value, and that stopping removes the ArC container.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    @Test
    void startsWarnsOfChangedBuildTimePropertyAndStops() {
        List<String> warnings = new ArrayList<>();
        // Listens on the logger named after ConfigRecorder, where the change warning is expected.
        // Messages are read raw through getMessage.
        Logger logger = Logger.getLogger("io.quarkus.runtime.configuration.ConfigRecorder");
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                warnings.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // Set before start so the installed config sees a run-time value different from the
        // build-time one.
        System.setProperty("quarkus.application.name", "other");
        try {
            ApplicationImpl application = new ApplicationImpl();
            application.start(new String[0]);
            assertTrue(application.isStarted());
            // getName must match the value the config now reports.
            assertEquals(application.getName(), ConfigProvider.getConfig().getValue("quarkus.application.name", String.class));
            assertTrue(warnings.stream().anyMatch(w -> w.contains("Build time property cannot be changed at runtime")
                    && w.contains("'other'")), warnings::toString);
            assertTrue(Arc.container().isRunning());
            application.stop();
            assertFalse(application.isStarted());
            assertNull(Arc.container());
        } finally {
            // Cleared in finally so the override does not leak into other tests in the same JVM.
            System.clearProperty("quarkus.application.name");
        }
    }
}
