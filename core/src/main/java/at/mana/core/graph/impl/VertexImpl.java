/*
 * Vertex that wraps one element and stores at most one edge per neighbour in a map keyed by the
 * neighbour. Repeated links to the same neighbour add 1 to that edge's weight instead of creating
 * another edge. Equality and hashing depend only on the wrapped element, so such lookups treat two
 * vertices wrapping equal elements as the same neighbour. Meta tags are kept in a set, so
 * duplicates are ignored.
 */
package at.mana.core.graph.impl;

import at.mana.core.graph.Edge;
import at.mana.core.graph.MetaTag;
import at.mana.core.graph.Vertex;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;

public class VertexImpl<T, E> implements Vertex<T, E> {
    private T decoratedElement;

    private Collection<MetaTag<T>> metaTags = new HashSet<MetaTag<T>>();

    /**
     * Neighbour-to-edge map; lookups rely on equals and hashCode, which compare only the wrapped
     * element.
     */
    protected Map<Vertex<T, E>, Edge<T, E>> adjacentVertices = new HashMap<>();

    /**
     * The null is passed as the varargs array itself, which initialize skips.
     */
    VertexImpl(T decoratedElement) {
        this(decoratedElement, null);
    }

    VertexImpl(T decoratedElement, MetaTag<T>... metaTags) {
        initialize(decoratedElement, metaTags);
    }

    private void initialize(T decoratedElement, MetaTag<T>... metaTags) {
        adjacentVertices = new HashMap<>();
        this.decoratedElement = decoratedElement;
        // A null array leaves the tag set empty.
        if(metaTags != null) getMetaTags().addAll(Arrays.asList(metaTags));
    }

    @Override
    public Collection<Vertex<T, E>> getAdjacentVertices() {
        if(adjacentVertices != null) return adjacentVertices.keySet();
        return null;
    }

    @Override
    public Collection<Edge<T, E>> getEdges() {
        return adjacentVertices.values();
    }

    @Override
    public void addAdjacentVertex(Vertex<T, E> adjacentVertex, E edgeElement, BiFunction<E, E, E> merger) {
        // Example: linking A to B three times gives one edge of weight 3; with a merger the
        // payload becomes merger(old, new) each time, and without one the first payload stays.
        if(adjacentVertices.containsKey(adjacentVertex)) {
            Edge<T, E> edge = adjacentVertices.get(adjacentVertex);
            edge.setWeight(edge.getWeight() + 1);
            if(merger != null) edge.setElement(merger.apply(edge.getElement(), edgeElement));
        }
        else {
            Edge<T, E> edge = new EdgeImpl<>();
            edge.setSource(this);
            edge.setTarget(adjacentVertex);
            // A null payload leaves the edge's element unset.
            if(edgeElement != null) edge.setElement(edgeElement);
            edge.setWeight(1);
            adjacentVertices.put(adjacentVertex, edge);
        }
    }

    @Override
    public T getElement() {
        return decoratedElement;
    }

    @Override
    public Collection<MetaTag<T>> getMetaTags() {
        return metaTags;
    }

    @Override
    public boolean addMetaTag(MetaTag<T> metaTag) {
        if(metaTag == null) return false;
        return metaTags.add(metaTag);
    }

    @Override
    public boolean removeMetaTag(MetaTag<T> metaTag) {
        if(metaTag == null) return false;
        return metaTags.remove(metaTag);
    }

    /**
     * Edges and meta tags are ignored, so two vertices wrapping equal elements compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VertexImpl<?, ?> vertex = (VertexImpl<?, ?>) o;
        return Objects.equals(decoratedElement, vertex.decoratedElement);
    }

    @Override
    public int hashCode() {
        return Objects.hash(decoratedElement);
    }
}
