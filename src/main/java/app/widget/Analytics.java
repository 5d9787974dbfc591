/*
 * Keeps one lazily created instance and writes each event to the debug log as a single line of its
 * words.
 */
package app.widget;

/**
 * Records the app's usage events. No analytics service is in the code, so each event goes to the log.
 */
public class Analytics {
    public static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String category, String action) {
        Logger.d("event " + category + " " + action);
    }

    public void logEvent(String category, String action, String label) {
        // Same line as the two-argument form, with the label appended after a space.
        Logger.d("event " + category + " " + action + " " + label);
    }
}
