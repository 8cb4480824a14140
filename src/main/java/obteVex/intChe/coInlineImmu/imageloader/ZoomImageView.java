/*
 * Shows a drawable through an image matrix that the user can pinch-zoom and drag, keeping the
 * image covering a centered square frame inset by the horizontal padding. On the first global
 * layout that has a drawable, an initial scale is chosen from the display and drawable sizes. The
 * matrix is then centered and scaled, and the zoom limits are set from that scale. Each touch goes
 * first to a GestureDetector, then to the ScaleGestureDetector, whose onScale applies bounded
 * scaling, while a drag translates the matrix. Both paths end in clampToBounds and setImageMatrix
 * on the one shared matrix, and getCroppedBitmap renders the view and cuts out the frame.
 */
package obteVex.intChe.coInlineImmu.imageloader;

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

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

/**
 * 主要是自定义图片的缩放，移动，以及其他各种监听器
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener
{

	/**
	 * Mean position of all pointers at the last handled event; each drag step is measured from
	 * here.
	 */
	private float	              lastTouchX;
	private float	              lastTouchY;
	/**
	 * Not assigned in this class, so it keeps its default of 0 and exceedsTouchSlop then accepts
	 * any move, even of zero length.
	 */
	private int	                  touchSlop;
	/**
	 * 放大的极限
	 */
	public static float	          maxScale	= 4f;
	/**
	 * 双击时达到的放大的大小
	 */
	static float	              midScale	= 2f;
	/**
	 * 缩小的极限
	 */
	float	                      minScale	= 1f;
	boolean	                      layoutPending;
	/**
	 * True once the current gesture has passed the touch slop; it is reset whenever the pointer
	 * count changes.
	 */
	private boolean	              dragging;
	// 首次布局时计算初始缩放，之后置为false
	private boolean	              firstLayout	= true;

	/**
	 * Left and right inset of the crop frame. It must be set before the first layout, because the
	 * frame and the initial scale are derived from it there.
	 */
	private int	                  horizontalPadding;

	/**
	 * Top and bottom inset, computed on first layout so that the frame's height equals its width.
	 */
	private int	                  verticalOffset;
	/**
	 * 用于存放矩阵的9个值
	 */
	private final float[]	      matrixValues	= new float[9];
	/**
	 * 核心类
	 */
	private ScaleGestureDetector	scaleDetector	= null;

	/**
	 * The single transform shared by scaling, dragging and clamping; every change is posted onto
	 * it and then passed to setImageMatrix.
	 */
	final Matrix	              matrix	   = new Matrix();

	private Context	              context;

	public ZoomImageView(Context context)
	{
		this(context, null);
		this.context = context;
	}

	public ZoomImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		// 缩放类型设置为MATRIX
		setScaleType(ScaleType.MATRIX);
		// This detector sees each touch first; when it consumes an event, scaling and dragging
		// skip it.
		gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
		scaleDetector = new ScaleGestureDetector(context, this);
		setOnTouchListener(this);
	}

	private GestureDetector	      gestureDetector;

	private int	                  lastPointerCount;

	/**
	 * Compares the straight-line length of the move with touchSlop; a move of (3, 4) has length 5.
	 */
	private boolean exceedsTouchSlop(final float deltaX, final float deltaY)
	{
		final double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
		return distance >= touchSlop;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		// 获取当前的缩放大小
		float scale = getScale();
		// 通过detector计算本次缩放比例scaleFactor
		float scaleFactor = detector.getScaleFactor();
		// 当没有图片的时候没必要计算
		if (getDrawable() == null)
		{
			return true;
		}
		// Scales only when moving away from a limit is possible. The factor is then cut so the
		// result lands exactly on the limit: scale 3.5 with factor 1.5 and maxScale 4 becomes
		// factor 4 / 3.5, about 1.14.
		if ((scale < maxScale && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f))
		{
			if (scaleFactor * scale < minScale)
				scaleFactor = minScale / scale;
			if (scaleFactor * scale > maxScale)
				scaleFactor = maxScale / scale;
			// Scaling about the gesture focus keeps the point between the fingers fixed on screen.
			matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			clampToBounds();
			setImageMatrix(matrix);
		}
		return true;
	}

	/**
	 * Translates the matrix so the image leaves no gap inside the frame. On each axis this applies
	 * only when the mapped image is at least as large as the frame. An edge that has moved inside
	 * the frame is pulled back to the frame's edge. An image smaller than the frame on an axis is
	 * left where it is on that axis.
	 */
	final void clampToBounds()
	{
		RectF rect = getDisplayRect();
		final int viewWidth = getWidth();
		final int viewHeight = getHeight();
		float xOffset = 0.0f, yOffset = 0.0f;

		FileLogger.info(TAG, StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 71) + rect.width() + StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 71) + (viewWidth - horizontalPadding * 2));
		// The 0.01 tolerance lets an image that exactly fits still count as filling the frame
		// despite float rounding.
		if (rect.width() + 0.01 >= viewWidth - horizontalPadding * 2)
		{
			if (rect.left > horizontalPadding)
			{
				xOffset = -rect.left + horizontalPadding;
			}
			if (rect.right < viewWidth - horizontalPadding)
			{
				xOffset = viewWidth - horizontalPadding - rect.right;
			}
		}

		if (rect.height() + 0.01 >= viewHeight - verticalOffset * 2)
		{
			if (rect.top > verticalOffset)
			{
				yOffset = -rect.top + verticalOffset;
			}
			if (rect.bottom < viewHeight - verticalOffset)
			{
				yOffset = viewHeight - verticalOffset - rect.bottom;
			}
		}

		matrix.postTranslate(xOffset, yOffset);
	}

	/**
	 * Maps the drawable's intrinsic bounds through the current matrix to get its on-screen
	 * rectangle. With no drawable it returns an empty rectangle at the origin.
	 */
	private RectF getDisplayRect()
	{
		Matrix matrix = this.matrix;
		RectF drawableRect = new RectF();// 带浮点型数字的矩
		Drawable drawable = getDrawable();
		if (drawable != null)
		{
			drawableRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			matrix.mapRect(drawableRect);
		}
		return drawableRect;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector)
	{
		// Returning true lets the detector go on to deliver onScale calls for this gesture.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector)
	{}

	/**
	 * 获取当前图像的缩放值
	 */
	public final float getScale()
	{
		// 获取矩阵的的值
		matrix.getValues(matrixValues);
		// Only the X scale entry is read; all scaling here is uniform, so it stands for both axes.
		return matrixValues[Matrix.MSCALE_X];
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// 首先交由ViewGuestureDetector处理双击的过程
		if (gestureDetector.onTouchEvent(event))
		{
			return true;
		}
		// 其次交由ScaleGestureDetector处理多指缩放的过程
		scaleDetector.onTouchEvent(event);
		// The focal point is the mean of all pointer positions, so a two-finger pan moves with the
		// midpoint.
		float x = 0, y = 0;
		final int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++)
		{
			x += event.getX(i);
			y += event.getY(i);
		}
		x = x / pointerCount;
		y = y / pointerCount;

		// Resetting the anchor when fingers are added or lifted keeps the changed mean from being
		// read as a sudden jump.
		if (pointerCount != lastPointerCount)
		{
			dragging = false;
			lastTouchX = x;
			lastTouchY = y;

		}
		lastPointerCount = pointerCount;
		switch (event.getAction())
		{
			case MotionEvent.ACTION_MOVE:
			{
				float dx = x - lastTouchX, dy = y - lastTouchY;
				if (!dragging)
				{
					dragging = exceedsTouchSlop(dx, dy);
				}
				if (dragging)
				{
					if (getDrawable() != null)
					{
						RectF rect = getDisplayRect();
						// On an axis where the image fits inside the frame, motion is dropped so
						// the image cannot be dragged along it.
						if (rect.width() <= getWidth() - horizontalPadding * 2)
						{
							dx = 0;
						}
						if (rect.height() <= getHeight() - verticalOffset * 2)
						{
							dy = 0;
						}
						matrix.postTranslate(dx, dy);
						clampToBounds();
						setImageMatrix(matrix);
					}
				}
				// The anchor moves on every move event, even before a drag starts, so the slop
				// test measures one event's step rather than total travel.
				lastTouchX = x;
				lastTouchY = y;
			}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			{
				// Zeroing the count makes the next gesture's first event reset the anchor, even
				// with the same number of fingers.
				lastPointerCount = 0;
			}
				break;
			default:
			{
				break;
			}
		}
		return true;
	}

	public void setHorizontalPadding(int horizontalPadding)
	{
		this.horizontalPadding = horizontalPadding;
	}

	private static final String	TAG	= "";

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registers for layout callbacks while attached; the matching removal on detach ends them.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	@Override
	public void onGlobalLayout()
	{
		// Returns early without clearing firstLayout while there is no drawable, so a later layout
		// after an image is set still initializes.
		if (firstLayout)
		{
			Drawable d = getDrawable();
			if (d == null)
				return;
			// For a 1080x1920 view with padding 40, the frame side is 1000 and the offset is (1920
			// - 1000) / 2 = 460.
			verticalOffset = (getHeight() - (getWidth() - horizontalPadding * 2)) / 2;
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}));
			windowManager.getDefaultDisplay().getMetrics(dm);
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 71, new byte[] {}) + dm.widthPixels);
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 71) + dm.heightPixels);
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}) + screenWidth);
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}) + screenHeight);
			// 得到图片大小
			int drawableWidth = d.getIntrinsicWidth();
			int drawableHeight = d.getIntrinsicHeight();
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}) + drawableWidth);
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 71, new byte[] {}) + drawableHeight);
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 71, new byte[] {}) + (getWidth() - horizontalPadding * 2));
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 71, new byte[] {}) + (getHeight() - verticalOffset * 2));
			// The scale is chosen by comparing the drawable with the display size minus the
			// insets. If it is narrower but taller, width is fitted; if shorter but wider, height
			// is fitted. If it is smaller both ways, it is enlarged by the larger ratio. If it is
			// larger both ways, it is shrunk by the smaller ratio of the full display. Any other
			// case, such as an exact match on one side, keeps 1.
			float scale = 1;
			// 如果宽或高与屏幕的宽高不吻合
			if (drawableWidth < (screenWidth - horizontalPadding * 2) && drawableHeight > (screenHeight - verticalOffset * 2))
			{
				scale = (screenWidth * 1.0f - horizontalPadding * 2) / drawableWidth;
				FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}) + scale);
			}

			if (drawableHeight < (screenHeight - verticalOffset * 2) && drawableWidth > (screenWidth - horizontalPadding * 2))
			{
				scale = (screenHeight * 1.0f - verticalOffset * 2) / drawableHeight;
				FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}) + scale);
			}
			// 将图片等比例放大，使得适合屏幕宽高
			if (drawableWidth < (screenWidth - horizontalPadding * 2) && drawableHeight < (screenHeight - verticalOffset * 2))
			{
				// With both inset display sides at 1000, a 500x400 drawable gives max(2, 2.5) =
				// 2.5: height fills the frame and width overflows it.
				scale = Math.max((screenWidth * 1.0f - horizontalPadding * 2) / drawableWidth, (screenHeight * 1.0f - verticalOffset * 2) / drawableHeight);
				FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}) + scale);
			}
			// 将图片等比例缩小
			if (drawableWidth > (screenWidth - horizontalPadding * 2) && drawableHeight > (screenHeight - verticalOffset * 2))
			{
				scale = Math.min((screenWidth * 1.0f) / drawableWidth, (screenHeight * 1.0f) / drawableHeight);
				FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedFirst(new byte[] {}, (byte) 71, new byte[] {}) + scale);
			}
			FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 71, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLast(new byte[] {}, new byte[] {}, (byte) 71) + scale);
			// The fitted scale becomes the floor, so zooming out stops at the initial view;
			// maxScale and midScale are static, so this sets them for every instance.
			minScale = scale;
			midScale = 0.8f * scale;
			maxScale = 4 * scale;
			// 将图片移动至屏幕中心，这里的坐标是相对于ZoomImageView
			matrix.postTranslate((screenWidth - drawableWidth) / 2, (screenHeight - drawableHeight) / 2);
			// 将图片缩放至相应大小
			matrix.postScale(scale, scale, screenWidth / 2, screenHeight / 2);
			setImageMatrix(matrix);
			firstLayout = false;
		}
	}

	/**
	 * Draws the whole view into an ARGB_8888 bitmap, then cuts out the square frame. It starts at
	 * horizontalPadding and verticalOffset, and both sides equal the width minus twice the
	 * padding.
	 */
	public Bitmap getCroppedBitmap()
	{
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(canvas);
		return Bitmap.createBitmap(bitmap, horizontalPadding, verticalOffset, getWidth() - horizontalPadding * 2, getWidth() - horizontalPadding * 2);
	}

}
