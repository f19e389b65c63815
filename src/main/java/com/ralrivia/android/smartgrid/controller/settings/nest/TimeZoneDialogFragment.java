/*
 * Shows a titled dialog listing the strings passed to newInstance, one row per entry, drawn by
 * TimeZoneListItemView. A tap passes the row's position to sendResult. If a target fragment is
 * set, sendResult calls that fragment's onActivityResult with RESULT_OK and the Intent from
 * createResultData, then dismisses the dialog. Otherwise it uses the base class's activity path.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.TimeZoneListItemView;
import com.ralrivia.android.smartwp.R;

/**
 * Dialog fragment that provides a list of time zones for the user to select.
 * <p/>
 * The time zone names are passed in the arguments; the selected position is reported back
 * to the target fragment or the activity.
 */

public class TimeZoneDialogFragment extends WhirlpoolAlertDialogFragment {
    public static final String ARG_ENERGY_PROVIDER_RESULT = "EnergyProviderDialogFragment.EnergyProvider";
    /**
     * This is the argument key under which newInstance stores the list and onCreate reads it back.
     */
    private static final String ARG_ENERGY_PROVIDERS = "EnergyProviderListItemView.EnergyProviders";
    protected ListView mListView;
    private String[] mTimeZoneList;

    public static TimeZoneDialogFragment newInstance(String[] energyProviders) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENERGY_PROVIDERS, energyProviders);
        // The cancelable flag uses a literal key rather than a shared constant, so it must be kept
        // in step with whatever reads it.
        args.putBoolean("AlertDialogFragment.ARG_CANCELABLE", true);

        TimeZoneDialogFragment fragment = new TimeZoneDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectionUtils.injectClass(getActivity(), this);

        // The fragment must be created through newInstance. Without arguments, getArguments()
        // returns null and this line throws.
        mTimeZoneList = (String[]) getArguments().getSerializable(ARG_ENERGY_PROVIDERS);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated with a null parent because the dialog builder supplies the
        // container.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_energy_provider_listview, null);
        // Only the ListView goes to the builder; the rest of the inflated layout is not shown.
        mListView = (ListView) dialogView.findViewById(R.id.dialog_energy_provider_listview);

        // Create the adapter of the time zones
        TimeZoneProvidersAdapter adapter = new TimeZoneProvidersAdapter(getActivity(), mTimeZoneList);

        // Only the tapped position is passed on; the row view and id are ignored.
        InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, (parent, itemView, position, id) -> sendResult(position));

        mListView.setAdapter(adapter);
        return new WHPMaterialDialogBuilder(getActivity())
                .customView(mListView, false)
                .title(R.string.time_zone_dialog_title)
                .build();
    }

    @Override
    public void sendResult(int resultCode) {
        Fragment target = getTargetFragment();
        if (target == null) {
            sendResultToActivity(resultCode);
        } else {
            Intent i = createResultData(resultCode);
            // The request code is the one given when the target fragment was set.
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
            dismiss();
        }
    }

    @Override
    public Intent createResultData(int position) {
        Intent intent = new Intent();
        return intent;
    }

    /**
     * Passes layout resource 0 to ArrayAdapter, so rows come only from the overridden getView.
     */
    protected class TimeZoneProvidersAdapter extends ArrayAdapter<String> {

        public TimeZoneProvidersAdapter(Context context, String[] array) {
            super(context, 0, array);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because every recycled view was created by this adapter.
            TimeZoneListItemView energyProviderListItemView = (TimeZoneListItemView) convertView;

            if (convertView == null) {
                energyProviderListItemView = TimeZoneListItemView.getInstance(getActivity(), parent);
            }

            // The row is rebound on every call, because a recycled row may still show another
            // entry's text.
            energyProviderListItemView.setTimeZoneProvider(getItem(position));
            return energyProviderListItemView;
        }

    }
}
