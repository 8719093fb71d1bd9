package at.mana.core.graph.traversal;

import at.mana.core.graph.Visitor;

/**
 * Walks a structure and hands each vertex, and optionally each edge, to a visitor.
 */
public interface TraversalStrategy<V, E> {
    void traverse(Visitor<V> vertexVisitor);

    /**
     * The depth-first implementation accepts a null edgeVisitor and then reports no edges.
     */
    void traverse(Visitor<V> vertexVisitor, Visitor<E> edgeVisitor);
}
