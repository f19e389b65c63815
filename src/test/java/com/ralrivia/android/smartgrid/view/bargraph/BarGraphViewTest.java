/*
 * Fills a BarGraphView through a BarGraphAdapter with three nodes, lays it out in an activity,
 * then draws each bar on its own canvas and measures the recorded rectangle. The expected heights
 * are fractions of the inner graph's height, with the largest value taking all of it. The
 * selection listener is attached before the adapter, so the selection made when the bars appear is
 * recorded.
 */
package com.ralrivia.android.smartgrid.view.bargraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/** The bar graph draws one bar per value, scaled to the largest, and reports the bar under its marker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class BarGraphViewTest {

    @Test
    public void drawsBarsScaledToTheLargestValueAndSelectsTheBarUnderTheMarker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The largest value is 100, so 50, 100 and 25 should draw at 0.5, 1 and 0.25 of the
        // height.
        List<GraphNode> nodes = Arrays.asList(
                new GraphNode(50f, R.color.colorPrimary),
                new GraphNode(100f, R.color.colorPrimary),
                new GraphNode(25f, R.color.colorPrimary));
        List<GraphNode> selected = new ArrayList<>();

        BarGraphView graph = new BarGraphView(activity);
        // Every selection change is appended; the last entry is the current one.
        graph.setOnSelectionChangedListener(selected::add);
        graph.setAdapter(new BarGraphAdapter(activity, nodes));
        activity.setContentView(graph, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs layout so the inner graph and its bars have real sizes.
        shadowOf(Looper.getMainLooper()).idle();

        InnerBarGraph bars = graph.findViewById(R.id.view_bar_graph_inner_bar_graph);
        // One child per node.
        assertEquals(3, bars.getChildCount());
        int height = bars.getHeight();
        // With a height of 400 these come to 200, 400 and 100.
        float[] expected = {height * 0.5f, height, height * 0.25f};
        for (int i = 0; i < 3; i++) {
            GraphNodeView bar = (GraphNodeView) bars.getChildAt(i);
            // A separate canvas per bar, so drawn rect 0 is that bar's first rectangle.
            Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888));
            bar.draw(canvas);
            ShadowCanvas.RectPaintHistoryEvent drawn = shadowOf(canvas).getDrawnRect(0);
            // A tolerance of 1 pixel absorbs rounding of the scaled height.
            assertEquals(expected[i], drawn.bottom - drawn.top, 1f);
            // The node holds a color resource id, and the paint must carry the resolved color.
            assertEquals(activity.getColor(R.color.colorPrimary), drawn.paint.getColor());
        }
        // The bar under the marker after layout is the first node, so it is the last selection
        // reported.
        assertSame(nodes.get(0), selected.get(selected.size() - 1));
    }
}
