/*
 * A one-shot latch subscriber: a subclass's onNext and onError fill value or error, and
 * blockingGet waits until the stream ends, then returns the value or rethrows.
 */
package app.widget;

import org.reactivestreams.Subscription;

import java.util.concurrent.CountDownLatch;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Requests every item, holds what the subclass keeps in value and error, and releases
 * blockingGet when the source terminates.
 */
public abstract class BlockingBaseSubscriber<T> extends CountDownLatch implements FlowableSubscriber<T> {

    public T value;

    public Throwable error;

    public BlockingBaseSubscriber() {
        // One count, so the first terminal event releases every waiter.
        super(1);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // Unbounded demand, so the source never waits for requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    /**
     * Waits for the terminal event, then returns the value or throws the error.
     */
    public final T blockingGet() {
        try {
            await();
        } catch (InterruptedException ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        Throwable e = error;
        if (e != null) {
            // wrapOrThrow rethrows Errors, returns runtime exceptions as they are and wraps
            // checked ones; the interrupt case above uses the same rule.
            throw ExceptionHelper.wrapOrThrow(e);
        }
        return value;
    }
}
