/*
 * Shrinks its text so that one measured line of text fits the view's width times its maximum line
 * count, never going below 11dp. The check runs in onDraw; a shrink is recorded in scaleRatio and
 * the pre-shrink size in unshrunkTextSize. Later draws reuse the shrunk size, and any text change
 * restores the unshrunk size so the next draw can fit the new text.
 */
package obteVex.guardRvalue.clipOrdinaryCom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import obteVex.guardRvalue.logcache.DisplayUtil;
import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

public class AutoSizeTextView extends AppCompatTextView {
    /**
     * The one-argument and two-argument constructors leave this field and baseTextSize null;
     * onDraw fills them in on first use.
     */
    private TextPaint paint;
    private Float baseTextSize;
    private Float unshrunkTextSize;
    /**
     * A value of -1 means no shrink is in effect; a positive value means the text has been shrunk
     * and baseTextSize holds the shrunk size.
     */
    private float scaleRatio = -1;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = getPaint();
        baseTextSize = paint.getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text is fitted again, from the size it had before the last shrink
        if (scaleRatio > 0) {
            scaleRatio = -1;
            baseTextSize = unshrunkTextSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleRatio > 0) {
            // Once shrunk, every draw reapplies the stored size and skips measuring, so the fit is
            // computed once per text.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
        super.onDraw(canvas);
        if (scaleRatio > 0) {
            return;
        }
        if (paint == null || baseTextSize == null) {
            paint = getPaint();
            baseTextSize = paint.getTextSize();
            if (paint == null) {
                return;
            }
        }
        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 37), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 37) + getText() + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 37, new byte[]{}) + getTextSize() + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 37) + this.toString());
        if (!TextUtils.isEmpty(getText())) {
            float textWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
            // A maxLines value of -1 is treated as one line.
            int maxLines = getMaxLines() == -1 ? 1 : getMaxLines();
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 37), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 37) + textWidth + StringDecryptor.decodeWithSeedLead((byte) 37, new byte[]{}, new byte[]{}) + maxLines + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 37, new byte[]{}) + getWidth());
            // Shrink the text so it fits the available lines, but not below 11
            if (textWidth > (getWidth() - 10f) * maxLines) {
                unshrunkTextSize = baseTextSize;
                // For example, a width of 200px, 1 line, a text width of 400px and a size of 40px
                // give a ratio of 0.5 and a new size of 20px. The check subtracts 10px from the
                // width, but the ratio uses the full width.
                scaleRatio = (getWidth() * (float) maxLines / textWidth);
                baseTextSize = baseTextSize * scaleRatio;
                if (baseTextSize < DisplayUtil.dpToPx(getContext(), 11.0F)) {
                    baseTextSize = (float)DisplayUtil.dpToPx(getContext(), 11.0F);
                }
            }
            // This runs even when nothing was shrunk, reapplying the current base size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
    }
}
