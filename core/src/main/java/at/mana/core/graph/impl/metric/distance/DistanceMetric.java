package at.mana.core.graph.impl.metric.distance;

import at.mana.core.graph.Vertex;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DistanceMetric<T, E> {

	private Map<Vertex<T, E>, Map<Vertex<T, E>, Integer>> metrics = new HashMap<>();

	/**
	 * Records the distance from source to node unless a non-zero distance is already stored, and
	 * returns true when it wrote. A stored 0 can be overwritten, which lets a later path back to
	 * the source replace its own starting 0.
	 */
	boolean computeDistanceIfAbsent(Vertex<T, E> source, Vertex<T, E> node, Integer distance) {
		metrics.putIfAbsent(source, new HashMap<>());
		Map<Vertex<T, E>, Integer> dsMap = metrics.get(source);
		if (dsMap.get(node) != null && dsMap.get(node) != 0) {
			return false;
		} else {
			dsMap.put(node, distance);
			return true;
		}
	}

	/**
	 * Returns 0 when source has no entries at all. An existing source whose map lacks end yields
	 * null, and unboxing that throws.
	 */
	public int getDistance(Vertex<T, E> source, Vertex<T, E> end) {
		if (metrics.get(source) != null) {
			return metrics.get(source).get(end);
		} else {
			return 0;
		}
	}

	/**
	 * Builds a histogram indexed by distance, up to the largest stored distance, counting only
	 * non-zero distances.
	 */
	public int[] getDistanceDistribution() {
		final int[] distanceDistribution = new int[metrics.values().stream().flatMap(v -> v.values().stream())
				.max(Integer::compareTo).orElse(0) + 1];
		Arrays.fill(distanceDistribution, 0);

		metrics.forEach((k, v) -> {
			v.values().stream().forEach(val -> {
				if (val != 0) {
					distanceDistribution[val]++;
				}
			});
		});

		return distanceDistribution;
	}

	/**
	 * The stored distances from the vertex, its own entry, which a cycle raises to the cycle
	 * length, read as 0.
	 */
	private Stream<Integer> distancesFrom(Vertex<T, E> vertex) {
		return metrics.get(vertex).entrySet().stream().map(e -> e.getKey().equals(vertex) ? 0 : e.getValue());
	}

	/**
	 * Closeness here is the mean stored distance, zeros included. Example: distances {0, 1, 2}
	 * give 1.0, and an empty map gives 0.0.
	 */
	public double computeCloseness(Vertex<T, E> vertex) {
		return distancesFrom(vertex).mapToDouble(val -> val + 0.0).average().orElse(0.0);
	}

	public Map<Vertex<T, E>, Double> computeCloseness() {
		return metrics.entrySet().stream().collect(
				Collectors.toMap(Map.Entry::getKey, entry -> computeCloseness(entry.getKey())));
	}

	/**
	 * The largest stored distance from the vertex to another, or 0 when it reaches nothing.
	 */
	public int computeEccentricity(Vertex<T, E> vertex) {
		return distancesFrom(vertex).max(Integer::compareTo).orElse(0);
	}

	public Map<Vertex<T, E>, Integer> computeEccentricity() {
		return metrics.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
				entry -> computeEccentricity(entry.getKey())));
	}

	/**
	 * Diameter and radius are the maximum and minimum eccentricity over all sources, and both are
	 * 0 when no sources exist.
	 */
	public int computeDiameter() {
		return computeEccentricity().values().stream().max(Integer::compareTo).orElse(0);
	}

	public int computeRadius() {
		return computeEccentricity().values().stream().min(Integer::compareTo).orElse(0);
	}

	/**
	 * A vertex's distance to itself is non-zero only when a path led back to it, so the smallest
	 * such value is taken as the girth. Returns -1 when no vertex lies on a cycle.
	 */
	public Integer computeGirth() {
		return metrics.keySet().stream().map(k -> metrics.get(k).get(k)).filter(val -> val > 0)
				.min(Integer::compareTo).orElse(-1);
	}

	/**
	 * Counts the vertices reachable within distance, excluding those at 0, and divides by the
	 * square of the number of sources. Example: 3 sources and 2 hits give 2/9.
	 */
	public double computeExpansion(Vertex<T, E> vertex, int distance) {
		return (1.0 / (metrics.size() * metrics.size())) * distancesFrom(vertex)
				.filter(val -> val <= distance && val > 0).count();
	}

	public Map<Vertex<T, E>, Double> computeExpansion(int distance) {
		return metrics.keySet().stream()
				.collect(Collectors.toMap(entry -> entry, entry -> computeExpansion(entry, distance)));
	}

	/**
	 * Accumulators and walked vertices shared by computeBetweeness and between. They make these
	 * calls unsafe to run concurrently on one instance.
	 */
	private int sigmaV = 0;
	private int sigmaST = 0;
	private Set<Vertex<T, E>> walked = new HashSet<>();

	/**
	 * Returns 0 when t is not reachable from s, or when no intermediate vertex adds to sigmaST.
	 */
	public double computeBetweeness(Vertex<T, E> v, Vertex<T, E> s, Vertex<T, E> t) {
		sigmaST = 0;
		sigmaV = 0;
		walked.clear();
		if (metrics.get(s).keySet().contains(t)) {
			Map<Vertex<T, E>, Integer> adjacent = metrics.get(s);
			adjacent.forEach((key, value) -> {
				if (key.equals(t) || key.equals(s)) {
				} else {
					this.sigmaST += between(key, v, t);
				}
			});
		} else {
			return 0;
		}

		return this.sigmaST == 0 ? 0 : this.sigmaV / (1.0 * this.sigmaST);
	}

	/**
	 * Recursively walks from n toward t, counting visits to v in sigmaV. Each vertex is walked
	 * once per computeBetweeness, so a cycle that never reaches t ends the walk.
	 */
	private int between(Vertex<T, E> n, Vertex<T, E> v, Vertex<T, E> t) {
		if (!walked.add(n)) {
			return 0;
		}
		Map<Vertex<T, E>, Integer> adjacent = metrics.get(n);
		if (n.equals(v)) {
			sigmaV++;
		}
		if (adjacent.containsKey(t)) {
			return 1;
		} else {
			adjacent.forEach((key, value) -> {
				if (key.equals(n)) {
				} else {
					this.sigmaST += between(key, v, t);
				}
			});
		}
		return 0;
	}

	private int computeCentralPointOfDominance() {
		return -1;
	}

	private int computeDistortion() {
		return -1;
	}

	private int computeResistance() {
		return -1;
	}

}
