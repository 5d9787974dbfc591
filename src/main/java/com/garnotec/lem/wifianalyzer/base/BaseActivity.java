/*
 * Activity base that pairs each screen with a presenter, which is built and attached in afterSetup
 * (run by SimpleActivity.onCreate before initViews) and detached before the activity is destroyed.
 */
package com.garnotec.lem.wifianalyzer.base;

import app.widget.BasePresenter;
import app.widget.MvpView;

public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements MvpView {
    public T presenter;

    @Override
    public void afterSetup() {
        super.afterSetup();
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
    }

    public abstract T createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
