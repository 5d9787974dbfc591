/*
 * Presenter for the Wi-Fi config screen, adding nothing to its base class.
 */
package app.widget;

public class WifiConfigPresenter extends BasePresenter<WifiConfigView> {
}
