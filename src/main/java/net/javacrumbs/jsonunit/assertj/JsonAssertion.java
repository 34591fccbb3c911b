/*
 * Callback that runs checks against a given JsonAssert.
 */
package net.javacrumbs.jsonunit.assertj;

import org.jetbrains.annotations.NotNull;

public interface JsonAssertion {
    void doAssert(@NotNull JsonAssert jsonAssert);
}
