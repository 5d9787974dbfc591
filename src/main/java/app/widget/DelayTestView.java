/*
 * Marker view type for DelayTestPresenter that declares no calls of its own.
 */
package app.widget;

public interface DelayTestView extends MvpView {
}
