/*
 * Binds three views of the party-mode screen to fields of the target activity, and clears them
 * again. inject looks up each required view by resource id in the source and casts it to the
 * field's type; reset nulls the same three fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * ButterKnife generated code.
 */
public class PartyModeActivity$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.globalFunctions.PartyModeActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes the field name as its description, and ButterKnife's findRequiredView
     * fails if the id is absent, so a layout missing any of these ids fails here instead of
     * leaving a null field. Note that sabbathTemperatureSelected is bound to the repeat-field id.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_party_mode_repeat_field, "field 'sabbathTemperatureSelected'");
        target.sabbathTemperatureSelected = finder.castView(view, R.id.list_item_party_mode_repeat_field, "field 'sabbathTemperatureSelected'");
        view = finder.findRequiredView(source, R.id.party_mode_auto_alarm_switch, "field 'mPartyModeAutoSwitch'");
        target.mPartyModeAutoSwitch = finder.castView(view, R.id.party_mode_auto_alarm_switch, "field 'mPartyModeAutoSwitch'");
        view = finder.findRequiredView(source, R.id.party_mode_manual_alarm_switch, "field 'mPartyModeManualSwitch'");
        target.mPartyModeManualSwitch = finder.castView(view, R.id.party_mode_manual_alarm_switch, "field 'mPartyModeManualSwitch'");
    }

    /**
     * Clears exactly the fields that inject sets, so the two methods must change together when a
     * binding is added or removed.
     */
    @Override public void reset(T target) {
        target.sabbathTemperatureSelected = null;
        target.mPartyModeAutoSwitch = null;
        target.mPartyModeManualSwitch = null;
    }
}
