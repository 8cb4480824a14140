/*
 * Inserts the image file at imagePathname into the media store, with a title from
 * resoHead.newImageTitle. It then broadcasts an intent whose URI is built from the path and posts
 * a message through programmerExport. On failure it logs, posts a message and returns without
 * broadcasting.
 */
package obteVex.intChe.coInlineImmu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecoder;

class SaveImageRunnable implements Runnable {
    final Activity activity;
    final String imagePathname;

    SaveImageRunnable(Activity activity, String imagePathname) {
        this.activity = activity;
        this.imagePathname = imagePathname;
    }

    @Override
    public void run() {
        try {
            String title = resoHead.newImageTitle();
            // insertImage reads the file at the given path, and the description is left null.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePathname, title, null);
        } catch(Exception e) {
            FileLogger.error(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x3c), e.getMessage());
            programmerExport.postMessage(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x3c));
            // Returning here keeps the broadcast and the second message from running after a
            // failed insert.
            return;
        }
        // The URI is a prefix joined to the raw path without encoding, so characters such as
        // spaces go into the string unchanged.
        activity.sendBroadcast(new Intent(StringDecoder.decodeSeedFirst((byte) 0x3c, new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x3c, new byte[]{}) + imagePathname)));
        programmerExport.postMessage(StringDecoder.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0x3c));
    }
}
