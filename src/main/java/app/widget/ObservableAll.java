/*
 * Tests whether every item of an ObservableSource satisfies a predicate and reports one Boolean
 * through a Single. Subscribing wraps the downstream in AllObserver, which tests each item. The
 * first failing item, or a predicate exception, disposes upstream and ends the Single early.
 * Normal completion yields true, so an empty source gives true. The done flag is shared by every
 * callback and lets the downstream receive only one terminal signal. fuseToObservable lets RxJava
 * swap in its own Observable-returning form of the same operator.
 */
package app.widget;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableAll<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    public final ObservableSource<T> source;

    public final Predicate<? super T> predicate;

    public ObservableAll(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> t) {
        source.subscribe(new AllObserver<T>(t, predicate));
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableAll<T>(source, predicate));
    }

    public static final class AllObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super Boolean> downstream;

        public final Predicate<? super T> predicateFn;

        public Disposable upstream;

        public boolean done;

        public AllObserver(SingleObserver<? super Boolean> t, Predicate<? super T> predicate) {
            this.downstream = t;
            this.predicateFn = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable by disposing it. This sets upstream once and
            // lets the downstream see onSubscribe once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicateFn.test(value);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Other errors dispose upstream first so no further
                // items arrive, then go through onError, which sets done.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            // Example: items 2, 4, 5 tested for evenness. At 5 the test fails, so false is emitted
            // at once, and a later upstream completion is ignored because done is set.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after a terminal signal can no longer reach the downstream, so it goes to
            // the global RxJava error handler.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            this.downstream.onSuccess(true);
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
