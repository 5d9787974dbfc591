/*
 * What PingPresenter calls on the main thread: a ping result, or notice that the ping failed.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.model.PingModel;

public interface PingView extends MvpView {
    void onPingResult(PingModel.PingResult result);

    void onPingFailed();
}
