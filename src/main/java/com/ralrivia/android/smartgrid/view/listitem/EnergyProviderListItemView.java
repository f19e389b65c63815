/*
 * Shows an energy provider's utility name in a list row. Instances come from getInstance, which
 * inflates the row layout; binding happens in onFinishInflate once the children exist, and
 * setEnergyProvider then stores the provider and shows its name.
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

public class EnergyProviderListItemView extends LinearLayout {
    @InjectView(R.id.list_item_energy_provider_name)
    protected TextView mProviderNameTextView;

    private Context mContext;
    private EnergyProvider mEnergyProvider;

    public EnergyProviderListItemView(Context context) {
        this(context, null);
    }

    public EnergyProviderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static EnergyProviderListItemView getInstance(Context context, ViewGroup viewGroup) {
        // The cast holds only if the layout's root element is this class; passing false for
        // attachToRoot lets the parent supply layout params without adding the view to it.
        return (EnergyProviderListItemView) LayoutInflater.from(context).inflate(
                R.layout.list_item_energy_provider, viewGroup, false);
    }

    /**
     * Needs the binding from onFinishInflate; a view built through the constructors alone has no
     * children, so the field is null and this throws, as it does for a null provider.
     */
    public void setEnergyProvider(EnergyProvider energyProvider) {
        mEnergyProvider = energyProvider;
        mProviderNameTextView.setText(mEnergyProvider.getUtilityName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this, this);
    }
}
