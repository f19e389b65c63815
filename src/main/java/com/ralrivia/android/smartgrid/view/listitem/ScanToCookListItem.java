/*
 * Inflates a row holding a scan-to-cook section and a second section, then makes one of them
 * visible according to defStyle: 0 picks scan-to-cook, 1 picks the second section, and any other
 * value leaves both at their layout visibility. A configuration flag can then hide the chosen
 * section. For scan-to-cook, certain appliance model keys also hide it.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

public class ScanToCookListItem extends LinearLayout {
    Appliance mAppliance;

    /**
     * defStyle serves only as the section selector and is not passed to the superclass. The
     * appliance is stored before initView runs because the model check reads it.
     */
    public ScanToCookListItem(Context context, AttributeSet attrs, int defStyle, Appliance appliance) {
        super(context, attrs);
        this.mAppliance=appliance;
        initView(defStyle);
    }

    private void initView(int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.scantocook_yummly_list_item, this);
        ButterKnife.inject(this);
        RelativeLayout mRlscantocook = (RelativeLayout) findViewById(R.id.rl_scan_to_cook);
        RelativeLayout mRlYummly = (RelativeLayout) findViewById(R.id.rl_yummly);
        switch (defStyle) {
            case 0:
                mRlscantocook.setVisibility(VISIBLE);
                // The feature flag sets visibility first, so the appliance check below can still
                // hide the row.
                hideScanToCookForWlabApp(mRlscantocook);
                if (null != mAppliance) {
                    if (checkMinerva5Appliance(mAppliance)) {
                        mRlscantocook.setVisibility(GONE);
                    }
                }
                break;
            case 1:
                mRlYummly.setVisibility(VISIBLE);
                hideYummlyForWlabApp(mRlYummly);
                break;
        }
    }

    /**
     * Shows the section only when the feature flag reads true, and hides it with GONE otherwise.
     * hideYummlyForWlabApp applies the same rule with its own flag.
     */
    private void hideScanToCookForWlabApp(RelativeLayout v) {
        if ((boolean) ConfigurationHelper.getFeature("hide_scanToCookWlab.enabled")) {
            v.setVisibility(VISIBLE);
        } else {
            v.setVisibility(GONE);
        }
    }

    private void hideYummlyForWlabApp(RelativeLayout v) {
        if ((boolean) ConfigurationHelper.getFeature("hide_yummlyWlab.enabled")) {
            v.setVisibility(VISIBLE);
        } else {
            v.setVisibility(GONE);
        }
    }

    /**
     * Matches by substring, so a model key counts if it contains any of the three listed keys,
     * even with text around it. getDateModelKey must return non-null.
     */
    private boolean checkMinerva5Appliance(Appliance appliance) {
        return appliance.getDateModelKey()
                .contains("DDM_COOKING_MINERVA_COMBO_BIO5") ||
                appliance.getDateModelKey()
                        .contains("DDM_COOKING_MINERVA_DOUBLE_BIO5")
                ||
                appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO5");
    }
}
