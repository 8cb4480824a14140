/*
 * Opens a named SharedPreferences file in private mode, so only the calling app can read or write
 * it.
 */
package obteVex.intChe.coInlineImmu.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PrefsHelper {
    public static SharedPreferences getPreferences(@NonNull Context context, String str) {
        return context.getSharedPreferences(str, Context.MODE_PRIVATE);
    }
}
