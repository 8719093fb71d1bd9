package at.mana.core.graph.transformation;

/**
 * Settings of a graph transformer.
 */
public interface Configuration {
}
