/*
 * Applies a sliding median to a double array. For each index it copies a window of neighbouring
 * values, sorts that copy and writes the middle element into the output at the same index. In the
 * middle of the data the window is centred on the index. Near either end it is shifted so that it
 * stays inside the array. The input array is only read.
 */
package at.mana.core.filter;

import java.util.Arrays;

public class Median2dFilterDouble implements Filter<MedianFilterParam<double[]>, double[]> {

    @Override
    public double[] filter(MedianFilterParam<double[]> doubleMedianFilterParam) {
        // Starts as a copy so the output has the input's length; every slot is overwritten in the
        // loop.
        double[] filtered = Arrays.copyOf(doubleMedianFilterParam.getData(), doubleMedianFilterParam.getData().length);
        for(int i = 0; i < doubleMedianFilterParam.getData().length; i++) {
            int div = doubleMedianFilterParam.getWindow() / 2;
            int windowStart = i - div;
            int windowEnd = i + div;
            // For an odd window of 3, div is 1 and medianIdx is 2, so index 1 of the sorted three
            // values is their middle element.
            int medianIdx = (doubleMedianFilterParam.getWindow() / 2) + 1;
            double[] window;
            // Near the start the window is pinned to the first getWindow() elements instead of
            // being centred on i.
            if(windowStart < 0) {
                window = Arrays.copyOfRange(doubleMedianFilterParam.getData(), 0, doubleMedianFilterParam.getWindow());
            }
            else if(windowEnd >= doubleMedianFilterParam.getData().length) {
                // Near the end the window is pinned to the last getWindow() elements, or to all of
                // the data when it is shorter.
                window = Arrays.copyOfRange(doubleMedianFilterParam.getData(), Math.max(0, doubleMedianFilterParam.getData().length - doubleMedianFilterParam.getWindow()), doubleMedianFilterParam.getData().length);
            }
            else {
                // The upper bound of copyOfRange is exclusive, hence windowEnd + 1; with window 3
                // and i = 2 this copies indices 1 to 3.
                window = Arrays.copyOfRange(doubleMedianFilterParam.getData(), windowStart, windowEnd + 1);
            }
            // Only the copied window is sorted, so later windows still see the original order of
            // the data.
            Arrays.sort(window);
            // Example with data [5, 1, 4, 2, 3] and window 3: at i = 0 the pinned window [5, 1, 4]
            // sorts to [1, 4, 5] and gives 4; at i = 2 the window [1, 4, 2] sorts to [1, 2, 4] and
            // gives 2.
            filtered[i] = window[medianIdx - 1];
        }
        return filtered;
    }

}
