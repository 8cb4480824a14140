/*
 * One-shot layout listener that starts the host's frame animation once frameImage has been laid
 * out. It removes itself first, so later layout passes do not restart the animation.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.view.ViewTreeObserver;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class StartAnimationOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashAdView host;

    StartAnimationOnLayout(SplashAdView host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        this.host.frameImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // AnimationDrawable.start does nothing while the animation is already running. Stopping it
        // first makes start begin again from the first frame.
        if (this.host.frameAnimation.isRunning()) {
            this.host.frameAnimation.stop();
        }
        byte[] nonce130 = new byte[] {  };
        byte[] key130 = new byte[] {  };
        byte[] nonce131 = new byte[] {  };
        byte[] key131 = new byte[] {  };
        LogManager.logInfo(StringDecoders.decodeTrailing(nonce130, key130, (byte) 34), StringDecoders.decodeReordered((byte) 34, nonce131, key131));
        this.host.frameAnimation.start();
    }
}
