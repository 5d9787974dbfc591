/*
 * Handles two jobs for the delay test screen: loading all saved website rows, and pinging the
 * hosts of a given list. Both run their Callable through PingModel's fromCallable and switch to
 * the main thread for the callbacks. Both are registered with addDisposable, so detaching the view
 * disposes them. A failure is logged and then reported through errorCallback.
 */
package app.widget;

import android.net.Uri;

import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;
import com.garnotec.lem.wifianalyzer.model.PingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the saved websites and pings them off the main thread; the callbacks run on the main thread.
 */
public class DelayTestPresenter extends BasePresenter<DelayTestView> {
    public PingModel pingModel = new PingModel();

    public void loadWebsites(final DataCallback<List<DelayTestBean>> callback, final SuccessCallback errorCallback) {
        addDisposable(pingModel.fromCallable(new Callable<List<DelayTestBean>>() {
            @Override
            public List<DelayTestBean> call() throws Exception {
                // Reads every stored row; an empty table gives an empty list, not an error.
                return DbManager.getInstance().getDaoSession().getDelayTestBeanDao().loadAll();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DelayTestBean>>() {
                    @Override
                    public void accept(List<DelayTestBean> websites) throws Exception {
                        callback.onSuccess(websites);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        errorCallback.run();
                    }
                }));
    }

    /**
     * Pings each website's host pingCount times, one website after another, then marks it tested (state 1).
     */
    public void pingWebsites(final List<DelayTestBean> websites, final SuccessCallback successCallback, final SuccessCallback errorCallback) {
        addDisposable(pingModel.fromCallable(new Callable<List<DelayTestBean>>() {
            @Override
            public List<DelayTestBean> call() throws Exception {
                for (DelayTestBean website : websites) {
                    // A URL with a scheme yields just its host part; a bare host name has no
                    // scheme, parses with a null host and is pinged as written.
                    String host = Uri.parse(website.getWebsiteUrl()).getHost();
                    // Results are written into the caller's own objects; a ping that throws ends
                    // the loop, leaving earlier websites updated and the rest untouched.
                    website.setPingResult(pingModel.ping(host != null ? host : website.getWebsiteUrl(), website.getPingCount(), 10));
                    website.setState(1);
                }
                return websites;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DelayTestBean>>() {
                    @Override
                    public void accept(List<DelayTestBean> websites) throws Exception {
                        // The callback gets no data, so the caller reads the results from the list
                        // it passed.
                        successCallback.run();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        errorCallback.run();
                    }
                }));
    }
}
