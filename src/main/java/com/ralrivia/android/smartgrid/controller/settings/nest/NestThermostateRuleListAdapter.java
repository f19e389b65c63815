/*
 * Adapts two parallel lists to a ListView: the text list sets how many rows there are and what
 * each shows, and the rule list answers getItem for the same position. Both lists are held as the
 * caller passed them, not copied. The rule list may be shorter than the text list, and then rows
 * past its end give null from getItem.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;
import com.ralrivia.android.smartwp.R;

import java.util.List;

/**
 * Lists the existing Nest thermostat rules, one row per rule text. The rules themselves are kept
 * beside the texts so that getItem hands back the rule of a row.
 */
class NestThermostateRuleListAdapter extends BaseAdapter {

    private List<String> mRuleTexts;
    private List<ThermostatRules> mThermostatRules;
    private LayoutInflater mInflater;

    public NestThermostateRuleListAdapter(Context context, List<String> ruleTexts,
                                          List<ThermostatRules> thermostatRules) {
        this.mRuleTexts = ruleTexts;
        this.mThermostatRules = thermostatRules;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count follows the texts, not the rules, so a text without a matching rule still
        // gets a row.
        return mRuleTexts.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end of the rule list yields null instead of throwing; for example,
        // three texts and two rules give null for position 2.
        return position < mThermostatRules.size() ? mThermostatRules.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused when the list offers one, and the layout is inflated only
        // otherwise; attachToRoot is false because the ListView adds the row itself.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_nest_thermostat_rule, parent, false);
        }
        TextView ruleText = view.findViewById(R.id.list_item_nest_thermostat_rule_text);
        ruleText.setText(mRuleTexts.get(position));
        return view;
    }
}
