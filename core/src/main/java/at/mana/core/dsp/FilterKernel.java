/*
 * Contract that builds an array of long values from input data, two further double arrays and
 * caller-supplied options.
 */
package at.mana.core.dsp;

public interface FilterKernel<T> {
    long[] buildFilterKernel(double[] inData, double[] inFl, double[] inFr, T options);
}
