/*
 * Shows one row per appliance, each row holding the appliance's name and a nested list of its
 * preference switches. getView builds a fresh NestApplianceSettingsDetailsAdapter over the row's
 * settings and passes this adapter in as its toggle listener, so a flip on any switch comes back
 * through onToggleListner. There the appliance with the matching said takes the changed settings
 * list, the most recently built details adapter is refreshed, and the whole appliance list goes to
 * the listener given by setListener. That listener must be set before any switch is flipped.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ConfigList;
import com.ralrivia.android.smartgrid.data.model.appliance.ThirdPartyServices;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.util.ExpandableHeightListView;
import com.ralrivia.android.smartgrid.util.NestUserPreferenceToggleListener;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * List Adapter to display Individual Appliances
 *
 */
public class NestApplianceControlListAdapter extends BaseAdapter implements NestUserPreferenceToggleListener {

    List<ConfigList> configLists;
    List<Appliance> appliances;
    String mControlType;
    /**
     * Receives the full appliance list after every toggle; it stays null until setListener is
     * called.
     */
    NestControlListnerInterface nestControlListner;
    String optionName = "";
    String optionKey = "";
    int selectedtogglePosition = 0;

    List<UserNestPreferencesResponse.SaidPreference> nestApplianceSettings = null;
    /**
     * Overwritten on every getView call, so it refers to the details adapter of whichever row was
     * bound last.
     */
    NestApplianceSettingsDetailsAdapter mNestApplianceSettingsDetailsAdapter;

    protected List<ThirdPartyServices> mNestApplianceList;
    private List<UserNestPreferencesResponse> mUserNestPreferencesResponses;
    private ArrayList<UserNestPreferencesResponse.SaidPreference> mAllAppliancesSettingsList = null;
    private Context context;

    /**
     * Set only by members injection; the constructor leaves it null.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    private StructureObject mstructureObject;

    public NestApplianceControlListAdapter(FragmentActivity nestSettingsActivity,List<Appliance> appliances) {
        this.context=nestSettingsActivity;
        this.appliances=appliances;
        this.mUserNestPreferencesResponses=mUserNestPreferencesResponses;
        this.mstructureObject=mstructureObject;
    }

    @Override
    public int getCount() {
        // The row count follows the appliance list directly, so the list passed to the constructor
        // must be non-null.
        return appliances.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;

        // A recycled row keeps its holder in the view tag, so the id lookups run only once per
        // inflated view.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_appliance_nest_options, null);
            viewHolder=new ViewHolder(view);

            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }

        Appliance appliance = appliances.get(position);
        nestApplianceSettings = appliances.get(position).getmAllAppliancesSettingsList();

        // A new details adapter is built on every bind, since a recycled row may now show a
        // different appliance.
        mNestApplianceSettingsDetailsAdapter = new NestApplianceSettingsDetailsAdapter(context,appliance,nestApplianceSettings,this);

        viewHolder.listView.setAdapter(mNestApplianceSettingsDetailsAdapter);
        viewHolder.listView.setExpanded(true);
        viewHolder.applianceName.setText(appliances.get(position).getName());

        return view;
    }

    /**
     * ViewHolder Class to initialize UI elements
     */
    class ViewHolder {


        @InjectView(R.id.settings_list)
        ExpandableHeightListView listView;

        @InjectView(R.id.list_item_appliance_name_textview)
        TextView applianceName;

        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }

    public void setListener(NestControlListnerInterface nestControlListner) {
        this.nestControlListner = nestControlListner;
    }


    @Override
    public void onToggleListner(View v, int position, boolean isChecked, String said,
                                List<UserNestPreferencesResponse.SaidPreference> mApplianceSettingsList) {

        // Matching on said is case-insensitive and stops at the first hit; if no appliance
        // matches, the list is left as is but the refresh and callback below still run.
        for (int i = 0; i < appliances.size(); i++) {

            if (appliances.get(i).getSaid().equalsIgnoreCase(said)) {
                Appliance appliance = appliances.get(i);

                // The cast requires the incoming list to be an ArrayList, otherwise it throws
                // ClassCastException.
                appliance.setmAllAppliancesSettingsList(
                        (ArrayList<UserNestPreferencesResponse.SaidPreference>) mApplianceSettingsList);

                appliances.set(i, appliance);
                break;
            }
        }
        if (mNestApplianceSettingsDetailsAdapter != null)
            mNestApplianceSettingsDetailsAdapter.notifyDataSetChanged();

        // Throws NullPointerException if setListener was never called.
        nestControlListner.setNestApplianceControl(appliances);
    }
}
