/*
 * Draws a mask over its whole area that leaves a square window open. The window is centered
 * vertically, spans the view width minus borderSize on each side, and gets a thin outline. The
 * four filled strips are drawn first, then the stroke is drawn on the window edge with the same
 * Paint.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.codec.StringDecoder;

public class BorderOverlayView extends View {
    private int borderSize;
    private int innerSize;
    private int offsetY;
    private int strokeColor = Color.parseColor(StringDecoder.decodeWithSeedLast( new byte[] {  }, new byte[] {  }, (byte) 0x4E));

    private int strokeWidth = 1; // in dp
    private Paint paint;

    public BorderOverlayView(Context context) {
        this(context, null);
    }

    public BorderOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the 1 dp default to pixels once; on a density of 3.0 this gives 3 px.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                strokeWidth, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Does not call invalidate, so a new size appears only on the next draw.
     */
    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Worked example: width 1080, height 1920 and borderSize 60 give innerSize 960 and offsetY
        // 480. The open square then runs from (60,480) to (1020,1440), and the four strips cover
        // the left, right, top and bottom around it.
        innerSize = getWidth() - 2 * borderSize;
        offsetY = (getHeight() - innerSize) / 2;
        paint.setColor(Color.parseColor(StringDecoder.decodeWithSeedLead((byte) 0x4E, new byte[] {  }, new byte[] {  })));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, borderSize, getHeight(), paint);
        canvas.drawRect(getWidth() - borderSize, 0, getWidth(), getHeight(), paint);
        canvas.drawRect(borderSize, 0, getWidth() - borderSize, offsetY, paint);
        canvas.drawRect(borderSize, getHeight() - offsetY, getWidth() - borderSize, getHeight(), paint);

        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(borderSize, offsetY, getWidth() - borderSize, getHeight() - offsetY, paint);
    }
}
