package net.javacrumbs.jsonunit.core;

/**
 * Settings of a JSON comparison; an empty one compares by the default rules.
 */
public class Configuration {

    public static Configuration empty() {
        return new Configuration();
    }
}
