/*
 * Callbacks to refresh the list, report online and total counts, and end progress or show an
 * error.
 */
package app.widget;

/**
 * The device list screen, as WifiSignalListPresenter drives it.
 */
public interface DevicesListView extends MvpView {
    void updateDevices();

    void updateProgress(int onlineCount, int totalCount);

    void showError();

    void hideProgress();
}
