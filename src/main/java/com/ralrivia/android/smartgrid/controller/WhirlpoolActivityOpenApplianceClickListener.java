/*
 * Click listener that captures an activity, a dialog, an appliance, a text view and two flags when
 * it is built. On click it passes them all, with the clicked view, to
 * WhirlpoolActivity.onOpenApplianceClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

class WhirlpoolActivityOpenApplianceClickListener implements View.OnClickListener {
    private final Appliance appliance;
    private final WhirlpoolActivity activity;
    private final Dialog dialog;
    /**
     * Both booleans are fixed when the listener is built, so a later change in location or invite
     * state does not reach the click.
     */
    private final boolean isLocationNameNotAvailable;
    private final TextView textView;
    private final boolean userJoinedByInvite;

    /**
     * Parameter order differs from field order but matches the handler's argument order; keep the
     * two aligned when adding arguments.
     */
    public WhirlpoolActivityOpenApplianceClickListener(WhirlpoolActivity activity, Dialog dialog, Appliance appliance, boolean isLocationNameNotAvailable, TextView textView, boolean userJoinedByInvite) {
        this.activity = activity;
        this.dialog = dialog;
        this.appliance = appliance;
        this.isLocationNameNotAvailable = isLocationNameNotAvailable;
        this.textView = textView;
        this.userJoinedByInvite = userJoinedByInvite;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onOpenApplianceClick(this.activity, this.dialog, this.appliance, this.isLocationNameNotAvailable, this.textView, this.userJoinedByInvite, view);
    }
}
