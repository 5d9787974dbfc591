/*
 * Folds each item of an ObservableSource into an accumulator that starts from a seed, and emits
 * the final accumulator through a Single when the source completes. ReduceSeedObserver holds the
 * running value and sets it to null once a terminal signal has been delivered. The null value
 * therefore also marks the observer as finished: items and terminal signals that arrive later are
 * dropped or rerouted. A source with no items succeeds with the seed itself.
 */
package app.widget;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ReduceSeedObservable<T, R> extends Single<R> {
    public final ObservableSource<T> source;
    public final BiFunction<R, ? super T, R> reducer;
    public final R seed;

    public ReduceSeedObservable(ObservableSource<T> source, R seed, BiFunction<R, ? super T, R> reducer) {
        this.source = source;
        this.seed = seed;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> t) {
        source.subscribe(new ReduceSeedObserver<T, R>(t, reducer, seed));
    }

    public static final class ReduceSeedObserver<T, R> implements Observer<T>, Disposable {
        public final SingleObserver<? super R> downstream;
        public final BiFunction<R, ? super T, R> reducerFn;

        public R accumulator;

        public Disposable upstream;

        public ReduceSeedObserver(SingleObserver<? super R> t, BiFunction<R, ? super T, R> reducer, R seed) {
            this.downstream = t;
            this.accumulator = seed;
            this.reducerFn = reducer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Items that arrive after a terminal signal find the accumulator null and are dropped.
            // Example with seed 0 and a sum reducer: items 1, 2, 3 give 1, 3, 6, and completion
            // emits 6.
            R a = accumulator;
            if (a != null) {
                try {
                    // A null result from the reducer becomes a NullPointerException, because a
                    // null accumulator would otherwise be read as finished.
                    a = ObjectHelper.requireNonNull(reducerFn.apply(a, value), "The reducer returned a null value");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // Upstream is disposed before onError so no more items arrive. onError then
                    // clears the accumulator and reports the failure.
                    upstream.dispose();
                    onError(e);
                    return;
                }
                accumulator = a;
            }
        }

        @Override
        public void onError(Throwable t) {
            R a = accumulator;
            if (a != null) {
                accumulator = null;
                downstream.onError(t);
                return;
            }
            // A further error has no downstream left to receive it, so it goes to the global
            // RxJava error handler.
            RxJavaPlugins.onError(t);
        }

        @Override
        public void onComplete() {
            R a = accumulator;
            if (a != null) {
                // Clearing the accumulator before onSuccess turns a repeated completion into a
                // no-op.
                accumulator = null;
                this.downstream.onSuccess(a);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
