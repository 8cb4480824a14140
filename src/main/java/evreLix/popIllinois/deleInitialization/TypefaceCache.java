/*
 * Process-wide cache of Typeface objects keyed by the exact path string. The synchronized method
 * loads each distinct path once and returns the stored object on later calls.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

import app.codec.StringDecoder;

public class TypefaceCache {
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static synchronized Typeface getTypeface(Context context, String assetPath) {
        if (!cache.containsKey(assetPath)) {
            Typeface typeface;
            // Paths with this prefix are loaded from the file system, others from the assets
            if (assetPath.startsWith(StringDecoder.decodeWithSeedLead((byte) -91, new byte[]{}, new byte[]{}))) {
                // If either create call throws, put is skipped, so nothing is cached and the next
                // call for that path tries again.
                typeface = Typeface.createFromFile(assetPath);
            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            }
            cache.put(assetPath, typeface);
        }
        return cache.get(assetPath);
    }
}
