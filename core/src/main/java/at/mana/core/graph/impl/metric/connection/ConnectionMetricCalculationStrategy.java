/*
 * Metric strategy for connection measures; compute returns null for every graph and never reads
 * the source it receives.
 */
package at.mana.core.graph.impl.metric.connection;

import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.metric.MetricCalculationStrategy;

public class ConnectionMetricCalculationStrategy<T, E> implements MetricCalculationStrategy<T, E, ConnectionMetric<T, E>> {

	@Override
	public ConnectionMetric<T, E> compute(Graph<T, E> source) {
		return null;
	}

}
