/*
 * Binds BarGraphView's inner bar graph and triangle marker fields to views found by id in the
 * given source, and nulls both fields again in reset.
 */
package com.ralrivia.android.smartgrid.view.bargraph;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class BarGraphView$$ViewInjector<T extends BarGraphView> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The label string names the field in the error raised when no view with that id is found.
    view = finder.findRequiredView(source, R.id.view_bar_graph_inner_bar_graph, "field 'mInnerBarGraph'");
    target.mInnerBarGraph = finder.castView(view, R.id.view_bar_graph_inner_bar_graph, "field 'mInnerBarGraph'");
    view = finder.findRequiredView(source, R.id.view_bar_graph_triangle_view, "field 'mTriangleView'");
    target.mTriangleView = finder.castView(view, R.id.view_bar_graph_triangle_view, "field 'mTriangleView'");
  }

  @Override
  public void reset(T target) {
    target.mInnerBarGraph = null;
    target.mTriangleView = null;
  }
}
