/*
 * List row that pairs a bar graph of energy graph nodes with labels for the selected node's date,
 * hour, peak status, and utility and rate plan. The constructor inflates the layout into this
 * view, binds the fields and registers the selection listener. setGraphNodes stores the nodes,
 * fills the labels from the first node and gives the graph a new adapter. Whenever the graph's
 * selection changes, or centerOnGraphNode is called, the listener rewrites and recolours the date,
 * hour and peak labels for that node.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.data.model.EnergyGraphNode;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.view.bargraph.BarGraphAdapter;
import com.ralrivia.android.smartgrid.view.bargraph.BarGraphView;
import com.ralrivia.android.smartgrid.view.bargraph.GraphNode;
import com.ralrivia.android.smartwp.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * List item view for the rate revealer view that contains a {@link BarGraphView} and information about the currently
 * selected {@link GraphNode}.
 */

public class RateRevealerListItemView extends LinearLayout {

    @InjectView(R.id.list_item_rate_revealer_date_text_view)
    protected TextView mDateTextView;

    @InjectView(R.id.list_item_rate_revealer_bar_graph)
    protected BarGraphView mBarGraphView;

    @InjectView(R.id.list_item_rate_revealer_time_text_view)
    protected TextView mSelectedTimeTextView;

    @InjectView(R.id.list_item_rate_revealer_rate_text_view)
    protected TextView mSelectedRateTextView;

    @InjectView(R.id.list_item_rate_revealer_utility_and_plan_text_view)
    protected TextView mUtilityRatePlanText;

    @InjectView(R.id.rel_graph_view)
     protected RelativeLayout  relGraphView;

    @InjectView(R.id.lnl_grah_parent_view)
    protected LinearLayout  lnlGraphParentView;


    /**
     * Set only by setGraphNodes and read by updateUI, so it must not be null when that runs, and
     * each element must be an EnergyGraphNode or the casts fail.
     */
    protected List<GraphNode> mNodes;
    private DateTimeZone mLocationTimeZone;


    public RateRevealerListItemView(Context context) {
        this(context, null);
    }

    public RateRevealerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to this LinearLayout;
        // injection must come after, since the fields stay null until it runs.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_rate_revealer, this);

        ButterKnife.inject(this, this);

        // When getFeature returns false for this key, both graph containers are hidden.
        if (!ConfigurationHelper.getFeature("hide_energyGraph.enabled", false)) {
            relGraphView.setVisibility(GONE);
            lnlGraphParentView.setVisibility(GONE);
        }
        // The listener field's initializer has already run, because instance initializers execute
        // after super returns and before initView is called.
        mBarGraphView.setOnSelectionChangedListener(mOnSelectionChangedListener);
    }


    /**
     * Refreshes the list item view with new {@link GraphNode}s and changes the bar graph.
     *
     * @param nodes
     */
    public void setGraphNodes(List<GraphNode> nodes) {
        mNodes = nodes;
        updateUI();
    }

    /**
     * Sets information about the currently selected {@link GraphNode}, particularly informing the user of the time of
     * the selected node.
     *
     * @param time
     */
    private void setTime(DateTime time) {
        // Formats the instant as a lowercased hour string in UTC and compares it with the
        // lowercased current hour string in the device zone; a match shows the time_now string
        // instead of the hour.
        String currentTime = DateUtils.getHourString(new DateTime(time.toInstant(), DateTimeZone.UTC)).toLowerCase();

        if (currentTime.equals(DateUtils.getHourString(DateTime.now(getLocationTimeZone())).toLowerCase())) {
            mSelectedTimeTextView.setText(R.string.time_now);
        } else {
            mSelectedTimeTextView.setText(currentTime);
        }

    }

    private boolean isNow(DateTime time) {
        String currentTime = DateUtils.getHourString(new DateTime(time.toInstant(), DateTimeZone.UTC)).toLowerCase();

        if (currentTime.equals(DateUtils.getHourString(DateTime.now(getLocationTimeZone())).toLowerCase())) {
            return true;
        }
        return false;
    }

    private void setDate(DateTime time) {
        // Renders the instant in the JVM default zone with the short full-year format.
        String currentDate = DateUtils.shortFormatFullYearString(new DateTime(time.toInstant(), DateTimeZone.getDefault()));

        mDateTextView.setText(currentDate);

    }

    /**
     * Centers the bar graph on a certain {@link GraphNode}.
     *
     * @param node
     */
    public void centerOnGraphNode(GraphNode node) {
        mBarGraphView.setCenterGraphNode(node);
        // Invokes the listener directly so the labels follow the new centre node at once.
        mOnSelectionChangedListener.onSelectionChanged(node);
    }

    /**
     * Sets up the UI components of this view: the date and time, the utility and rate plan text view, and the
     * adapter of the bar graph.
     */
    private void updateUI() {

        // With an empty list the labels keep their previous text, but the graph still gets a fresh
        // adapter.
        if (!mNodes.isEmpty()) {
            EnergyGraphNode node = (EnergyGraphNode) mNodes.get(0);
            // set date
            setDate(node.getFromDate());
            //set time
            setTime(node.getFromDate());
            // set utility and rate plan
            if (!TextUtils.isEmpty(node.getRatePlanName())) {
                // With utility "North" and plan "TOU" the label reads "North-TOU"; with a null or
                // empty plan name it shows the utility name alone.
                mUtilityRatePlanText.setText(node.getUtilityName() + "-" + node.getRatePlanName());
            } else {
                mUtilityRatePlanText.setText(node.getUtilityName());
            }
        }
        // set adapter
        mBarGraphView.setAdapter(new BarGraphAdapter(getContext(), mNodes));

    }

    private BarGraphView.OnSelectionChangedListener mOnSelectionChangedListener = new BarGraphView.OnSelectionChangedListener() {
        @Override
        public void onSelectionChanged(GraphNode node) {
            EnergyGraphNode energyNode = (EnergyGraphNode) node;
            energyNode.getValue();

            // Moves the node's start time into the device zone before the time and date labels are
            // set.
            DateTime time = energyNode.getFromDate().withZone(getLocationTimeZone());
            setTime(time);
            setDate(time);
            // getColor resolves the node's colour resource id to an ARGB value; the same colour
            // goes on both the hour and peak labels.
            int colorResource = getResources().getColor(energyNode.getColorResId());
            mSelectedTimeTextView.setTextColor(colorResource);

            // A node whose isPeak is true gets the on_peak text, any other node off_peak.
            String peakValue = energyNode.getIsPeak() ? getResources().getString(R.string.on_peak) : getResources().getString(R.string.off_peak);

            mSelectedRateTextView.setText(peakValue);
            colorResource = getResources().getColor(energyNode.getColorResId());
            mSelectedRateTextView.setTextColor(colorResource);

            // Refreshes drawable state and requests a redraw so the new text and colours appear.
            refreshDrawableState();
            invalidate();
        }
    };

    public void setTouchInterceptingParent(ViewGroup touchInterceptingParent) {
        // Returns without effect when the graph field was never bound.
        if (mBarGraphView == null) {
            return;
        }
        mBarGraphView.settouchInterceptingParent(touchInterceptingParent);
    }

    /**
     * Returns the device's default time zone.
     * @return
     */
    public DateTimeZone getLocationTimeZone() {
        Calendar calendar = Calendar.getInstance();

        calendar.getTimeZone();
        // The result comes solely from TimeZone.getDefault converted to a Joda zone, so it follows
        // the JVM default zone at call time.
        DateTimeZone timeZone=
         DateTimeZone.forTimeZone(TimeZone.getDefault());
        return timeZone;
    }

    public void setLocationTimeZone(String locationTimeZone) {
    }
}
