/*
 * Writes a graph's FORWARD edges as a Graphviz digraph, one quoted source -> target statement per
 * edge, in depth-first traversal order. An edge from a to b yields digraph G {"a"->"b";}. Vertices
 * that are part of no forward edge do not appear, and an empty graph gives digraph G {}.
 */
package at.mana.core.graph.impl.transformation.impl;

import at.mana.core.graph.EdgeType;
import at.mana.core.graph.Vertex;
import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.impl.traversal.DepthFirstSearchTraversalStrategy;
import at.mana.core.graph.transformation.Configuration;
import at.mana.core.graph.transformation.GraphTransformer;

/**
 * Graph-transformer interface implementation to transform a given graph into a representation 
 * for graphviz visualizer.
 */
public class GraphVizGraphTransformer implements GraphTransformer<String, String, String, Configuration> {

	@Override
	public String applyTransformation(Graph<String, String> graph) {
		StringBuilder edgeBuilder = new StringBuilder("digraph G {"); 

		graph.setVertexTraversalStrategy(new DepthFirstSearchTraversalStrategy<String, String>(graph));
		// The vertex callback does nothing, so nodes appear only through the edges that name them.
		graph.traverseEdges(
				element -> {},
				element -> {
					// Only FORWARD edges become statements.
					if (element.getEdgeType().equals(EdgeType.FORWARD)) {
						edgeBuilder.append("\""+element.getSource().getElement()+"\"");
						edgeBuilder.append("->");
						edgeBuilder.append("\""+element.getTarget().getElement()+"\"");
						edgeBuilder.append(";");
					}
				});

		return edgeBuilder.append("}").toString();
	}

	private String createNodeShape(Vertex<String, String> element) {
		return "\", \"shape\": \"circle";
	}

}
