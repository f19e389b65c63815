/*
 * Feeds a RecyclerView of appliance model numbers, one radio-button row per ApplianceModel. Each
 * bound row shows the model number and mirrors the model's checked flag on its radio button. A tap
 * on the row's layout reports the position to the ModelSelectionInterface, which owns the
 * selection change. setItems swaps in a new list and redraws every row.
 */
package com.ralrivia.android.smartgrid.scanToConnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ModelSelectionInterface;
import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModel;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

public class ApplianceModelAdapter extends RecyclerView.Adapter<ApplianceModelAdapter.MyViewHolder> {

    /**
     * Starts empty, but the constructor and setItems replace it with the caller's list.
     */
    private List<ApplianceModel> applianceModelList = new ArrayList<>();
    private ModelSelectionInterface modelSelectionInterface;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mModelNoTextView;
        public RadioButton mRadioBtn_applianceModel;
        public RelativeLayout mModelRowRelativeLayout;


        public MyViewHolder(View view) {
            super(view);
            mRadioBtn_applianceModel = (RadioButton) view.findViewById(R.id.radioBtn_applianceModel);
            mModelNoTextView = (TextView) view.findViewById(R.id.modelNoTextView);
            mModelRowRelativeLayout = (RelativeLayout) view.findViewById(R.id.provisioning_page_wps_1);
        }
    }


    public ApplianceModelAdapter(List<ApplianceModel> applianceModelList, ModelSelectionInterface selectionInterface ) {
        this.applianceModelList = applianceModelList;
        this.modelSelectionInterface = selectionInterface;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_provisioning_model_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.mModelNoTextView.setText(applianceModelList.get(position).getModelNo());

        // Both branches set the button explicitly because holders are recycled; a holder last
        // bound to a checked row would otherwise keep showing it checked.
        if (applianceModelList.get(position).isChecked()) {
            holder.mRadioBtn_applianceModel.setChecked(true);

        } else {
            holder.mRadioBtn_applianceModel.setChecked(false);
        }

        // The listener is registered through the AppDynamics callback helper so the click is
        // instrumented. It passes the position this row was bound with, and always passes true as
        // the second argument.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.mModelRowRelativeLayout,v->{
            modelSelectionInterface.onModelSection(position, true);
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return applianceModelList != null ? applianceModelList.size() : 0;
    }

    public void setItems(List<ApplianceModel> applianceModelList) {
        this.applianceModelList = applianceModelList;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();

    }
}
