/*
 * Logs, then hands off to OverlayManager.hideWithDelay, so a delayed hide can be posted as a
 * Runnable.
 */
package sdk.core.ui;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class ShutdownTask implements Runnable
{
    @Override
    public void run()
    {
        LogManager.logInfo(StringDecoders.decodeString(new byte[]{}, (byte) -65, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -65));
        OverlayManager.hideWithDelay();
    }
}
