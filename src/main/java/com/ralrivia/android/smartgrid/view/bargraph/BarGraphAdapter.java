/*
 * Supplies one GraphNodeView per GraphNode for the bar strip, reusing a recycled view when one is
 * passed and pointing it at the node for its position.
 */
package com.ralrivia.android.smartgrid.view.bargraph;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class BarGraphAdapter extends ArrayAdapter<GraphNode> {

  public BarGraphAdapter(Context context, List<GraphNode> graphNodes) {
    super(context, 0, graphNodes);
  }

  @Override
  public GraphNodeView getView(int position, View convertView, ViewGroup parent) {
    // convertView must be null or a GraphNodeView, since the cast fails for any other view type.
    GraphNodeView graphNodeView = (GraphNodeView) convertView;
    if (graphNodeView == null) {
      graphNodeView = new GraphNodeView(getContext());
    }

    GraphNode graphNode = getItem(position);
    graphNodeView.setGraphNode(graphNode);
    return graphNodeView;
  }
}
