/*
 * A Single that, on each subscription, gives the observer a no-op disposable and then succeeds at
 * once with the value fixed at construction.
 */
package app.widget;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class JustSingle<T> extends Single<T> {

    public final T value;

    public JustSingle(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(value);
    }
}
