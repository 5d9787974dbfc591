/*
 * Checks the small RxJava pieces one by one: the all-match Single, the seeded reduce, the blocking
 * subscriber that keeps the last item, the empty Observable and the one-value Single. Their empty,
 * error and disposal cases are covered too.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class ReactiveHelpersTest {

    @Test
    public void allIsTrueWhenEveryItemPassesAndWhenEmpty() {
        assertTrue(new ObservableAll<>(Observable.just(2, 4, 6), x -> x % 2 == 0).blockingGet());
        // With an empty source no item can fail, so the result is true without the predicate ever
        // being called.
        assertTrue(new ObservableAll<Integer>(Observable.empty(), x -> false).blockingGet());
        // fuseToObservable is expected to emit the same single Boolean.
        new ObservableAll<>(Observable.just(2, 4), x -> x % 2 == 0).fuseToObservable().test().assertResult(true);
    }

    @Test
    public void allIsFalseAtTheFirstFailingItemAndStopsTheSource() {
        List<Integer> tested = new ArrayList<>();
        // A subject lets the test push items one at a time and then ask whether the subscription
        // is still attached.
        PublishSubject<Integer> source = PublishSubject.create();
        TestObserver<Boolean> result = new ObservableAll<>(source, x -> {
            tested.add(x);
            return x < 3;
        }).test();

        source.onNext(1);
        // 5 fails x < 3, so the result becomes false here and the subject loses its observer.
        source.onNext(5);

        result.assertResult(false);
        assertFalse(source.hasObservers());
        // Only items up to and including the first failure reach the predicate.
        assertEquals(Arrays.asList(1, 5), tested);
    }

    @Test
    public void reduceFoldsFromTheSeedAndAnEmptySourceGivesTheSeed() {
        // 0 + 1 + 2 + 3 = 6.
        new ReduceSeedObservable<>(Observable.just(1, 2, 3), 0, (a, x) -> a + x).test().assertResult(6);
        // With no items, the seed 7 is emitted unchanged on completion.
        new ReduceSeedObservable<Integer, Integer>(Observable.empty(), 7, (a, x) -> a + x).test().assertResult(7);
    }

    @Test
    public void aNullFromTheReducerIsAnErrorAndStopsTheSource() {
        PublishSubject<Integer> source = PublishSubject.create();
        TestObserver<Integer> result = new ReduceSeedObservable<Integer, Integer>(source, 0, (a, x) -> null).test();

        source.onNext(1);

        // The null accumulator becomes a NullPointerException error, and the source is disposed.
        result.assertFailure(NullPointerException.class);
        assertFalse(source.hasObservers());
    }

    @Test
    public void blockingLastGivesTheLastValueOrThrowsTheError() {
        BlockingLastSubscriber<Integer> last = new BlockingLastSubscriber<>();
        // Emissions run on an io thread, so blockingGet may have to wait for completion.
        Flowable.just(1, 2, 3).subscribeOn(Schedulers.io()).subscribe(last);
        assertEquals(Integer.valueOf(3), last.blockingGet());

        BlockingLastSubscriber<Integer> failing = new BlockingLastSubscriber<>();
        // The error comes after a value, so blockingGet throws it rather than returning 1.
        Flowable.just(1).concatWith(Flowable.error(new IllegalStateException())).subscribe(failing);
        assertThrows(IllegalStateException.class, failing::blockingGet);
    }

    @Test
    public void emptyCompletesAtOnceAndJustSingleGivesItsValueToEachSubscriber() {
        EmptyObservable.INSTANCE.test().assertResult();
        JustSingle<String> just = new JustSingle<>("a");
        just.test().assertResult("a");
        // A second subscriber also gets "a", so the value is not used up by the first.
        just.test().assertResult("a");
    }
}
