package app.widget;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Completes each observer at once with no items; one shared instance is enough.
 */
public final class EmptyObservable extends Observable<Object> implements CallableSupplier<Object> {
    public static final Observable<Object> INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
