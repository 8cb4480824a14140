/*
 * Ends the splash screen when the animation finishes, by calling the owner's finishSplash. Start
 * and repeat events do nothing.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
  final SplashAdView owner;

  AnimationEndListener(SplashAdView splashView) {
    owner = splashView;
  }

  @Override
  public void onAnimationEnd(Animation anim) {
    owner.finishSplash();
  }

  @Override
  public void onAnimationRepeat(Animation anim) {}

  @Override
  public void onAnimationStart(Animation anim) {}
}
