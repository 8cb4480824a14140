/*
 * Loads a typeface for one edit box and applies it, together with an optional pixel size. An
 * unknown view id makes the task do nothing.
 */
package evreLix.popIllinois.deleInitialization;

import android.graphics.Typeface;
import android.util.TypedValue;

/**
 * Sets the font (an asset or file path, or a family name) and its size of an edit box.
 */
class FontTask implements Runnable {
    final int viewId;
    final String fontName;
    final float fontSize;

    FontTask(int viewId, String fontName, float fontSize) {
        this.viewId = viewId;
        this.fontName = fontName;
        this.fontSize = fontSize;
    }

    @Override
    public void run() {
        StyledTextView view = macroIco.views.get(viewId);
        if (view == null) {
            return;
        }
        // A null or empty name keeps the default typeface.
        Typeface typeface = Typeface.DEFAULT;
        if (fontName != null && !fontName.isEmpty()) {
            // Names ending in .ttf load through TypefaceCache. A load failure falls back to the
            // default instead of ending the task.
            if (fontName.endsWith(".ttf")) {
                try {
                    typeface = TypefaceCache.getTypeface(macroIco.activity, fontName);
                } catch (Exception e) {
                    typeface = Typeface.DEFAULT;
                }
            } else {
                // Any other name is treated as a family name.
                typeface = Typeface.create(fontName, Typeface.NORMAL);
            }
        }
        // A negative size keeps the current size. Sizes are raw pixels, not scaled units.
        if (fontSize >= 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }
        view.setTypeface(typeface);
    }
}
