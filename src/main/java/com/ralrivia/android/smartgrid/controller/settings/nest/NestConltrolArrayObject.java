/*
 * Pairs an appliance with its list of ruleset settings; toString shows only the appliance name,
 * and compareTo returns 1 whatever it is given.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import androidx.annotation.NonNull;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.NestRulesetSettings;

import java.util.List;

public class NestConltrolArrayObject implements Comparable<NestConltrolArrayObject> {


    Appliance mApplianceName;
    List<NestRulesetSettings> mNestObject;

    public NestConltrolArrayObject(Appliance appliance, List<NestRulesetSettings> results) {
        super();
        this.mApplianceName=appliance;
        this.mNestObject=results;
    }


    public Appliance getApplianceName() {
        return mApplianceName;
    }

    @Override
    public String toString() {
        // Dereferences the appliance, so a null appliance throws NullPointerException here.
        return "[ " +  "mName="  + mApplianceName.getName() + "]";
    }

    @Override
    public int compareTo(@NonNull NestConltrolArrayObject another) {
        return 1;
    }
}
