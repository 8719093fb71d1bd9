/*
 * Turns a graph of string vertices into a JSON string of nodes and links for d3.js. A depth-first
 * traversal feeds two callbacks: one appends a node object whose id is the vertex element, with
 * group fixed to "1", and the other appends a link carrying source, target and weight as a string.
 * For an empty graph the result is { "nodes" : [],"links" : []}.
 */
package at.mana.core.graph.impl.transformation.impl;

import at.mana.core.graph.EdgeType;
import at.mana.core.graph.Vertex;
import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.impl.traversal.DepthFirstSearchTraversalStrategy;
import at.mana.core.graph.transformation.Configuration;
import at.mana.core.graph.transformation.GraphTransformer;

/**
 * Graph-transformer interface implementation to transform a given graph into
 * JSON string representation, needed for d3.js visualizer.
 */
public class D3JsGraphTransformer implements GraphTransformer<String, String, String, Configuration> {

	@Override
	public String applyTransformation(Graph<String, String> graph) {
		StringBuilder verticesBuilder = new StringBuilder("{ \"nodes\" : [");
		StringBuilder edgeBuilder = new StringBuilder("\"links\" : [");

		// This replaces the traversal strategy on the graph passed in, so the change outlives this
		// call.
		graph.setVertexTraversalStrategy(new DepthFirstSearchTraversalStrategy<String, String>(graph));
		graph.traverseEdges(
				element -> verticesBuilder.append("{ \"id\":\"").append(element.getElement()).append("\", \"group\": \"")
						.append("1").append("\"},"),
				element -> {
					// Edges of any type other than FORWARD produce no link.
					if (element.getEdgeType().equals(EdgeType.FORWARD)) {
						edgeBuilder.append("{ \"source\":\"").append(element.getSource().getElement())
								.append("\", \"target\": \"").append(element.getTarget().getElement())
								.append("\", \"value\": \"").append(element.getWeight()).append("\"},");
					}
				});

		// drop the trailing commas
		if (verticesBuilder.charAt(verticesBuilder.length() - 1) == ',') {
			verticesBuilder.deleteCharAt(verticesBuilder.length() - 1);
		}
		verticesBuilder.append("]");
		// With no links, the last character is '[', so nothing is removed and the array closes as
		// [].
		if (edgeBuilder.charAt(edgeBuilder.length() - 1) == ',') {
			edgeBuilder.deleteCharAt(edgeBuilder.length() - 1);
		}
		edgeBuilder.append("]}");

		return verticesBuilder.append(",").append(edgeBuilder).toString();
	}

	private String createNodeShape(Vertex<String, String> element) {
		return "\", \"shape\": \"circle";
	}

}
