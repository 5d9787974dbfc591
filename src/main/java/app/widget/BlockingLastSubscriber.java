/*
 * Stores each value it receives, replacing the previous one; an error clears the value, records
 * the error and counts down.
 */
package app.widget;

public final class BlockingLastSubscriber<T> extends BlockingBaseSubscriber<T> {

    @Override
    public void onNext(T t) {
        value = t;
    }

    @Override
    public void onError(Throwable t) {
        value = null;
        error = t;
        countDown();
    }
}
