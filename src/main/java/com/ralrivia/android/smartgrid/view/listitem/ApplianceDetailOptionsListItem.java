/*
 * A LinearLayout row that inflates the options layout into itself and binds a label and two
 * divider views through ButterKnife. Callers can set and read the label and show or hide the
 * dividers. Every constructor runs init, which inflates before injecting. In layout-editor preview
 * injection is skipped, so the fields stay null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

/**
 * Customized ListView item
 */
public class ApplianceDetailOptionsListItem extends LinearLayout {
    @InjectView(R.id.list_item_appliance_control_button_textview)
    protected TextView mTextView;
    @InjectView(R.id.buy_supplies_divider)
    protected View mBuySuppliesDivider;
    @InjectView(R.id.buy_supplies_extra_space)
    protected View mBuySuppliesSpace;

    public TextView getTextView() {
        return mTextView;
    }

    public ApplianceDetailOptionsListItem(Context context) {
        this(context, null);
    }

    public ApplianceDetailOptionsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ApplianceDetailOptionsListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail_options, this);

        // Retrieves views
        // Inject views by Butter Knife
        if(!isInEditMode()){
            ButterKnife.inject(this);
        }
    }

    public void setText(final int resId) {
        mTextView.setText(resId);
    }

    public void setText(final String text) {
        mTextView.setText(text);
    }

    public String getLabelText() {
        // Retrieves label text view
        return mTextView.getText().toString();
    }

    /**
     * Shows or removes the divider and spacer together. When they are shown, the spacer is also
     * made non-focusable and non-clickable, so it takes neither focus nor taps. Hiding them leaves
     * those flags as they were, and GONE frees their space.
     */
    public void setVisibilityOfDivider(boolean isVisible) {
        if (isVisible) {
            mBuySuppliesDivider.setVisibility(VISIBLE);
            mBuySuppliesSpace.setVisibility(VISIBLE);
            mBuySuppliesSpace.setFocusable(false);
            mBuySuppliesSpace.setClickable(false);
        } else {
            mBuySuppliesDivider.setVisibility(GONE);
            mBuySuppliesSpace.setVisibility(GONE);
        }
    }
}
