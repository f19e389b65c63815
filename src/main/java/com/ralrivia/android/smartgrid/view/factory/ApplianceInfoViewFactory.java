/*
 * Builds the info view shown for an appliance and binds that appliance to it. The first getView
 * picks a view class from the appliance category. For the LOKI category it then looks at the first
 * comma-separated part of the model number. If no category branch matches, it tests the five Janus
 * checks and otherwise falls back to a plain TimeInfoView. Every branch creates the view from the
 * given context and calls setAppliance before it is returned. The overload that takes an oven
 * cavity handles only the OVEN category itself and passes every other category to the first
 * method.
 */
package com.ralrivia.android.smartgrid.view.factory;

import android.content.Context;

import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.view.ApplianceInfoView;
import com.ralrivia.android.smartgrid.view.ComposterInfoView;
import com.ralrivia.android.smartgrid.view.LokiBurnerView;
import com.ralrivia.android.smartgrid.view.LokiBurnerWCE97US0HView;
import com.ralrivia.android.smartgrid.view.LokiBurnerWCE97US6HView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewCTO;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowave;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowaveDetail;
import com.ralrivia.android.smartgrid.view.TemperatureInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureInfoViewAirConditioner;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.TimeInfoViewCombo;

public class ApplianceInfoViewFactory {

    /**
     * Always returns a new view that already has the appliance set, and never returns null. The
     * appliance must be non-null, since its category is read first.
     */
    public static ApplianceInfoView getView(Context context, Appliance appliance) {
        ApplianceInfoView applianceInfoView;
        // Categories are compared by identity in a fixed order. A null category matches none of
        // these branches and reaches the Janus checks.
        if (appliance.getCategory() == Appliance.ApplianceCategory.REFRIGERATOR) {
            TemperatureInfoView view = new TemperatureInfoView(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
            // Inside the OVEN category, a Minerva combo gets the microwave-style summary view, and
            // every other oven gets the generic temperature-and-time view.
            if (appliance.isMinervaCombo()) {
                TemperatureAndTimeInfoViewMinervaMicrowave view = new TemperatureAndTimeInfoViewMinervaMicrowave(context);
                view.setAppliance(appliance);
                applianceInfoView = view;
            } else {
                TemperatureAndTimeInfoView view = new TemperatureAndTimeInfoView(context);
                view.setAppliance(appliance);
                applianceInfoView = view;
            }
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            TemperatureAndTimeInfoViewMicrowave view = new TemperatureAndTimeInfoViewMicrowave(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
            TemperatureAndTimeInfoViewCTO view = new TemperatureAndTimeInfoViewCTO(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.COMPOSTER) {
            ComposterInfoView view = new ComposterInfoView(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.FABRIC_CARE) {
            // FABRIC_CARE uses the same combo view that the Janus washer and dryer checks select
            // further down.
            TimeInfoViewCombo view = new TimeInfoViewCombo(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.AIRCONDITIONER) {
            TemperatureInfoViewAirConditioner view = new TemperatureInfoViewAirConditioner(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.LOKI) {
            // The model number must be non-null here, because contains is called on it directly.
            String modelNumber = appliance.getModelNumber();
            // Only the part before the first comma is matched. For example, "A1,B2" becomes "A1",
            // so a match that appears only in "B2" is ignored.
            if (modelNumber.contains(",")) {
                String[] splitModelNumber = modelNumber.split(",");
                modelNumber = splitModelNumber[0];
            }
            // The WCE97US6 check runs before the WCE97US0 check, so a model string that contains
            // both gets the US6H view. A string that contains neither gets the generic
            // LokiBurnerView.
            if (modelNumber.contains("WCE97US6")) {
                LokiBurnerWCE97US6HView view = new LokiBurnerWCE97US6HView(context);
                view.setAppliance(appliance);
                applianceInfoView = view;
            } else if (modelNumber.contains("WCE97US0")) {
                LokiBurnerWCE97US0HView view = new LokiBurnerWCE97US0HView(context);
                view.setAppliance(appliance);
                applianceInfoView = view;
            } else {
            LokiBurnerView view = new LokiBurnerView(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
            }
        } else if (appliance.isJanusDryer(appliance.getDateModelKey())
                || appliance.isJanusVmaxWasher(appliance.getDateModelKey())
                || appliance.isJanusWasher(appliance.getDateModelKey())
                || appliance.isJanusCombo(appliance.getDateModelKey())
                || appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {
            // This branch is reached only for categories that matched none of the branches above.
            // Each Janus check is given the appliance's own date-model key.
            TimeInfoViewCombo view = new TimeInfoViewCombo(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
        } else {
            // This is the default for any appliance that no rule above recognises.
            TimeInfoView view = new TimeInfoView(context);
            view.setAppliance(appliance);
            applianceInfoView = view;
        }

        return applianceInfoView;

    }

    /**
     * This variant is used where a specific oven cavity is selected. Only the OVEN category reads
     * ovencav, and every other category gets exactly what the two-argument getView returns.
     */
    public static ApplianceInfoView getView(Context context, Appliance appliance, OvenDetailFragment.SelectedOvenCavity ovencav) {
        ApplianceInfoView applianceInfoView;
        if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
            if (appliance.isMinervaCombo()) {
                // Minerva combo: the microwave cavity gets its own detail view
                if (ovencav == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                    // The Minerva microwave detail view is never given the cavity, because
                    // choosing this class already stands for the microwave cavity.
                    TemperatureAndTimeInfoViewMinervaMicrowaveDetail view = new TemperatureAndTimeInfoViewMinervaMicrowaveDetail(context);
                    view.setAppliance(appliance);
                    applianceInfoView = view;
                } else {
                    TemperatureAndTimeInfoView view = new TemperatureAndTimeInfoView(context);
                    // The cavity is set before setAppliance, so it is already in place when the
                    // appliance is bound.
                    view.setSelectedOvenCavity(ovencav);
                    view.setAppliance(appliance);
                    applianceInfoView = view;
                }
            } else {
                TemperatureAndTimeInfoView view = new TemperatureAndTimeInfoView(context);
                view.setSelectedOvenCavity(ovencav);
                view.setAppliance(appliance);
                applianceInfoView = view;
            }
        } else {
            // Non-oven appliances ignore ovencav entirely.
            applianceInfoView = getView(context, appliance);
        }
        return applianceInfoView;
    }
}
