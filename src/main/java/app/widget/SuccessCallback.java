/*
 * A no-argument callback that signals success of an operation such as renameDevice.
 */
package app.widget;

public interface SuccessCallback {
    void run();
}
