/*
 * Fills a DistanceMetric by running one breadth-first search from each vertex of the graph,
 * recording the hop count from that start to every vertex it reaches. compute returns null for a
 * null graph or one with no vertices.
 */
package at.mana.core.graph.impl.metric.distance;

import at.mana.core.graph.Vertex;
import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.metric.MetricCalculationStrategy;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class DistanceMetricCalculationStrategy<T, E> implements MetricCalculationStrategy<T, E, DistanceMetric<T, E>> {
	/**
	 * Reused by every bfs call; each search empties it before returning, so the next start begins
	 * with an empty queue.
	 */
	private Deque<Vertex<T, E>> queue = new ArrayDeque<>();
	private Map<Vertex<T, E>, Integer> visitedVertexSet = new HashMap<Vertex<T, E>, Integer>();

	@Override
	public DistanceMetric<T, E> compute(Graph<T, E> source) {
		if (source == null || source.vertices.isEmpty()) {
			return null;
		} else {
			DistanceMetric<T, E> result = new DistanceMetric<>();
			source.vertices.values().forEach(node -> {
				bfs(node, result);
			});
			return result;
		}
	}

	private boolean isUnvisited(Vertex<T, E> vertex, Integer dist) {
		if (visitedVertexSet.get(vertex) == null) {
			visitedVertexSet.put(vertex, dist);
			return true;
		} else {
			return false;
		}
	}

	private void bfs(Vertex<T, E> start, DistanceMetric<T, E> metric) {

		queue.addLast(start);
		metric.computeDistanceIfAbsent(start, start, 0);

		while (!queue.isEmpty()) {
			Vertex<T, E> vertex = queue.pollFirst();
			Collection<Vertex<T, E>> adjacent = vertex.getAdjacentVertices();
			if (adjacent != null) {
				for (Vertex<T, E> v : adjacent) {
					// The start's own entry is stored as 0, which computeDistanceIfAbsent treats
					// as unset. The first edge back into start therefore records the shortest
					// cycle length there and queues start once more, while any other vertex is
					// stored and queued only when first reached.
					if (metric.computeDistanceIfAbsent(start, v, metric.getDistance(start, vertex) + 1)) {
						queue.addLast(v);
					}
				}
			}
		}
	}
}
