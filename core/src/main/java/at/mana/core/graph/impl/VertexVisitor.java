/*
 * Visitor specialised to vertices, used by traversals that report vertices.
 */
package at.mana.core.graph.impl;

import at.mana.core.graph.Vertex;
import at.mana.core.graph.Visitor;

public interface VertexVisitor<S, E> extends Visitor<Vertex<S, E>> {
    void visit(Vertex<S, E> vertex);
}
