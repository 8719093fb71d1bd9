/*
 * Holds the input data and window size for a median filter. Both are set once at construction and
 * have no setters. The static factory builds the double-array form that Median2dFilterDouble
 * consumes.
 */
package at.mana.core.filter;

public class MedianFilterParam<S> {
    private int window;
    private S data;

    /**
     * Shorthand for the double-array case, so callers need not spell out the type argument.
     */
    public static MedianFilterParam<double[]> of(double[] data, int window) {
        return new MedianFilterParam<>(data, window);
    }

    public MedianFilterParam(S data, int window) {
        this.data = data;
        this.window = window;
    }

    public int getWindow() {
        return window;
    }

    public S getData() {
        return data;
    }
}
