/*
 * Shows an array of strings as tappable rows in a RecyclerView and keeps one row highlighted.
 * onBindViewHolder sets each row's text and attaches a click handler. A tap passes the row's text
 * to the listener, records the holder's adapter position in selectedPosition, then repaints the
 * attached rows directly so only the tapped one uses timer_color. Later binds read
 * selectedPosition, so a recycled holder takes the colour of the row it now shows.
 */
package com.ralrivia.android.smartgrid.controller.assigntask;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailFragment;
import com.ralrivia.android.smartwp.R;

public class AssignTaskDetailsListAdapter extends RecyclerView.Adapter< AssignTaskDetailsListAdapter.FeedbackListViewHolder > {

    ApplianceDetailFragment.RecyclerViewClickListener listener;
    RecyclerView recyclerView;
    Context context;
    String[] strings;
    /**
     * Position of the last tapped row. It stays NO_POSITION until the first tap, which keeps
     * bind-time colouring off so rows keep the layout's own text colour.
     */
    int selectedPosition = RecyclerView.NO_POSITION;

    public AssignTaskDetailsListAdapter(Context context, String[] strings, RecyclerView recyclerView) {
        this.strings=strings;
        this.context=context;
        this.recyclerView=recyclerView;
    }

    public AssignTaskDetailsListAdapter(Context context, String[] strings, RecyclerView recyclerView, ApplianceDetailFragment.RecyclerViewClickListener listener) {
        this.strings=strings;
        this.context=context;
        this.recyclerView=recyclerView;
        this.listener=listener;
    }

    @Override
    public FeedbackListViewHolder onCreateViewHolder ( ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_feedback, null);

        AssignTaskDetailsListAdapter.FeedbackListViewHolder feedbackListViewHolder = new AssignTaskDetailsListAdapter.FeedbackListViewHolder(view);

        return feedbackListViewHolder;
    }

    @Override
    public void onBindViewHolder( FeedbackListViewHolder viewHolder, int position) {

        viewHolder.textviewFeedback.setText(strings[position]);

        // Once a row has been tapped, a rebound holder takes the colour of the row it now shows.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            // For example, after row 2 is tapped, binding position 2 gives timer_color and every
            // other position gives setting_tip_text_color.
            int colorRes = position == selectedPosition ? R.color.timer_color : R.color.setting_tip_text_color;
            viewHolder.textviewFeedback.setTextColor(ContextCompat.getColor(context, colorRes));
        }

        // The listener is attached again on each bind and captures this holder, so a tap reports
        // the holder's current text and position rather than the ones it had when first created.
        viewHolder.textviewFeedback.setOnClickListener(view -> handleItemClick( viewHolder, view ));
    }
    private void handleItemClick(AssignTaskDetailsListAdapter.FeedbackListViewHolder viewHolder, View v) {

        listener.onClick(viewHolder.textviewFeedback, viewHolder.textviewFeedback.getText().toString());
        // getAdapterPosition returns the holder's current position, or NO_POSITION while the
        // holder is being removed.
        selectedPosition = viewHolder.getAdapterPosition();

        // Reset every visible item to the default colour, then highlight the selected one
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view1 = recyclerView.getChildAt(i);
            TextView textview = (TextView) view1.findViewById(R.id.tv_feed_back);

            // The getColor overload that takes a Theme exists from API 23 (M). Older versions use
            // the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textview.setTextColor(context.getResources().getColor(R.color.setting_tip_text_color, null));
            } else {
                textview.setTextColor(context.getResources().getColor(R.color.setting_tip_text_color));
            }

        }

        // This runs after the reset loop, so the loop cannot overwrite the tapped row's highlight.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHolder.textviewFeedback.setTextColor(context.getResources().getColor(R.color.timer_color, null));
        } else {
            viewHolder.textviewFeedback.setTextColor(context.getResources().getColor(R.color.timer_color));
        }
    }

    @Override
    public int getItemCount () {
        // The row count equals the array length, so strings must be non-null.
        return strings.length;
    }

    /**
     * Looks up tv_feed_back once when the holder is created, so bind and click reuse the same
     * TextView.
     */
    public class FeedbackListViewHolder extends RecyclerView.ViewHolder {

        TextView textviewFeedback;

        public FeedbackListViewHolder( View view) {
            super(view);

            textviewFeedback = view.findViewById(R.id.tv_feed_back);
        }
    }
}
