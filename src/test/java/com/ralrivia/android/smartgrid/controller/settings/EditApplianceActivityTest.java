package com.ralrivia.android.smartgrid.controller.settings;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An appliance is renamed, then removed, from its edit screen, and the cloud keeps both changes.
 */
@RunWith(RobolectricTestRunner.class)
public class EditApplianceActivityTest {

    private CloudSession mSession;
    private int mApplianceId;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        mApplianceId = mSession.addAppliance("Laundry", "DDM_Washer_SmartGrid_1", "Basement washer", "WPR1WASH");
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void applianceIsRenamedThenRemovedAtTheCloud() {
        EditApplianceActivity edit = Robolectric.buildActivity(EditApplianceActivity.class,
                EditApplianceActivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId)).setup().get();
        EditText name = edit.findViewById(R.id.fragment_edit_appliance_appliance_name_edittext);
        name.setText("Laundry room washer");
        edit.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        CloudSession.await("the new name at the cloud", () -> "Laundry room washer".equals(
                mSession.cloud.getAppliance(mApplianceId).get("APPLIANCE_NAME").getAsString()));

        edit = Robolectric.buildActivity(EditApplianceActivity.class,
                EditApplianceActivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId)).setup().get();
        ShadowDialog.reset();
        edit.findViewById(R.id.fragment_edit_appliance_delete_appliance_button).performClick();
        CloudSession.await("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        CloudSession.await("the appliance to go from the cloud ", () -> mSession.cloud.getAppliance(mApplianceId) == null);
        CloudSession.await("the appliance to go from the app", () -> mSession.store.getApplianceById(mApplianceId) == null);
    }
}
