/*
 * Visitor specialised to edges, used by traversals that report edges.
 */
package at.mana.core.graph.impl;

import at.mana.core.graph.Edge;
import at.mana.core.graph.Visitor;

public interface EdgeVisitor<S, E> extends Visitor<Edge<S, E>> {
    void visit(Edge<S, E> edge);
}
