/*
 * Declares a generic spectral metric type with no fields or methods.
 */
package at.mana.core.graph.impl.metric.spectral;

public class SpectralMetric<T, E> {

}
