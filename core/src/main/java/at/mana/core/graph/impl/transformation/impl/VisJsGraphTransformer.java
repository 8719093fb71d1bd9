/*
 * Turns a graph of string vertices into a JSON array for vis.js that holds two arrays: node
 * objects, whose id and label are both the vertex element, and edge objects with from and to. A
 * depth-first traversal feeds the two callbacks, and only FORWARD edges are written. An empty
 * graph yields [[],[]].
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
 * JSON string representation, needed for visjs.
 */
public class VisJsGraphTransformer implements GraphTransformer<String, String, String, Configuration> {

	@Override
	public String applyTransformation(Graph<String, String> graph) {
		// The outer bracket opened here is closed by the "]]" appended to edgeBuilder, so the two
		// builders form one array only once they are joined.
		StringBuilder verticesBuilder = new StringBuilder("[[");
		StringBuilder edgeBuilder = new StringBuilder("[");

		graph.setVertexTraversalStrategy(new DepthFirstSearchTraversalStrategy<String, String>(graph));
		graph.traverseEdges(
				element -> verticesBuilder.append("{ \"id\":\"").append(element.getElement()).append("\", \"label\": \"")
						.append(element.getElement()).append("\"},"),
				element -> {
					if (element.getEdgeType().equals(EdgeType.FORWARD)) {
						edgeBuilder.append("{ \"from\":\"").append(element.getSource().getElement())
								.append("\", \"to\": \"").append(element.getTarget().getElement()).append("\"},");
					}
				});

		// drop the trailing commas
		if (verticesBuilder.charAt(verticesBuilder.length() - 1) == ',') {
			verticesBuilder.deleteCharAt(verticesBuilder.length() - 1);
		}
		verticesBuilder.append("]");
		// With no edges, the last character is '[', so nothing is removed and the edge array
		// closes as [].
		if (edgeBuilder.charAt(edgeBuilder.length() - 1) == ',') {
			edgeBuilder.deleteCharAt(edgeBuilder.length() - 1);
		}
		edgeBuilder.append("]]");

		return verticesBuilder.append(",").append(edgeBuilder).toString();
	}

	private String createNodeShape(Vertex<String, String> element) {
		return "\", \"shape\": \"circle";
	}

}
