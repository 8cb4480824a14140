/*
 * Caps this frame layout's width and height at maximums read from XML attributes. onMeasure
 * narrows each incoming measure spec to its cap and keeps the spec's mode. It then hands the specs
 * to FrameLayout's normal measuring.
 */
package obteVex.guardRvalue.clipOrdinaryCom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import resources.ResourceIds.StyleableIds;

public class MaxSizeFrameLayout extends FrameLayout {
    /**
     * Cap in pixels; 0 is the default when the attribute is absent or another constructor is used,
     * and it means no cap.
     */
    private int maxWidth;
    private int maxHeight;

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int measureWidthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Clamp each dimension to its configured maximum, if one is set
        if (measureWidthSpecSize > maxWidth && maxWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, measureWidthSpecMode);
            // super.onMeasure below runs last and replaces the measured dimension set here.
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }

        if (measureHeightSpecSize > maxHeight && maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, measureHeightSpecMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }

        // Measures the children and sets the final size against the possibly narrowed specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MaxSizeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxSizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the caps; the others leave both at 0, so no clamping
        // happens.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.styleableList);
        maxWidth = attributes.getDimensionPixelOffset(StyleableIds.styleableFlag, 0);
        maxHeight = attributes.getDimensionPixelOffset(StyleableIds.styleableAccent, 0);
        // The typed array must be recycled once the values are read.
        attributes.recycle();
    }
}
