/*
 * Label-and-switch list row that first runs the parent's init, then hides the next arrow and shows
 * the switch.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Appliance list item view, which consists of a label and a switch.
 *
 */
public class ApplianceControlSwitchListItem extends ApplianceDetailListItem {

    public ApplianceControlSwitchListItem(final Context context) {
        this(context, null);
    }

    public ApplianceControlSwitchListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // The parent's setup runs first, because mSwitch must be bound before its visibility can
        // be set.
        super.init();
        setNextArrowVisibleGone();
        mSwitch.setVisibility(View.VISIBLE);
    }

}
