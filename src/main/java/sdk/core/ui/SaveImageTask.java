/*
 * Saves the image file at the path held in deviceNumber to the device's image store, under a title
 * from resoHead.newImageTitle. On success it sends a broadcast whose URI ends with that same path,
 * then logs. If the insert throws anything, a warning and an info line are logged and the method
 * returns before the broadcast.
 */
package sdk.core.ui;

import obteVex.intChe.coInlineImmu.resoHead;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

class SaveImageTask implements Runnable
{
    final Activity activity;
    final String deviceNumber;

    SaveImageTask(Activity activity, String deviceNumber)
    {
        this.activity = activity;
        this.deviceNumber = deviceNumber;
    }

    @Override
    public void run()
    {
        try {
            String title = resoHead.newImageTitle();
            // This overload reads the file from the given path; the description is left null.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), deviceNumber, title, null);
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -72), e.getMessage());
            programmerExport.logInfo(StringDecoders.decodeReordered((byte) -72, new byte[]{}, new byte[]{}));
            // Returning here skips both the broadcast and the success log, so only a successful
            // insert triggers the media scan.
            return;
        }
        // Let the media scanner pick up the saved file
        activity.sendBroadcast(new Intent(StringDecoders.decodeString(new byte[]{}, (byte) -72, new byte[]{}), Uri.parse(StringDecoders.decodeReordered((byte) -72, new byte[]{}, new byte[]{}) + deviceNumber)));
        programmerExport.logInfo(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -72));
    }
}
