/*
 * Shows an energy provider's utility name in a single list row built by getInstance from XML. The
 * name TextView is bound after inflation, which must happen before setEnergyProvider writes to it.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartwp.R;

public class SelectModeListItemView extends LinearLayout {


    private Context mContext;

    private EnergyProvider mEnergyProvider;

    @InjectView(R.id.list_item_oven_mode_name)
    protected TextView mProviderNameTextView;

    public SelectModeListItemView(Context context) {
        this(context, null);
    }

    public SelectModeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast needs the layout's root element to be this class. Attach is false, so the caller
     * adds the returned row to its parent.
     */
    public static SelectModeListItemView getInstance(Context context, ViewGroup viewGroup) {
        return (SelectModeListItemView) LayoutInflater.from(context).inflate(R.layout.list_item_oven_modes,
                viewGroup, false);
    }

    public void setEnergyProvider(EnergyProvider energyProvider) {
        mEnergyProvider = energyProvider;
        mProviderNameTextView.setText(mEnergyProvider.getUtilityName());
    }

    /**
     * Children exist only once inflation finishes, so binding waits until here. A row made with
     * the plain constructors is never bound.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this, this);
    }

}
