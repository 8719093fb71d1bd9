package at.mana.core.graph;

/**
 * FORWARD is the default edge type. BACKWARD is reachable only through the package-private
 * EdgeImpl constructor.
 */
public enum EdgeType {
    /**
     * source --> target
     */
    FORWARD,
    /**
     * source <-- target
     */
    BACKWARD;
}
