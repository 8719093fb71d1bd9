/*
 * Writes a graph as GML text, marked directed and weighted. A depth-first traversal appends a node
 * block for each vertex and an edge block for each FORWARD edge, in traversal order. The id,
 * label, source and target strings all come from idMapper. Optional key and function pairs add one
 * quoted attribute line to every node block. For example, idMapper v -> "a" with the pair
 * ("color", v -> "red") yields node [ id "a", label "a", color "red" ], each on its own indented
 * line.
 */
package at.mana.core.graph.impl.transformation.impl;

import at.mana.core.graph.EdgeType;
import at.mana.core.graph.Vertex;
import at.mana.core.graph.impl.Graph;
import at.mana.core.graph.impl.traversal.DepthFirstSearchTraversalStrategy;
import at.mana.core.graph.transformation.Configuration;
import at.mana.core.graph.transformation.GraphTransformer;
import at.mana.core.util.KeyValuePair;

import java.util.Arrays;
import java.util.function.Function;

public class GmlGraphTransformer<V, E> implements GraphTransformer<V, E, String, Configuration> {

	private Function<V, String> idMapper;
	/**
	 * Each pair gives an attribute name and a function that computes its value from the vertex
	 * element.
	 */
	@SuppressWarnings("unchecked")
	private KeyValuePair<String, Function<V,  String>>[] vertexElements;
	
	@SuppressWarnings("unchecked")
	public GmlGraphTransformer(Function<V, String> idMapper, KeyValuePair<String, Function<V,  String>>... vertexElements) {
		this.idMapper = idMapper;
		this.vertexElements = vertexElements;
	}
	
	/**
	 * Leaves vertexElements null, so node blocks carry only id and label.
	 */
	public GmlGraphTransformer(Function<V, String> idMapper) {
		this.idMapper = idMapper;		
	}

	@Override
	public String applyTransformation(Graph<V, E> graph) {
		// Node and edge blocks share this one builder, so they interleave in the order the
		// traversal reports them.
		StringBuilder verticesBuilder = new StringBuilder("graph [\n directed 1 \n weighted 1\n");

		graph.setVertexTraversalStrategy(new DepthFirstSearchTraversalStrategy<V, E>(graph));
		graph.traverseEdges(
				// traverse each vertex
				element -> verticesBuilder.append("node [\n").append("    id \"").append(idMapper.apply(element.getElement())).append("\"\n").append("    label \"")
						.append(idMapper.apply(element.getElement())).append("\"\n").append(buildVertexElements(element))
						.append("]\n"),

				// traverse each forward edge
				element -> {
					// Edges of any other type are left out of the output.
					if (element.getEdgeType().equals(EdgeType.FORWARD)) {
						verticesBuilder.append("edge [\n").append("    source \"").append(idMapper.apply(element.getSource().getElement())).append("\"\n")
								.append("    target \"").append(idMapper.apply(element.getTarget().getElement())).append("\"\n").append("    weight ")
								.append(element.getWeight()).append("\n").append("]\n");
					}
				});
		// Closes the graph block opened in the initial header string.
		return verticesBuilder.append("]").toString();
	}

	private String buildVertexElements(Vertex<V, E> element) {
		StringBuffer ret = new StringBuffer("");
		// A null array adds no lines. Otherwise each pair adds one line per node, such as    color
		// "red".
		if(this.vertexElements != null) {
			Arrays.stream(vertexElements).forEach(e -> {			
				ret.append("    ").append(e.getKey()).append(" \"").append(e.getValue().apply(element.getElement())).append("\"\n");
			});
		}
		return ret.toString();
	}

}
