/*
 * Null-tolerant emptiness check and a float sum over boxed values.
 */
package app.widget;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static float sum(List<Float> list) {
        float sum = 0;
        for (Float value : list) {
            // Each element is unboxed, so a null element throws; an empty list sums to 0.
            sum += value;
        }
        return sum;
    }
}
