/*
 * Stacks appliance status buttons vertically on the page background colour. Each button gets the
 * same full-width, weight-1 layout parameters and has its indicator turned on. setStatusButtons
 * replaces all current children with a list, while setStatusButton appends one button without
 * clearing.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class ApplianceStatusButtonsContainer extends LinearLayout {

    /**
     * One params instance is shared by every added button, so changing it would change all of
     * them.
     */
    private final android.widget.LinearLayout.LayoutParams mStatusButtonLayoutParams;

    public ApplianceStatusButtonsContainer(final Context context) {
        this(context, null);
    }

    public ApplianceStatusButtonsContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Width matches the parent, and a weight of 1 on each wrapped-height button splits any
        // spare vertical space evenly among them.
        mStatusButtonLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1f);
        final float margin = getResources().getDimension(R.dimen.status_button_margin);

        initView();
    }

    protected void initView() {
        final float padding = getResources().getDimension(R.dimen.status_button_container_horizontal_padding);
        final float verticalPadding = getResources().getDimension(R.dimen.status_button_container_vertical_padding);
        setOrientation(LinearLayout.VERTICAL);

        setBackgroundResource(R.color.wp_bg_color);
    }

    public void setStatusButtons(final List<ApplianceStatusButton> buttons) {
        // Old buttons are removed first, so a repeated call shows only the new list. An empty list
        // leaves the container empty.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        for (ApplianceStatusButton button : buttons) {
            addStatusButton(button);
        }
    }

    public void setStatusButton(final ApplianceStatusButton button) {
        addStatusButton(button);
    }

    private void addStatusButton(final ApplianceStatusButton button) {
        button.setLayoutParams(mStatusButtonLayoutParams);
        button.setIndicatorVisibility(true);
        addView(button);
    }
}
