/*
 * Checks a median filter with window 3 on a series with spikes, and that the input array stays
 * unchanged.
 */
package at.mana.core.filter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class Median2dFilterDoubleTest {
    @Test
    void removesSpikesAndLeavesTheInputAlone() {
        double[] data = {1, 1, 9, 1, 4, 2, 7};
        double[] filtered = new Median2dFilterDouble().filter(MedianFilterParam.of(data, 3));
        // Index 2 becomes the median of 1, 9, 1, which is 1; index 5 becomes the median of 4, 2,
        // 7, which is 4.
        assertArrayEquals(new double[] {1, 1, 1, 4, 2, 4, 4}, filtered);
        assertArrayEquals(new double[] {1, 1, 9, 1, 4, 2, 7}, data);
    }
}
