/*
 * Draws a filled, upward-pointing triangle that spans the whole view. The constructor reads
 * layout_width and layout_height from the layout. init turns wrap_content into the pixel defaults
 * and allocates the paint, path and points once. onMeasure reconciles that preferred size with the
 * parent's MeasureSpec, and onDraw rebuilds the path from the actual view size on every draw.
 * After construction, the fill color changes only through setColor, which also requests a redraw.
 */
package com.ralrivia.android.smartgrid.view.bargraph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Draws a simple triangle.
 */
public class TriangleView extends View {

    /**
     * ARGB color int given to the paint in init, used until setColor replaces it.
     */
    public static final int DEFAULT_TRIANGLE_COLOR = 0;

    /**
     * Preferred width in pixels. After init it is either a non-negative size or -1 for
     * match_parent, which onMeasure treats as having no preferred size.
     */
    private int mWidth;

    private int mHeight;

    private int mColor;

    private Paint mPaint;

    private Path mPath;

    private Point mPoint1;

    private Point mPoint2;

    private Point mPoint3;


    private static final int DEFAULT_WIDTH_PX = 64;


    private static final int DEFAULT_HEIGHT_PX = 30;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An alternate way of getting the size attrs from layout
        final int[] sizeAttrs = {
                android.R.attr.layout_width,
                android.R.attr.layout_height
        };
        TypedArray sizeAttrsTA = context.obtainStyledAttributes(attrs, sizeAttrs);
        // Returns a pixel size or a negative MATCH_PARENT/WRAP_CONTENT value, and the default only
        // when the attribute is absent.
        mWidth = sizeAttrsTA.getLayoutDimension(0, DEFAULT_WIDTH_PX);
        mHeight = sizeAttrsTA.getLayoutDimension(1, DEFAULT_HEIGHT_PX);
        // The sizes are already stored as ints, so the TypedArray can be recycled right after the
        // last read.
        sizeAttrsTA.recycle();

        // Must run after the sizes are read, since init rewrites a wrap_content value in them.
        init();
	}

    private void init() {
        mColor = DEFAULT_TRIANGLE_COLOR;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);

        if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mWidth = DEFAULT_WIDTH_PX;
        }
        if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mHeight = DEFAULT_HEIGHT_PX;
        }

        mPath = new Path();
        mPoint1 = new Point();
        mPoint2 = new Point();
        mPoint3 = new Point();
    }

    /**
     * Determine the size of this view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size measured by the superclass is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mw = mWidth;
        int mh = mHeight;

        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Determine width
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            // With AT_MOST 100, a preferred 64 gives 64, while match_parent (-1) or a preferred
            // 120 gives 100.
            if (mw >= 0 && mw <= widthSpecSize) {
                width = mw;
            } else {
                width = widthSpecSize;
            }
        } else {
            // UNSPECIFIED takes the preferred size, or the default for match_parent.
            width = mw >= 0 ? mw : DEFAULT_WIDTH_PX;
        }

        // Determine height
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            if (mh >= 0 && mh <= heightSpecSize) {
                height = mh;
            } else {
                height = heightSpecSize;
            }
        } else {
            // UNSPECIFIED height follows the width rule, falling back to 30 px for match_parent.
            height = mh >= 0 ? mh : DEFAULT_HEIGHT_PX;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Draw the triangle filling the bounds of this view, pointing up.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        // 3 points of the triangle to fill
        mPoint1.set(w/2, 0);
        // The apex is at top center and the base runs along the bottom edge. For a 64 x 30 view
        // the points are (32, 0), (64, 30) and (0, 30); w/2 rounds down for odd widths.
        mPoint2.set(w, h);
        mPoint3.set(0, h);
        // Draw it
        mPath.reset();
        // The path is reused across draws, so the reset above clears the previous triangle first.
        mPath.moveTo(mPoint1.x, mPoint1.y);
        mPath.lineTo(mPoint2.x, mPoint2.y);
        mPath.lineTo(mPoint3.x, mPoint3.y);
        mPath.lineTo(mPoint1.x, mPoint1.y);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     *  Set the color to use for the triangle.
     *
     *  @param color color to fill the triangle with
     */
    public void setColor(int color) {
        mColor = color;
        mPaint.setColor(mColor);
        // Triggers onDraw again so the new paint color shows.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        // Touch events are never consumed by this view
        return false;
    }
}
