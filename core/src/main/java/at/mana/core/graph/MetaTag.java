package at.mana.core.graph;

/**
 * Marker for additional information attached to a vertex.
 */
public interface MetaTag<T> {
}
