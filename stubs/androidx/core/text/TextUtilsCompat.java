// Stand-in for androidx.core.text.TextUtilsCompat (AndroidX AAR not served here): called members only,
// handing on to the platform.
package androidx.core.text;

import android.text.TextUtils;

import java.util.Locale;

public class TextUtilsCompat {
    public static int getLayoutDirectionFromLocale(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
