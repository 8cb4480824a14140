/*
 * Draws a square crop window over its parent. The area outside a centred square is filled with one
 * colour, and the square is outlined with a border in another. The square's side is the view width
 * minus the horizontal inset on each side. The top and bottom bands share whatever height remains.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import static app.codec.StringDecoders.decodeReordered;
import static app.codec.StringDecoders.decodeString;

public class FrameView extends View {

  /**
   * Set in pixels through setInset. It is used for both the left and right strips.
   */
  private int horizontalInset;
  /**
   * Recomputed from the current size on every draw.
   */
  private int verticalInset;
  private int innerWidth;

  private int borderWidth = 1;
  private int borderColor = Color.parseColor(decodeString(new byte[]{}, (byte)72, new byte[]{}));
  private Paint paint;

  public void setInset(int val) {
    horizontalInset = val;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Example: width 1080 and inset 40 give a side of 1000. With height 1600, each band is 300
    // tall. A view shorter than the side makes verticalInset negative.
    innerWidth = getWidth() - (horizontalInset * 2);
    verticalInset = (getHeight() - innerWidth) / 2;
    paint.setColor(Color.parseColor(decodeReordered((byte)72, new byte[]{}, new byte[]{})));
    paint.setStyle(Paint.Style.FILL);
    // The left and right strips span the full height. The top and bottom strips sit between them,
    // so no area is painted twice.
    canvas.drawRect(0, 0, horizontalInset, getHeight(), paint);
    canvas.drawRect(getWidth() - horizontalInset, 0, getWidth(), getHeight(), paint);
    canvas.drawRect(horizontalInset, 0, getWidth() - horizontalInset, verticalInset, paint);
    canvas.drawRect(horizontalInset, getHeight() - verticalInset, getWidth() - horizontalInset, getHeight(), paint);

    paint.setColor(borderColor);
    paint.setStrokeWidth(borderWidth);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawRect(horizontalInset, verticalInset, getWidth() - horizontalInset, getHeight() - verticalInset, paint);
  }

  public FrameView(Context context) {
    this(context, null);
  }

  public FrameView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FrameView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Converts the 1 dp default border width to pixels once, before any draw.
    borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());
    paint = new Paint();
    paint.setAntiAlias(true);
  }
}
