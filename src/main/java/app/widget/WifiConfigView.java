/*
 * View for the Wi-Fi config screen, needing only the base context access.
 */
package app.widget;

public interface WifiConfigView extends MvpView {
}
