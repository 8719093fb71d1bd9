/*
 * Command line demo that turns each source:target argument into an edge of a string graph. It
 * prints the graph as GraphViz, D3.js, vis.js and GML text, then computes distances and prints
 * diameter, radius and girth. Edges repeated among the arguments merge into one edge with a higher
 * weight.
 */
import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.impl.metric.distance.DistanceMetric;
import at.mana.core.graph.impl.metric.distance.DistanceMetricCalculationStrategy;
import at.mana.core.graph.impl.transformation.impl.D3JsGraphTransformer;
import at.mana.core.graph.impl.transformation.impl.GmlGraphTransformer;
import at.mana.core.graph.impl.transformation.impl.GraphVizGraphTransformer;
import at.mana.core.graph.impl.transformation.impl.VisJsGraphTransformer;

import java.util.function.Function;

/**
 * Builds a graph from edges given as source:target and prints its text formats and distance
 * figures. Run from the project root after the build:
 * java -cp core/target/classes core/example/GraphExample.java a:b b:c c:a
 */
public class GraphExample {
    public static void main(String[] args) {
        Graph<String, String> graph = Graph.create(String.class, String.class);
        for (String edge : args) {
            // The limit of 2 splits only at the first colon, so "a:b:c" gives source "a" and
            // target "b:c". An argument without a colon leaves no ends[1], and the next line
            // throws.
            String[] ends = edge.split(":", 2);
            // from and to create vertices on first use; naming an existing one reuses it.
            graph.from(ends[0]).to(ends[1]);
        }
        System.out.println("GraphViz: " + new GraphVizGraphTransformer().applyTransformation(graph));
        System.out.println("D3.js:    " + new D3JsGraphTransformer().applyTransformation(graph));
        System.out.println("vis.js:   " + new VisJsGraphTransformer().applyTransformation(graph));
        // The GML transformer is given the identity function as its constructor argument.
        System.out.println("GML:\n" + new GmlGraphTransformer<String, String>(Function.identity()).applyTransformation(graph));
        DistanceMetric<String, String> metric = new DistanceMetricCalculationStrategy<String, String>().compute(graph);
        // As GraphTest shows, radius can be 0 when some vertex has no outgoing edge, since that
        // vertex's eccentricity is 0.
        System.out.println("diameter " + metric.computeDiameter() + ", radius " + metric.computeRadius()
                + ", girth " + metric.computeGirth());
    }
}
