/*
 * A single-method callback that receives a loaded result.
 */
package app.widget;

public interface DataCallback<T> {
    void onSuccess(T data);
}
