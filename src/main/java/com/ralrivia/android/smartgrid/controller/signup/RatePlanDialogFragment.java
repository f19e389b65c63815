/*
 * Shows a list of rate plans in a material dialog and returns the one the user taps. newInstance
 * stores the list as a serializable argument, and onCreate reads it back. onCreateDialog binds the
 * list to a ListView through RatePlansAdapter. A tap calls sendResult, which gives the target
 * fragment an Intent holding the chosen RatePlanItem, or calls sendResultToActivity when there is
 * no target.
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
import com.ralrivia.android.smartgrid.data.webservice.response.model.RatePlanItem;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.RatePlansListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.List;

public class RatePlanDialogFragment extends WhirlpoolAlertDialogFragment {

    private static final String ARG_RATE_PLANS = "RatePlansListItemView.RatePlans";

    public static final String ARG_RATE_PLAN_RESULT = "RatePlanDialogFragment.RatePlans";
    private List<RatePlanItem> mRatePlanItem;
    protected ListView mListView;

    public static RatePlanDialogFragment newInstance(List<RatePlanItem> ratePlans) {
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list's implementation is itself
        // Serializable, as ArrayList is.
        args.putSerializable(ARG_RATE_PLANS, (Serializable) ratePlans);
        args.putBoolean("AlertDialogFragment.ARG_CANCELABLE", true);
        RatePlanDialogFragment fragment = new RatePlanDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        InjectionUtils.injectClass(getActivity(), this);
        // Arguments are expected to exist, as newInstance always sets them; a fragment built
        // otherwise fails here.
        mRatePlanItem = (List<RatePlanItem>) getArguments().getSerializable(ARG_RATE_PLANS);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_energy_provider_listview, null);
        mListView = (ListView) root.findViewById(R.id.dialog_energy_provider_listview);
        // A null list leaves the view empty, with no adapter and no click listener.
        if (mRatePlanItem != null) {
            RatePlansAdapter ratePlans = new RatePlansAdapter(getActivity(), mRatePlanItem);
            // The click position indexes the same list the adapter shows, so it maps directly to a
            // RatePlanItem.
            InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, (AdapterView.OnItemClickListener) (parent, view, position, id) -> {
                sendResult(position);
            });
            mListView.setAdapter(ratePlans);
        }
        return new WHPMaterialDialogBuilder(getActivity()).customView(mListView, false).title(R.string.your_rate_plans).build();
    }

    @Override
    public void sendResult(int position) {
        Fragment fragment = getTargetFragment();
        if (fragment == null) {
            sendResultToActivity(position);
            return;
        }

        Intent intent = createResultData(position);
        // The result goes straight to the target's onActivityResult with its request code and
        // RESULT_OK, and the dialog is then dismissed.
        fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    @Override
    public Intent createResultData(int position) {
        RatePlanItem item = mRatePlanItem.get(position);
        Intent result = new Intent();
        result.putExtra(ARG_RATE_PLAN_RESULT, item);

        return result;
    }

    protected class RatePlansAdapter extends ArrayAdapter<RatePlanItem> {

        public RatePlansAdapter(Context context, List<RatePlanItem> items) {
            // Resource id 0 is unused because getView builds every row itself.
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are assumed to be RatePlansListItemView rows, since this adapter
            // creates every row it returns.
            RatePlansListItemView view = (RatePlansListItemView) convertView;
            if (convertView == null) {
                view = RatePlansListItemView.getInstance(getActivity(),parent);
            }
            view.setRatePalns(getItem(position));
            return view;
        }
    }
}
