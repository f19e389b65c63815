/*
 * Shows a dialog listing Nest structures and reports which one the user taps. newInstance stores
 * the StructureObject list in the arguments, onCreate reads it back, and onCreateDialog shows it
 * in a list view through NestHomeProvidersAdapter. A tap passes the row position to sendResult.
 * sendResult uses createResultData to build an intent holding the StructureObject at that position
 * and delivers it to the target fragment, or hands off to sendResultToActivity when no target is
 * set.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.data.model.NestStructure;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.NestHomeProviderListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.List;

/**
 * Dialog containing a list of available Nest structures.
 *
 */
public class NestHomeProviderDialogFragment extends WhirlpoolAlertDialogFragment {

    /**
     * Extra key under which the chosen StructureObject is put in the result intent.
     */
    public static final String ARG_NEST_HOME_PROVIDER_RESULT = "NestHomeProviderDialogFragment.NestStructure";
    private static final String ARG_NEST_HOME_PROVIDERS = "NestHomeProviderListItemView.NestStructure";
    private List<StructureObject> nestHopeProviderlist;


    // View members.
    protected ListView mListView;



    // Data members.
    private List<NestStructure> mNestHomeProviders;

    /**
     * @return Instance of the dialog.
     */
    public static NestHomeProviderDialogFragment newInstance(List<StructureObject> nestHomeProviders) {
        Bundle dialogBundle = new Bundle();
        // The list is cast to Serializable, so a List implementation that is not Serializable
        // throws ClassCastException here.
        dialogBundle.putSerializable(ARG_NEST_HOME_PROVIDERS, (Serializable) nestHomeProviders);
        // Puts true under a literal key; this class never reads it back itself.
        dialogBundle.putBoolean("AlertDialogFragment.ARG_CANCELABLE",true);

        NestHomeProviderDialogFragment dialog = new NestHomeProviderDialogFragment();
        dialog.setArguments(dialogBundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectionUtils.injectClass(getActivity(), this);
        Bundle args = getArguments();

        // Requires arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        nestHopeProviderlist = (List<StructureObject>) args.getSerializable(ARG_NEST_HOME_PROVIDERS);
    }



    /**
     * Build the result data holding the selected Nest structure.
     *
     * @param selectedIndex Index of the selected structure.
     */
    @Override
    public Intent createResultData(int selectedIndex) {
        // selectedIndex is a list row position: tapping the second row passes 1 and returns the
        // second StructureObject. An index outside the list throws IndexOutOfBoundsException.
        StructureObject resultObject = nestHopeProviderlist.get(selectedIndex);

        Intent extras = new Intent();
        extras.putExtra(ARG_NEST_HOME_PROVIDER_RESULT, resultObject);

        return extras;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflate the dialog view.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_nest_home_provider_listview, null);

        mListView = (ListView) dialogView.findViewById(R.id.dialog_nest_home_provider_listview);

        // Built even for a null list, but attached only when the list is non-empty; otherwise the
        // list view shows no rows.
        NestHomeProvidersAdapter adapter = new NestHomeProvidersAdapter(getActivity(), nestHopeProviderlist);

        // The clicked position travels as sendResult's resultCode and then becomes the list index
        // in createResultData.
        mListView.setOnItemClickListener((adapterView, view, position, id) -> sendResult(position));
        if( nestHopeProviderlist != null && !nestHopeProviderlist.isEmpty()) {
            mListView.setAdapter(adapter);
        }

        Dialog alertDialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(mListView, false)
                .title(R.string.your_selected_home)
                .build();

        return alertDialog;
    }

    @Override
    public void sendResult(int resultCode) {
        // With a target fragment, the result goes straight to its onActivityResult with the target
        // request code and RESULT_OK, and the dialog dismisses. Without one, delivery is left to
        // sendResultToActivity, and this method does not call dismiss on that path.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            sendResultToActivity(resultCode);
        } else {
            Intent extras = createResultData(resultCode);
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, extras);
            dismiss();
        }
    }

    /**
     * Adapter to handle the display of list items.
     */
    protected class NestHomeProvidersAdapter extends ArrayAdapter<StructureObject> {

        public NestHomeProvidersAdapter(Context context, List<StructureObject> users) {
            // Resource id 0 is passed because getView inflates its own item view.
            super(context, 0, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Check if an existing view is being reused, otherwise inflate the view.
            NestHomeProviderListItemView nestHomeProviderListItemView = (NestHomeProviderListItemView) convertView;
            // A new item view is made only when no recycled view is supplied; a recycled one is
            // reused as is and only has its name replaced.
            if (convertView == null) {
                nestHomeProviderListItemView = NestHomeProviderListItemView.getInstance(getActivity(), parent);
            }

            // Get the data item for this position.
            StructureObject nesthomeProviders = getItem(position);

            // Set the values.
            nestHomeProviderListItemView.setmNestHomeProvider(nesthomeProviders.getName());

            // Return the completed view to render on screen.
            return nestHomeProviderListItemView;
        }
    }
}
