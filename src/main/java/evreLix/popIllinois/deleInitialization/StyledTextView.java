/*
 * Wraps an Android EditText so the game can configure a text box through small integer codes. The
 * input flag and input mode are kept as two separate parts that are OR-ed together on every
 * change, so setting one keeps the other; both start as plain text. The return-key code indexes a
 * fixed table of IME actions, and setBounds places the box by pixel margins inside a FrameLayout
 * parent.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * One of the game's edit boxes laid over the GL view (made and driven through macroIco).
 */
public class StyledTextView extends EditText {
    /** How editing ended: 0 unknown, 1 next, 3 return. */
    int endAction = 0;
    /**
     * Both setters below write this and isEditMode reads it.
     */
    private boolean editMode = false;
    /**
     * Flag part of the input type, set by setInputFlag; 0 adds nothing when OR-ed with the mode
     * part.
     */
    private int flagInputType = 0;
    /**
     * Mode part of the input type; it starts as the text class so a flag set first still gives a
     * text field.
     */
    private int modeInputType = InputType.TYPE_CLASS_TEXT;
    private float scale = 1.0f;

    public StyledTextView(Context context) {
        super(context);
    }

    /** Text changes made by the game itself are not reported back to it. */
    public void setEditMode(boolean programmatic) {
        editMode = programmatic;
    }

    /**
     * Same effect as setEditMode but takes a boxed Boolean, so a null argument throws a
     * NullPointerException on unboxing.
     */
    public void setWatcherSuppressed(Boolean programmatic) {
        editMode = programmatic;
    }

    boolean isEditMode() {
        return editMode;
    }

    /** Input flag: 0 password, 1 sensitive, 2 capitalise words, 3 capitalise sentences, 4 all capitals. */
    public void setInputFlag(int inputFlag) {
        switch (inputFlag) {
            case 0:
                // Password also switches the typeface to monospace; no other case sets the
                // typeface, so it stays if the flag changes later.
                flagInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                setTypeface(Typeface.MONOSPACE);
                break;
            case 1:
                flagInputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                break;
            case 2:
                flagInputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                break;
            case 3:
                flagInputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
            case 4:
                flagInputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                break;
            default:
                flagInputType = 0;
                break;
        }
        // Combines with the current mode, e.g. flag 2 after mode 1 gives TYPE_TEXT_FLAG_CAP_WORDS
        // | TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS.
        setInputType(flagInputType | modeInputType);
    }

    /** Input mode: 0 any (multi-line), 1 e-mail, 2 number, 3 phone, 4 URL, 5 decimal, 6 single line. */
    public void setInputMode(int inputMode) {
        switch (inputMode) {
            case 0:
                modeInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                break;
            case 1:
                modeInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case 2:
                modeInputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
                break;
            case 3:
                modeInputType = InputType.TYPE_CLASS_PHONE;
                break;
            case 4:
                modeInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                break;
            case 5:
                modeInputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | InputType.TYPE_NUMBER_FLAG_SIGNED;
                break;
            default:
                modeInputType = InputType.TYPE_CLASS_TEXT;
                break;
        }
        // Keeps the flag set earlier, e.g. a password flag followed by mode 2 gives the password
        // variation OR-ed with a signed number class.
        setInputType(flagInputType | modeInputType);
    }

    /** Return key: 0 default, 1 done, 2 send, 3 search, 4 go, 5 next. */
    public void setReturnType(int returnType) {
        int[] actions = {EditorInfo.IME_ACTION_NONE, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT};
        // Out-of-range codes fall back to no action: 5 gives IME_ACTION_NEXT, while 6 or -1 gives
        // IME_ACTION_NONE.
        int action = returnType >= 0 && returnType < actions.length ? actions[returnType] : EditorInfo.IME_ACTION_NONE;
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from showing its own full-screen text field in
        // landscape.
        setImeOptions(action | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    /** Scale of the game's view, applied to the bounds and the padding. */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Most characters the box takes. */
    public void setLengthLimit(int maxLength) {
        // Replaces any filters set before with this single length filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** Horizontal alignment: 0 left, 1 centre, 2 right. */
    public void setAlignment(int alignment) {
        // Any code other than 1 or 2 gives left alignment; the text is always centred vertically.
        int horizontal = alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT;
        setGravity(horizontal | Gravity.CENTER_VERTICAL);
    }

    public void setBounds(int left, int top, int width, int height) {
        // Requires the box to already sit in a FrameLayout with layout params set, or the cast or
        // the field writes fail.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        params.width = width;
        params.height = height;
        // Top-left gravity makes the margins act as x and y offsets from the parent's corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        setLayoutParams(params);
    }
}
