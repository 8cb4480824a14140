/*
 * Runnable that builds a single-line edit box and places it in EditBoxManager's container at the
 * stored margins and size. It then wires the box's text, focus, key and editor-action listeners
 * and registers the box under its view id. Each listener keeps a reference to this ViewHost, and
 * EnterKeyListener reads viewId from it for its callback.
 */
package evreLix.popIllinois.deleInitialization;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

class ViewHost implements Runnable {
    final float textSize;
    final int height;
    final int marginLeft;
    final int viewId;
    final int marginTop;
    final int width;

    ViewHost(float switchPtr, int X, int Y, int width, int height, int viewId) {
        this.textSize = switchPtr;
        this.marginLeft = X;
        this.marginTop = Y;
        this.width = width;
        this.height = height;
        this.viewId = viewId;
    }

    @Override
    public void run() {
        EditTextView editText = new EditTextView(EditBoxManager.context);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setInputKind(5);
        editText.setImeAction(6);
        editText.setAlignMode(0);
        editText.setHintTextColor(Color.GRAY);
        // The box starts hidden and takes no layout space until its visibility is changed.
        editText.setVisibility(View.GONE);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.WHITE);
        editText.setSingleLine();
        editText.setFontSize(textSize);
        editText.setPadding(EditBoxManager.paddingFor(this.textSize), 0, 0, 0);
        // The WRAP_CONTENT defaults are overwritten with the exact width and height just below, so
        // the box gets a fixed size at the given top-left offset.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = this.marginLeft;
        layoutParams.topMargin = this.marginTop;
        layoutParams.width = this.width;
        layoutParams.height = this.height;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        EditBoxManager.container.addView(editText, layoutParams);
        editText.setTag(Boolean.FALSE);
        // 注册输入文本变化监听
        editText.addTextChangedListener(new TextChangeWatcher(this, editText));
        // 注册输入框焦点变化监听
        editText.setOnFocusChangeListener(new SearchFocusListener(this, editText));
        // 注册键盘输入回车键动作事件监听
        editText.setOnKeyListener(new EnterKeyListener(this, editText));
        // 注册键盘输入完成动作事件监听
        editText.setOnEditorActionListener(new EditorDoneListener(this, editText));
        // Registration comes last, so a task that looks the box up by id finds it with all its
        // listeners already attached.
        EditBoxManager.editBoxes.put(this.viewId, editText);
    }
}
