/*
 * Weighted link from a source vertex to a target vertex that can carry a payload. Its EdgeType
 * tells whether it reads as source to target or as target to source. Source, target, payload and
 * weight can all be changed after creation.
 */
package at.mana.core.graph;

public interface Edge<VertexType, EdgeElement> {
    EdgeType getEdgeType();
    EdgeElement getElement();
    void setElement(EdgeElement element);
    Vertex<VertexType, EdgeElement> getSource();
    Vertex<VertexType, EdgeElement> getTarget();
    void setSource(Vertex<VertexType, EdgeElement> source);
    void setTarget(Vertex<VertexType, EdgeElement> target);
    Integer getWeight();
    void setWeight(Integer weight);
}
