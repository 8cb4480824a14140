/*
 * Draws an underline beneath its text and is set up on demand by show, which applies the text, a
 * length limit, the IME action and the keyboard type, then focuses the field and attaches
 * listeners; hide detaches them and hides plat's text view. The constructor creates one
 * InputTextWatcher and one EditInputConnection that last for the view's lifetime and registers a
 * LayoutChangeListener. setKeyboardTop moves the field using the layout params of
 * plat.getTextView().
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

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class UnderlinedEditText extends EditText {

  private final String logTag = UnderlinedEditText.class.getSimpleName();
  bestPoPlat plat;
  private final Paint linePaint;
  private int lineColor = Color.parseColor(StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63));
  /**
   * Stroke width in pixels; onDraw also subtracts it so the whole stroke sits above the padding
   * offset.
   */
  private float lineWidth = 2;

  private coSpeDelegation coSpe;
  boolean multiLineMode = false;
  private TextWatcher textWatcher = null;
  boolean pendingFlag = false;
  private int keyboardTop = 0;
  int screenHeight;
  private EditInputConnection connection = new EditInputConnection(this, null, true);

  public UnderlinedEditText(coSpeDelegation activity, bestPoPlat platform) {
    super(activity);
    coSpe = activity;
    plat = platform;
    setBackground(null);
    setTextColor(Color.BLACK);
    WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decodeWithSeedLead((byte) 63 , new byte[]{} , new byte[]{}));
    screenHeight = wm.getDefaultDisplay().getHeight();
    linePaint = new Paint();
    linePaint.setStrokeWidth(lineWidth);
    linePaint.setStyle(Paint.Style.FILL);
    linePaint.setColor(lineColor);
    // Kept in a field so detachListeners removes the same instance that attachListeners added.
    textWatcher = new InputTextWatcher(this);
    addLayoutListener();
  }

  private void addLayoutListener() {
    getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
  }

  /**
   * Places this view so its bottom edge lands at top: with top 1200 and height 80 the top margin
   * becomes 1120. Requires plat's text view to hold RelativeLayout params, which are then reused
   * for this view.
   */
  final void setKeyboardTop(int top) {
    keyboardTop = top;
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) plat.getTextView().getLayoutParams();
    params.topMargin = keyboardTop - getHeight();
    setLayoutParams(params);
    requestLayout();
  }

  /**
   * The first keyboard name that matches picks the input type, and only the first branch honors
   * multiLine; an unknown name is logged and the current input type stays as it is.
   */
  private void applyInputType(String keyboard, boolean multiLine) {
    if (keyboard.contentEquals(StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63))) {
      if (multiLine) {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
      } else {
        setInputType(InputType.TYPE_CLASS_TEXT);
      }
    } else if (keyboard.contentEquals(StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63))) {
      setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    } else if (keyboard.contentEquals(StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63))) {
      setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    } else if (keyboard.contentEquals(StringDecoder.decodeWithSeedFirst(new byte[]{} , (byte) 63 , new byte[]{}))) {
      setInputType(InputType.TYPE_CLASS_PHONE);
    } else if (keyboard.contentEquals(StringDecoder.decodeWithSeedFirst(new byte[]{} , (byte) 63 , new byte[]{}))) {
      setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    } else {
    	FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) 63 , new byte[]{} , new byte[]{}) + keyboard);
    }
  }

  /**
   * Each branch adds IME_FLAG_NO_EXTRACT_UI so the keyboard does not open a full-screen editor,
   * and picks a label that goes to plat.setText at the end; with no match the options stay
   * unchanged and null is passed.
   */
  private void applyImeAction(String imeAction) {
    plat.getText();
    String text = null;
    if (imeAction.contentEquals(StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63))) {
      setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
      text = StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63);
    } else if (imeAction.contentEquals(StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63))) {
      setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
      text = StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63);
    } else if (imeAction.contentEquals(StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63))) {
      setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
      text = StringDecoder.decodeWithSeedLast(new byte[]{} , new byte[]{} , (byte) 63);
    } else if (imeAction.contentEquals(StringDecoder.decodeWithSeedFirst(new byte[]{} , (byte) 63 , new byte[]{}))) {
      setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_GO);
      text = StringDecoder.decodeWithSeedFirst(new byte[]{} , (byte) 63 , new byte[]{});
    } else if (imeAction.contentEquals(StringDecoder.decodeWithSeedFirst(new byte[]{} , (byte) 63 , new byte[]{}))) {
      setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
      text = StringDecoder.decodeWithSeedFirst(new byte[]{} , (byte) 63 , new byte[]{});
    } else {
    	FileLogger.info(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{} , (byte) 63 , new byte[]{}) + imeAction);
    }
    plat.setText(text);
  }

  private void detachListeners() {
    setOnEditorActionListener(null);
    removeTextChangedListener(textWatcher);
  }

  /**
   * Each call makes a new EditorActionHandler but re-adds the shared watcher, so each attach
   * should be matched by a detach before the next one.
   */
  private void attachListeners() {
    EditorActionHandler editorActionHandler = new EditorActionHandler(this);
    setOnEditorActionListener(editorActionHandler);
    addTextChangedListener(textWatcher);
  }

  /**
   * Drops the last character and moves the cursor to the end: "abc" becomes "ab" with the cursor
   * at 2. An empty field is left alone.
   */
  public void deleteLastChar() {
    String updated = getText().toString();
    if (updated.length() > 0) {
      updated = updated.length() > 1 ? updated.substring(0, length() - 1) : "";
      setText(updated);
      setSelection(updated.length());
    }
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    // The framework's connection becomes the target of the reused wrapper, and the input method
    // receives the wrapper.
    connection.setTarget(super.onCreateInputConnection(outAttrs));
    return connection;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int lessPadding = getPaddingBottom()/2;
    // The line starts at scrollX and spans the view's width, so it stays under the visible text
    // while that scrolls. With height 100, bottom padding 20 and line width 2 it is drawn at y =
    // 100 - 10 - 2 = 88. Drawing before super keeps the text painted over the line.
    canvas.drawLine(getScrollX(), getHeight() - lessPadding - lineWidth , getScrollX() + getWidth(), getHeight() - lessPadding - lineWidth, linePaint);
    super.onDraw(canvas);
  }

  /**
   * Hides the view returned by plat.getTextView(), then stops listening for edits and editor
   * actions.
   */
  public void hide() {
    plat.getTextView().setVisibility(View.INVISIBLE);
    detachListeners();
  }

  public void show(String text, int maxLength, boolean multiLine, boolean isPassword, String imeAction, String keyboard) {
    multiLineMode = multiLine;
    setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength) });
    setText(text);
    // setText above already passed through the length filter, so the text may be shorter than the
    // input. For example, 10 characters with maxLength 6 leave 6, and the cursor goes to 6.
    if (getText().length() >= text.length()) {
      setSelection(text.length());
    } else {
      setSelection(getText().length());
    }
    applyImeAction(imeAction);
    applyInputType(keyboard, multiLineMode);
    setVisibility(View.VISIBLE);
    requestFocus();
    attachListeners();
  }

}
