/*
 * List row for an appliance of an unsupported type. It inflates its own layout and shows only the
 * appliance's name as the title.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceListItemView;
import com.ralrivia.android.smartwp.R;

/**
 * this is the list item view for an unsupported appliance */
public class ApplianceUnknownListItemView extends ApplianceListItemView {

    @InjectView(R.id.list_item_time_appliance_appliance_title_textview)
    protected TextView mTitle;

    public ApplianceUnknownListItemView(final Context context) {
        this(context, null);
    }

    public ApplianceUnknownListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ApplianceUnknownListItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Called from each constructor after the superclass constructor, to inflate the row layout
     * into this view.
     */
    @Override
    public void init() {
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_unknown_appliance, this);
        // Binding is skipped in the layout editor preview, so mTitle stays null there and
        // setAppliance cannot be used.
        if (!isInEditMode()) {
            ButterKnife.inject(this, rootView);
        }
    }

    public void setAppliance(final Appliance appliance) {
        // Only the name is displayed. A null appliance throws NullPointerException here.
        mTitle.setText(appliance.getName());

    }
}
