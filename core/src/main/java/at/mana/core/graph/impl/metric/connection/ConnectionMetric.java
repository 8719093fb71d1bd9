package at.mana.core.graph.impl.metric.connection;

import at.mana.core.graph.Vertex;

import java.util.HashMap;
import java.util.Map;

/**
 * Implement structure to measure how well a vertex is connected.
 */
public class ConnectionMetric<T, E> {
	private Map<Vertex<T, E>, Integer> metrics = new HashMap<Vertex<T, E>, Integer>();
}
