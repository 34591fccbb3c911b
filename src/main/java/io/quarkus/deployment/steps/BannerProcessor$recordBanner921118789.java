/*
 * Reads the banner text from the class path and stores a supplier for it under "banner" in the
 * StartupContext, where the run-time logging step picks it up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.microprofile.config.ConfigProvider;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Falls back to default_banner.txt when quarkus.banner.path is unset.
        String path = ConfigProvider.getConfig().getOptionalValue("quarkus.banner.path", String.class)
                .orElse("default_banner.txt");
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            // Decodes the whole resource as UTF-8. Config.bannerRuntimeConfig is set only by
            // createRunTimeConfig, so RuntimeConfigSetup must run before this step.
            String banner = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            context.putValue("banner", new BannerRecorder(new RuntimeValue<>(Config.bannerRuntimeConfig)).provideBannerSupplier(banner));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
