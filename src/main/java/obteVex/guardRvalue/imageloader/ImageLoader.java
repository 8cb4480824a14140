/*
 * Loads bitmaps into views through one shared loader returned by getInstance. displayImage looks
 * the key up in a memory cache keyed by CryptoUtil.hashString(key). A hit is shown at once; a miss
 * shows the placeholder and starts a LoadTask, which fetches bytes from the ImageSource and
 * decodes them off the main thread. Settings live in the static config and are read at each step
 * rather than copied, so the display variants that override a field restore it after the call
 * returns.
 */
package obteVex.guardRvalue.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import obteVex.guardRvalue.lib.imageloader.util.BitmapDecoder;
import obteVex.guardRvalue.lib.imageloader.util.BitmapTransform;
import obteVex.guardRvalue.gt0ewv.privileged.ImageMemoryCache;
import obteVex.guardRvalue.logcache.CryptoUtil;
import obteVex.guardRvalue.logcache.FileLogger;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import codec.StringDecryptor;

public class ImageLoader {

    /**
     * instance of ImageConfig, shared across the broad range
     */
    public static ImageConfig config;

    private static ImageLoader instance;

    // context passed on first use
    private static Context appContext;

    private ImageMemoryCache memoryCache;

    private ImageSource source;

    /**
     * Tasks are added on a cache miss, removed in LoadTask.onPostExecute and cleared by cancelAll,
     * so the set holds only loads still in flight.
     */
    Set<LoadTask> pendingTasks;

    private ImageLoader(final ImageConfig config, Context context) {
        ImageLoader.config = config;
        this.source = new NetworkImageSource(config, context);
        // The cache size is read once here; setMemoryCacheSize later changes only the config
        // field, not this cache.
        this.memoryCache = new ImageMemoryCache(ImageLoader.config.memoryCacheSize);
        this.pendingTasks = new HashSet<LoadTask>();
    }

    /**
     * this is actual work, check for cache first, then go and request from network or disk
     */
    private void loadImageInto(final View view, final String key) {
        notifyLoadStart(view);

        Bitmap bitmap = memoryCache.get(CryptoUtil.hashString(key));

        if (bitmap != null) {
            setBitmap(view, bitmap);
            notifyLoadSuccess(view);
            logMessage(StringDecryptor.decodeWithLeadingSeed((byte) 56,
                    new byte[]{},
                    new byte[]{}) + key);
            // This does nothing unless tagMode is on, so the hit path only needs it when a
            // progress bar was inserted.
            removePlaceholder(view, key);
        } else {
            // placeholder
            setBitmap(view, ImageLoader.config.placeholder);
            // did not found in memory cache
            LoadTask task = new LoadTask(this, view, key);
            // The task is added before execute so that cancelAll can reach it even while it is
            // still running.
            pendingTasks.add(task);
            task.execute();
        }
    }

    /**
     * Only the first context is used to build the source and is kept; the context passed on later
     * calls is ignored.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(new ImageConfig(), context);
            appContext = context;
        }
        return instance;
    }

    private void notifyLoadStart(View view) {
        if (ImageLoader.config.listener != null) {
            ImageLoader.config.listener.onLoadStart(view);
        }
    }

    private void loadWithPlaceholderView(View v, final String key) {
        // place a progress bar in front of the view while it loads
        ProgressBar pb = new ProgressBar(v.getContext());
        try {
            ViewGroup parent = (ViewGroup) v.getParent();
            // findViewWithTag also checks the view itself, which a LoadTask tags with the key, so
            // a repeat call for the same key returns without starting a second load.
            if (null != parent.findViewWithTag(key)) {
                // loading this key
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (v.equals(child)) {
                    // The progress bar takes the target's index, which pushes the target one slot
                    // later in the same parent.
                    parent.addView(pb, i);
                    break;
                }
            }
            // set tag
            pb.setTag(key);
            // hide view
            v.setVisibility(View.GONE);
        } catch(ClassCastException cce) {
        }
        // If the parent is not a ViewGroup, the cast fails, the exception is swallowed and the
        // image still loads, just without a progress bar.
        loadImageInto(v, key);
    }

    final void setBitmap(View v, Bitmap bmp) {
        if (v instanceof ImageView) {
            ((ImageView) v).setImageBitmap(bmp);
        } else {
            // Views that are not an ImageView get the bitmap as their background drawable instead.
            v.setBackgroundDrawable(new BitmapDrawable(bmp));
        }
    }

    final void notifyLoadSuccess(View view) {
        if (ImageLoader.config.listener != null) {
            ImageLoader.config.listener.onLoadComplete(view);
        }
    }

    final void logMessage(String message) {
        Objects.requireNonNull(ImageLoader.config);
        FileLogger.debug(message);
    }

    final void removePlaceholder(View view, String key) {
        if (true == ImageLoader.config.tagMode) {
            try {
                ViewGroup parent = (ViewGroup) view.getParent();
                View placeholder = parent.findViewWithTag(key);
                parent.removeView(placeholder);
            } catch(ClassCastException cce) {
            } finally {
                // Runs in finally so the target, hidden by loadWithPlaceholderView, becomes
                // visible even when the parent cast fails.
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * set cache directory
     */
    public void setCacheDir(String cacheDir) {
        ImageLoader.config.cacheDir = cacheDir;
    }

    /**
     * load a bitmap directly
     */
    public Bitmap loadBitmap(String key) {
        // Runs synchronously on the caller's thread, so a cache miss can block on disk or network
        // I/O. The result is decoded at config width and height and goes into memory only when
        // cacheToMemory is set.
        Bitmap bitmap = getFromMemory(key);
        if (bitmap == null) {
            byte[] data = source.getBytes(key);
            if (null != data) {
                bitmap = BitmapDecoder.decode(data, 0, data.length,
                        ImageLoader.config.width, ImageLoader.config.height);
            }
            // put into memory cache
            if (bitmap != null && true == ImageLoader.config.cacheToMemory) {
                putToMemory(key, bitmap);
                logMessage(StringDecryptor.decodeWithLeadingSeed((byte) 56,
                        new byte[]{},
                        new byte[]{}) + key);
            }
        }
        return bitmap;
    }

    /**
     * set place holder bitmap
     */
    public void setPlaceholder(Bitmap bmp) {
        ImageLoader.config.placeholder = bmp;
    }

    /**
     * Skips the memory cache and always asks the source; LoadTask calls this from its background
     * thread.
     */
    public Bitmap decodeSampled(String key, int sizeX, int sizeY) {
        byte[] data = source.getBytes(key);
        if (null != data) {
            return BitmapDecoder.decode(data, 0, data.length, sizeX, sizeY);
        }
        return null;
    }

    public Bitmap getFromMemory(String key) {
        return memoryCache.get(CryptoUtil.hashString(key));
    }

    public void putToMemory(String key, Bitmap bitmap) {
        memoryCache.put(CryptoUtil.hashString(key), bitmap);
    }

    public void setSource(ImageSource source) {
        this.source = source;
    }

    public Bitmap getBitmap(String url) {
        // With the default NetworkImageSource this is only a disk-cache lookup, so it never
        // downloads.
        return source.getBitmap(url);
    }

    public void setMemoryCacheSize(int size) {
        ImageLoader.config.memoryCacheSize = size;
    }

    public void cancelAll() {
        for (LoadTask task : pendingTasks) {
            // A cancelled AsyncTask does not reach onPostExecute, so it never removes itself; the
            // clear below does that instead.
            task.cancel(true);
        }
        pendingTasks.clear();
    }

    public void setImageBitmap(ImageView iv, Bitmap bitmap) {
        iv.setImageBitmap(bitmap);
    }

    public void setSaveToDisk(boolean save) {
        ImageLoader.config.saveToDisk = save;
    }

    public void setCacheToMemory(boolean save) {
        ImageLoader.config.cacheToMemory = save;
    }

    public void setSize(int width, int height) {
        ImageLoader.config.width = width;
        ImageLoader.config.height = height;
    }

    public void setConfig(ImageConfig config) {
        ImageLoader.config = config;
    }

    public void setRoundedBitmap(ImageView iv, Bitmap bitmap, int radius) {
        iv.setImageBitmap(BitmapTransform.round(radius, bitmap));
    }

    public void displayImage(View view, final String key) {
        if (true == ImageLoader.config.tagMode) {
            loadWithPlaceholderView(view, key);
        } else {
            loadImageInto(view, key);
        }
    }

    public void displayImageWithPlaceholder(View v, final String key, Bitmap placeholder) {
        Bitmap backup = ImageLoader.config.placeholder;
        // The placeholder is applied synchronously on a miss, so restoring it right after
        // displayImage still leaves the caller's bitmap shown.
        ImageLoader.config.placeholder = placeholder;
        displayImage(v, key);
        ImageLoader.config.placeholder = backup;
    }

    public void displayImageTagged(View v, final String key, boolean withPlaceholder) {
        boolean tag = ImageLoader.config.tagMode;
        // The tag mode is overridden only for this call; the previous value is put back below.
        ImageLoader.config.tagMode = withPlaceholder;
        if (true == ImageLoader.config.tagMode) {
            loadWithPlaceholderView(v, key);
        } else {
            loadImageInto(v, key);
        }
        ImageLoader.config.tagMode = tag;
    }

    public void displayImageResized(View v, final String key, int width, int height) {
        int _x = ImageLoader.config.width;
        int _y = ImageLoader.config.height;

        // For example, overriding 300x290 with 100x100 sets these two fields, runs the display,
        // and then restores 300 and 290.
        ImageLoader.config.width = width;
        ImageLoader.config.height = height;

        displayImage(v, key);

        ImageLoader.config.width = _x;
        ImageLoader.config.height = _y;
    }
}
