/*
 * Exercises Graph as built by from/to chains and createVertex: how vertices merge by key, how
 * repeated edges add weight, and the optional back edges. It then checks depth-first order, the
 * four text transformers, and distance metrics on a cycle, a path and a long chain. The cycle
 * helper leaves d unreachable, which the traversal test relies on.
 */
package at.mana.core.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.impl.metric.distance.DistanceMetric;
import at.mana.core.graph.impl.metric.distance.DistanceMetricCalculationStrategy;
import at.mana.core.graph.impl.traversal.DepthFirstSearchTraversalStrategy;
import at.mana.core.graph.impl.transformation.impl.D3JsGraphTransformer;
import at.mana.core.graph.impl.transformation.impl.GmlGraphTransformer;
import at.mana.core.graph.impl.transformation.impl.GraphVizGraphTransformer;
import at.mana.core.graph.impl.transformation.impl.VisJsGraphTransformer;
import at.mana.core.util.KeyValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class GraphTest {
    static class Node {
        @GraphKey
        final String id;
        final String label;

        Node(String id, String label) {
            this.id = id;
            this.label = label;
        }
    }

    /** a -> b -> c -> a, plus d, which nothing reaches. */
    private static Graph<String, String> cycle() {
        Graph<String, String> graph = Graph.create(String.class, String.class);
        graph.from("a").to("b").from("b").to("c").from("c").to("a");
        graph.createVertex("d");
        return graph;
    }

    @Test
    void verticesMergeByKeyAndRepeatedEdgesRaiseTheWeight() {
        Graph<Node, String> byAnnotation = Graph.create(Node.class, String.class);
        Vertex<Node, String> first = byAnnotation.createVertex(new Node("x", "first"));
        // A second node with key "x" yields the same vertex instead of a new one.
        assertSame(first, byAnnotation.createVertex(new Node("x", "second")));
        // The earlier element is kept; the later one does not replace it.
        assertEquals("first", first.getElement().label);

        // The key mapper takes the first character, so "a1" and "a2" share key "a". The merger
        // joins edge elements as older+newer.
        Graph<String, String> byMapper = Graph.create(String.class, String.class, s -> s.substring(0, 1),
                (older, newer) -> older + "+" + newer);
        // Both edges run a→b after mapping, so they merge into one edge.
        byMapper.from("a1").to("b1", "e1").from("a2").to("b2", "e2");
        assertEquals(2, byMapper.vertices.size());
        // The vertices map is keyed by the mapped key, "a", not by the element.
        Edge<String, String> edge = byMapper.vertices.get("a").getEdges().iterator().next();
        // Weight 2 counts the two merged edges, and the element becomes "e1+e2".
        assertEquals(2, edge.getWeight());
        assertEquals("e1+e2", edge.getElement());

        Graph<String, String> byToString = Graph.create();
        // Adding the same a→b twice gives two vertices and one edge of weight 2.
        byToString.from("a").to("b").from("a").to("b");
        assertEquals(2, byToString.vertices.size());
        assertEquals(2, byToString.vertices.get("a").getEdges().iterator().next().getWeight());
        // Edges are one-way by default, so b has no neighbours.
        assertTrue(byToString.vertices.get("b").getAdjacentVertices().isEmpty());

        // The third argument true also links the target back to the source, so b lists a as
        // adjacent.
        Graph<String, String> withBackEdges = Graph.create(String.class, String.class, true);
        withBackEdges.from("a").to("b");
        assertEquals(List.of(withBackEdges.vertices.get("a")),
                new ArrayList<>(withBackEdges.vertices.get("b").getAdjacentVertices()));
    }

    @Test
    void depthFirstSearchVisitsEachVertexAndEdgeOnce() {
        Graph<String, String> graph = cycle();
        List<String> vertices = new ArrayList<>();
        List<String> edges = new ArrayList<>();
        new DepthFirstSearchTraversalStrategy<>(graph).traverse(v -> vertices.add(v.getElement()),
                e -> edges.add(e.getSource().getElement() + e.getTarget().getElement()));
        // The walk starts at head a, goes to b and c, skips the c→a edge back to a, and then
        // reaches d through the outer loop.
        assertEquals(List.of("a", "b", "c", "d"), vertices);
        // Each vertex's edges are reported when the vertex is visited; d has none.
        assertEquals(List.of("ab", "bc", "ca"), edges);

        List<String> only = new ArrayList<>();
        // traverseVertices uses the configured strategy, and with no edge visitor the order of
        // vertices stays the same.
        graph.setVertexTraversalStrategy(new DepthFirstSearchTraversalStrategy<>(graph));
        graph.traverseVertices(v -> only.add(v.getElement()));
        assertEquals(vertices, only);
    }

    @Test
    void transformersRenderTheGraph() {
        Graph<String, String> graph = Graph.create(String.class, String.class);
        graph.from("a").to("b").from("a").to("b");
        // GraphViz and vis.js list the doubled edge once without a weight, while D3.js (value 2)
        // and GML (weight 2) show it.
        assertEquals("digraph G {\"a\"->\"b\";}", new GraphVizGraphTransformer().applyTransformation(graph));
        assertEquals("{ \"nodes\" : [{ \"id\":\"a\", \"group\": \"1\"},{ \"id\":\"b\", \"group\": \"1\"}],"
                        + "\"links\" : [{ \"source\":\"a\", \"target\": \"b\", \"value\": \"2\"}]}",
                new D3JsGraphTransformer().applyTransformation(graph));
        assertEquals("[[{ \"id\":\"a\", \"label\": \"a\"},{ \"id\":\"b\", \"label\": \"b\"}],"
                + "[{ \"from\":\"a\", \"to\": \"b\"}]]", new VisJsGraphTransformer().applyTransformation(graph));
        // The KeyValuePair adds an "upper" attribute to every node, computed from the element by
        // its function.
        assertEquals("graph [\n directed 1 \n weighted 1\n"
                        + "node [\n    id \"a\"\n    label \"a\"\n    upper \"A\"\n]\n"
                        + "edge [\n    source \"a\"\n    target \"b\"\n    weight 2\n]\n"
                        + "node [\n    id \"b\"\n    label \"b\"\n    upper \"B\"\n]\n]",
                new GmlGraphTransformer<String, String>(Function.identity(),
                        new KeyValuePair<String, Function<String, String>>("upper", String::toUpperCase))
                        .applyTransformation(graph));
    }

    @Test
    void distanceMetricOfACycle() {
        Graph<String, String> graph = cycle();
        // With c→d added, d is reachable but still has no outgoing edge.
        graph.from("c").to("d");
        DistanceMetric<String, String> metric = new DistanceMetricCalculationStrategy<String, String>().compute(graph);
        Vertex<String, String> a = graph.vertices.get("a");
        // a→b→c takes two steps.
        assertEquals(2, metric.getDistance(a, graph.vertices.get("c")));
        // A vertex's distance to itself is the shortest return trip, a→b→c→a, which is 3, not 0.
        assertEquals(3, metric.getDistance(a, a));
        Vertex<String, String> b = graph.vertices.get("b");
        // a gets 3 from a→b→c→d. b gets 2 from b→c→d and b→c→a, so its return trip of 3 is not
        // counted. d reaches nothing and gets 0.
        assertEquals(Map.of(a, 3, b, 2, graph.vertices.get("c"), 2, graph.vertices.get("d"), 0),
                metric.computeEccentricity());
        assertEquals(1.25, metric.computeCloseness(b));
        // The largest eccentricity, that of a.
        assertEquals(3, metric.computeDiameter());
        // The smallest eccentricity, from d.
        assertEquals(0, metric.computeRadius());
        // The only cycle is a→b→c→a, of length 3.
        assertEquals(3, metric.computeGirth());
    }

    @Test
    void distanceMetricOfLongPathsAndOfCyclesOffThePath() {
        Graph<String, String> graph = Graph.create(String.class, String.class);
        // The path s→a→t, plus a branch s→x with the cycle x↔y that lies off that path.
        graph.from("s").to("a").from("a").to("t").from("s").to("x").from("x").to("y").from("y").to("x");
        DistanceMetric<String, String> metric = new DistanceMetricCalculationStrategy<String, String>().compute(graph);
        // The one shortest path from s to t passes through a, which gives 1.0; the x↔y cycle does
        // not change it.
        assertEquals(1.0, metric.computeBetweeness(graph.vertices.get("a"), graph.vertices.get("s"),
                graph.vertices.get("t")));

        // Adds a chain v0→v1→…→v100 with 100 edges.
        for (int i = 0; i < 100; i++) {
            graph.from("v" + i).to("v" + (i + 1));
        }
        int[] distribution = new DistanceMetricCalculationStrategy<String, String>().compute(graph)
                .getDistanceDistribution();
        // The longest distance is now 100 (v0 to v100), so the array has 101 slots for the
        // distances 0 to 100.
        assertEquals(101, distribution.length);
        // Only the pair v0, v100 is 100 steps apart.
        assertEquals(1, distribution[100]);
    }
}
