/*
 * Builds a directed graph whose vertices are identified by a key taken from their elements. The
 * key comes from an id mapper if one is set, otherwise from the first @GraphKey field, otherwise
 * from toString. Edges are added fluently with from(...).to(...). Before linking, both ends are
 * resolved to the vertex already stored under their key. Repeated links between the same pair go
 * through VertexImpl, which raises the edge weight and combines payloads through the optional
 * merger. Traversal is delegated to a strategy that must be set beforehand.
 */
package at.mana.core.graph.impl;

import at.mana.core.graph.Edge;
import at.mana.core.graph.EdgeType;
import at.mana.core.graph.GraphKey;
import at.mana.core.graph.Vertex;
import at.mana.core.graph.traversal.TraversalStrategy;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public class Graph<T, E> {
    /**
     * Key-to-vertex index; insertion order is kept, so heads() returns the first vertex ever
     * stored.
     */
    public Map<Object, Vertex<T, E>> vertices = new LinkedHashMap<>();
    private TraversalStrategy<Vertex<T, E>, Edge<T, E>> vertexTraversalStrategy;
    private Function<T, String> idMapper;
    private BiFunction<E, E, E> merger;
    /**
     * When true, each added edge is mirrored by a link from target back to source.
     */
    private boolean createBackEdges;

    public static <VertexType, EdgeElement> Graph<VertexType, EdgeElement> create() {
        return new Graph<>(false);
    }

    /**
     * The class arguments only fix the type parameters; they are not stored.
     */
    public static <VertexType, EdgeElement> Graph<VertexType, EdgeElement> create(Class<VertexType> vertexElementClass, Class<EdgeElement> edgeElementClass) {
        return new Graph<>(false);
    }

    public static <VertexType, EdgeElement> Graph<VertexType, EdgeElement> create(Class<VertexType> vertexElementClass, Class<EdgeElement> edgeElementClass, Function<VertexType, String> idMapper) {
        return new Graph<>(false, idMapper);
    }

    public static <VertexType, EdgeElement> Graph<VertexType, EdgeElement> create(Class<VertexType> vertexElementClass,
                                                                                  Class<EdgeElement> edgeElementClass,
                                                                                  Function<VertexType, String> idMapper,
                                                                                  BiFunction<EdgeElement, EdgeElement, EdgeElement> merger) {
        return new Graph<>(false, idMapper, merger);
    }

    /**
     * The only factory that can enable back edges.
     */
    public static <VertexType, EdgeElement> Graph<VertexType, EdgeElement> create(Class<VertexType> vertexElementClass, Class<EdgeElement> edgeElementClass, boolean createBackEdges) {
        return new Graph<>(createBackEdges);
    }

    public Graph() {
        this(false);
    }

    protected Graph(boolean createBackEdges) {
        this.createBackEdges = createBackEdges;
    }

    protected Graph(boolean createBackEdges, Function<T, String> idMapper) {
        this.createBackEdges = createBackEdges;
        this.idMapper = idMapper;
    }

    protected Graph(boolean createBackEdges, Function<T, String> idMapper, BiFunction<E, E, E> merger) {
        this.createBackEdges = createBackEdges;
        this.idMapper = idMapper;
        this.merger = merger;
    }

    /**
     * putIfAbsent keeps the existing vertex for a known key, and the stored vertex is returned, so
     * two elements with the same key share one vertex; a new VertexImpl is still constructed on
     * every call.
     */
    public Vertex<T, E> createVertex(T element) {
        Object keyAttribute = findKeyAttribute(element);
        vertices.putIfAbsent(keyAttribute, new VertexImpl<T, E>(element));
        return vertices.get(keyAttribute);
    }

    /**
     * Returns the earliest inserted vertex, or null for an empty graph.
     */
    public Vertex<T, E> heads() {
        if (!vertices.isEmpty()) return vertices.values().stream().findFirst().orElse(null);
        return null;
    }

    public void setVertexTraversalStrategy(TraversalStrategy<Vertex<T, E>, Edge<T, E>> traversalStrategy) {
        this.vertexTraversalStrategy = traversalStrategy;
    }

    public EdgeBuilder from(T element) {
        return new EdgeBuilder(createVertex(element));
    }

    public EdgeBuilder from(Vertex<T, E> source) {
        return new EdgeBuilder(source);
    }

    /**
     * Traverse graph vertices with the set traversal strategy; does nothing if none is set.
     *
     * @param visitor traversal visitor
     */
    public void traverseVertices(VertexVisitor<T, E> visitor) {
        if (vertexTraversalStrategy != null) vertexTraversalStrategy.traverse(visitor);
    }

    /**
     * Traverse graph vertices and edges with the set traversal strategy; does nothing if none is set.
     *
     * @param vertexVisitor traversal visitor for vertices
     * @param edgeVisitor   traversal visitor for edges
     */
    public void traverseEdges(VertexVisitor<T, E> vertexVisitor, EdgeVisitor<T, E> edgeVisitor) {
        if (vertexTraversalStrategy != null) vertexTraversalStrategy.traverse(vertexVisitor, edgeVisitor);
    }

    public Graph<T, E> graph() {
        return this;
    }

    public class EdgeBuilder {
        private Vertex<T, E> source;

        public EdgeBuilder(Vertex<T, E> source) {
            this.source = source;
        }

        /**
         * Creating the target vertex registers it even if linking later fails.
         */
        public Graph<T, E> to(T target) {
            return to(createVertex(target));
        }

        public Graph<T, E> to(Vertex<T, E> target) {
            return to(target, null);
        }

        public Graph<T, E> to(T target, E edgeElement) {
            return to(createVertex(target), edgeElement);
        }

        /**
         * Both ends are replaced by the stored vertex for their key, so a vertex made outside this
         * graph is adopted only when its key is new; for example, from(a).to(b) twice on the same
         * pair yields one edge of weight 2.
         */
        public Graph<T, E> to(Vertex<T, E> target, E edgeElement) {
            source = merge(source);
            target = merge(target);
            source.addAdjacentVertex(target, edgeElement, merger);
            if (createBackEdges) {
                Edge<T, E> backEdge = new EdgeImpl<>(EdgeType.BACKWARD);
                backEdge.setSource(target);
                backEdge.setTarget(source);
                // The mirror link is an ordinary edge stored on the target, carrying the same
                // payload and merged with the same merger.
                target.addAdjacentVertex(source, edgeElement, merger);
            }
            return graph();
        }

        /**
         * Returns the vertex already registered under the element's key, or stores and returns the
         * given one.
         */
        private Vertex<T, E> merge(Vertex<T, E> vertex) {
            Object keyAttribute = findKeyAttribute(vertex.getElement());
            if (vertices.get(keyAttribute) != null) return vertices.get(keyAttribute);
            vertices.put(keyAttribute, vertex);
            return vertex;
        }
    }

    private Object findKeyAttribute(T element) {
        if(idMapper != null) {
            return idMapper.apply(element);
        }
        try {
            // Only fields declared on the element's own class are searched, not inherited ones.
            Field annotatedField = Arrays.stream(element.getClass().getDeclaredFields())
                    .filter(field -> field.getAnnotation(GraphKey.class) != null).findFirst().orElse(null);
            if (annotatedField != null) {
                // Needed so private key fields can be read through reflection.
                annotatedField.setAccessible(true);
                return annotatedField.get(element);
            }
        } catch (IllegalAccessException e) {
            return element.toString();
        }
        return element.toString();
    }
}
