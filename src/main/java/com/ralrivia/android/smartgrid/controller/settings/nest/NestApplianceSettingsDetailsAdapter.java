/*
 * Lists one switch row per preference of a single appliance. Each bind reads the preference's
 * title and description from a locally stored content file chosen by the appliance's data model
 * key. When that fails, it falls back to the ruleset key as the title and to string resources as
 * the description, then sets the switch from the preference's value. A flip writes the new value
 * into the preference list and reports it to the toggle listener given at construction, together
 * with the appliance's said and that list. name and desciption are instance fields reset on every
 * bind, so binds must not overlap.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.NestUserPreferenceToggleListener;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

class NestApplianceSettingsDetailsAdapter extends BaseAdapter {

    public static String TAG = NestApplianceSettingsDetailsAdapter.class.getSimpleName();

    private Context mcontext = null;
    private List<UserNestPreferencesResponse.SaidPreference> mApplianceSettingsList = null;
    private LayoutInflater minflater = null;

    private NestUserPreferenceToggleListener nestUserPreferenceToggleListener;

    private Dialog progressDialogue1;

    private Appliance appliance;

    WCloudGetDDMResponse ddmResponse;
    /**
     * Hold the texts for the row being bound; they carry past the try block below to decide which
     * fallbacks apply.
     */
    String name = "";
    String desciption = "";

    public NestApplianceSettingsDetailsAdapter(Context context, Appliance selectedAppliance,
                                               List<UserNestPreferencesResponse.SaidPreference> mApplianceSettingsList,
                                               NestUserPreferenceToggleListener nestUserPreferenceToggleListener) {
        this.mApplianceSettingsList = mApplianceSettingsList;
        this.mcontext = context;
        this.minflater = LayoutInflater.from(this.mcontext);
        this.appliance = selectedAppliance;
        this.nestUserPreferenceToggleListener = nestUserPreferenceToggleListener;
    }

    @Override
    public int getCount() {
        // Requires a non-null settings list; an empty list yields no rows.
        return mApplianceSettingsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a preference object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) mcontext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_golbal_nest_functions, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Texts from the previous row must not leak into this one
        name = "";
        desciption = "";

        try {

            // Any failure in this block, such as an unreadable content file, a missing section or
            // a JSON error, is swallowed by the outer catch and leaves name and desciption empty
            // for the fallbacks.
            CMSModel cmsModel = WCloudUtils.readCMSFile(mcontext, appliance.getDateModelKey());
            JSONObject mobilemanagementLiterals = new JSONObject(cmsModel.getMobileLiterals().getNestSettings().toString());

            // Literal keys are the ruleset name plus a suffix: smart_energy maps to SmartEnergy
            // and is looked up as SmartEnergy.Name and SmartEnergy.Description.
            String rulesetKey = getRulesetKey(mApplianceSettingsList.get(position).getKey());
            if (mobilemanagementLiterals.has(rulesetKey + ".Name")) {
                name = mobilemanagementLiterals.getString(rulesetKey + ".Name");
                // optString returns an empty string when no description exists, which triggers the
                // resource fallback below.
                desciption = mobilemanagementLiterals.optString(rulesetKey + ".Description");
                try {
                    // Reinterprets text that was UTF-8 but got decoded as ISO-8859-1: the two
                    // chars Ã© turn back into the bytes C3 A9, which decode as é.
                    name = new String(name.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                viewHolder.list_item_appliance_nest_control_button_textview.setText(name);
                try {
                    desciption = new String(desciption.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                viewHolder.list_item_appliance_nest_control_button_desc.setText(desciption);
            }
        } catch (Exception e) {
        }

        String rulesetKey = getRulesetKey(mApplianceSettingsList.get(position).getKey());
        // An empty name means no literal was found, so the ruleset key itself, such as
        // WashWhileAway, is shown as the title.
        if (name.isEmpty()) {
            viewHolder.list_item_appliance_nest_control_button_textview.setText(rulesetKey);
        }
        // Fallback descriptions come from string resources, matched case-insensitively against the
        // ruleset name of the key. A key with no match sets an empty description.
        if (desciption.isEmpty()) {
            for (int i = 0; i < mApplianceSettingsList.size(); i++) {

                String descText = "";

                if (rulesetKey.equalsIgnoreCase("QuietWhileHome")) {
                    descText = mcontext.getString(R.string.QuietWhileHome_desc);
                } else if (rulesetKey.equalsIgnoreCase("SmartEnergy")) {
                    descText = mcontext.getString(R.string.SmartEnergy_desc);
                } else if (rulesetKey.equalsIgnoreCase("WashWhileAway")) {
                    descText = mcontext.getString(R.string.WashWhileAway_desc);
                } else if (rulesetKey.equalsIgnoreCase("FanFresh")) {
                    descText = mcontext.getString(R.string.FanFresh_desc);
                } else if (rulesetKey.equalsIgnoreCase("EcoBoost")) {
                    descText = mcontext.getString(R.string.EcoBoost_desc);
                } else if (rulesetKey.equalsIgnoreCase("AwayOvenWarning")) {
                    descText = mcontext.getString(R.string.AwayOvenWarning_desc);
                } else if (rulesetKey.equalsIgnoreCase("WrinkleShield")) {
                    descText = mcontext.getString(R.string.WrinkleShield_desc);
                }
                viewHolder.list_item_appliance_nest_control_button_desc.setText(descText);
            }
        }
        // A recycled switch still carries the listener of its previous position, so the old
        // listener is removed first. Otherwise setChecked would fire it and write this row's state
        // into another preference.
        viewHolder.list_item_appliance_nest_control_switch.setOnCheckedChangeListener(null);
        if (mApplianceSettingsList != null && mApplianceSettingsList.get(position).getValue()) {

            viewHolder.list_item_appliance_nest_control_switch.setChecked(true);
        } else {
            viewHolder.list_item_appliance_nest_control_switch.setChecked(false);
        }

        // Binds the listener to this row's position so later flips update the matching preference.
        viewHolder.list_item_appliance_nest_control_switch.setOnCheckedChangeListener(new SwitchCheckedListener(position));

        return convertView;
    }

    /**
     * Maps the known snake_case preference keys to ruleset names, for example quiet_while_home to
     * QuietWhileHome. Any other key comes back unchanged, and a null key throws
     * NullPointerException from the string switch.
     */
    private String getRulesetKey(String key) {

        switch (key) {

            case "away_oven_warning":
                key = "AwayOvenWarning";
                break;

            case "quiet_while_home":
                key = "QuietWhileHome";
                break;

            case "wash_while_away":
                key = "WashWhileAway";
                break;

            case "fresh_while_away":
                key = "FreshWhileAway";
                break;

            case "smart_energy":
                key = "SmartEnergy";
                break;

        }

        return key;
    }

    /**
     * View Holder Class to Hold UI elements
     */
    class ViewHolder {

        @InjectView(R.id.list_item_appliance_nest_control_button_textview)
        TextView list_item_appliance_nest_control_button_textview;

        @InjectView(R.id.list_item_appliance_nest_control_button_desc)
        TextView list_item_appliance_nest_control_button_desc;

        @InjectView(R.id.list_item_appliance_nest_control_switch)
        SwitchCompat list_item_appliance_nest_control_switch;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Keeps the row position fixed at bind time; each rebind installs a new instance, so a flip
     * targets the row's current preference.
     */
    class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

        int position = 0;

        SwitchCheckedListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The value is written before the callback so the listener receives a list that
            // already holds the new state.
            mApplianceSettingsList.get(position).setValue(isChecked);
            nestUserPreferenceToggleListener.onToggleListner(buttonView, position, isChecked, appliance.getSaid(), mApplianceSettingsList);
        }

    }
}
