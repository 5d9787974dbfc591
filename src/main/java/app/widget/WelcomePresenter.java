/*
 * Presenter for the welcome screen, adding nothing to its base class.
 */
package app.widget;

public class WelcomePresenter extends BasePresenter<WelcomeView> {
}
