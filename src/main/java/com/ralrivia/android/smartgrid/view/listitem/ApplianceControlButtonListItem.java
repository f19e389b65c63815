/*
 * Label-and-button list row that first runs the parent's init, then hides the next arrow and shows
 * the toggle button.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * List item view which consists of a label and a button.
 *
 */
public class ApplianceControlButtonListItem extends ApplianceDetailListItem {

    public ApplianceControlButtonListItem(final Context context) {
        this(context, null);
    }

    public ApplianceControlButtonListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // The parent's setup runs first, because the toggle button and arrow it uses must already
        // be bound.
        super.init();
        setNextArrowVisibleGone();
        mToggleButton.setVisibility(View.VISIBLE);
    }

}
