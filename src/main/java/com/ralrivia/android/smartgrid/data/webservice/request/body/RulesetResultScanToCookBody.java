/*
 * Uses the same ruleset_result key as RulesetResultBody but carries a CycleMyCreationScanToCook
 * object instead of a RulesetResult.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreationScanToCook;

public class RulesetResultScanToCookBody extends RequestBody {

    public RulesetResultScanToCookBody(CycleMyCreationScanToCook myCreationScanToCook) {
        mRulesetResult = myCreationScanToCook;
    }

    @SerializedName("ruleset_result")
    protected CycleMyCreationScanToCook mRulesetResult;
}
