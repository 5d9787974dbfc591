/*
 * Base of the screens' view interfaces; presenters use its context for system services, receivers
 * and formatting.
 */
package app.widget;

import android.content.Context;

public interface MvpView {
    Context getContext();
}
