/*
 * Shrinks the font at draw time so the whole text, measured as one run, fits the allowed lines,
 * with an 11 dp floor. The first measuring draw picks a size, keeps the pre-shrink size and makes
 * scale positive, so later draws only reapply the chosen size. onTextChanged clears scale and
 * restores the pre-shrink size, so the next draw fits the new text again.
 */
package obteVex.guardRvalue.clipOrdinaryCom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import obteVex.guardRvalue.logcache.DisplayUtil;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

public class AutoSizeTextView extends AppCompatTextView {

    /**
     * Pixel size to apply; it starts as the paint's size and becomes the shrunk size once a fit is
     * chosen.
     */
    private Float originalTextSize;
    /**
     * Size before the most recent shrink, which onTextChanged restores.
     */
    private Float unshrunkTextSize;
    private TextPaint paint;
    /**
     * Positive once a shrink has been applied; -1 means the next draw must measure again.
     */
    private float scale = -1;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Only this constructor caches the paint and size; the other two leave both null for
        // onDraw to fill in.
        paint = getPaint();
        originalTextSize = paint.getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // New text is fitted again, from the size it had before the last shrink
        if (scale > 0) {
            // Clearing scale makes the next onDraw measure the new text from the restored size.
            scale = -1;
            originalTextSize = unshrunkTextSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After a shrink, the stored size is reapplied before drawing so the view keeps it.
        if (scale > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        super.onDraw(canvas);
        if (scale > 0) {
            return;
        }
        if (paint == null || originalTextSize == null) {
            paint = getPaint();
            originalTextSize = paint.getTextSize();
            if (paint == null) {
                return;
            }
        }

        // Logs the current text, text size and view description.
        LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -28), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -28) + getText() + StringDecoders.decodeReordered((byte) -28, new byte[]{}, new byte[]{}) + getTextSize() + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -28) + toString());

        if(!TextUtils.isEmpty(getText())) {
            float textWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);

            // getMaxLines() returns -1 when no limit is set, and that case counts as one line.
            int maxLine = -1 == getMaxLines() ? 1 : getMaxLines();
            LogManager.log(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -28), StringDecoders.decodeReordered((byte) -28, new byte[]{}, new byte[]{}) + textWidth + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -28) + maxLine + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -28) + getWidth());
            // Shrink the text to fit the available lines, but not below 11
            if(textWidth > maxLine * (getWidth() - 10f)) {
                unshrunkTextSize = originalTextSize;
                // Example: width 200, one line, text 400 px wide at 40 px; 400 > 190, so scale is
                // 0.5 and the size becomes 20 px. The test allows a 10 px margin, but the ratio
                // uses the full width.
                scale = getWidth() * (float) maxLine / textWidth;
                originalTextSize = originalTextSize * scale;
                if (originalTextSize < DisplayUtil.dpToPx(getContext(), 11)) {
                    originalTextSize = (float) DisplayUtil.dpToPx(getContext(), 11);
                }
            }
            // Applied even when no shrink was needed; scale then stays -1, so every later draw
            // measures again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }

}
