/*
 * A view that shows a window the size of the view over a larger source bitmap, and moves that
 * window on request. setSourceBitmap sets the source and initially shows it whole. panBy moves the
 * window only when the whole shifted window stays inside the source, then crops a new visible
 * bitmap and redraws. onDraw paints the current crop at the view's top-left corner without
 * scaling.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

public class PanImageView extends View {
    private Bitmap sourceBitmap;
    private Bitmap visibleBitmap;
    private Paint paint = new Paint();

    // Origin of the visible area within the source bitmap
    private int offsetY = 0;
    /**
     * Both offsets only change through panBy, and only after its bounds check passes. So they stay
     * within 0..source size minus view size.
     */
    private int offsetX = 0;

    public PanImageView(Context context) {
        this(context, null);
    }

    public PanImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSourceBitmap(Bitmap bm) {
        this.sourceBitmap = bm;
        // Until the first successful pan, the visible bitmap covers the whole source, drawn
        // unscaled from the top-left corner.
        this.visibleBitmap = Bitmap.createBitmap(sourceBitmap);
        invalidate();
    }

    public void panBy(float dY, double dX) {
        // Before layout the width or height is 0 and there is no window to move, so the call does
        // nothing.
        if (getHeight() <= 0 || getWidth() <= 0) {
            return;
        }

        if (null != sourceBitmap) {
            LogManager.logDebug(app.codec.StringDecoders.decodeString(new byte[]{},
                                                                      (byte) -44,
                                                                      new byte[]{}),
                                app.codec.StringDecoders.decodeReordered((byte) -44,
                                                                         new byte[]{},
                                                                         new byte[]{})
                                        + offsetY + app.codec.StringDecoders
                                        .decodeReordered((byte) -44, new byte[]{},
                                                         new byte[]{}) + dY + app.codec.StringDecoders
                                        .decodeTrailing(new byte[]{}, new byte[]{}, (byte) -44)
                                        + sourceBitmap.getHeight() + app.codec.StringDecoders
                                        .decodeReordered((byte) -44,
                                                         new byte[]{},
                                                         new byte[]{}) + getHeight());

            LogManager.logDebug(app.codec.StringDecoders.decodeString(new byte[]{},
                                                                      (byte) -44,
                                                                      new byte[]{}),
                                app.codec.StringDecoders.decodeReordered((byte) -44,
                                                                         new byte[]{},
                                                                         new byte[]{})
                                        + offsetX + app.codec.StringDecoders
                                        .decodeTrailing(new byte[]{}, new byte[]{}, (byte) -44)
                                        + dX + app.codec.StringDecoders
                                        .decodeString(new byte[]{}, (byte) -44, new byte[]{})
                                        + sourceBitmap.getWidth()
                                        + app.codec.StringDecoders
                                        .decodeString(new byte[]{}, (byte) -44, new byte[]{})
                                        + getWidth());
            // A pan that would push any edge of the window outside the source is dropped whole,
            // not clamped. If the source is smaller than the view on an axis, the upper bound is
            // negative and no pan passes.
            if (!(offsetY + dY >= 0 && offsetY + dY <= sourceBitmap.getHeight() - getHeight()
                    && offsetX + dX >= 0 && offsetX + dX <= sourceBitmap.getWidth() - getWidth())) {
                return;
            }
            // The bounds check uses the fractional deltas, but the crop and offsets use truncated
            // ints. For example, offsetX 10 with dX 2.7 passes as 12.7, crops from 12 and stores
            // 12, so the fraction is lost.
            visibleBitmap = Bitmap.createBitmap(sourceBitmap, (int) dX + offsetX,
                                                (int) dY + offsetY, getWidth(), getHeight());
            offsetX += (int) dX;
            offsetY += (int) dY;

            invalidate();

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null != visibleBitmap) {
            canvas.drawBitmap(visibleBitmap, 0.0f, 0.0f, paint);
        }
    }
}
