/*
 * Single-method callback that the caller invokes when some piece of work has finished.
 */
package app.ads.loader;

public interface OnCompleteCallback {

    void onComplete();
}
