/*
 * One lazily built bus over a serialized PublishSubject, so post may be called from any thread.
 * Subscribers get only events posted after they subscribe, and toObservable narrows these to the
 * given type and its subclasses.
 */
package app.widget;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * A process-wide event bus: post an event, subscribe to the events of one type.
 */
public class RxBus {
    public static RxBus defaultBus;
    public final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static synchronized RxBus getDefault() {
        if (defaultBus == null) {
            defaultBus = new RxBus();
        }
        return defaultBus;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
