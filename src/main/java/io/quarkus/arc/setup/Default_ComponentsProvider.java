/*
 * Supplies the single Components value that the ArC container is built from. Every collection
 * passed is empty except the set of qualifier class names.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.BeforeDestroyed;
import javax.enterprise.context.Destroyed;
import javax.enterprise.context.Initialized;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;

/**
 * The program's components for ArC: no beans, observers or contexts, only the built-in qualifiers.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Qualifiers are listed by fully qualified class name from getName(). List::of gives an
        // empty list each time it is called.
        return new Components(List.of(), List.of(), List.of(), Map.of(), List::of, Map.of(),
                Set.of(Any.class.getName(), Default.class.getName(), Initialized.class.getName(),
                        BeforeDestroyed.class.getName(), Destroyed.class.getName()));
    }
}
