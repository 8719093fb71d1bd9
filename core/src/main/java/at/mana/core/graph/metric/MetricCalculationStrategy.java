package at.mana.core.graph.metric;

import at.mana.core.graph.impl.Graph;

/**
 * Computes a metric of type M over a graph.
 */
public interface MetricCalculationStrategy<T, E, M> {
    /**
     * Implementations may return null. The distance strategy does so for an empty graph.
     */
    M compute(Graph<T, E> source);
}
