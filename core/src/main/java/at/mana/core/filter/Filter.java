/*
 * Generic one-step transformation from an input of type S to a result of type T.
 */
package at.mana.core.filter;

public interface Filter<S, T> {
    T filter(S s);
}
