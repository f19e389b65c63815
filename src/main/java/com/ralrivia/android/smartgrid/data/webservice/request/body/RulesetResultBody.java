/*
 * Wraps a RulesetResult object under the ruleset_result JSON key, storing the reference it is
 * given.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.model.RulesetResult;

public class RulesetResultBody extends RequestBody {

    public RulesetResultBody(RulesetResult rulesetResult) {
        mRulesetResult = rulesetResult;
    }

    @SerializedName("ruleset_result")
    protected RulesetResult mRulesetResult;
}
