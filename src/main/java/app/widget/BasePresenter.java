/*
 * Presenter base with attach and detach hooks; subscriptions registered through addDisposable are
 * disposed on detach.
 */
package app.widget;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view while it is attached, and the subscriptions to dispose when it detaches.
 */
public class BasePresenter<V extends MvpView> {
    public V view;
    public CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
        onAttach();
    }

    public void detachView() {
        // The hook runs while view is still set, and the subscriptions are disposed before view
        // becomes null, so no callback reaches a null view.
        onDetach();
        disposables.clear();
        view = null;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
