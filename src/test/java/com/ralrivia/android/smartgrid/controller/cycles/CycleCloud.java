package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestMemberTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Credentials;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceDDMSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/**
 * The cloud stand-in with one member and one appliance, and the app signed in to it: the member
 * token, the location's appliances and the device shadow come from the stand-in through the app's
 * store. The stand-in does not serve data models, so the test gives the app's data model handler
 * the answer the cloud would send.
 */
public final class CycleCloud {

    static final String EMAIL = "ann@example.com";
    static final String PASSWORD = "Secret-123";

    public final CloudStandIn cloud;
    public final MercuryStore store;
    public final int applianceId;
    public final String said;

    public CycleCloud(String said, String category, String modelKey, Map<String, String> shadow, String ddmJson) throws Exception {
        cloud = new CloudStandIn(0).start();
        System.setProperty(LiveWebService.BASE_URL_PROPERTY, cloud.getBaseUrl());
        int account = cloud.addMember(EMAIL, PASSWORD, "Ann", "Lee");
        this.said = said;
        applianceId = cloud.addAppliance(account, said, record(category, modelKey), shadow);

        EventBusHelper.registerSubscriber(signedIn);
        store = ((SmartApplication) RuntimeEnvironment.getApplication()).getMercuryStore();

        store.requestMemberTokenWCloud(new Credentials(EMAIL, PASSWORD));
        await(() -> signedIn.done);
        store.getAppliancesByLoc(0);
        await(() -> appliance() != null);
        store.getDeviceShadow(said);
        await(() -> appliance().getDeviceShadow() != null);
        giveDataModel(said, appliance(), ddmJson);
    }

    /** The cloud's record of an appliance of the member's home. */
    static JsonObject record(String category, String modelKey) {
        JsonObject record = new JsonObject();
        record.addProperty("CATEGORY_NAME", category);
        record.addProperty("DATA_MODEL_KEY", modelKey);
        record.addProperty("APPLIANCE_NAME", "Test " + category);
        record.addProperty("LOCATION_ID", 0);
        return record;
    }

    /**
     * The data model reaches the app as the cloud's answer would: through its handler, which keeps
     * and files it, then onto the appliance.
     */
    void giveDataModel(String applianceSaid, Appliance appliance, String ddmJson) {
        WCloudGetDDMResponse ddm = new Gson().fromJson(ddmJson, WCloudGetDDMResponse.class);
        HashMap<String, WCloudGetDDMResponse> answer = new HashMap<>();
        answer.put(applianceSaid, ddm);
        new ApplianceDDMSuccessListener(RuntimeEnvironment.getApplication()).onSmartResponse(answer);
        store.updateApplianceDDMResponse(appliance, ddm);
    }

    /** The shadow of an online, idle laundry appliance whose remote control is on. */
    static Map<String, String> idleLaundryShadow() {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "1");
        shadow.put("XCat_RemoteSetRemoteControlEnable", "1");
        shadow.put("Cavity_CycleStatusMachineState", "1");
        return shadow;
    }

    private final SignedIn signedIn = new SignedIn();

    /** Told by the app when the member token has been stored. */
    public static final class SignedIn {
        volatile boolean done;

        public void onEvent(RequestMemberTokenSuccessMessage message) {
            done = true;
        }
    }

    public Appliance appliance() {
        return store.getApplianceById(applianceId);
    }

    /** Runs the main looper (where the app's answers arrive) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for the app and the cloud stand-in");
    }

    /** The shown fragment of the given class (the screens host theirs in tabs). */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The settings row of the setting with the given name. */
    static CycleSettingListItemView<?> row(ViewGroup rows, String settingName) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (child instanceof CycleSettingListItemView
                    && settingName.equals(((CycleSettingListItemView<?>) child).getSetting().getName())) {
                return (CycleSettingListItemView<?>) child;
            }
        }
        throw new AssertionError("no row for " + settingName);
    }

    /** Taps the item at the position in the latest single-choice list dialog. */
    static void pick(int position) {
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Presses the screen's Send, then starts the cycle now in the dialog that asks when. */
    static void sendAndStart(View screen) {
        screen.findViewById(R.id.send_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_remote_cycle).performClick();
    }

    public void stop() throws Exception {
        EventBusHelper.unregisterSubscriber(signedIn);
        // The test's screens are never destroyed: a new event bus keeps them from hearing the next test's events.
        CloudSession.newEventBus();
        System.clearProperty(LiveWebService.BASE_URL_PROPERTY);
        cloud.stop();
        DetailCloud.letClicksThrough();
    }
}
