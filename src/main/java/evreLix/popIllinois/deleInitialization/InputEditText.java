/*
 * A single EditText with a drawn underline serves as the text input overlay for a bestPoPlat
 * controller. show sets up one input session: length limit, initial text and cursor, IME action
 * and input type. It then makes the view visible and attaches the editor-action and text-change
 * listeners, while hideKeyboard hides the controller's input field and detaches them. show
 * detaches the listeners before resetting the text, so its own setText reaches no
 * InputTextWatcher. Soft-keyboard key events pass through a KeyInputConnection that wraps the
 * framework connection, and updatePosition moves the view so its bottom edge sits at a given
 * distance from the top.
 */
package evreLix.popIllinois.deleInitialization;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

/**
 * 输入文本组件
 */
class InputEditText extends EditText {
    private final String logTag = InputEditText.class.getSimpleName();
    /**
     * Owning controller: the editor-action handler dismisses it, and updatePosition and
     * hideKeyboard work on its input field.
     */
    bestPoPlat plat;
    // 当按下回车键时是否应该保持键盘可见
    boolean keepVisible = false;
    // 监听文本变化
    private TextWatcher textWatcher = null;
    // 线条颜色
    private int lineColor = Color.parseColor(StringDecoders.decodeMiddleKey(new byte[]{},
            (byte) -26, new byte[]{}));
    // 线条宽度
    private float lineWidth = 2;
    boolean isKeyboardShown = false;
    // 当前屏幕高度
    int screenHeight;
    private int topPosition = 0;
    private coSpeDelegation host;
    // 画笔，用于绘制底部线条
    private Paint linePaint;
    /**
     * Created once with no target; onCreateInputConnection sets the target to the framework
     * connection each time the IME connects and returns this same wrapper.
     */
    private KeyInputConnection inputConnection = new KeyInputConnection(this, null, true);

    public InputEditText(coSpeDelegation mainActivity, bestPoPlat plat) {
        super(mainActivity);
        this.host = mainActivity;
        this.plat = plat;
        // Removing the default background drops the platform underline; onDraw paints its own line
        // with linePaint instead.
        setBackground(null);
        setTextColor(Color.BLACK);
        WindowManager windowManager = mainActivity.getSystemService(WindowManager.class);
        // Read once at construction, so this is the display height at that moment and it is not
        // refreshed on rotation.
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);

        // Created here but attached only by attachListeners, which show calls after the initial
        // text is set.
        textWatcher = new InputTextWatcher(this);
        // 添加键盘显示隐藏监听
        registerLayoutListener();
    }

    /**
     * 注册Layout监听，用于判断键盘显示/隐藏
     */
    private void registerLayoutListener() {
        this.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

    }

    /**
     * 更新位置
     */
    final void updatePosition(int distanceToTop) {
        topPosition = distanceToTop;
        // The params come from the controller's input field and must be
        // RelativeLayout.LayoutParams, or the cast throws. Subtracting the view height makes
        // distanceToTop the bottom edge: 800 with a height of 60 gives topMargin 740. Before the
        // first layout getHeight is 0, so the top edge lands there instead.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) plat.getInputField().getLayoutParams();
        layoutParams.topMargin = topPosition - getHeight();
        this.setLayoutParams(layoutParams);
        this.requestLayout();
    }

    /**
     * 设置输入框样式
     */
    private void applyInputType(String data, boolean isMultiline) {
        // Matches data against decoded keys in order, and the first match wins; only the first
        // branch adds the multi-line flag.
        if (data.contentEquals(StringDecoders.decodeMiddleKey(new byte[]{}, (byte) -26,
                new byte[]{}))) {
            if (isMultiline) {
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else {
                setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if (data.contentEquals(StringDecoders.decodeMiddleKey(new byte[]{},
                (byte) -26, new byte[]{}))) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (data.contentEquals(StringDecoders.decodeLeadingKey((byte) -26, new byte[]{},
                new byte[]{}))) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (data.contentEquals(StringDecoders.decodeTrailingKey(new byte[]{},
                new byte[]{}, (byte) -26))) {
            setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (data.contentEquals(StringDecoders.decodeMiddleKey(new byte[]{},
                (byte) -26, new byte[]{}))) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            // An unrecognised type leaves the previous input type in place and only logs a warning
            // with the value appended.
            LogManager.logWarn(logTag, StringDecoders.decodeLeadingKey((byte) -26,
                    new byte[]{}, new byte[]{}) + data);
        }
    }

    /**
     * 设置回车健样式
     */
    private void applyImeOptions(String data) {
        plat.getText();
        String hint;
        // Each branch sets an IME action plus a hint for the controller; IME_FLAG_NO_EXTRACT_UI
        // keeps the keyboard from switching to the full-screen extract editor in landscape.
        if (data.contentEquals(StringDecoders.decodeMiddleKey(new byte[]{}, (byte) -26,
                new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            hint = StringDecoders.decodeMiddleKey(new byte[]{}, (byte) -26,
                    new byte[]{});
        } else if (data.contentEquals(StringDecoders.decodeMiddleKey(new byte[]{}, (byte) -26,
                new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            hint = StringDecoders.decodeMiddleKey(new byte[]{}, (byte) -26,
                    new byte[]{});
        } else if (data.contentEquals(StringDecoders.decodeMiddleKey(new byte[]{},
                (byte) -26, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            hint = StringDecoders.decodeMiddleKey(new byte[]{}, (byte) -26,
                    new byte[]{});
        } else if (data.contentEquals(StringDecoders.decodeTrailingKey(new byte[]{},
                new byte[]{}, (byte) -26))) {
            setImeOptions(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            hint = StringDecoders.decodeTrailingKey(new byte[]{}, new byte[]{},
                    (byte) -26);
        } else if (data.contentEquals(StringDecoders.decodeMiddleKey(new byte[]{}, (byte) -26,
                new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            hint = StringDecoders.decodeMiddleKey(new byte[]{}, (byte) -26,
                    new byte[]{});
        } else {
            LogManager.logWarn(logTag,
                    StringDecoders.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -26)
                    + data);
            // With no match the IME options stay as they were, but the controller's text is still
            // set below, to null.
            hint = null;
        }
        plat.setText(hint);
    }

    /**
     * 移除回车键的动作和文本监听
     */
    private void detachListeners() {
        // Clearing both before programmatic text changes keeps setText from firing the watcher or
        // an editor action.
        setOnEditorActionListener(null);
        removeTextChangedListener(textWatcher);
    }

    /**
     * 设置回车键的动作
     */
    private void attachListeners() {
        setOnEditorActionListener(new EditorActionHandler(this));
        addTextChangedListener(textWatcher);
    }

    /**
     * 使用删除键。如果内容只有一个字符，则清空文字内容；如果有多个字符，则删除最后一个字符
     */
    public void deleteLastChar() {
        // Always removes from the end of the text, not at the cursor, and moves the cursor to the
        // end. For example, "abc" becomes "ab" with the cursor at 2, a single character becomes
        // empty, and empty text is left untouched.
        String text = getText().toString();
        if (text.length() > 0) {
            if (text.length() > 1) {
                text = text.substring(0, length() - 1);
            } else {
                text = "";
            }
            setText(text);
            setSelection(text.length());
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super builds the framework connection for outAttrs; wrapping it routes sendKeyEvent
        // through KeyInputConnection, while other calls go straight to the target.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingBottom = this.getPaddingBottom();
        // The line runs from scrollX to scrollX plus width, so it stays under the visible area
        // when the text scrolls horizontally. Its y is the height minus half the bottom padding
        // (integer division) minus lineWidth: height 100 and padding 10 give 100 - 5 - 2 = 93.
        canvas.drawLine(this.getScrollX(), this.getHeight() - paddingBottom / 2 - lineWidth, this.getScrollX()
                + this.getWidth(), this.getHeight() - paddingBottom / 2 - lineWidth, linePaint);
        // Drawing the line before super.onDraw puts the text on top of it.
        super.onDraw(canvas);
    }

    public void hideKeyboard() {
        // INVISIBLE keeps the field's layout space, unlike GONE; the listeners are detached so
        // later text changes are not reported.
        plat.getInputField().setVisibility(View.INVISIBLE);
        detachListeners();
    }

    public void show(String inputOptions, int inputMaxLength, boolean isMultiline, boolean publicNetwork, String inputAction, String inputType) {
        // Detaching first means the setText below fires neither the watcher nor the editor action.
        detachListeners();
        // Multi-line input keeps the keyboard open on Enter, because EditorActionHandler dismisses
        // the controller only when this is false.
        keepVisible = isMultiline;
        // The filter is set before setText, so initial text longer than inputMaxLength is cut to
        // that length.
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputMaxLength) });
        setText(inputOptions);
        // The cursor goes to the end of the text actually kept. With max 5 and options "abcdefg",
        // "abcde" is kept and 5 < 7, so the cursor is at 5; untruncated text puts it at the end of
        // inputOptions.
        if (getText().length() >= inputOptions.length()) {
            this.setSelection(inputOptions.length());
        }else {
            this.setSelection(getText().length());
        }
        // Either call may only log and leave its setting unchanged if the string is not
        // recognised.
        applyImeOptions(inputAction);
        applyInputType(inputType, keepVisible);
        setVisibility(View.VISIBLE);
        requestFocus();
        // Listeners are attached last, so only edits after this point reach the watcher.
        attachListeners();
    }

}
