/*
 * Holds the properties for one Maven run; MavenCommand turns each into -Dkey=value in list order.
 */
package at.mana.exec.command.impl.maven;

import at.mana.core.util.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Properties handed to Maven, each as -Dkey=value.
 */
public class MavenParameters {
    private final List<KeyValuePair<String, String>> parameters = new ArrayList<>();

    /**
     * Returns the live list itself, so callers add parameters directly to it.
     */
    public List<KeyValuePair<String, String>> getParameters() {
        return parameters;
    }
}
