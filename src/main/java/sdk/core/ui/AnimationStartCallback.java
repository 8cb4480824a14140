/*
 * Hook run when an overlay animation begins. FrameAnimationListener calls onStart from its start
 * event.
 */
package sdk.core.ui;

public interface AnimationStartCallback
{
    void onStart();
}
