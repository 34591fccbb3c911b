package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's start: Quarkus loads {@link ApplicationImpl} by its name and runs it until it is stopped.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
