/*
 * Callback applied to elements during a traversal.
 */
package at.mana.core.graph;

public interface Visitor<T> {
    void visit(T element);
}
