package at.mana.core.graph.impl.traversal;

import at.mana.core.graph.Edge;
import at.mana.core.graph.Vertex;
import at.mana.core.graph.Visitor;
import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.traversal.TraversalStrategy;

import java.util.HashSet;
import java.util.Set;

/**
 * Depth-first walk that starts at the graph's head and then goes on from each vertex not reached
 * yet, in insertion order, so unreachable vertices are visited too. Each vertex is visited once,
 * followed by its edges, before the walk descends into the edges' targets.
 */
public class DepthFirstSearchTraversalStrategy<T, E> implements TraversalStrategy<Vertex<T, E>, Edge<T, E>> {
    private final Graph<T, E> graph;

    public DepthFirstSearchTraversalStrategy(Graph<T, E> graph) {
        this.graph = graph;
    }

    @Override
    public void traverse(Visitor<Vertex<T, E>> vertexVisitor) {
        // A null edge visitor makes visit skip edges, so only vertices are reported.
        traverse(vertexVisitor, null);
    }

    @Override
    public void traverse(Visitor<Vertex<T, E>> vertexVisitor, Visitor<Edge<T, E>> edgeVisitor) {
        Set<Vertex<T, E>> reached = new HashSet<>();
        // The first vertex in insertion order is the graph's head, so the walk starts there.
        for (Vertex<T, E> vertex : graph.vertices.values()) {
            if (!reached.contains(vertex)) visit(vertex, reached, vertexVisitor, edgeVisitor);
        }
    }

    private void visit(Vertex<T, E> vertex, Set<Vertex<T, E>> reached, Visitor<Vertex<T, E>> vertexVisitor,
                       Visitor<Edge<T, E>> edgeVisitor) {
        // The vertex is marked before recursing, so a cycle back to it ends the descent.
        reached.add(vertex);
        vertexVisitor.visit(vertex);
        // Edges are reported when their source is visited, before any target. An edge into a
        // vertex already reached, such as c->a, is still reported.
        if (edgeVisitor != null) vertex.getEdges().forEach(edgeVisitor::visit);
        for (Vertex<T, E> adjacent : vertex.getAdjacentVertices()) {
            // A neighbour reached in the meantime by a deeper call is skipped here, so each vertex
            // is visited once.
            if (!reached.contains(adjacent)) visit(adjacent, reached, vertexVisitor, edgeVisitor);
        }
    }
}
