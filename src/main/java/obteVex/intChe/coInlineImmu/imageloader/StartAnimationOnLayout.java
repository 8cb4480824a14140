/*
 * Runs once, after the background view's next layout pass. It unregisters itself, stops the host's
 * frame animation if it is running, and then starts it again.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.view.ViewTreeObserver;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

// Restarts the frame animation once the background view has been laid out
class StartAnimationOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    final SplashOverlay host;

    StartAnimationOnLayout(SplashOverlay host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first stops later layout passes from restarting the animation over
        // and over.
        host.backgroundImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Stopping first means start() begins the animation afresh instead of finding it already
        // running.
        if (host.frameAnimation.isRunning()) {
            host.frameAnimation.stop();
        }
        FileLogger.log(StringDecoder.decode((byte) -70, new byte[]{}, new byte[]{}),
                StringDecoder.unmask(new byte[]{}, new byte[]{}, (byte) -70));
        host.frameAnimation.start();
    }
}
