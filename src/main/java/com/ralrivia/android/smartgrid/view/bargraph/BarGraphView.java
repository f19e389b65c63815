/*
 * Wraps the scrolling bar strip and a triangle marker in one frame and reports which node sits
 * under the marker. The marker's screen point, its horizontal center at its top edge, is
 * recomputed on each layout. Every repositioning of the strip asks which bar contains that point,
 * and a changed, non-null node goes to the selection listener. When the strip snaps after motion,
 * it asks back through mScrollListener for the signed distance from the nearest bar's center to
 * the marker.
 */
package com.ralrivia.android.smartgrid.view.bargraph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class BarGraphView extends FrameLayout {

  @InjectView(R.id.view_bar_graph_inner_bar_graph)
  protected InnerBarGraph mInnerBarGraph;

  @InjectView(R.id.view_bar_graph_triangle_view)
  protected TriangleView mTriangleView;

  private OnSelectionChangedListener mListener;
  /**
   * Last node reported, compared by identity, so a node is reported once until a different node
   * takes its place under the marker.
   */
  private GraphNode mCurrentGraphNode;

  private int mDividerColor;
  private int mDividerWidth;
  private int mArrowColor;

  /**
   * Reused buffers for getLocationOnScreen, allocated once in init so layout and scrolling create
   * no new arrays.
   */
  private int[] mNodeLocation;
  private int[] mTriangleLocation;
  private Point mTrianglePoint;

  private InnerBarGraph.OnInnerBarGraphScrolledListener mScrollListener =
      new InnerBarGraph.OnInnerBarGraphScrolledListener() {
        @Override
        public void onInnerBarGraphScrolled() {
          onGraphScrolled();
        }

        @Override
        public int getCenterOffset() {
          GraphNodeView graphNodeView = mInnerBarGraph.getGraphNodeViewAtPoint(mTrianglePoint);

          // In case we are not centered on a node, calculate the center offset from
          // the closest GraphNodeView.
          if (graphNodeView == null) {
            graphNodeView = mInnerBarGraph.getClosestGraphNodeViewFromPoint(mTrianglePoint);
          }

          // calculateCenterOffset returns 0 when neither lookup finds a bar, so the snap then
          // leaves the scroll offset unchanged.
          return calculateCenterOffset(graphNodeView);
        }
      };

  public BarGraphView(Context context) {
    this(context, null);
  }

  public BarGraphView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BarGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflated before init so the two child views already exist when ButterKnife binds them.
    LayoutInflater.from(getContext()).inflate(R.layout.view_bar_graph, this);

    TypedArray attributes =
        context.obtainStyledAttributes(attrs, R.styleable.BarGraphView, defStyleAttr, 0);

    // Colors fall back to 0 and the divider width to GraphNodeView.DEFAULT_DIVIDER_WIDTH when the
    // attributes are not set.
    mArrowColor = attributes.getColor(0, 0);
    mDividerColor = attributes.getColor(1, 0);
    mDividerWidth =
        attributes.getDimensionPixelSize(
            2,
            GraphNodeView.DEFAULT_DIVIDER_WIDTH);

    attributes.recycle();

    init();
  }

  private void init() {
    mNodeLocation = new int[2];
    mTriangleLocation = new int[2];
    mTrianglePoint = new Point();

    ButterKnife.inject(this, this);

    mTriangleView.setColor(mArrowColor);
    mInnerBarGraph.configure(mDividerWidth, mDividerColor);
    mInnerBarGraph.setOnInnerBarGraphScrolledListener(mScrollListener);
  }

  /**
   * The marker point is recomputed here because its screen position is only known after layout;
   * the node under it is then reported.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    calculateTrianglePoint();
    onGraphScrolled();
  }

  public void settouchInterceptingParent(ViewGroup viewGroup) {
    if (mInnerBarGraph == null) {
      return;
    }
    mInnerBarGraph.setTouchInterceptingParent(viewGroup);
  }

  public void setAdapter(BarGraphAdapter barGraphAdapter) {
    mInnerBarGraph.setAdapter(barGraphAdapter);
  }

  public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
    mListener = listener;
  }

  private void calculateTrianglePoint() {
    mTriangleView.getLocationOnScreen(mTriangleLocation);
    // For example, a 40-pixel-wide marker whose left edge is at screen x 500 gives a point at x
    // 520.
    mTrianglePoint.set(
        mTriangleLocation[0] + mTriangleView.getWidth() / 2,
        mTriangleLocation[1]);
  }

  /**
   * Positive when the node's center is left of the marker: marker x 540 and a node at 480 that is
   * 80 wide give 540 - 520 = 20, and adding 20 to the scroll offset moves that node right onto the
   * marker.
   */
  private int calculateCenterOffset(GraphNodeView centerGraphNodeView) {
    if(centerGraphNodeView == null) {
      return 0;
    }

    centerGraphNodeView.getLocationOnScreen(mNodeLocation);
    int centerX = mNodeLocation[0] + centerGraphNodeView.getWidth() / 2;
    return mTrianglePoint.x - centerX;
  }

  private void onGraphScrolled() {
    GraphNode newGraphNode = mInnerBarGraph.getGraphNodeAtPoint(mTrianglePoint);
    // Nothing is recorded while no listener is set, so the first selection after one is set is
    // still reported.
    if (newGraphNode == mCurrentGraphNode || newGraphNode == null || mListener == null) {
      return;
    }

    mCurrentGraphNode = newGraphNode;
    mListener.onSelectionChanged(mCurrentGraphNode);
  }

  /**
   * Only applies when the inner graph next builds its bars, which happens on the layout after an
   * adapter is set.
   */
  public void setCenterGraphNode(GraphNode graphNode) {
    mInnerBarGraph.setCenterGraphNode(graphNode);
  }

  public interface OnSelectionChangedListener {
    void onSelectionChanged(GraphNode graphNode);
  }
}
