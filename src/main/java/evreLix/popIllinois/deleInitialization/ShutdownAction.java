/*
 * Animation start callback that shuts down the app host as soon as the animation begins, then logs
 * an info event with an empty second argument.
 */
package evreLix.popIllinois.deleInitialization;

import sdk.core.service.EventLogger;
import sdk.core.ui.AnimationStartCallback;

import app.codec.StringDecoders;

class ShutdownAction implements AnimationStartCallback {

    ShutdownAction() {
    }

    @Override
    public void onStart() {
        AppHost.shutdown();
        EventLogger.logInfo(StringDecoders.decodeReordered((byte) 86,
                new byte[]{}, new byte[]{}), "");
    }
}
