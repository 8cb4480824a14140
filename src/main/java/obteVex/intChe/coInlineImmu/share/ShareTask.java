/*
 * Builds and launches a share chooser from the current ShareContent values when run. It reads the
 * title, preview and secondary text, logs them, and puts each non-empty text into an Intent along
 * with an optional content Uri from MediaShareHelper. It then starts the chooser on
 * MediaShareHelper.currentActivity and records the share time and a pending-result flag. Any
 * exception is caught and logged rather than propagated.
 */
package obteVex.intChe.coInlineImmu.share;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class ShareTask implements Runnable {

    @Override
    public void run() {
        String title = ShareContent.getTitle();
        String preview = ShareContent.getPreview();
        String secondary = ShareContent.getSecondary();

        FileLogger.debug(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte)-43),
                StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte)-43) + title
                + StringDecoder.decodeWithSeedLead((byte)-43, new byte[]{}, new byte[]{}) + preview
                + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte)-43) + secondary);

        try {
            Intent intent = new Intent(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte)-43, new byte[]{}));

            // Title and preview are attached only when non-empty; when both are present, the
            // preview's setType call runs last.
            if (!TextUtils.isEmpty(title)) {
                intent.setType(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte)-43));
                intent.putExtra(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte)-43, new byte[]{}), title);
            }
            if (!TextUtils.isEmpty(preview)) {
                intent.setType(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte)-43));
                intent.putExtra(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte)-43), preview);
            }

            // A null Uri skips setting the data, the extra and the read-permission grant, so only
            // the text reaches the share.
            Uri uri = MediaShareHelper.createShareUri(MediaShareHelper.currentActivity, secondary);
            if (uri != null) {
                intent.setDataAndType(uri, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte)-43, new byte[]{}));
                intent.putExtra(StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte)-43, new byte[]{}), uri);
                // This flag lets the receiving app read the Uri without holding its own permission
                // for it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            Intent chooser = Intent.createChooser(intent, null);
            MediaShareHelper.currentActivity.startActivity(chooser);

            // These are set only after startActivity returns without throwing, so a failed launch
            // leaves them unchanged.
            MediaShareHelper.setLastShareTime(System.currentTimeMillis());
            MediaShareHelper.pendingResult = true;

        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte)-43),
                    StringDecoder.decodeWithSeedLead((byte)-43, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
