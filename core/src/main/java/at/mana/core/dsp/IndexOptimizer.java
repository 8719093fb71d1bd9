/*
 * Contract that takes two indices, a matrix of regularized distances and left and right bounds,
 * and returns an array of positions.
 */
package at.mana.core.dsp;

public interface IndexOptimizer<T> {
    int[] optimizeIndexPosition(T options, int indexFl, int indexFr, double[][] regularizedDistances, int left, int right);
}
