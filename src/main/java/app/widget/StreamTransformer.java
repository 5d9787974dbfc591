/*
 * Maps an upstream Observable to an ObservableSource of another element type.
 */
package app.widget;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public interface StreamTransformer<Upstream, Downstream> {
    ObservableSource<Downstream> transform(Observable<Upstream> upstream);
}
