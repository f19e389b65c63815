/*
 * A list row that inflates a layout containing one button and forwards that button's clicks to a
 * listener supplied by the caller. The button is bound during construction, so the listener can be
 * attached at any time after that.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class ApplianceAmazonResetViewListItem extends LinearLayout {

    @InjectView(R.id.btn_manage_detergent)
    protected Button affreshButtondishwasher;
    private View.OnClickListener mButtonClickListener;

    public ApplianceAmazonResetViewListItem(Context context) {
        this(context, null);
    }

    public ApplianceAmazonResetViewListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The single-argument inject binds against the row itself, which now contains the inflated
     * children. In the editor preview the button stays unbound.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.list_item_appliance_adrs_reset_srtips, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    /**
     * Calling this again replaces the earlier listener. Passing null removes click handling from
     * the button.
     */
    public void setAmazonResetButton(final OnClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
        affreshButtondishwasher.setOnClickListener(mButtonClickListener);
    }
}
