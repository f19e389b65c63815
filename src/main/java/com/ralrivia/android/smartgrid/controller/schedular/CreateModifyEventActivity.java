/*
 * Hosts the create/modify event fragment for one appliance. The newIntent overloads write their
 * arguments into static fields, and getFragment later reads those fields to build
 * CreateNewSchedulerEventFragment. So newIntent has to be called before the activity starts, and
 * every instance shares the values. The appliance id also travels as an intent extra, which is
 * what getNavParentActivityIntent reads.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;
import com.ralrivia.android.smartwp.R;

public class CreateModifyEventActivity extends SingleFragmentActivity {

    static int appId;
    static EventDetails event = new EventDetails();
    static boolean isModifyEvent = false;
    static OnAllTimersOfApplRespObject rObject = new OnAllTimersOfApplRespObject();


    /**
     * This overload leaves event and rObject holding whatever an earlier call set, or the initial
     * empty objects.
     */
    public static Intent newIntent(Context packageContext, int id,boolean isModify) {
        appId = id;
        isModifyEvent = isModify;
        Intent intent = new Intent(packageContext, CreateModifyEventActivity.class);
        intent.putExtra("ApplianceDetailActivity.Appliance", id);
        return intent;
    }

    public static Intent newIntent(Context packageContext, int id,EventDetails eventDetails,boolean isModify,OnAllTimersOfApplRespObject mObj) {
        appId = id;
        event = eventDetails;
        isModifyEvent = isModify;
        rObject = mObj;
        Intent intent = new Intent(packageContext, CreateModifyEventActivity.class);
        intent.putExtra("ApplianceDetailActivity.Appliance", id);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        return  CreateNewSchedulerEventFragment.newInstance(appId,event,isModifyEvent,rObject);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.create_event);
    }

    /* This method will return MercuryStore object for call it inside the fragment */
    public MercuryStore getMercuryStoreObject() {

        return mMercuryStore;
    }

    @Override
    public Intent getNavParentActivityIntent() {
        // The id is read back from the extra, with -1 if it is absent, and copied onto the parent
        // intent so that intent carries the same appliance id.
        int applianceId = getIntent().getIntExtra("ApplianceDetailActivity.Appliance", -1);
        Intent i = super.getNavParentActivityIntent();
        i.putExtra("ApplianceDetailActivity.Appliance",applianceId);
        return i;
    }
}
