/*
 * Mutable edge with source, target, payload, type and weight. VertexImpl creates these when it
 * links two vertices and then raises the weight on repeated links.
 */
package at.mana.core.graph.impl;

import at.mana.core.graph.Edge;
import at.mana.core.graph.EdgeType;
import at.mana.core.graph.Vertex;

public class EdgeImpl<T, E> implements Edge<T, E> {
    private E element;
    private Vertex<T, E> source;
    private Vertex<T, E> target;
    private EdgeType edgeType;
    private Integer weight;

    /**
     * Publicly created edges are always FORWARD; other types go through the package-private
     * constructor.
     */
    public EdgeImpl() {
        this(EdgeType.FORWARD);
    }

    EdgeImpl(EdgeType edgeType) {
        this.edgeType = edgeType;
        // Every edge starts with weight 1, so the weight counts how often the same pair was
        // linked.
        this.weight = 1;
    }

    @Override
    public Vertex<T, E> getSource() {
        return source;
    }

    @Override
    public Vertex<T, E> getTarget() {
        return target;
    }

    @Override
    public void setSource(Vertex<T, E> source) {
        this.source = source;
    }

    @Override
    public void setTarget(Vertex<T, E> target) {
        this.target = target;
    }

    @Override
    public Integer getWeight() {
        return weight;
    }

    @Override
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public EdgeType getEdgeType() {
        return edgeType;
    }

    @Override
    public E getElement() {
        return element;
    }

    @Override
    public void setElement(E element) {
        this.element = element;
    }
}
