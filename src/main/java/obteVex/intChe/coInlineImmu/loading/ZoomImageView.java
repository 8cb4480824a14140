/*
 * Displays a drawable through an image matrix that the user can pinch-zoom and drag, and renders a
 * square crop of it. On the first global layout with a drawable, onGlobalLayout derives the
 * vertical margin from the horizontal one so the area inside the margins is square, picks a fit
 * scale from the screen size and sets the zoom limits. Touches go first to a double-tap
 * GestureDetector, then to the ScaleGestureDetector that feeds onScale, then to onTouch's drag
 * logic. Pinch and drag both change the shared matrix, call fixTranslation and push the result
 * with setImageMatrix. getCroppedBitmap renders the view and cuts out the square between the
 * margins.
 */
package obteVex.intChe.coInlineImmu.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import app.codec.StringDecoders;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener
        , ViewTreeObserver.OnGlobalLayoutListener {

    private static final String logTag = "";
    /**
     * Static, so every instance shares it, and any instance's first layout overwrites it with four
     * times that instance's fit scale.
     */
    public static float maxScale = 4.0f;
    /**
     * Static like maxScale, and set to 0.8 times the fit scale on first layout.
     */
    static float midScale = 2.0f;
    /**
     * Stays true until onGlobalLayout has sized the image once with a drawable present. After
     * that, layout changes leave the matrix alone.
     */
    private boolean firstLayout = true;
    /**
     * Lower zoom bound used by onScale, replaced by the fit scale on first layout.
     */
    float minScale = 1.0f;
    /**
     * Computed on first layout so that the height between the vertical margins equals the width
     * between the horizontal ones.
     */
    private int verticalMargin;
    private int horizontalMargin;
    boolean scaling;
    private boolean dragging;
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector = null;
    /**
     * Shared transform written by first layout, onScale and drag, and read back by getDisplayRect
     * and getCurrentScale.
     */
    final Matrix matrix = new Matrix();
    /**
     * Focus point of the previous touch event, taken as the mean of all pointers; drag deltas are
     * measured against it.
     */
    private float lastFocusX;
    private float lastFocusY;
    /**
     * Pointer count of the previous event. A change re-anchors the focus so that adding or lifting
     * a finger does not make the image jump.
     */
    private int lastPointerCount;
    private int touchSlop;
    private GestureDetector gestureDetector;
    private Context context;

    public ZoomImageView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Compares the Euclidean length of the move with touchSlop. For example, dx 3 and dy 4 give 5,
     * which starts a drag when touchSlop is 5 or less.
     */
    private boolean exceedsTouchSlop(float dx, float dy) {
        double distance = Math.sqrt((dx * dx) + (dy * dy));
        return distance >= touchSlop;
    }

    /**
     * Keeps the image inside the area between the margins.
     */
    final void fixTranslation() {
        RectF rect = getDisplayRect();
        float deltaX = 0, deltaY = 0;

        final int viewWidth = getWidth();
        final int viewHeight = getHeight();


        LogManager.logWarn(logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}
                , (byte) 61) + rect.width() + StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}) + (viewWidth - horizontalMargin * 2));
        // Clamping happens only when the image is at least as wide as the inner area, with 0.01
        // absorbing float error; a narrower image is not clamped. Example: with view width 1080
        // and margin 40, a rect whose left edge is at 100 gets deltaX = -100 + 40 = -60, so its
        // left edge meets 40.
        if (rect.width() + 0.01 >= viewWidth - horizontalMargin * 2) {
            if (rect.left > horizontalMargin) {
                deltaX = -rect.left + horizontalMargin;
            }
            // This is checked after the left edge, so if both edges leave gaps the right-edge
            // correction wins.
            if (rect.right < viewWidth - horizontalMargin) {
                deltaX = viewWidth - horizontalMargin - rect.right;
            }
        }
        // The same rule applies vertically, using the derived vertical margin.
        if (rect.height() + 0.01 >= viewHeight - verticalMargin * 2) {
            if (rect.top > verticalMargin) {
                deltaY = -rect.top + verticalMargin;
            }
            if (rect.bottom < viewHeight - verticalMargin) {
                deltaY = viewHeight - verticalMargin - rect.bottom;
            }
        }
        // This only shifts the matrix; callers must call setImageMatrix afterwards for the change
        // to show.
        matrix.postTranslate(deltaX, deltaY);
    }


    /**
     * Maps the drawable's intrinsic bounds through the matrix to find where the image is drawn in
     * view coordinates. Without a drawable it returns an empty rect at the origin.
     */
    private RectF getDisplayRect() {
        Matrix m = matrix;
        RectF r = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            r.set(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            m.mapRect(r);
        }
        return r;
    }

    public final float getCurrentScale() {
        // Reading only the X scale gives the zoom level because every postScale in this class uses
        // equal X and Y factors.
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Affects verticalMargin and the fit scale only if set before the first layout that has a
     * drawable. Clamping, drag locking and cropping read it live.
     */
    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The MATRIX scale type makes ImageView draw with the image matrix, which every zoom and
        // pan here relies on.
        setScaleType(ScaleType.MATRIX);    //matrix转换
        // The gesture detector gets the first look at every touch in onTouch.
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered while attached and removed in onDetachedFromWindow, so the tree observer
        // stops calling this view once it is detached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs once. If the drawable is still null, it returns without clearing firstLayout, so a
        // later layout tries again.
        if (firstLayout) {
            //get pic
            Drawable d = getDrawable();
            if (d == null) return;
            // Example: a 1080x1920 view with horizontalMargin 40 has an inner width of 1000, so
            // verticalMargin = (1920 - 1000) / 2 = 460 and the inner area is 1000x1000.
            verticalMargin = (getHeight() - (getWidth() - horizontalMargin * 2)) / 2;

            DisplayMetrics metrics = new DisplayMetrics();
            // The service is cast to WindowManager to read the default display's metrics. The
            // scale cases below use these screen pixels, not the view size.
            WindowManager systemService = (WindowManager) context.getSystemService(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 61));
            systemService.getDefaultDisplay().getMetrics(metrics);

            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}) + metrics.widthPixels);  //屏幕宽像素
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeReordered((byte) 61, new byte[]{}, new byte[]{}) + metrics.heightPixels); //屏幕高像素
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 61) + screenWidth);  //屏幕宽像素
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeReordered((byte) 61, new byte[]{}, new byte[]{}) + screenHeight);
            int intrinsicWidth = d.getIntrinsicWidth();
            int intrinsicHeight = d.getIntrinsicHeight();
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeReordered((byte) 61, new byte[]{}, new byte[]{}) + intrinsicWidth);
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeReordered((byte) 61, new byte[]{}, new byte[]{}) + intrinsicHeight);
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}) + (getWidth() - horizontalMargin * 2));
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}) + (getHeight() - verticalMargin * 2));

            //initial scale 相对屏幕适配
            float scale = 1.f;
            // The four cases are tested in order and a later match overwrites scale. If a
            // dimension exactly equals its limit, no case may match and scale stays 1. This first
            // case fits the width of an image that is narrower but taller than the inner area.
            if (intrinsicWidth < screenWidth - horizontalMargin * 2 && intrinsicHeight > screenHeight - verticalMargin * 2) {
                scale = (screenWidth * 1.0f - horizontalMargin * 2) / intrinsicWidth;    //图片宽   [相对屏幕的缩放比例]第一步
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 61) + scale);
            }

            // Mirror case: an image that is shorter but wider than the inner area is fitted to the
            // inner height.
            if (intrinsicHeight < screenHeight - verticalMargin * 2 && intrinsicWidth > screenWidth - horizontalMargin * 2) {
                scale = (screenHeight * 1.0f - verticalMargin * 2) / intrinsicHeight;   //[相对屏幕的缩放比例]第二步
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 61) + scale);
            }

            // When both dimensions are smaller, the larger factor wins, so the image fills at
            // least one side. Example: a 500x800 image in a 1000x1000 area gives factors 2.0 and
            // 1.25, so scale is 2.0.
            if (intrinsicWidth < screenWidth - horizontalMargin * 2 && intrinsicHeight < screenHeight - verticalMargin * 2) {
                //图片小于屏幕的  求最优放大
                float widthScale = (screenWidth * 1.0f - horizontalMargin * 2) / intrinsicWidth;
                float heightScale = (screenHeight * 1.0f - verticalMargin * 2) / intrinsicHeight;
                scale = Math.max(widthScale, heightScale);
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 61) + scale);
            }

            // When both dimensions are larger, the image shrinks by the smaller of the screen
            // width and height ratios, ignoring margins.
            if (intrinsicWidth > screenWidth - horizontalMargin * 2 && intrinsicHeight > screenHeight - verticalMargin * 2) {
                //可以调节微缩
                float widthScale = (screenWidth * 1.0f) / intrinsicWidth;
                float heightScale = (screenHeight * 1.0f) / intrinsicHeight;
                scale = Math.min(widthScale, heightScale);
                LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeReordered((byte) 61, new byte[]{}, new byte[]{}) + scale);
            }

            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 61, new byte[]{}), StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 61) + scale);


            // The fit scale becomes the zoom floor. With scale 2.0, minScale is 2.0, midScale is
            // 1.6 and maxScale is 8.0.
            this.minScale = scale;    //min scale
            midScale = scale * 0.8f;

            maxScale = scale * 4;
            // Centers the image on the screen, then scales about the screen center so it stays
            // centered. Example: (1080 - 500) / 2 = 290, and the int division drops any odd half
            // pixel.
            matrix.postTranslate((screenWidth - intrinsicWidth) / 2, (screenHeight - intrinsicHeight) / 2);
            matrix.postScale(scale, scale, screenWidth / 2, screenHeight / 2);

            setImageMatrix(matrix);

            firstLayout = false;
        }

    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getCurrentScale();
        float scaleFactor = detector.getScaleFactor();

        // With no drawable there is nothing to zoom, but returning true still tells the detector
        // the event was handled.
        if (getDrawable() == null) return true;

        // Zooming in is accepted only below maxScale and zooming out only above minScale, and the
        // factor is clipped so the result lands exactly on a bound. Example: scale 3.8, maxScale 4
        // and factor 1.1 would give 4.18, so the factor becomes 4 / 3.8 ≈ 1.053.
        if (scale < ZoomImageView.maxScale && scaleFactor > 1.0f || scale > minScale && scaleFactor < 1.0f) {
            if (scale * scaleFactor < minScale) {
                scaleFactor = minScale / scale;
            }
            if (scale * scaleFactor > maxScale) {
                scaleFactor = maxScale / scale;
            }

            // Scaling about the pinch focus keeps the point under the fingers fixed.
            // fixTranslation then closes any gaps the zoom opened at the margins.
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            fixTranslation();
            setImageMatrix(matrix);
        }

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // An event the double-tap detector consumes ends here, so the scale detector and drag
        // logic never see it.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        // The result is ignored and the drag code below still runs, so moving two fingers during a
        // pinch also pans the image.
        scaleDetector.onTouchEvent(event);

        float focusX, focusY;
        int pointerCount = event.getPointerCount();
        focusX = focusY = 0;

        for (int i = 0; i < pointerCount; i++) {
            focusX += event.getX(i);
            focusY += event.getY(i);
        }

        // Averaging the pointers gives one focus point; for example, fingers at x 100 and 300 give
        // focusX 200.
        focusX = focusX / pointerCount;
        focusY = focusY / pointerCount;

        if (pointerCount != lastPointerCount) {
            dragging = false;
            lastFocusX = focusX;
            lastFocusY = focusY;
        }

        lastPointerCount = pointerCount;

        RectF displayRect;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_MOVE: {
                float deltaX = focusX - lastFocusX, deltaY = focusY - lastFocusY;
                // Once dragging is true, it stays true until the pointer count changes.
                if (!dragging) {
                    dragging = exceedsTouchSlop(deltaX, deltaY);
                }

                if (dragging && getDrawable() != null) {
                    // Change the matrix only if we can really drag the image,
                    // I.e. if current height/width is bigger then original height/width
                    displayRect = getDisplayRect();
                    // An axis on which the image fits inside the margins is locked. fixTranslation
                    // does not clamp narrower images, so this lock is what keeps them in place.
                    if (displayRect.width() <= getWidth() - horizontalMargin * 2) {
                        deltaX = 0;
                    }
                    if (displayRect.height() <= getHeight() - verticalMargin * 2) {
                        deltaY = 0;
                    }
                    matrix.postTranslate(deltaX, deltaY);
                    fixTranslation();
                    setImageMatrix(matrix);
                }

                // The anchor is updated on every move, dragging or not, so both the slop test and
                // each pan delta compare only consecutive events.
                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Resetting to 0 makes the next ACTION_DOWN count as a change, which re-anchors
                // the focus at the new touch.
                lastPointerCount = 0;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                break;
        }

        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }


    /**
     * Renders the view and crops the square area inside the horizontal margins.
     *
     * @return the cropped bitmap
     */
    public Bitmap getCroppedBitmap() {
        // Draws the whole view, margins included, into an ARGB_8888 bitmap of the view's size. The
        // view must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // Cuts a square of side getWidth() - 2 * horizontalMargin at (horizontalMargin,
        // verticalMargin); in the 1080x1920 example that is 1000x1000 at (40, 460). The square
        // must lie inside the bitmap, or createBitmap throws.
        bitmap = Bitmap.createBitmap(bitmap,
                horizontalMargin,
                verticalMargin,
                getWidth() - horizontalMargin * 2,
                getWidth() - horizontalMargin * 2
        );
        return bitmap;
    }


}
