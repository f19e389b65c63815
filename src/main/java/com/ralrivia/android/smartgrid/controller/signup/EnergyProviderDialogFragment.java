/*
 * Shows a dialog listing energy providers and reports the one the user taps. newInstance stores
 * the list in the fragment's arguments, onCreate reads it back, and onCreateDialog puts a ListView
 * backed by that list into a material dialog. A tap passes the row position to sendResult. With a
 * target fragment, that calls the target's onActivityResult with an Intent carrying the chosen
 * provider; without one, it delegates to sendResultToActivity.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.EnergyProviderListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.List;

public class EnergyProviderDialogFragment extends WhirlpoolAlertDialogFragment {
    private static final String ARG_ENERGY_PROVIDERS = "EnergyProviderListItemView.EnergyProviders";
    public static final String ARG_ENERGY_PROVIDER_RESULT = "EnergyProviderDialogFragment.EnergyProvider";
    protected ListView mListView;

    private List<EnergyProvider> mEnergyProviders;

    public EnergyProviderDialogFragment() {
    }

    public static EnergyProviderDialogFragment newInstance(List<EnergyProvider> energyProviders) {
        Bundle args = new Bundle();
        // The list is cast to Serializable, so a List implementation that does not implement it
        // fails here with ClassCastException. The arguments also mark the dialog as cancelable.
        args.putSerializable(ARG_ENERGY_PROVIDERS, (Serializable) energyProviders);
        args.putBoolean("AlertDialogFragment.ARG_CANCELABLE", true);

        EnergyProviderDialogFragment fragment = new EnergyProviderDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectionUtils.injectClass(getActivity(), this);

        // Reading from the arguments rather than a field set by newInstance means the list is
        // available again when the fragment is recreated from saved state.
        mEnergyProviders = (List<EnergyProvider>) getArguments().getSerializable(ARG_ENERGY_PROVIDERS);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated without a parent; only its ListView is kept and handed to the
        // dialog as its custom view.
        mListView = (ListView) getActivity().getLayoutInflater().inflate(
                R.layout.dialog_energy_provider_listview, null).findViewById(R.id.dialog_energy_provider_listview);

        EnergyProvidersAdapter adapter = new EnergyProvidersAdapter(getActivity(), mEnergyProviders);
        InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so it maps straight into
                // mEnergyProviders in createResultData.
                sendResult(position);
            }
        });
        mListView.setAdapter(adapter);

        return new WHPMaterialDialogBuilder(getActivity())
                .customView(mListView, false)
                .title(R.string.your_utility_company)
                .build();
    }

    @Override
    public void sendResult(int position) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            // When no target fragment is set, send result to its parent activity.
            sendResultToActivity(position);
        } else {
            Intent data = createResultData(position);
            // Delivers RESULT_OK with the target request code; this branch then dismisses the
            // dialog itself.
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            dismiss();
        }
    }

    @Override
    public Intent createResultData(int position) {
        // Example: tapping the third row gives position 2, and the provider at index 2 is stored
        // under ARG_ENERGY_PROVIDER_RESULT for the receiver to read back.
        EnergyProvider selectedEnergyProvider = mEnergyProviders.get(position);

        Intent result = new Intent();
        result.putExtra(ARG_ENERGY_PROVIDER_RESULT, selectedEnergyProvider);

        return result;
    }

    protected class EnergyProvidersAdapter extends ArrayAdapter<EnergyProvider> {
        public EnergyProvidersAdapter(Context context, List<EnergyProvider> objects) {
            // Resource id 0 is passed because getView builds every row itself and never uses the
            // adapter's default inflation.
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, while a null convertView gets a new
            // EnergyProviderListItemView; either way the row is rebound to the provider at this
            // position. The cast assumes the list only recycles rows this adapter created.
            EnergyProviderListItemView energyProviderView = (EnergyProviderListItemView) convertView;

            if (convertView == null) {
                energyProviderView = EnergyProviderListItemView.getInstance(getActivity(), parent);
            }

            energyProviderView.setEnergyProvider(getItem(position));

            return energyProviderView;
        }
    }
}
