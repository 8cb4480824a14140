/*
 * Shows an image file in a zoomable view with a framing overlay on top, both filling the layout,
 * and returns the framed crop on request. loadImage reads the file's EXIF orientation, decodes the
 * file, rotates the bitmap to match and passes it to the ZoomImageView. One padding value,
 * converted from dp to pixels in the constructor, goes to both children: it is the image's
 * horizontal margin and the overlay's inset, so the crop area and the drawn frame line up.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.io.FileInputStream;

import static app.codec.StringDecoders.decodeReordered;
import static app.codec.StringDecoders.decodeString;
import static app.codec.StringDecoders.decodeTrailing;

public class ExifImageLayout extends RelativeLayout {
  private ZoomImageView imageView;
  private FrameView frameView;
  private String logTag = decodeReordered((byte)114, new byte[]{}, new byte[]{});
  /**
   * Holds a dp value until the constructor converts it to pixels, using this default of 20.
   */
  private int framePadding = 20;

  /**
   * Maps the EXIF orientation tag to clockwise degrees. An empty path, a read error, or any
   * orientation other than the three rotations gives 0.
   */
  private static int getExifRotation(String path) {
    if (TextUtils.isEmpty(path)) return 0;
    try {
      ExifInterface exif = new ExifInterface(path);
      int orientation = exif.getAttributeInt(decodeTrailing(new byte[]{}, new byte[]{}, (byte)114), ExifInterface.ORIENTATION_NORMAL);
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          return 90;
        case ExifInterface.ORIENTATION_ROTATE_180:
          return 180;
        case ExifInterface.ORIENTATION_ROTATE_270:
          return 270;
      }
    } catch (Exception e) {}
    return 0;
  }

  private static Bitmap rotateBitmap(Bitmap bmp, float deg) {
    if (bmp == null) return null;
    Matrix matrix = new Matrix();
    matrix.postRotate(deg);
    // createBitmap sizes its result to the rotated bounds, so a 400x300 image at 90 degrees
    // becomes 300x400. The filter flag smooths the resampling.
    return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
  }

  /**
   * Only stores the value. The children got their padding in the constructor, so a later call does
   * not change them.
   */
  public void setFramePadding(int dp) {
    framePadding = dp;
  }

  public ExifImageLayout(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
    imageView = new ZoomImageView(ctx);
    frameView = new FrameView(ctx);
    LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    addView(imageView, lp);
    addView(frameView, lp);
    // Converts dp to pixels before applying the value: for example, 20 dp at density 2.0 gives 40
    // px.
    framePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, framePadding, getResources().getDisplayMetrics());
    imageView.setHorizontalMargin(framePadding);
    frameView.setInset(framePadding);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  public void loadImage(String imgPath, boolean flag) {
    try {
      Bitmap bmp = null;
      try {
        // Failures in the inner block are logged with the exception message. The view keeps
        // whatever image it already had.
        LogManager.logWarn(decodeTrailing(new byte[]{}, new byte[]{}, (byte)114), decodeReordered((byte)114, new byte[]{}, new byte[]{}) + imgPath);
        int rotDeg = getExifRotation(imgPath);
        LogManager.logWarn(decodeTrailing(new byte[]{}, new byte[]{}, (byte)114), decodeTrailing(new byte[]{}, new byte[]{}, (byte)114) + rotDeg);
        FileInputStream fis = new FileInputStream(imgPath);
        LogManager.logWarn(decodeTrailing(new byte[]{}, new byte[]{}, (byte)114), decodeString(new byte[]{}, (byte)114, new byte[]{}));
        // A null decode result leaves bmp null, so the image view is not updated.
        Bitmap origin = BitmapFactory.decodeFileDescriptor(fis.getFD());
        if (origin != null) {
          if (rotDeg != 0) {
            bmp = rotateBitmap(origin, rotDeg);
          } else {
            bmp = rotateBitmap(origin, 0);
          }
        }
      } catch (Exception ex) {
        LogManager.logWarn(logTag, ex.getMessage());
      }
      if (bmp != null) {
        imageView.setImageBitmap(bmp);
      }
    } catch (Exception e) {
      LogManager.logWarn(logTag, e.getMessage());
    }
  }

  public Bitmap getBitmap() {
    // The crop comes from the ZoomImageView, whose margin matches the frame's inset.
    return imageView.getCroppedBitmap();
  }
}
