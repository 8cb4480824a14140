/*
 * Shows a view-sized window of a larger bitmap and moves that window when scrollBy is called.
 * setSourceBitmap stores the full image and displays a copy of it; scrollBy checks that the moved
 * window stays inside the source, crops it at the new position and redraws. onDraw paints whatever
 * crop is current at the view's top-left corner. The two offset fields are the shared state, and
 * scrolling does nothing until the view has been laid out and a source bitmap has been set.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

public class ScrollImageView extends View {

    //原始图片
    private Bitmap sourceBitmap;


    /**
     * The bitmap that onDraw paints: a full copy of the source after setSourceBitmap, and a
     * view-sized crop after each accepted scroll.
     */
    private Bitmap croppedBitmap;

    private Paint paint = new Paint();

    /**
     * Top-left corner of the current window in source pixels; changed only after a move passes the
     * bounds check, so it stays between 0 and the source size minus the view size.
     */
    private int offsetY = 0;
    private int offsetX = 0;

    public ScrollImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollImageView(Context context) {
        this(context, null);
    }


    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // Until the first accepted scroll, the whole image is drawn from the origin, while the
        // offsets keep whatever values they last had.
        croppedBitmap = Bitmap.createBitmap(bitmap);
        invalidate();
    }


    public void scrollBy(float deltaY, double deltaX) {

        // Before layout the view has zero size, which would give an invalid crop size, so the call
        // returns without moving.
        if (getHeight() <= 0) {
            return;
        }

        if (getWidth() <= 0) {
            return;
        }

        if (sourceBitmap == null) {
            return;
        }

        FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte) 58, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 58, new byte[]{}, new byte[]{}) + offsetY + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 58) + deltaY + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 58, new byte[]{}) + sourceBitmap.getHeight() + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 58, new byte[]{}) + getHeight());
        FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte) 58, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 58, new byte[]{}, new byte[]{}) + offsetX + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 58, new byte[]{}) + deltaX + StringDecryptor.decodeWithSeedLead((byte) 58, new byte[]{}, new byte[]{}) + sourceBitmap.getWidth() + StringDecryptor.decodeWithSeedLead((byte) 58, new byte[]{}, new byte[]{}) + getWidth());

        // crop a view-sized window out of the source bitmap at the scrolled position
        if (offsetY + deltaY >= 0 && offsetY + deltaY <= sourceBitmap.getHeight() - getHeight() && offsetX + deltaX >= 0 && offsetX + deltaX <= sourceBitmap.getWidth() - getWidth()) {
            // A move that would push any edge outside the source is dropped whole, not clamped:
            // with a source 1000 tall, a view 400 tall, offsetY 550 and deltaY 100, the sum 650
            // exceeds 600 and nothing changes. The check uses the fractional sums, but the crop
            // and the offsets use truncated deltas, so a delta of 0.9 passes the check yet moves
            // nothing.
            croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int) deltaX + offsetX, (int) deltaY + offsetY, getWidth(), getHeight());
            // The offsets advance by the same truncated deltas used as the crop origin, so the
            // next crop starts exactly where this one is drawn.
            offsetX += (int) deltaX;
            offsetY += (int) deltaY;
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Stays null until a source bitmap is set, so nothing is painted before then.
        if (croppedBitmap != null) {
            canvas.drawBitmap(croppedBitmap, 0, 0, paint);
        }
    }
}
