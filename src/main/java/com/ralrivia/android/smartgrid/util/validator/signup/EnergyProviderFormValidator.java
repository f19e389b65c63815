/*
 * Decides whether a signup step that chooses an energy provider can continue. shouldEnableButton
 * gives the answer, and validateForm reports it: it clears and then sets an error on the provider
 * selection view and shows a long toast when the answer is no.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.data.webservice.response.model.RatePlanItem;
import com.ralrivia.android.smartgrid.util.validator.FormValidator;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class EnergyProviderFormValidator extends FormValidator {

    @InjectView(R.id.form_energy_advisor_switch)
    protected SwitchCompat mEnergyAdvisorSwitch;

    @InjectView(R.id.form_energy_provider_selection_text_view)
    protected TextView mEnergyProviderSelection;

    public EnergyProviderFormValidator(Context context, View rootView) {
        super(context, rootView);
    }

    public boolean validateForm(EnergyProvider selectedEnergyProvider, List<EnergyProvider> energyProviderList, RatePlanItem selectedRatePlanItem, List<RatePlanItem> ratePlanItemList) {
        // Clearing first drops an error left by an earlier failed call once the form passes.
        mEnergyProviderSelection.setError(null);
        boolean isEnabled = shouldEnableButton(selectedEnergyProvider, energyProviderList, selectedRatePlanItem, ratePlanItemList);
        if (!isEnabled) {
            mEnergyProviderSelection.setError(getContext().getString(R.string.please_select_energy_provider));
            Toast.makeText(getContext(), R.string.please_select_energy_provider, Toast.LENGTH_LONG).show();
        }
        return isEnabled;
    }

    public boolean shouldEnableButton(EnergyProvider selectedEnergyProvider, List<EnergyProvider> energyProviderList, RatePlanItem selectedRatePlanItem, List<RatePlanItem> ratePlanItemList) {
        // Only the switch and the list size decide, and the selected provider, the selected rate
        // plan and the rate plan list are not read. Example: with the switch off and an empty list
        // the result is false. With the switch on the result is true and the list is never
        // touched, so a null list throws only when the switch is off.
        return mEnergyAdvisorSwitch.isChecked() || energyProviderList.size() > 0;
    }
}
