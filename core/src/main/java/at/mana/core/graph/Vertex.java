/*
 * Graph node that wraps one element, exposes its neighbours and outgoing edges, and keeps a
 * collection of meta tags. Adding a neighbour receives a merger function used to combine edge
 * payloads when the same neighbour is linked again.
 */
package at.mana.core.graph;

import java.util.Collection;
import java.util.function.BiFunction;

public interface Vertex<VertexType, EdgeElement> {
    Collection<Vertex<VertexType, EdgeElement>> getAdjacentVertices();
    Collection<Edge<VertexType, EdgeElement>> getEdges();
    void addAdjacentVertex(Vertex<VertexType, EdgeElement> adjacentVertex, EdgeElement edgeElement, BiFunction<EdgeElement, EdgeElement, EdgeElement> merger);
    VertexType getElement();
    boolean addMetaTag(MetaTag<VertexType> metaTag);
    boolean removeMetaTag(MetaTag<VertexType> metaTag);
    Collection<MetaTag<VertexType>> getMetaTags();
}
