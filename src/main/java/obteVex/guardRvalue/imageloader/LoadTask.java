/*
 * Fetches and decodes one key's image off the main thread at the configured size. Back on the main
 * thread it caches the result, notifies the listener, and scales and sets the bitmap only if the
 * view is still tagged with this key. It then drops itself from the loader's pending set.
 */
package obteVex.guardRvalue.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import obteVex.guardRvalue.lib.imageloader.util.BitmapTransform;
import android.os.AsyncTask;

import codec.StringDecryptor;

class LoadTask extends AsyncTask<Void, Void, Bitmap> {

    private String key;

    private View target;

    final ImageLoader loader;

    public LoadTask(ImageLoader loader, View _v, String _k) {
        this.loader = loader;
        this.target = _v;
        this.key = _k;
        // set tag for check later
        target.setTag(_k);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        if (result != null) {
            if (true == ImageLoader.config.cacheToMemory) {
                // put into memory cache
                loader.putToMemory(key, result);
            }
            loader.notifyLoadSuccess(target);
            loader.logMessage(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -86,
                    new byte[]{}) + key);
            // resize and set to target View
            if (true == key.equals(target.getTag())) {
                Bitmap bitmap = BitmapTransform.scale(result, ImageLoader.config.width,
                        ImageLoader.config.height);
                loader.setBitmap(target, bitmap);
                loader.removePlaceholder(target, key);
            }
        }
        // Runs for null results too, so a failed load leaves the placeholder in place and is still
        // removed from the pending set.
        loader.pendingTasks.remove(this);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loader.decodeSampled(key, ImageLoader.config.width, ImageLoader.config.height);
    }
}
