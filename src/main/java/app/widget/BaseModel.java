/*
 * Wraps a blocking call in a Flowable that runs it on the io scheduler once subscribed, emitting
 * one item.
 */
package app.widget;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Base of the models: runs their blocking work on the io scheduler.
 */
public class BaseModel {
    public <T> Flowable<T> fromCallable(Callable<T> callable) {
        return Flowable.fromCallable(callable).subscribeOn(Schedulers.io());
    }
}
