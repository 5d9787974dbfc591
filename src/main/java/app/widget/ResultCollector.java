/*
 * Base state for consumers that gather values and errors into lists whose sizes can be read across
 * threads. It also holds a latch of count one, so a single countDown releases every await, plus
 * fields for cancellation, subscription count and last time and index. U names the subclass
 * itself, so subclass methods can return their own type.
 */
package app.widget;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.VolatileSizeArrayList;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Shared state for collecting received values and errors.
 */
public abstract class ResultCollector<T, U extends ResultCollector<T, U>> implements Disposable {
    public final CountDownLatch latch;

    public final List<T> values;

    public final List<Throwable> errors;

    public boolean cancelled;

    public int subscriptionCount;

    public long lastTime;

    public int lastIndex;

    public ResultCollector() {
        this.values = new VolatileSizeArrayList<T>();
        this.errors = new VolatileSizeArrayList<Throwable>();
        this.latch = new CountDownLatch(1);
    }
}
