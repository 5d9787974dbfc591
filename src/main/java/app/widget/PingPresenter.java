/*
 * Each ping subscribes to PingModel.pingAsync and hands the result or the failure to the view on
 * the main thread. The subscription goes to addDisposable from the base presenter.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.model.PingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Pings an address off the main thread and hands the result to the view on the main thread.
 */
public class PingPresenter extends BasePresenter<PingView> {
    public PingModel pingModel = new PingModel();

    public void ping(String address, int count) {
        addDisposable(pingModel.pingAsync(address, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PingModel.PingResult>() {
                    @Override
                    public void accept(PingModel.PingResult result) throws Exception {
                        view.onPingResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged before the view hears of it, so the cause stays in
                        // the log under the app's tag.
                        Logger.error(throwable);
                        view.onPingFailed();
                    }
                }));
    }
}
