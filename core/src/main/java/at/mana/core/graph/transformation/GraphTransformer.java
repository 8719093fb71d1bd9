package at.mana.core.graph.transformation;

import at.mana.core.graph.impl.Graph;

/**
 * Turns a graph into a representation of type R, configured by C.
 */
public interface GraphTransformer<V, E, R, C extends Configuration> {
    /**
     * C appears only in the type, and this method takes no configuration.
     */
    R applyTransformation(Graph<V, E> graph);
}
