/*
 * Lays out one fixed-width bar per adapter node in a horizontal strip, scrolls it by drag and
 * fling, and snaps the nearest bar to a marker when motion ends. Touches go through a
 * GestureDetector whose callbacks change mScrollOffset; positionChildren turns that offset into
 * child positions and notifies the listener. Flings run a Scroller driven frame by frame by a
 * 0-to-1 ValueAnimator. When the fling finishes, or the finger lifts, centerOnCurrentItem asks the
 * listener for the pixel gap to the marker and animates the offset by that amount. Bars are built
 * only when there are no children, which setAdapter ensures by removing them.
 */
package com.ralrivia.android.smartgrid.view.bargraph;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;

/** The inner barGraph is the view that contains all the bars in a consolidated view. */
public class InnerBarGraph extends AdapterView<BarGraphAdapter> {

  /**
   * Length in milliseconds of the snap that moves the nearest bar under the marker.
   */
  public static final int AUTOCENTER_ANIM_DURATION_MS = 250;
  /**
   * Divisor applied to fling velocity; at 1 the velocity passes through unchanged.
   */
  private static final int FLING_VELOCITY_DOWNSCALE = 1;

  /**
   * Defaults used when layout_width or layout_height is wrap_content.
   */
  private static final int DEFAULT_HEIGHT_PX = 200;
  private static final int DEFAULT_WIDTH_PX = 400;
  /**
   * Every bar is measured at exactly this width, and measureWidth and positionChildren assume the
   * same width.
   */
  private static final int DEFAULT_BAR_WIDTH_PX = 80;

  private BarGraphAdapter mAdapter;
  /**
   * Horizontal shift of the strip in pixels, with 0 centering the first bar and -k times the bar
   * width centering bar k; layout only happens while it lies in -mScrollableWidth..0.
   */
  private int mScrollOffset;
  private int mCenterOffset;
  /**
   * Offset captured when a snap starts; each animated value is added to it.
   */
  private int mLastScrollOffset;
  /**
   * Adapter count captured in setAdapter; it feeds only measureWidth.
   */
  private int mItemCount;

  /**
   * Width of the default display in pixels; bars are centered relative to it, not to this view's
   * own width.
   */
  private int mScreenWidthSize;
  private int mWidth;
  private int mHeight;
  /**
   * (count - 1) times the bar width: the distance from centering the first bar to centering the
   * last.
   */
  private int mScrollableWidth;

  private Scroller mScroller;
  private GestureDetector mGestureDetector;
  private ValueAnimator mScrollAnimator;
  private ObjectAnimator mAutoCenterAnimator;
  private GraphNode mCenterGraphNode;

  private ViewGroup mtouchInterceptingParent;
  private int mDividerWidth;
  private int mDividerColor;

  private OnInnerBarGraphScrolledListener mListener;

  private float mDownX;
  private float mDownY;

  private ValueAnimator.AnimatorUpdateListener mScrollUpdateListener =
      animation -> tickScrollAnimation();

  private ValueAnimator.AnimatorUpdateListener mAutoCenterAnimationListener =
      new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          // The animated value is an offset relative to the scroll position at the
          // start of the auto-center.
          mScrollOffset = mLastScrollOffset + (int) animation.getAnimatedValue();
          positionChildren();
        }
      };

  private GestureDetector.SimpleOnGestureListener mGestureListener =
      new GestureDetector.SimpleOnGestureListener() {
        // distanceX is the previous x minus the current x, so subtracting it moves the bars with
        // the finger. An offset already past either bound is set to that bound on this event
        // instead of being moved.
        @Override
        // @formatter:off
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float
            distanceX, float distanceY) {
          // @formatter:on

          if (mScrollOffset > 0) {
            mScrollOffset = 0;
          } else if (mScrollOffset < -mScrollableWidth) {
            mScrollOffset = -mScrollableWidth;
          } else {
            mScrollOffset -= (int) distanceX;
          }

          positionChildren();

          return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
          // The down position is kept so onTouchEvent can compare horizontal and vertical travel.
          mDownX = e.getX();
          mDownY = e.getY();
          if (isAnimationRunning()) {
            // If we put our finger down while a scroll or auto-center
            // animation is running, stop it as soon as possible.
            mScroller.forceFinished(true);
            mScrollAnimator.cancel();
            mAutoCenterAnimator.cancel();
          }

          // Signal that we're interested in more events.
          return true;
        }

        // The fling's x is bounded to -mScrollableWidth..0, so the Scroller stays in range;
        // mScrollAnimator then runs for the Scroller's own duration and calls tickScrollAnimation
        // on each frame.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          mScroller.fling(mScrollOffset, 0, (int) velocityX / FLING_VELOCITY_DOWNSCALE, 0,
              -mScrollableWidth, 0, 0, 0);
          mScrollAnimator.setDuration(mScroller.getDuration());
          mScrollAnimator.start();

          return true;
        }
      };

  public InnerBarGraph(Context context) {
    this(context, null);
  }

  public InnerBarGraph(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Reads layout_width and layout_height as layout dimensions, which may be the wrap_content or
   * match_parent constants instead of pixels; init replaces wrap_content with the defaults.
   */
  public InnerBarGraph(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray typedArray =
        context.obtainStyledAttributes(attrs,
            new int[] {android.R.attr.layout_width, android.R.attr.layout_height});

    mWidth = typedArray.getLayoutDimension(0, DEFAULT_WIDTH_PX);
    mHeight = typedArray.getLayoutDimension(1, DEFAULT_HEIGHT_PX);

    typedArray.recycle();

    init();
  }

  /**
   * Only consulted while bars are created in onLayout, so it takes effect at the next build; the
   * request is cleared once the node is found.
   */
  public void setCenterGraphNode(GraphNode graphNode) {
    mCenterGraphNode = graphNode;
  }

  private void init() {
    // With long press off, a finger held still before dragging still produces scroll callbacks.
    mGestureDetector = new GestureDetector(getContext(), mGestureListener);
    mGestureDetector.setIsLongpressEnabled(false);

    mScroller = new Scroller(getContext());

    // This animator does not do any animation, it simply interpolates from
    // 0.0 to 1.0 over the animation duration, which allows us to use its values to
    // call the Scroller computeScrollOffset() method, which in turn updates
    // mScrollOffset.
    mScrollAnimator = ValueAnimator.ofFloat(0, 1);
    mScrollAnimator.addUpdateListener(mScrollUpdateListener);

    // We use mAutoCenterAnimator in auto-center animations because we need to
    // auto-center to a target scroll offset.
    mAutoCenterAnimator = ObjectAnimator.ofInt(getContext(), "GraphScrolling", 0);
    mAutoCenterAnimator.addUpdateListener(mAutoCenterAnimationListener);

    // The screen width, not the view width, sets where the center of the strip lies.
    WindowManager windowManager =
        (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    Display defaultDisplay = windowManager.getDefaultDisplay();
    Point point = new Point();
    defaultDisplay.getSize(point);

    mScreenWidthSize = point.x;

    if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
      mWidth = DEFAULT_WIDTH_PX;
    }

    if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
      mHeight = DEFAULT_HEIGHT_PX;
    }
  }

  /**
   * Events the detector consumes stop here; onDown returns true, so every down is consumed.
   * Release or cancel lets the parent intercept again and snaps to the nearest bar. An unconsumed
   * move that has travelled farther horizontally than vertically since the down asks the parent to
   * stop intercepting.
   */
  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    boolean consumed = mGestureDetector.onTouchEvent(event);
    if (consumed) {
      return true;
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        smartRequestDisallowInterceptTouchEvent(false);
        stopScrolling();

        return true;
      case MotionEvent.ACTION_MOVE:
        // Tell the intercepting parent we want the touch events if we're scrolling horizontally.
        if (Math.abs(event.getX() - mDownX) > Math.abs(event.getY() - mDownY)) {
          smartRequestDisallowInterceptTouchEvent(true);
        }
        break;
      default:
        break;
    }

    return false;
  }

  @Override
  public BarGraphAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * onLayout only builds bars when there are no children, so removing them lets a new adapter
   * replace the old bars. mItemCount keeps its old value when the adapter is null.
   */
  @Override
  public void setAdapter(BarGraphAdapter adapter) {

    mAdapter = adapter;
    if (mAdapter != null) {
      mItemCount = mAdapter.getCount();
    }

    removeAllViewsInLayout();
    requestLayout();
  }

  @Override
  public View getSelectedView() {
    // Not supported yet.
    return null;
  }

  @Override
  public void setSelection(int position) {
    // Not supported yet.
  }

  /**
   * Width ignores the spec and comes from measureWidth. Height is the spec size for EXACTLY, the
   * smaller of mHeight and the spec size for AT_MOST, and mHeight otherwise; for example, AT_MOST
   * 150 with mHeight 200 gives 150.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = measureWidth();

    if (heightMode == MeasureSpec.AT_MOST) {
      heightSize = mHeight > heightSize ? heightSize : mHeight;
    } else if (heightMode != MeasureSpec.EXACTLY) {
      heightSize = mHeight;
    }

    setMeasuredDimension(widthSize, heightSize);
  }

  /**
   * Builds bars only when none exist. Each adapter view is flagged as first or not, colored from
   * its node's resource and given a bar height proportional to its value over the largest value.
   * It is then measured at the fixed bar width and the full height.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    if (mAdapter == null) {
      return;
    }

    float maxValue = getMaxValue();
    GraphNodeView childView;
    GraphNode graphNode;
    LayoutParams layoutParams;

    int colorResId;
    int color;
    float percentage;
    int centerIfItemNeeded = -1;

    if (getChildCount() == 0) {
      int adapterPos = 0;
      int xPos = 0;

      // Building stops once the summed bar widths reach this view's width or the adapter runs out.
      while (xPos < getWidth() && adapterPos < mAdapter.getCount()) {
        childView = mAdapter.getView(adapterPos, null, this);
        childView.setFirst(adapterPos == 0);

        graphNode = mAdapter.getItem(adapterPos);
        colorResId = graphNode.getColorResId();
        color = getContext().getResources().getColor(colorResId);

        // Identity comparison: only the exact node instance passed to setCenterGraphNode matches.
        if (mCenterGraphNode == graphNode) {
          mCenterGraphNode = null;
          centerIfItemNeeded = adapterPos;
        }

        layoutParams = childView.getLayoutParams();
        // For example, a value of 30 with a maximum of 60 and a height of 200 gives a bar 100
        // pixels tall.
        percentage = graphNode.getValue() / maxValue;

        if (layoutParams == null) {
          layoutParams = new LinearLayout.LayoutParams(DEFAULT_BAR_WIDTH_PX, getHeight());
        }

        childView.configure(
            (int) (getHeight() * percentage),
            color, mDividerWidth, mDividerColor);

        addViewInLayout(childView, -1, layoutParams, true);
        childView.measure(
            MeasureSpec.makeMeasureSpec(DEFAULT_BAR_WIDTH_PX, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));

        xPos += childView.getMeasuredWidth();

        adapterPos++;
      }

      if (getChildCount() > 0) {
        // Uses the adapter count, not the number of bars built, so the range covers every node;
        // for example, 5 nodes of 80 pixels give 320.
        mScrollableWidth = (mAdapter.getCount() - 1) * getChildAt(0).getMeasuredWidth();
      }

      // Position children, centering on the requested node if it was found.
      positionChildren(centerIfItemNeeded);
    }
  }

  public void setTouchInterceptingParent(ViewGroup viewGroup) {
    mtouchInterceptingParent = viewGroup;
  }

  public void setOnInnerBarGraphScrolledListener(OnInnerBarGraphScrolledListener listener) {
    mListener = listener;
  }

  public void configure(int dividerWidth, int color) {
    mDividerWidth = dividerWidth;
    mDividerColor = color;
  }

  /**
   * Checks children in order against their on-screen bounds, so the point must be in screen
   * coordinates.
   */
  public GraphNodeView getGraphNodeViewAtPoint(Point point) {
    for (int i = 0; i < getChildCount(); i++) {
      GraphNodeView graphNodeView = (GraphNodeView) getChildAt(i);
      if (isPointInsideView(point, graphNodeView)) {
        return graphNodeView;
      }

    }

    return null;
  }

  /**
   * Probes points one to five pixels either side of the given point, right before left at each
   * distance: i = 0..9 gives x offsets +1, -1, +2, -2 up to +5, -5. The first hit wins, and null
   * means no bar lies within five pixels. Only x changes, so the point's y must already fall
   * inside a bar.
   */
  public GraphNodeView getClosestGraphNodeViewFromPoint(Point point) {
    Point tempTrianglePoint = new Point(point);

    for (int i = 0; i < 10; i++) {
      tempTrianglePoint.x = point.x + (int) Math.pow(-1, i) * (i / 2 + 1);
      GraphNodeView graphNodeView = getGraphNodeViewAtPoint(tempTrianglePoint);
      if (graphNodeView != null) {
        return graphNodeView;
      }
    }

    return null;
  }

  public GraphNode getGraphNodeAtPoint(Point point) {
    GraphNodeView graphNodeView = getGraphNodeViewAtPoint(point);

    if (graphNodeView != null) {
      return graphNodeView.getGraphNode();
    }

    return null;
  }

  private void smartRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    if (mtouchInterceptingParent == null) {
      return;
    }
    mtouchInterceptingParent.requestDisallowInterceptTouchEvent(disallowIntercept);
  }

  /**
   * The comparisons are strict, so a point exactly on an edge, such as the seam between two bars,
   * counts as outside both; getClosestGraphNodeViewFromPoint handles that case.
   */
  private boolean isPointInsideView(Point point, View view) {
    int left;
    int top;
    int bottom;
    int right;
    int x = point.x;
    int y = point.y;

    int[] location = new int[2];
    view.getLocationOnScreen(location);

    left = location[0];
    top = location[1];
    right = left + view.getWidth();
    bottom = top + view.getHeight();

    return x > left && x < right && y > top && y < bottom;
  }

  private int getChildWidth() {
    if (getChildCount() == 0) {
      return 0;
    }

    return getChildAt(0).getMeasuredWidth();
  }

  private void positionChildren() {
    positionChildren(-1);
  }

  // The childCenterIndex denotes which child should be centered on this call.
  private void positionChildren(int childCenterIndex) {

    // An index above 0 overrides the offset to center that child; -1 from the no-argument form, or
    // 0, keeps the current offset. An offset outside -mScrollableWidth..0 skips both layout and
    // the listener call.
    if (childCenterIndex > 0) {
      // Centering on a particular child index was requested.
      mScrollOffset = (-childCenterIndex * getChildWidth());
    }

    if (mScrollOffset > 0 || mScrollOffset < -mScrollableWidth) {
      return;
    }

    // For example, with a screen 1080 wide and offset -160: -160 + 540 - 40 = 340. The bars then
    // sit edge to edge and bottom-aligned from there, putting the third 80-pixel bar at 500..580,
    // centered on 540.
    int xPos =
        mScrollOffset + (mScreenWidthSize / 2) - DEFAULT_BAR_WIDTH_PX / 2;
    int bottom = getHeight();

    View child;
    int childWidth;
    int childHeight;
    int childTop;

    for (int i = 0; i < getChildCount(); i++) {
      child = getChildAt(i);

      childWidth = child.getMeasuredWidth();
      childHeight = child.getMeasuredHeight();
      childTop = bottom - childHeight;

      child.layout(xPos, childTop, xPos + childWidth, bottom);

      xPos += childWidth;
    }

    if (mListener != null) {
      mListener.onInnerBarGraphScrolled();
    }
  }

  /**
   * The extra width lets the first and last bars both reach the screen center; for example, a 1080
   * screen with 5 nodes gives 1080 + 4 * 80 = 1400.
   */
  private int measureWidth() {
    if (mAdapter == null || mItemCount == 0) {
      return mScreenWidthSize;
    }

    // One screen width plus a bar width for every node after the first.
    int nodes = mItemCount - 1;
    int totalPxWidth = nodes * DEFAULT_BAR_WIDTH_PX;

    return mScreenWidthSize + totalPxWidth;
  }

  /**
   * Starts from 0, so the result is never negative.
   */
  private float getMaxValue() {
    float maxValue = 0;
    GraphNode graphNode;
    float itemValue;

    for (int i = 0; i < mAdapter.getCount(); i++) {
      graphNode = mAdapter.getItem(i);
      itemValue = graphNode.getValue();

      if (itemValue > maxValue) {
        maxValue = itemValue;
      }
    }

    return maxValue;
  }

  /**
   * Runs on each mScrollAnimator frame and advances the Scroller itself rather than using the
   * animated fraction. Once the Scroller finishes, it stops the animator and starts the snap.
   */
  private void tickScrollAnimation() {
    if (!mScroller.isFinished()) {
      mScroller.computeScrollOffset();
      mScrollOffset = mScroller.getCurrX();
      positionChildren();
    } else {
      mScrollAnimator.cancel();
      centerOnCurrentItem();
    }
  }

  /**
   * Ends a fling and any snap in progress, then starts a new snap from where the strip is now.
   */
  private void stopScrolling() {
    mScroller.forceFinished(true);
    mAutoCenterAnimator.cancel();
    centerOnCurrentItem();
  }

  /**
   * Requires a listener, which supplies the signed distance from the nearest bar's center to the
   * marker. The snap then moves the offset from mLastScrollOffset by that distance; for example,
   * offset -160 with a center offset of 20 ends at -140.
   */
  private void centerOnCurrentItem() {
    mLastScrollOffset = mScrollOffset;
    mCenterOffset = mListener.getCenterOffset();
    mAutoCenterAnimator.setIntValues(mCenterOffset);
    mAutoCenterAnimator.setDuration(AUTOCENTER_ANIM_DURATION_MS).start();
  }

  /**
   * Covers a fling in progress or a snap; mScrollAnimator follows the Scroller, so it is not
   * checked separately.
   */
  private boolean isAnimationRunning() {
    return !mScroller.isFinished() || mAutoCenterAnimator.isRunning();
  }

  /**
   * Implemented by BarGraphView. The first method fires after every repositioning, and the second
   * gives the signed pixel shift that centers the nearest bar on the marker.
   */
  public interface OnInnerBarGraphScrolledListener {
    void onInnerBarGraphScrolled();
    int getCenterOffset();
  }
}
