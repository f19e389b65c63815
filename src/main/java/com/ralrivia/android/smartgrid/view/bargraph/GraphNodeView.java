/*
 * Draws one bar: a filled rectangle of the configured height anchored to the bottom of the view,
 * with a divider strip of the same height on its right edge and, for the first bar, on its left
 * edge too. The node it holds is only carried for lookups; height and colors come from configure.
 */
package com.ralrivia.android.smartgrid.view.bargraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GraphNodeView extends View {

  public static final int DEFAULT_DIVIDER_COLOR = 0;
  public static final int DEFAULT_DIVIDER_WIDTH = 2;

  private GraphNode mGraphNode;
  /**
   * Set for adapter position 0 so the left end of the strip also gets a divider.
   */
  private boolean mIsFirst;

  private int mBarHeight;
  private int mBarColor;
  private Paint mBarPaint;

  private int mDividerColor;
  private int mDividerWidth;
  private Paint mDividerPaint;

  public GraphNodeView(Context context) {
    this(context, null);
  }

  public GraphNodeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GraphNodeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * The paints start with the zero-initialized color fields; configure later gives them the real
   * colors.
   */
  private void init() {
    mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mBarPaint.setColor(mBarColor);
    mBarPaint.setStyle(Paint.Style.FILL);

    mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mDividerPaint.setColor(mDividerColor);
    mDividerPaint.setStyle(Paint.Style.FILL);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int width = getWidth();
    int height = getHeight();

    // For example, a view 200 tall with a bar height of 100 fills y 100 to 200 across the full
    // width.
    canvas.drawRect(0, height - mBarHeight, width, height, mBarPaint);

    // Only draw the leftmost divider if it's the first view.
    if (mIsFirst) {
      canvas.drawRect(0, height - mBarHeight, mDividerWidth, height, mDividerPaint);
    }

    canvas.drawRect(width - mDividerWidth, height - mBarHeight, width, height, mDividerPaint);

  }

  /**
   * Must run before the view is drawn; it sets the paint colors directly because the paints were
   * created before these values were known.
   */
  public void configure(int barHeight, int barColor, int dividerWidth, int dividerColor) {
    mBarHeight = barHeight;
    mBarColor = barColor;
    mBarPaint.setColor(mBarColor);

    mDividerWidth = dividerWidth;
    mDividerColor = dividerColor;
    mDividerPaint.setColor(mDividerColor);
  }

  public GraphNode getGraphNode() {
    return mGraphNode;
  }

  public void setGraphNode(GraphNode graphNode) {
    mGraphNode = graphNode;
  }

  public void setFirst(boolean first) {
    mIsFirst = first;
  }
}
