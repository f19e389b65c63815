/*
 * A LinearLayout row with two status text views that are bound from
 * list_item_auto_reorder_dishwasher. Only the one-argument constructor inflates that layout and
 * binds the fields.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

/**
 * Self-contained dishwasher auto-reorder view. It does not extend the base list item view
 * used by the other list item views.
 */
public class DishWasherAutoReorderListItemView extends LinearLayout {

    @InjectView(R.id.auto_reorder_detergent_status)
    protected TextView mDetergentStatusTextView;

    @InjectView(R.id.auto_reorder_affresh_status)
    protected TextView mAffreshStatusTextView;

    public DishWasherAutoReorderListItemView(Context context) {
        // First runs the two-argument constructor, which only sets up the LinearLayout. Then it
        // inflates the layout into this view and binds both fields, passing this as both target
        // and source. A view built from XML through the two-argument constructor keeps both fields
        // null.
        this(context, null);
        LayoutInflater.from(getContext()).inflate(
                R.layout.list_item_auto_reorder_dishwasher, this);

        ButterKnife.inject(this, this);
    }

    public DishWasherAutoReorderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
