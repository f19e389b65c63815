/*
 * Inflates the applianceinfo_dishwasher_energy layout into this LinearLayout from either
 * constructor.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishwasherAverageEnergyInfoView extends LinearLayout {
    public DishwasherAverageEnergyInfoView(Context context) {
        super(context);
        initView();
    }

    public DishwasherAverageEnergyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.applianceinfo_dishwasher_energy, this);

        // Injection is skipped in the layout editor's edit mode, so previews show the inflated
        // layout without running ButterKnife.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

}
