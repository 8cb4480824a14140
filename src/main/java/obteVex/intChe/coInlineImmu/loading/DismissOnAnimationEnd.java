/*
 * Animation listener that calls dismiss on its LoadingPopup once an animation ends. LoadingPopup
 * attaches it to its fade-out animation. The start and repeat callbacks do nothing.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.view.animation.Animation;

class DismissOnAnimationEnd implements Animation.AnimationListener {
    final LoadingPopup popup;
    DismissOnAnimationEnd(LoadingPopup popup){
        this.popup = popup;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        this.popup.dismiss();
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
