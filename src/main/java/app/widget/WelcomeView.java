/*
 * View for the welcome screen, needing only the base context access.
 */
package app.widget;

public interface WelcomeView extends MvpView {
}
