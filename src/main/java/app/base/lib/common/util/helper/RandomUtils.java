/*
 * Returns a random int between two bounds, including both ends, whatever order they come in.
 */
package app.base.lib.common.util.helper;

import java.util.Random;

public class RandomUtils {

    public static int randomInRange(int from, int to) {
        if (from == to) {
            return from;
        }
        int min = Math.min(from, to);
        int max = Math.max(from, to);
        // For (5, 2), min is 2 and max is 5, so nextInt(4) + 2 gives 2 to 5.
        return new Random().nextInt(max - min + 1) + min;
    }
}
