/*
 * The callbacks MainPresenter makes: new rate texts, and a prompt to reread the Wi-Fi state.
 */
package app.widget;

public interface MainView extends MvpView {
    void setRates(String upSpeed, String downSpeed);

    void updateWifiState();
}
