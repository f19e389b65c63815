package com.ralrivia.android.smartgrid.scanToConnect.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gun0912.tedpermission.TedPermission;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.controller.settings.EditApplianceActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEBondStateFailureMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;
import com.ralrivia.android.smartgrid.scanToConnect.manager.BLEBroadcastReceiver;
import com.ralrivia.android.smartgrid.scanToConnect.manager.ScanToConnectManager;
import com.ralrivia.android.smartgrid.view.BLEBondingActivity;
import com.ralrivia.android.smartgrid.view.VmaxBLEBondingActivity;
import com.ralrivia.android.smartwp.R;
import com.ralrivia.blegattclient.GattClient;
import com.ralrivia.blegattclient.StandInAppliancePeer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import standin.appliance.AccessPointStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Connecting a new appliance, from the dashboard's add button: the Bluetooth search finds the
 * advertised appliance (the stand-in peer, over Robolectric's Bluetooth shadows), the user connects
 * to it, types the password of the phone's secured Wi-Fi network, and the wizard sends both to the
 * appliance over GATT, claims it at the cloud stand-in and ends on the provisioning complete page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvisioningWizardActivityTest {

    private static final String SAID = "WPR4F1A2B3C4D";
    private static final String HOME_WIFI = "HomeNet";
    private static final String MAC = "88:E7:12:00:00:01";

    private Application mApp;
    private CloudSession mSession;
    private StandInAppliancePeer mPeer;
    private AccessPointStandIn mAccessPoint;
    /** The screens started so far and not yet looked for, oldest first. */
    private final List<Intent> mStarted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh bus and Bluetooth search state: earlier tests may have left subscribers and statics.
        CloudSession.newEventBus();
        WhirlpoolActivity.setDefaultBLEData();
        ProvisioningWizardActivity.wizardPageManger = null;
        resetGattClientModel();

        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(mApp.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(mApp.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The phone is on its home Wi-Fi, a WPA2 network.
        WifiManager wifi = mApp.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(HOME_WIFI);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance(HOME_WIFI, "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2412)));
        mPeer = new StandInAppliancePeer("A4:C1:38:00:00:01", SAID);
        mSession = CloudSession.signIn();
    }

    /** The appliance reaches the cloud (once it is on Wi-Fi), claimed by no one. */
    private void cloudKnowsTheAppliance() {
        JsonObject record = new JsonObject();
        record.addProperty("CATEGORY_NAME", "Dishwasher");
        record.addProperty("DATA_MODEL_KEY", "DDM_Dishwasher_CleanConnect_1");
        record.addProperty("APPLIANCE_NAME", "Kitchen dishwasher");
        record.addProperty("MODEL_NO", "WDT970SAHZ");
        record.addProperty("STATUS", "ONLINE");
        mSession.cloud.addAppliance(0, SAID, record, new LinkedHashMap<>());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LiveWebService.BASE_URL_PROPERTY);
        System.clearProperty(ScanToConnectManager.APPLIANCE_ROOT_URL_PROPERTY);
        if (mAccessPoint != null) {
            mAccessPoint.stop();
        }
        mSession.stop();
        resetGattClientModel();
    }

    /**
     * The GATT model is one per process and keeps the application it registered its reply receiver
     * on: a test's fresh application would never hear the service's replies through an earlier one.
     */
    private static void resetGattClientModel() throws Exception {
        java.lang.reflect.Field model = com.ralrivia.blegattclient.GattClientModel.class.getDeclaredField("instance");
        model.setAccessible(true);
        model.set(null, null);
    }

    @Test
    public void anApplianceFoundOverBluetoothGetsTheTypedWifiAndIsClaimed() {
        ProvisioningWizardActivity wizard = openWifiPageOfFoundAppliance();
        EditText password = wizard.findViewById(R.id.provisioning_inapp_password_edittext);
        TextView connect = wizard.findViewById(R.id.provisioning_inapp_connect_to_appliance);
        password.setText("s3cret-pass");
        tap(connect);

        // The appliance joins the network and the cloud; the wizard then claims it.
        CloudSession.await("the Wi-Fi written to the appliance", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return mPeer.writtenPassword != null;
        });
        assertEquals(HOME_WIFI, mPeer.writtenSsid);
        assertEquals("s3cret-pass", mPeer.writtenPassword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        endsClaimedOnTheDashboard();
    }

    /** The wizard has claimed the appliance: the complete page, then the dashboard lists it. */
    private void endsClaimedOnTheDashboard() {
        Intent complete = awaitStarted(EditApplianceActivity.class);
        assertTrue(mSession.cloud.getCalls().contains("addAppliance"));

        EditApplianceActivity edit = Robolectric.buildActivity(EditApplianceActivity.class, complete).setup().get();
        Fragment page = edit.getSupportFragmentManager().findFragmentById(R.id.activity_single_fragment_fragment_container);
        assertTrue(String.valueOf(page), page instanceof ProvisioningCompleteFragment);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView list = dashboard.findViewById(R.id.fragment_appliance_tab_listview);
        CloudSession.await("the dashboard's list", () -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() == 1);
        assertEquals(SAID, ((Appliance) list.getItemAtPosition(list.getHeaderViewsCount())).getSaid());
    }

    @Test
    public void aSecuredNetworkWithAShortPasswordCannotBeSent() {
        ProvisioningWizardActivity wizard = openWifiPageOfFoundAppliance();
        EditText password = wizard.findViewById(R.id.provisioning_inapp_password_edittext);
        TextView connect = wizard.findViewById(R.id.provisioning_inapp_connect_to_appliance);
        password.setText("1234567");
        assertFalse(connect.isEnabled());
        tap(connect);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(mPeer.writtenSsid);
        assertNull(mPeer.writtenPassword);

        password.setText("12345678");
        assertTrue(connect.isEnabled());
    }

    @Test
    public void anApplianceNotFoundOverBluetoothGetsTheHomeWifiThroughItsAccessPoint() throws Exception {
        mAccessPoint = new AccessPointStandIn(MAC).start();
        System.setProperty(ScanToConnectManager.APPLIANCE_ROOT_URL_PROPERTY, mAccessPoint.getRootUrl());
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA);
        // Beside the home network, the phone sees the appliance's own access point.
        shadowOf(mApp.getSystemService(WifiManager.class)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance(HOME_WIFI, "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("WPR_" + MAC.replace(":", "_"), MAC, "[WPA2-PSK-CCMP][ESS]", -30, 2437)));

        // The Bluetooth search finds nothing: the user picks a dishwasher and goes to its label.
        ActivityController<ProvisioningWizardActivity> wizardScreen = openLabelPageOfTyped("DISHWASHER");
        ProvisioningWizardActivity wizard = wizardScreen.get();

        // The SAID and MAC typed from the label; a SAID with a wrong prefix is refused.
        View saidPage = shown(wizard, R.layout.fragment_provisioning_scan_said);
        saidPage.findViewById(R.id.provisioning_manually_enter).performClick();
        EditText said = saidPage.findViewById(R.id.enter_manual_said_text);
        View next = saidPage.findViewById(R.id.provisioning_scan_next_button);
        ((EditText) saidPage.findViewById(R.id.enter_manual_mac_text)).setText(MAC);
        said.setText("WRP" + SAID.substring(3));
        assertFalse(next.isEnabled());
        said.setText(SAID);
        tap(next);
        // Not yet on the cloud: the phone is to join the appliance's network.
        CloudSession.await("the join dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.letsconn_next_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.letsconn_next_button).performClick();

        View wifiPage = shown(wizard, R.layout.fragment_provisioning_inapp_2);
        mApp.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HOME_WIFI, ((TextView) wifiPage.findViewById(R.id.fragment_provisioning_wifi_button)).getText().toString());
        ((EditText) wifiPage.findViewById(R.id.provisioning_inapp_password_edittext)).setText("s3cret-pass");
        tap(wifiPage.findViewById(R.id.provisioning_inapp_connect_to_appliance));

        // The phone asks for the appliance's network (ScanToConnectManager's request; the page
        // makes others of its own); it comes up as on a phone.
        ConnectivityManager connectivity = mApp.getSystemService(ConnectivityManager.class);
        List<ConnectivityManager.NetworkCallback> applianceNetwork = new ArrayList<>();
        CloudSession.await("the appliance's network asked for", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (ConnectivityManager.NetworkCallback request : shadowOf(connectivity).getNetworkCallbacks()) {
                if (request.getClass().getName().startsWith(ScanToConnectManager.class.getName())) {
                    applianceNetwork.add(request);
                }
            }
            return !applianceNetwork.isEmpty();
        });
        applianceNetwork.get(0).onAvailable(ShadowNetwork.newInstance(7));
        CloudSession.await("the home network sent to the appliance", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return mAccessPoint.password != null;
        });
        assertEquals(HOME_WIFI, mAccessPoint.network);
        assertEquals("s3cret-pass", mAccessPoint.password);
        // While the appliance connects, the wizard showed its connecting dialog.
        String connecting = wizard.getString(R.string.txt_connecting_dialog_title);
        assertTrue("no connecting dialog was shown", ShadowDialog.getShownDialogs().stream().anyMatch(shown ->
                shown.findViewById(R.id.tv_connecting_dialog_title) instanceof TextView
                        && connecting.equals(((TextView) shown.findViewById(R.id.tv_connecting_dialog_title)).getText().toString())));
        cloudKnowsTheAppliance();
        endsClaimedOnTheDashboard();
        // The finished wizard goes away, with its link-state timers and socket.
        wizardScreen.destroy();
    }

    @Test
    public void anApplianceClaimedWhileTheWizardWaitsOpensItsScreenOnce() {
        // The wizard waits on its Wi-Fi page for the appliance to reach the cloud (its LS3 claim
        // timer); the appliance is there, unclaimed, and the wizard claims it.
        cloudKnowsTheAppliance();
        ActivityController<ProvisioningWizardActivity> wizardScreen = Robolectric.buildActivity(ProvisioningWizardActivity.class,
                ProvisioningWizardActivity.newIntent(mApp)).setup();
        ProvisioningWizardActivity wizard = wizardScreen.get();
        ProvisioningWizardActivity.wizardPageManger.setSaid(SAID);
        wizard.showPage(wizard.indexOfPage(R.layout.fragment_provisioning_inapp_2));
        shadowOf(Looper.getMainLooper()).idle();
        wizard.startLS3ClaimTimer();

        awaitStarted(EditApplianceActivity.class);
        assertTrue(mSession.cloud.getCalls().contains("addAppliance"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("the appliance screen was opened twice", takeStarted(EditApplianceActivity.class));
        wizardScreen.destroy();
    }

    @Test
    public void aDryerTypedFromItsLabelWithWlabSupportIsClaimedAndOpened() throws Exception {
        // WLAB support is on; the dryer is online at the cloud, claimed by no one.
        Field config = ConfigurationHelper.class.getDeclaredField("featureConfigObject");
        config.setAccessible(true);
        ((JSONObject) config.get(null)).getJSONObject("wlab_s2c_support").put("enabled", true);
        JsonObject record = new JsonObject();
        record.addProperty("CATEGORY_NAME", "Laundry");
        record.addProperty("DATA_MODEL_KEY", "DDM_Dryer_SmartGrid_1");
        record.addProperty("APPLIANCE_NAME", "Basement dryer");
        record.addProperty("MODEL_NO", "WED8500DW");
        record.addProperty("STATUS", "ONLINE");
        mSession.cloud.addAppliance(0, SAID, record, new LinkedHashMap<>());

        // The Bluetooth search finds nothing: the user picks a dryer, refuses the camera for good and types its label.
        ProvisioningWizardActivity wizard = openLabelPageOfTyped("DRYER").get();
        View saidPage = shown(wizard, R.layout.fragment_provisioning_scan_said);
        ((TedPermission.RequestFragment) wizard.getSupportFragmentManager().findFragmentByTag("tedpermission.request"))
                .onRequestPermissionsResult(0x7ED, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(wizard.getSupportFragmentManager().findFragmentByTag("tedpermission.request"));
        saidPage.findViewById(R.id.provisioning_manually_enter).performClick();
        ((EditText) saidPage.findViewById(R.id.enter_manual_mac_text)).setText(MAC);
        ((EditText) saidPage.findViewById(R.id.enter_manual_said_text)).setText(SAID);
        tap(saidPage.findViewById(R.id.provisioning_scan_next_button));

        // The wizard claims the online dryer and opens its screen.
        awaitStarted(EditApplianceActivity.class);
        assertTrue(mSession.cloud.getCalls().contains("addAppliance"));
        assertFalse(mSession.cloud.getCalls().contains("deleteApplianceWCloud"));
    }

    @Test
    public void aWashersPairingErrorLeftForTheFirstPageShowsNoLaterTimeout() {
        // The search found a washer that pairs on its own screen, step by step.
        BLEApplianceDataModel washer = new BLEApplianceDataModel();
        washer.setScanResult(mPeer.advertisement());
        washer.setBleName(SAID);
        washer.setBleApplianceType(mApp.getString(R.string.washer));
        WhirlpoolActivity.mLastSelectedAppliance = washer;
        // As on a device, the screen shown has the window focus.
        ActivityController<VmaxBLEBondingActivity> screen = Robolectric.buildActivity(VmaxBLEBondingActivity.class).setup()
                .windowFocusChanged(true);
        VmaxBLEBondingActivity pairing = screen.get();
        View next = pairing.findViewById(R.id.ble_next_button);
        next.performClick();

        // Pairing fails (as the Bluetooth receiver reports it); the user leaves the error and goes
        // up to the first page.
        EventBusHelper.postMessage(new BLEBondStateFailureMessage());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error != null && error.isShowing());
        error.cancel();
        shadowOf(pairing).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, next.getVisibility());

        // Two minutes on the first page bring no other error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        assertSame(error, ShadowDialog.getLatestDialog());
        screen.destroy();
    }

    /**
     * From the dashboard's add button, when the Bluetooth search finds nothing, through the
     * appliance type and its first model to the page that asks for the label.
     */
    private ActivityController<ProvisioningWizardActivity> openLabelPageOfTyped(String type) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.addAnAppliance).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ActivityController<ProvisioningWizardActivity> wizardScreen = Robolectric.buildActivity(ProvisioningWizardActivity.class,
                awaitStarted(ProvisioningWizardActivity.class)).setup();
        ProvisioningWizardActivity wizard = wizardScreen.get();
        GridView types = shown(wizard, R.layout.fragment_appliance_selection).findViewById(R.id.gridView);
        for (int i = 0; i < types.getCount(); i++) {
            if (type.equals(String.valueOf(types.getItemAtPosition(i)))) {
                types.performItemClick(null, i, i);
            }
        }
        RecyclerView models = shown(wizard, R.layout.fragment_provisioning_select_appliance).findViewById(R.id.recycler_view_modelNo);
        models.getChildAt(0).findViewById(R.id.provisioning_page_wps_1).performClick();
        shown(wizard, R.layout.fragment_provisioning_select_appliance).findViewById(R.id.provisioning_skipto_confirm).performClick();
        shown(wizard, R.layout.fragment_provisioning_info_label).findViewById(R.id.find_info_label_next).performClick();
        return wizardScreen;
    }

    /**
     * From the dashboard's add button to the Wi-Fi page of the wizard, connected over Bluetooth to
     * the appliance that the search found.
     */
    private ProvisioningWizardActivity openWifiPageOfFoundAppliance() {
        cloudKnowsTheAppliance();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.addAnAppliance).performClick();
        // On a device the receiver that the dashboard registers is handed the dashboard as its
        // context (which it casts); Robolectric hands it the sender's context.
        ShadowApplication.Wrapper registered = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(mApp).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof BLEBroadcastReceiver) {
                registered = wrapper;
            }
        }
        assertNotNull("the search's receiver was not registered", registered);
        BroadcastReceiver receiver = registered.broadcastReceiver;
        registered.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receiver.onReceive(dashboard, intent);
            }
        };

        // The search starts the Bluetooth client service (the test runs it, as the system would).
        Intent service;
        do {
            service = shadowOf(mApp).getNextStartedService();
            assertNotNull("the Bluetooth client was not started", service);
        } while (!GattClient.class.getName().equals(service.getComponent().getClassName()));
        // As on a device, the start command is handled right after onCreate, before the broadcasts
        // that onCreate sends are delivered.
        ServiceController<GattClient> client = Robolectric.buildService(GattClient.class, service);
        Intent start = service;
        new Handler(Looper.getMainLooper()).post(() -> client.get().onStartCommand(start, 0, 1));
        client.create();
        shadowOf(Looper.getMainLooper()).idle();
        // The radio hears the appliance's advertisement (Robolectric's scanner matches no result
        // against the search's empty filter list, which on a device lets every result through).
        BluetoothManager bluetooth = mApp.getSystemService(BluetoothManager.class);
        Set<ScanCallback> searches = shadowOf(bluetooth.getAdapter().getBluetoothLeScanner()).getScanCallbacks();
        assertEquals(1, searches.size());
        searches.iterator().next().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, mPeer.advertisement());
        // The search ends after its time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        TabbedBLEDialog found = (TabbedBLEDialog) dashboard.getSupportFragmentManager()
                .findFragmentByTag(TabbedBLEDialog.class.getSimpleName());
        assertNotNull("no appliance was offered", found);
        TextView name = found.getView().findViewById(R.id.appliance_type_said_text);
        assertEquals(SAID, name.getText().toString());
        TextView type = found.getView().findViewById(R.id.appliance_type_text);
        assertEquals(mApp.getString(R.string.dishwasher), type.getText().toString());
        found.getView().findViewById(R.id.button_connect).performClick();

        // Unclaimed at the cloud: the bonding screen opens and the GATT connection is made; once the
        // appliance grants access, the wizard opens.
        awaitStarted(BLEBondingActivity.class);
        Intent wizardIntent = awaitStarted(ProvisioningWizardActivity.class);
        registered.broadcastReceiver = receiver;
        ProvisioningWizardActivity wizard = Robolectric.buildActivity(ProvisioningWizardActivity.class, wizardIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The phone's Wi-Fi scan ends: the page shows the home network and its security.
        mApp.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        TextView network = wizard.findViewById(R.id.fragment_provisioning_wifi_button);
        assertEquals(HOME_WIFI, network.getText().toString());
        return wizard;
    }

    /** The view of the wizard's page now shown, which must be the given one. */
    private static View shown(ProvisioningWizardActivity wizard, int layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(wizard.indexOfPage(layout), wizard.mViewPager.getCurrentItem());
        for (Fragment page : wizard.getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible() && page.getView() != null) {
                return page.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** A finger's tap: a press and a release on the view (a disabled view takes no click). */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (idling the main looper) until the app starts the given screen; returns its intent. */
    private Intent awaitStarted(Class<? extends Activity> screen) {
        for (int i = 0; i < 100; i++) {
            Intent started = takeStarted(screen);
            if (started != null) {
                return started;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            CloudSession.settle();
        }
        throw new AssertionError(screen.getSimpleName() + " was not started; instead: " + mStarted);
    }

    /** The oldest start of the given screen not yet looked for, taken out of mStarted; or null. */
    private Intent takeStarted(Class<? extends Activity> screen) {
        // Robolectric hands out the newest first.
        int end = mStarted.size();
        Intent next;
        while ((next = shadowOf(mApp).getNextStartedActivity()) != null) {
            mStarted.add(end, next);
        }
        for (Intent started : mStarted) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                mStarted.remove(started);
                return started;
            }
        }
        return null;
    }
}
