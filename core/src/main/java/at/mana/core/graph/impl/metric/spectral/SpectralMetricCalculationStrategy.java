/*
 * Metric strategy for spectral measures; compute returns null for every graph and ignores its
 * source.
 */
package at.mana.core.graph.impl.metric.spectral;

import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.metric.MetricCalculationStrategy;

public class SpectralMetricCalculationStrategy<T, E> implements MetricCalculationStrategy<T, E, SpectralMetric<T, E>> {

	@Override
	public SpectralMetric<T, E> compute(Graph<T, E> source) {
		return null;
	}

}
