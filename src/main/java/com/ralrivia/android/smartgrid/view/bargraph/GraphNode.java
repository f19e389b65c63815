package com.ralrivia.android.smartgrid.view.bargraph;

/** Simple node class that holds a graph node's value and color resource. */
public class GraphNode {
  /**
   * The bar height is mValue divided by the largest value in the adapter. mColorResId is a color
   * resource id, resolved when InnerBarGraph builds the bar.
   */
  protected float mValue;
  protected int mColorResId;

  public GraphNode(float value, int colorResId) {
    mValue = value;
    mColorResId = colorResId;
  }

  public float getValue() {
    return mValue;
  }

  public void setValue(float value) {
    mValue = value;
  }

  public int getColorResId() {
    return mColorResId;
  }

  public void setColorResId(int colorResId) {
    mColorResId = colorResId;
  }
}
