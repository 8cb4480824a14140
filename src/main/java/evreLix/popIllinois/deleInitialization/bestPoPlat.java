/*
 * Builds and drives an on-screen text input bar: an InputEditText on the left and, to its right, a
 * container holding an action button with a rounded, press-highlighted background. The most
 * recently constructed object is kept in the static instance, which the static entry points use to
 * reach the activity. showMessage fills the field, sizes the button from the stored label and
 * raises the keyboard. dismiss hides the keyboard and hands the typed text to a SubmitTextTask on
 * the worker. Text and placeholder changes are also posted to the worker.
 */
package evreLix.popIllinois.deleInitialization;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.codec.StringDecoders;

public class bestPoPlat {

    /**
     * Both button colours are parsed once, at class load; Color.parseColor throws on an
     * unrecognised string, which would fail class initialisation.
     */
    private static final int normalColor = Color.parseColor(StringDecoders.decodeReordered((byte)-114, new byte[] {}, new byte[] {}));
    private static final int highlightColor = Color.parseColor(StringDecoders.decodeString(new byte[] {}, (byte)-114, new byte[] {}));

    private coSpeDelegation activity;
    /**
     * Reassigned by every constructor call, so it points at the newest bar; the static methods
     * reach the activity through it.
     */
    static bestPoPlat instance=null;
    InputEditText inputField=null;
    private Button actionButton=null;
    private String text=null;
    boolean visibleFlag=true;
    private RelativeLayout container=null;

    /**
     * Fixed ids, 1 and 2, that the relative layout rules use to place the field left of the button
     * container and to align the container with the field.
     */
    private int inputId;
    private int containerId;

    private RelativeLayout.LayoutParams buttonParams;

    public bestPoPlat(coSpeDelegation activity, RelativeLayout layout) {
        // Set before buildLayout, because its setId calls and layout rules read these ids.
        inputId=1;
        containerId=2;
        instance=this;
        this.activity = activity;
        buildLayout(activity,layout);
    }

    private void showKeyboard() {
        (activity.getSystemService(InputMethodManager.class)).showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
    }

    final void postSetText(String s) {
        activity.runOnWorker(new PostTextTask(this,s));
    }

    /**
     * Creates the button and its white, initially invisible container. The container is pinned to
     * the right edge, with its top and bottom aligned to the input field, and the button gets a
     * ButtonClickListener.
     */
    private void createActionButton(coSpeDelegation context,RelativeLayout layout) {
        actionButton = new Button(context);
        // Kept in a field because showMessage rewrites these margins on every call.
        buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setBackground(createButtonBackground());
        container=new RelativeLayout(iteratorBi.getActivity());
        container.setVisibility(View.INVISIBLE);
        container.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams l=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        l.addRule(RelativeLayout.ALIGN_BOTTOM,inputId);
        l.addRule(RelativeLayout.ALIGN_TOP,inputId);
        container.addView(actionButton, buttonParams);
        container.setId(containerId);
        layout.addView(container,l);
         actionButton.setOnClickListener(new ButtonClickListener(this));
    }

    /**
     * Assumes a bestPoPlat has been constructed, since instance is used without a null check.
     */
    public static void dismissCurrent() {
        instance.dismiss();
    }

    /**
     * The local container is the full-width outer row; the field named container is the inner
     * holder of the button, assigned in createActionButton.
     */
    private void buildLayout(coSpeDelegation activity,RelativeLayout layout){
        RelativeLayout container = new RelativeLayout(activity);
        createInputField(activity, container);
        createActionButton(activity, container);
        layout.addView(container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    private void hideKeyboardAndSubmit() {
        (activity.getSystemService(InputMethodManager.class)).hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        submitText(inputField.getText().toString());
    }

    /**
     * The eight radii are x/y pairs for the four corners, so every corner is rounded by 7 px. The
     * pressed entry is added first because StateListDrawable uses the first matching state, and
     * the empty set matches any state.
     */
    private Drawable createButtonBackground() {
        float[] corners = new float[8];
        corners[0] = 7;
        corners[1] = 7;
        corners[2] = 7;
        corners[3] = 7;
        corners[4] = 7;
        corners[5] = 7;
        corners[6] = 7;
        corners[7] = 7;
        RoundRectShape shape = new RoundRectShape(corners, null, null);
        ShapeDrawable normalDrawable = new ShapeDrawable();
        normalDrawable.setShape(shape);
        normalDrawable.getPaint().setStyle(Paint.Style.FILL);
        normalDrawable.getPaint().setColor(normalColor);
        ShapeDrawable highlightDrawable = new ShapeDrawable();
        highlightDrawable.setShape(shape);
        highlightDrawable.getPaint().setStyle(Paint.Style.FILL);
        highlightDrawable.getPaint().setColor(highlightColor);
        StateListDrawable stateList = new StateListDrawable();
        stateList.addState(new int[]{android.R.attr.state_pressed}, highlightDrawable);
        stateList.addState(new int[]{}, normalDrawable);
        return stateList;
    }

    /**
     * The field gets a back-reference to this object and is constrained LEFT_OF containerId, the
     * button container built just afterwards.
     */
    private void createInputField(coSpeDelegation activity,RelativeLayout layout) {
        inputField = new InputEditText(activity,this);
        inputField.setVisibility(View.INVISIBLE);
        inputField.setBackgroundColor(Color.WHITE);
        inputField.setId(inputId);
        RelativeLayout.LayoutParams l=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.LEFT_OF, containerId);
        layout.addView(inputField, l);
    }

    /**
     * Posts a FocusClearRunnable to the UI thread, so it can be called from another thread; it
     * does nothing before any bestPoPlat exists.
     */
    private static void ruRvaRela() {
        if(bestPoPlat.instance!=null){
            bestPoPlat.instance.activity.runOnUiThread(new FocusClearRunnable());
        }
    }

    static native void funcCompilerBina(String s);

    static native void lvalueLocal(String s);

    static native void micrDeProf(String s);



    /**
     * Ignored until an instance exists. EventReportTask receives showInput before keepKeyboard,
     * the reverse of showMessage's parameter order.
     */
    private static void setSubsMes(String text,int type,boolean showInput,boolean keepKeyboard,String buttonText,String cmd) {
        if(bestPoPlat.instance!=null){
            bestPoPlat.instance.activity.runOnUiThread(new EventReportTask(text,type,showInput,keepKeyboard,buttonText,cmd));
        }
    }

    final void showMessage(String str,int hint,boolean keepKeyboard,boolean showInput,String buttonText,String cmd) {
        visibleFlag=showInput;
        inputField.show(str, hint, keepKeyboard, showInput, buttonText, cmd);
        // Left, top and right padding all take the top value while bottom is kept, so top 12 and
        // bottom 20 give 12, 12, 12, 20.
        int bottom = inputField.getPaddingBottom();
        int sides = inputField.getPaddingTop();
        inputField.setPadding(sides,sides,sides,bottom);
        // The label is the text field set through setText; an empty or null label zeroes the
        // button's padding and margins and hides its container.
        actionButton.setText(text);
        if (TextUtils.isEmpty(text)) {
            actionButton.setPadding(0, 0, 0, 0);
            buttonParams.setMargins(0, 0, 0, 0);
            container.setVisibility(View.INVISIBLE);
        } else {
            // Half the field's bottom padding becomes the button's vertical padding and top
            // margin, so a bottom of 20 gives 10; the right margin is fixed at 2.
            bottom = inputField.getPaddingBottom()/2;
            actionButton.setPadding(sides, bottom, sides, bottom);
            buttonParams.setMargins(0, bottom, 2, 0);
            container.setVisibility(View.VISIBLE);
        }
        // dismiss and submitText set this flag back to false.
        activity.getGlSurface().setKeyboardActive(true);
        showKeyboard();
    }

    /**
     * Returns focus to the GL surface and clears its keyboard flag before the text goes to a
     * SubmitTextTask on the worker.
     */
    private void submitText(String text) {
        activity.getGlSurface().requestFocus();
        activity.getGlSurface().setKeyboardActive(false);
        activity.runOnWorker(new SubmitTextTask(this,text));
    }

    public InputEditText getInputField() {
        return inputField;
    }


    public String getText() {
        return text;
    }

    /**
     * Does nothing unless the static instance exists and its field is VISIBLE; the checks read
     * instance, while the body acts on this object's own views.
     */
    public void dismiss() {
        if(bestPoPlat.instance!=null&&bestPoPlat.instance.inputField!=null&&bestPoPlat.instance.inputField.getVisibility()==View.VISIBLE){
            inputField.hideKeyboard();
            container.setVisibility(View.INVISIBLE);
            hideKeyboardAndSubmit();
            activity.getGlSurface().requestFocus();
            activity.getGlSurface().setKeyboardActive(false);
        }
    }

    /**
     * Stores the button label that the next showMessage applies; the input field's content is
     * unaffected.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Passes the placeholder to a CompilerTask on the worker instead of applying it here.
     */
    public void postPlaceholder(String placeholder) {
        activity.runOnWorker(new CompilerTask(this,placeholder));
    }
}
