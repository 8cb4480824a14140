/*
 * Runnable that builds a hidden single-line StyledTextView and places it in macroIco.host at the
 * given margins and size. It then attaches text, focus, key and editor-action listeners, each
 * built from this creator and the field. Finally it stores the field in macroIco.views under
 * viewId, the map that other runnables look fields up in.
 */
package evreLix.popIllinois.deleInitialization;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

class InputViewCreator implements Runnable {
    final float scale;
    final int leftMargin;
    final int topMargin;
    final int width;
    final int height;
    final int viewId;

    InputViewCreator(float scale, int lMargin, int tMargin, int w, int h, int id) {
        this.scale = scale;
        this.leftMargin = lMargin;
        this.topMargin = tMargin;
        this.width = w;
        this.height = h;
        this.viewId = id;
    }

    @Override
    public void run() {
        StyledTextView editText = new StyledTextView(macroIco.activity);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setInputFlag(5);
        editText.setInputMode(6);
        editText.setReturnType(0);
        editText.setHintTextColor(Color.GRAY);
        // The field starts GONE with a transparent background and white text, so nothing shows
        // until its visibility is changed elsewhere.
        editText.setVisibility(View.GONE);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.WHITE);
        editText.setSingleLine();
        editText.setScale(scale);
        // Only left padding is set, scaled by macroIco.scaleSize with the same factor passed to
        // setScale.
        editText.setPadding(macroIco.scaleSize(scale), 0, 0, 0);
        // The WRAP_CONTENT sizes are replaced right away by the explicit width and height.
        // TOP|LEFT gravity makes the margins offsets from the host's top-left corner, so margins
        // 40 and 100 place the field 40 px right and 100 px down.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = leftMargin;
        p.topMargin = topMargin;
        p.width = width;
        p.height = height;
        p.gravity = Gravity.TOP | Gravity.LEFT;
        macroIco.host.addView(editText, p);
        // The tag is set to Boolean.FALSE before any listener is attached.
        editText.setTag(Boolean.FALSE);
        editText.addTextChangedListener(new EditTextWatcher(this, editText));
        editText.setOnFocusChangeListener(new EditTextFocusListener(this, editText));
        editText.setOnKeyListener(new EditKeyListener(this, editText));
        editText.setOnEditorActionListener(new EditActionListener(this, editText));
        // Register the field so it can be found again by its id
        macroIco.views.put(viewId, editText);
    }
}
