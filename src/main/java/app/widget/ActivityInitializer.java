/*
 * Lets a screen supply its layout resource id and its view setup as two separate calls.
 */
package app.widget;

/**
 * A screen that names its layout and sets up its views once the layout is bound.
 */
public interface ActivityInitializer {
    int getLayoutId();

    void initViews();
}
