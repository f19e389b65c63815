/*
 * Runs the appliance connection wizard as a pager of setup pages that only code can switch, with
 * mPageStack recording the pages left so navigateUp can walk back. onCreate sets up the static
 * wizardPageManger from the launch bundle or from the base activity's static BLE and reconnect
 * fields, then picks the first page. Once the appliance joins the home network, progress comes
 * either from a UDP probe loop that reads link-state replies or from BLELinkStateStatusMessage
 * events. Either source can lead to a claim-status check, the claim call, an optional free-trial
 * payment request and finally goToCongratulationPage, which opens the appliance's edit screen.
 * Cloud results arrive through the onEvent overloads, which hand claim results to page listeners
 * while the scan or manual-entry page is current. Timers, the socket and many flags are shared
 * between the UI thread and background threads, and cancelXmetterTaskTimer stops both timers and
 * closes the socket together.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnPageChange;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.settings.EditApplianceActivity;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceAutoProvisioningBeginMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceAutoProvisioningEndMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceModelSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEDisconnectMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLELinkStateStatusMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LinkStateStatusMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NetworkConnectionErrorMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ReloadLocationFailureMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCPaymentRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.CSPaymentDetail;
import com.ralrivia.android.smartgrid.data.webservice.response.CSTermsCondition;
import com.ralrivia.android.smartgrid.data.webservice.response.CSUserDetail;
import com.ralrivia.android.smartgrid.data.webservice.response.TnCFreeTrialStatusResponse;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.ProvisioningPagerAdapter;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.BackPressClick;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.BackPressDontSeeClick;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ClaimStatusListener;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ClaimStatusListenerIndigo;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.EnterSaidMacBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.FindMacBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.NewFirmwareBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.NewFirmwareScanCodeBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.NewReconnectFirmwareBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.OldFirmwareBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.OldFirmwareReconnectBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ReconnectIndigoBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.VmaxRemoteEnableBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.WizardPageInterface;
import com.ralrivia.android.smartgrid.scanToConnect.manager.WizardPageManager;
import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel;
import com.ralrivia.android.smartgrid.scanToConnect.model.ProvisioningPageInfo;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;
import com.ralrivia.android.smartgrid.util.ConnectivityUtils;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.ShardPreferenceUtil;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.viewpager.WhirlpoolViewPager;
import com.ralrivia.android.smartwp.R;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rebel.ees.whirlpool.com.wrtcclientsdk.TaskCompletionListener;
import rebel.ees.whirlpool.com.wrtcclientsdk.WRTCClientSDK;

import timber.log.Timber;

public class ProvisioningWizardActivity extends WhirlpoolActivity {
    /**
     * Online-field value in a ClaimStatusSuccessMessage that lets the wizard go on to the claim.
     * Any other value takes the path that shows the firewall dialog 40 seconds later during BLE
     * provisioning.
     */
    private static final String ONLINE = "1";
    /**
     * Add-appliance failure code that the failure handler treats as a finished claim. It dismisses
     * the progress dialog and continues to goToCongratulationPage with isReconnectFlow instead of
     * showing an error.
     */
    private static final String CLAIM_IN_SAME_ACCOUNT_CODE = "409";
    /**
     * BLE link status for no connection. A claim failure during BLE provisioning, before the claim
     * succeeds, is reposted as a BLELinkStateStatusMessage with this value, and that handler's
     * status-0 branch picks an error dialog from the last link state. A BLEDisconnectMessage only
     * shows its dialog when the manager's link state equals this value.
     */
    private static final int BLE_NOT_CONNECTED = 0;
    /**
     * Set when a BLE link status of 0, 3 or 4 arrives. While it is still false, a status 5
     * schedules a claim-status check two seconds later, so that fallback only runs if the
     * appliance reported nothing else first.
     */
    private boolean mIsBLERespons;
    /**
     * Set in the reconnect-bundle path of onCreate and at the start of the general add-success
     * handling. Only the claim-wait check in that handler reads it.
     */
    private boolean mIsClaimed;
    /**
     * Shared static appliance whose id the ApplianceUpdatedMessage handler passes to the edit
     * screen. This class reads it but does not assign it.
     */
    public static Appliance appliance;
    /**
     * Static firmware flag that onDestroy resets to false, so the next wizard instance starts
     * without it.
     */
    public static boolean isNewFirm = false;
    @Inject
    protected ApplianceManager mApplianceManager;
    /**
     * Bundle keys. The launch bundle under SAVED_DATA_KEY starts the reconnect flow only if it
     * holds all four of SAID, MAC, model number and category. The page index and SAID keys are
     * also used for saved instance state.
     */
    private static final String SAVED_PAGE_INDEX = "ProvisioningWizardActivity.SavedPageIndex";
    private static final String SAVED_MAC = "ProvisioningWizardActivity.MacId";
    private static final String SAVED_MODEL_NUM = "ProvisioningWizardActivity.applianceModelNum";
    private static final String SAVED_CATEGORY = "ProvisioningWizardActivity.applianceCategory";
    private static final String SAVED_SAID = "ProvisioningWizardActivity.SAID";
    @Inject
    protected ServiceManager mServiceManager;
    /**
     * Milliseconds the last connecting dialog stays up in goToCongratulationPage before the edit
     * screen opens or the firewall dialog appears.
     */
    public static final long CONGRATULATION_DELAY = 500L;
    /**
     * Connecting dialog shared by every progress step. showCustomDialog builds it once and
     * afterwards only swaps its title, text and image. dismissCustomDialog sets it to null, so the
     * next show builds a new one.
     */
    public MaterialDialog dialog = null;
    /**
     * Period and tick counter of the LS3 claim timer, both reset in startLS3ClaimTimer. With 10000
     * ms, ticks 1 to 4 at 0, 10, 20 and 30 seconds poll the claim status, and tick 5 at 40 seconds
     * settles the wait.
     */
    int timerIntervalLS3 = 10000;
    int timeExecutedLS3 = 0;
    /**
     * Makes the BLE claim-status check run at most once per instance. Link status 3 and link
     * status 5 both set it before scheduling, and nothing clears it.
     */
    private boolean mIsClaimSatusCall;
    /**
     * Current location read in onCreate. It gives registrationCountry its value and is passed to
     * getCustomerCareContact for the dialogs' Call buttons.
     */
    private LocationClass mCheckLocation;
    /**
     * Set only by goToCongratulationPage. Once it is true, the failure and timeout branches that
     * check it no longer open the provisioning-failed page or the firewall dialog.
     */
    private boolean mIsApplianceClaimed;
    /**
     * Set when LS3 arrives for probe type 1 in connect type 2, before the 15-second wait, so that
     * publish-and-claim sequence runs once. The LS3 claim timer also reads it to end quietly
     * instead of showing the firewall dialog.
     */
    private boolean mIsClaimedOnline;
    private VmaxRemoteEnableBackPress mVmaxRemoteEnableBackPress;
    /**
     * Static region flag set in onCreate from the current location's country and exposed through
     * isLocationCanada(). The add-success handler uses it to keep only listed models, and the
     * delete-success handler uses it to show the region warning.
     */
    private static boolean isLocationCanada;
    /**
     * Public static manager holding the wizard's connect state. onCreate creates it, and the
     * ApplianceUpdatedMessage handler swaps in a fresh instance just before leaving.
     */
    public static WizardPageInterface wizardPageManger;
    /**
     * Cleared when the wizard is cancelled and when back navigation returns to page 0.
     */
    public static boolean isManualScreenVisible;
    /**
     * Callbacks that pages register through the setters near the end of the class. navigateUp
     * hands the back press to the current page's callback while its getNextCount() is non-zero.
     * The two claim listeners get add and claim-status results while the scan-said or manual-entry
     * page is current.
     */
    private ClaimStatusListener mClaimStatusListener;
    private ClaimStatusListenerIndigo mClaimStatusListenerIndigo;
    private NewFirmwareBackPress mNewFirmwareBackPress;
    private OldFirmwareBackPress mOldFirmwareBackPress;
    private NewFirmwareScanCodeBackPress mNewFirmwareScanCodeBackPress;
    private NewReconnectFirmwareBackPress mNewReconnectFirmwareBackPress;
    private OldFirmwareReconnectBackPress mOldFirmwareReconnectBackPress;
    private BackPressClick mIBackPressClick;
    private ReconnectIndigoBackPress mReconnectIndigoBackPress;
    private BackPressDontSeeClick mBackPressDontSeeClick;
    private EnterSaidMacBackPress mEnterSaidMacBackPress;
    private FindMacBackPress mFindMacBackPress;
    private static final String SAVED_DATA_KEY = "data";
    /**
     * Built once by showWifiAuthFailDialog and kept together with mDialogPassword, so repeated
     * wrong-password reports reuse one dialog.
     */
    MaterialDialog.Builder mBuilderWrongPassword;


    public int mdontSeeApplianceScreenStep;
    // Vmax remote enable pairing screen follow up
    public int mVmaxRemoteEnableStep;

    public int mNewScanCodeFirmwareInstructionStep;
    public int mOldFirmwareInstructionStep;
    public int mNewFirmwareInstructionStep;
    public int mReconnectIndigoStep;
    public int mOldFirmwareInstructionReconnectStep;
    public int mNewFirmwareInstructionReconnectStep;

    public int mEnterSaidMacStep;

    /**
     * Router-timer tick numbers used by checkLS2andALS3. At exactly tick firstTimeInterval without
     * LS2, probe type 1 falls back to a delayed claim-status check and type 2 gives up. From tick
     * secondTimeInterval without LS3, the firewall path runs. Type 2 lowers firstTimeInterval to
     * 4, and it stays 4 for any later probe of this instance.
     */
    private int firstTimeInterval = 35;
    private int secondTimeInterval = 50;
    /**
     * True when this run reconnects a known appliance, taken from the launch bundle or the base
     * activity's reconnect SAID. It changes back navigation to page 0, lets an online claim status
     * of "2" skip the claim call, and is passed on to the edit screen.
     */
    private boolean isReconnectFlow;

    public int mFindMacInstructionStep;
    public int mFindQRInstructionStep;
    /**
     * True from startLS3ClaimTimer until that wait ends through an online claim, a timeout or an
     * add success. While it is true, add failures keep the connecting dialog and show no error,
     * repeated LS3 replies do not start another claim, and ApplianceUpdatedMessage does not leave
     * the wizard.
     */
    private boolean mIsWaitingForClaimSuccess;
    MaterialDialog mDialogPassword;

    private String mErrorDescription = null;
    private boolean isFirstCycle = false;
    private final String WAITING_FOR_CLAIM_SUCCESS = "WAIT_FOR_CLAIM_SUCCESS";

    /**
     * Getter for the static region flag; only onCreate writes it, through the private setter.
     */
    public static boolean isLocationCanada() {
        return isLocationCanada;
    }

    private static void setIsLocationCanada(boolean isLocationCanada) {
        ProvisioningWizardActivity.isLocationCanada = isLocationCanada;
    }

    private static final String ACTIVITY_NOT_FOUND_EXCEPTION = "Activity not found to browse intent";
    /**
     * Static, so it outlives the activity. onCreate overwrites it only when the current location
     * has a country; otherwise the value from an earlier run stays.
     */
    public static String registrationCountry = "";

    /**
     * Payload of each UDP probe, sent to the address from setWifiIpAddress() on port 5551. Replies
     * are read on the same socket.
     */
    private static final String MSG = "hello";
    /**
     * Local UDP socket that initSocket binds to port 5550 with broadcast enabled.
     * cancelXmetterTaskTimer, reConnectSocket and onDestroy close it.
     */
    private DatagramSocket socket;
    private InetAddress serverAddr;
    /**
     * Swipe paging is turned off in onCreate, so only showPage and navigateUp change the page.
     */
    @InjectView(R.id.activity_provisioning_view_pager)
    public WhirlpoolViewPager mViewPager;
    private ProvisioningPagerAdapter mTabPagerAdapter;
    /**
     * Page descriptors in display order. A page's position here is its pager index, which is why
     * code looks pages up by layout id with indexOfPage instead of using fixed numbers.
     */
    private List<ProvisioningPageInfo> mPages = new ArrayList<>();
    /**
     * Indices of pages left through showPage. navigateUp pops it to go back, and an empty stack
     * means back leaves the wizard. The first-page branches of onCreate clear it so back leaves
     * from there.
     */
    public Stack<Integer> mPageStack = new Stack<>();

    /**
     * Analytics category and label strings shared by the connecting-error dialogs.
     */
    private static final String CONNECTING = "Connecting";
    private static final String UNABLE_TO_CONNECT = "Unable to Connect";
    private static final String CONNECT_ERROR_POP_UP = "Connect Error Pop-up";
    private static final String VISIT_OUR_WEBSITE = "Unable to Connect_Visit Our Website";

    /**
     * Plain launch intent without the SAVED_DATA_KEY bundle, so onCreate takes the new-setup
     * branch rather than the reconnect one.
     */
    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, ProvisioningWizardActivity.class);
        return intent;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provisioning);
        // Views are injected here, before mViewPager is used below.
        ButterKnife.inject(this);
        mIsGetWCloudInfoFromBLEBroadcast = false;
        // Created first because every later step configures it. The next calls reset the attempt
        // counter in preferences and two manager flags to their start values.
        wizardPageManger = new WizardPageManager(this);
        ShardPreferenceUtil.setAndroidNineAttemptCount(this, 0);
        wizardPageManger.setWrongModeScreenVisited(false);
        wizardPageManger.setIsWiFiScanLimitApplicable(false);

        // Everything below runs in one try block; any exception is logged and ends onCreate at
        // that point.
        try {
            // The reconnect data comes as a nested bundle under SAVED_DATA_KEY. A plain launch
            // from newIntent has none and takes the new-setup branch with connect type 0.
            Bundle savedBundle = getIntent().getBundleExtra(SAVED_DATA_KEY);
            // Is bundle containing the params we are expecting here?
            if (savedBundle != null && savedBundle.containsKey(SAVED_SAID) && savedBundle.containsKey(SAVED_MAC)
                    && savedBundle.containsKey(SAVED_MODEL_NUM) && savedBundle.containsKey(SAVED_CATEGORY)) {
                isReconnectFlow = true;
                // Reconnect flow: the appliance is already claimed
                mIsClaimed = true;
                //get the said and mac
                String said = savedBundle.getString(SAVED_SAID);
                String mac = savedBundle.getString(SAVED_MAC);
                String category = savedBundle.getString(SAVED_CATEGORY);
                // Without a SAID there is nothing to reconnect, so the wizard closes at once and
                // clears sIsS2CCalled. The return skips all page setup.
                if (said == null || said.isEmpty()) {
                    WhirlpoolActivity.sIsS2CCalled = false;
                    finish();
                    return;
                }
                // A MAC shorter than 17 characters, such as twelve hex digits without separators,
                // is replaced by "-1" before it reaches the manager.
                if (mac == null || mac.isEmpty() || mac.length() < 17) {
                    mac = "-1";
                }

                wizardPageManger.setMacId(mac);
                wizardPageManger.setSaid(said);
                wizardPageManger.setApplianceCategory(category);
                // Connect type 2 marks a reconnect and type 0 a new setup. Later branches in this
                // class test for 2.
                wizardPageManger.setConnectType(2);
            } else {
                wizardPageManger.setConnectType(0);
            }

            // We are storing all the list of appliances.
            wizardPageManger.setAccountAppliances(getAccountAppliancesData());
            mViewPager.setPagingEnabled(false);
            // Pages must be in mPages before the adapter is built, because the adapter receives
            // that list.
            addScanToConnectFragnents();

            if (mTabPagerAdapter == null) {
                mTabPagerAdapter = new ProvisioningPagerAdapter(getSupportFragmentManager(), this, mPages);
                mViewPager.setAdapter(mTabPagerAdapter);
            }
            // On recreation the saved page is shown again. showPage first pushes the pager's
            // current index, so the stack does not hold the pages from before the recreation.
            if (savedInstanceState != null) {
                showPage(savedInstanceState.getInt(SAVED_PAGE_INDEX));
                if (savedInstanceState.containsKey(SAVED_SAID)) {
                    wizardPageManger.setSaid(savedInstanceState.getString(SAVED_SAID));
                }
            }
            // The first two characters of the system locale, for example "fr" from "fr_CA", decide
            // the override below.
            String lang = String.valueOf(Resources.getSystem().getConfiguration().locale);
            lang = lang.substring(0, 2);
            mCheckLocation = mMercuryStore.getCurrentLocation();
            if (null != mCheckLocation && null != mCheckLocation.getCountry()) {
                registrationCountry = String.valueOf(mCheckLocation.getCountry());
            }
            // A United States account on a French system locale gets English. The default locale
            // is changed for the whole process, and this context's resources are updated.
            if (registrationCountry.equalsIgnoreCase("United States") && lang.equalsIgnoreCase("fr")) {
                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(
                        config, getBaseContext().getResources().getDisplayMetrics());
            }
            // Any country other than Canada, or no location at all, clears the region flag.
            if (mMercuryStore.getCurrentLocation() != null && mMercuryStore.getCurrentLocation().getCountry() != null &&
                    mMercuryStore.getCurrentLocation().getCountry().equalsIgnoreCase("Canada")) {
                ProvisioningWizardActivity.setIsLocationCanada(true);
            } else {
                ProvisioningWizardActivity.setIsLocationCanada(false);
            }
            // Reconnect with SAID, MAC, model number and category passed in
            if (wizardPageManger.getConnectType() == 2 && savedBundle != null
                    && savedBundle.containsKey(SAVED_MODEL_NUM) && savedBundle.containsKey(SAVED_CATEGORY)) {
                // When isNumberData accepts the SAID and MAC, the model-number check starts the
                // reconnect directly and onCreate returns, skipping the page choice below. If the
                // SAID came from a scan, nothing is started before that return.
                String modelCode = wizardPageManger.getSaid();
                String macCode = wizardPageManger.getMacId();
                if (wizardPageManger.isNumberData(modelCode, macCode)) {
                    if (!wizardPageManger.getSaidByScan() &&
                            wizardPageManger.getConnectType() == 2) {
                        wizardPageManger.setConnectCalled(true);
                        wizardPageManger.setConnectButtonClickFromUI(2);
                        wizardPageManger.checkApplianceModelNumber(savedBundle.getString(SAVED_CATEGORY), savedBundle.getString(SAVED_MODEL_NUM), 2);
                    }
                    return;
                }
            }
            // No BLE scan results, and neither BLE provisioning nor a reconnect: start at
            // appliance selection. Clearing the stack makes back from this first page leave the
            // wizard.
            if (getmBleScanAppliances().size() == 0 && !WhirlpoolActivity.isBLEProvisioning && !WhirlpoolActivity.isReconnectFlow) {
                wizardPageManger.setIsBLEProvisioning(false);
                wizardPageManger.showApplianceSelection();
                mPageStack.clear();
            } else if (getIntent().getBooleanExtra("isClaimByOtherUser", false)) {
                // Launched with the isClaimByOtherUser extra: show the already-claimed failure
                // page.
                wizardPageManger.provisioningFailedAlreadyClaimed();
                mPageStack.clear();
            } else {
                // BLE provisioning starts from the SAID found over BLE; the reconnect branches
                // below may replace it.
                wizardPageManger.setSaid(WhirlpoolActivity.sbleSaid);
                // For a reconnect with a known SAID, the reconnect appliance type picks the next
                // step. A value of 1 or 2 selects that appliance type, 0 activates BLE, and any
                // other value starts no page.
                if (WhirlpoolActivity.isReconnectFlow && !TextUtils.isEmpty(WhirlpoolActivity.sReconnectFlowSAID)) {
                    isReconnectFlow = true;
                    wizardPageManger.setIsBLEProvisioning(true);
                    wizardPageManger.setConnectType(2);
                    wizardPageManger.setSaid(WhirlpoolActivity.sReconnectFlowSAID);
                    if (WhirlpoolActivity.sReconnectFlowApplianceType == 1) {
                        wizardPageManger.setApplianceSelection(1);
                    } else if (WhirlpoolActivity.sReconnectFlowApplianceType == 2) {
                        wizardPageManger.setApplianceSelection(2);
                    } else if (WhirlpoolActivity.sReconnectFlowApplianceType == 0) {
                        wizardPageManger.provisioningActivateBLE();
                    }
                    return;
                } else if (!TextUtils.isEmpty(WhirlpoolActivity.sReconnectFlowSAID)) {
                    // A reconnect SAID without the reconnect flag still runs as a reconnect, but
                    // goes straight to the Wi-Fi screen.
                    wizardPageManger.setSaid(WhirlpoolActivity.sReconnectFlowSAID);
                    wizardPageManger.setConnectType(2);
                    wizardPageManger.setIsBLEProvisioning(true);
                    wizardPageManger.showWifiScreen();
                    mPageStack.clear();
                    isReconnectFlow = true;
                    return;
                } else {
                    // Plain BLE provisioning starts on the Wi-Fi screen.
                    wizardPageManger.setIsBLEProvisioning(true);
                    wizardPageManger.showWifiScreen();
                    mPageStack.clear();
                }
            }

        } catch (Exception e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
        }
    }

    /**
     * Builds the page list in a fixed order. The first 17 pages, indices 0 to 16, always exist,
     * and the 14 pages in the feature block are added only when new_indigo_flow.enabled is on.
     * With the feature off, indexOfPage returns -1 for those layouts, so navigateUp's checks for
     * them never match.
     */
    private void addScanToConnectFragnents() {

        mPages.add(new ProvisioningPageInfo(R.string.provisioning_appliance_type_heading, R.layout.fragment_appliance_selection,
                ProvisioningApplianceSelectionFragment::newInstance, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.provisioning_scan_said_screen_title, R.layout.fragment_provisioning_scan_said,
                ScanSaidPageCreator.INSTANCE, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.txt_lbl_provisioning_title_connect_to_phone, R.layout.fragment_provisioning_inapp_2,
                ProvisioningInAppWifiEntryFragment::newInstance, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.provisioning_appliance_washer_type_heading, R.layout.fragment_washer_appliance_type,
                BleApplianceSelectionPageCreator.INSTANCE, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.provisioning_appliance_model_heading, R.layout.fragment_provisioning_select_appliance,
                ProvisioningSelectApplianceModelFragment::newInstance, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_find_info_action_bar_title, R.layout.fragment_provisioning_help_info,
                ProvisioningLcdApplianceInstructionsFragment::newInstance, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.provisioning_welcome, R.layout.fragment_provisioning_info_label,
                ProvisioningFindInfoLabelFragment::newInstance, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.provisioning_find_said_title, R.layout.fragment_provisioning_confirm_said,
                ProvisioningConfirmSaidFragment::newInstance, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.provisioning_check_network, R.layout.fragment_provisioning_connect_to_network,
                ProvisioningConnectToNetworkFragment::newInstance, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.failed_provisioning_title, R.layout.fragment_provisioning_failed,
                ProvisioningFailedclaimFragment::newInstance, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.enter_serial_number_title, R.layout.fragment_provisioning_enter_serial_number,
                EnterSerialNumberPageCreator.INSTANCE, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.serial_final_verification, R.layout.fragment_provisioning_serial_number_verification,
                EnterSerialNumberVerificationPageCreator.INSTANCE, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.prepare_for_scan_title, R.layout.fragment_prepare_for_indigo,
                PrepareForConnectionPageCreator.INSTANCE, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.prepare_for_scan_title, R.layout.fragment_prepare_for_legacy,
                isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.ble_activate_title, R.layout.fragment_provisioning_ble_appliance_info,
                BleApplianceInfoPageCreator.INSTANCE, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.failed_provisioning_title, R.layout.fragment_provisioning_failed_already_claim,
                FailedAlreadyclaimPageCreator.INSTANCE, isLocationCanada));
        mPages.add(new ProvisioningPageInfo(R.string.ble_activate_title, R.layout.vmax_paring_instruction,
                VmaxBleApplianceInfoPageCreator.INSTANCE, isLocationCanada));
        // The feature value is unboxed through a boolean cast, so the configuration entry must
        // hold a Boolean.
        if ((boolean) ConfigurationHelper.getFeature("new_indigo_flow.enabled")) {
            mPages.add(new ProvisioningPageInfo(R.string.wizard_page_label, R.layout.fragment_wizard_layout,
                    WizardPageCreator.INSTANCE, isLocationCanada));

            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.lcd_provisioning_ifo_fragment,
                    IndigoInstructionPageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.provisioning_old_firmware,
                    OldFirmwareInstructionPageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.identify_firmware_fragment,
                    IdentiflyFirmwarePageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.indigo_manual_enter_instruction,
                    IndigoManuallyEnterCodePageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.provision_lcd_last_step,
                    IndigoLastStepPageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.provisioning_new_firmware_scan_code,
                    NewFirmwareInstructionScanCodePageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.provisioning_new_firmware,
                    NewFirmwareInstructionPageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.find_mac_instuction_fragment,
                    FindMacInstructionPageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.indigo_reconnect_flow,
                    IndigoRconncetPageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.lcd_provisioning_ifo_dont_see_fragment,
                    IndigoDontSeePageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.identify_firmware_reconnect_fragment,
                    RconnectIdentiflyFirmwarePageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.provisioning_new_firmware_reconnect,
                    ReconetNewFirmwareInstructionPageCreator.INSTANCE, isLocationCanada));
            mPages.add(new ProvisioningPageInfo(R.string.provisioning_screen_on_appliance_setup_title, R.layout.provisioning_old_firmware_reconnect,
                    OldFirmwareInstructionReconnectPageCreator.INSTANCE, isLocationCanada));
        }
    }


    /**
     * Begin and end messages bracket the time the wizard is visible: onStart posts the first,
     * onStop the second.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusHelper.postMessage(new ApplianceAutoProvisioningBeginMessage());
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // The BLE receiver stays registered while BLE provisioning continues; otherwise it is
            // released here. An IllegalArgumentException from that call is ignored, so the end
            // message is still posted.
            if (!isBLEProvisioningContinue) {
                bleUnregisterRecieverInitialisation();
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        EventBusHelper.postMessage(new ApplianceAutoProvisioningEndMessage());
    }

    /**
     * Title of the page currently shown, read from the adapter. onWizardPageChange refreshes the
     * bar on each page change.
     */
    @Override
    public String getActionBarTitle() {
        return mViewPager.getAdapter().getPageTitle(mViewPager.getCurrentItem()).toString();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the page index and SAID survive recreation; onCreate restores them after rebuilding
        // the pages.
        outState.putInt(SAVED_PAGE_INDEX, mViewPager.getCurrentItem());
        if (wizardPageManger.getSaid() != null)
            outState.putString(SAVED_SAID, wizardPageManger.getSaid());
    }

    private MenuItem mCancelOption;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fragment_provisioning_manual2, menu);
        mCancelOption = menu.findItem(R.id.fragment_provisioning_cancel);
        mCancelOption.setVisible(true);
        return true;
    }

    //Close pressed and in finish screen!
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel tears down the BLE connection and resets the manager's connect state so a new
        // wizard starts from the beginning. finish() only schedules the close, so the resets after
        // it still run.
        if (item.getItemId() == R.id.fragment_provisioning_cancel) {
            bleUnregisterRecieverInitialisation();
            disconnectBLE();
            setDefaultBLEData();
            finish();
            wizardPageManger.setConnectCalled(false);
            wizardPageManger.setGUI_Vlaue(0);
            WhirlpoolActivity.sIsS2CCalled = false;
            wizardPageManger.setfirstAttempt(true);
            ProvisioningWizardActivity.isManualScreenVisible = false;
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void navigateUp() {
        // Backing out of appliance selection sets the QR-code scan wizard flag in the manager.
        if (mViewPager.getCurrentItem() == indexOfPage(R.layout.fragment_appliance_selection)) {
            wizardPageManger.setIsFromQRCOdeScanWizardPage(true);
        }

        // Screens with inner steps handle the back press themselves while a step is open
        if (mViewPager.getCurrentItem() == indexOfPage(R.layout.vmax_paring_instruction) && mVmaxRemoteEnableBackPress.getNextCount() != 0) {
            mVmaxRemoteEnableBackPress.vmaxRemoteEnableBackPressCall();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.lcd_provisioning_ifo_fragment) && mIBackPressClick.getNextCount() != 0) {
            mIBackPressClick.backPressClick();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.indigo_reconnect_flow) && mReconnectIndigoBackPress.getNextCount() != 0) {
            mReconnectIndigoBackPress.oldFirmwareBackPress();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.lcd_provisioning_ifo_dont_see_fragment) && mBackPressDontSeeClick.getNextCount() != 0) {
            mBackPressDontSeeClick.backDontSeePressClick();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.provisioning_new_firmware_scan_code) && mNewFirmwareScanCodeBackPress.getNextCount() != 0) {
            mNewFirmwareScanCodeBackPress.newScanCodeFirmwareBackPressCall();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.provisioning_new_firmware) && mNewFirmwareBackPress.getNextCount() != 0) {
            mNewFirmwareBackPress.newFirmwareBackPressCall();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.provisioning_new_firmware_reconnect) && mNewReconnectFirmwareBackPress.getNextCount() != 0) {
            mNewReconnectFirmwareBackPress.newReconnectFirmwareBackPressCall();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.provisioning_old_firmware) && mOldFirmwareBackPress.getNextCount() != 0) {
            mOldFirmwareBackPress.oldFirmwareBackPress();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.provisioning_old_firmware_reconnect) && mOldFirmwareReconnectBackPress.getNextCount() != 0) {
            mOldFirmwareReconnectBackPress.oldFirmwareReconnectBackPress();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.indigo_manual_enter_instruction) && mEnterSaidMacBackPress.getNextCount() != 0) {
            mEnterSaidMacBackPress.enterSaidMacBackPress();
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.find_mac_instuction_fragment) && mFindMacBackPress.getNextCount() != 0) {
            mFindMacBackPress.findMacBackClick();
        } else if (mIsFirewallMsgOccured) {
            // After the user pressed any button on the firewall dialog, back leaves the wizard
            // instead of walking the page stack. The wrong-password dialog's Try again clears this
            // flag.
            super.navigateUp();
        } else if (mPageStack.empty()) {
            // Nothing to go back to: leave the wizard, reset the manager's attempt state, stop
            // both timers and close the socket.
            super.navigateUp();
            WhirlpoolActivity.sIsS2CCalled = false;
            wizardPageManger.setWrongModeScreenVisited(false);
            wizardPageManger.setGUI_Vlaue(0);
            wizardPageManger.setfirstAttempt(true);
            cancelXmetterTaskTimer();
        } else {
            int previousPage = mPageStack.pop();
            // In a reconnect, going back to page 0 takes two presses. The first shows the LCD
            // instructions again and sets isClearSettingVisible; the second, with that flag set,
            // leaves the wizard.
            if (isReconnectFlow && previousPage == 0) {
                if (ProvisioningLcdApplianceInstructionsFragment.isClearSettingVisible) {
                    super.navigateUp();
                    wizardPageManger.setConnectCalled(false);
                    wizardPageManger.setWrongModeScreenVisited(false);
                    WhirlpoolActivity.sIsS2CCalled = false;
                    wizardPageManger.setGUI_Vlaue(0);
                    wizardPageManger.setfirstAttempt(true);
                    cancelXmetterTaskTimer();
                } else {
                    ProvisioningLcdApplianceInstructionsFragment.goBackToLcdInstructions();
                    ProvisioningLcdApplianceInstructionsFragment.isClearSettingVisible = true;
                }
            } else {
                // Back on the first page: reset the connect state
                if (0 == previousPage) {
                    ProvisioningWizardActivity.isManualScreenVisible = false;
                    wizardPageManger.setConnectCalled(false);
                    wizardPageManger.setWrongModeScreenVisited(false);
                    wizardPageManger.setfirstAttempt(true);
                    cancelXmetterTaskTimer();
                }

                // setlayoutId receives the pager index of the restored page, and
                // notifyDataSetChanged refreshes the pages.
                mViewPager.setCurrentItem(previousPage, true);
                wizardPageManger.setlayoutId(mViewPager.getCurrentItem());
                mTabPagerAdapter.notifyDataSetChanged();
            }
        }
        // Whichever branch ran, the manager's identification screen is marked closed if the back
        // came from it.
        if (wizardPageManger.fromIdentificationScreen()) {
            wizardPageManger.setIdentificationOpen(false);
        }
    }

    /**
     * Fires for every page change, including those from showPage and navigateUp, so the action bar
     * title follows the page.
     */
    @SuppressWarnings("UnusedParameters")
    @OnPageChange(R.id.activity_provisioning_view_pager)
    protected void onWizardPageChange(int position) {
        setActionBarTitle(true);
    }

    /**
     * Page list displaying is handled here & pushing the page into stack
     *
     * @param iPageIdx index of the page to show
     */
    public void showPage(final int iPageIdx) {
        // Pushes the current index before moving, unless it is out of range or already on the
        // stack. For example, with stack [0] and current page 3, showPage(7) gives [0, 3], and
        // back returns to 3. Asking for the page already shown does nothing. The switch itself is
        // posted to the UI thread so timer and socket threads can call this, while the push
        // happens at once on the calling thread.
        try {
            int currentPage = mViewPager.getCurrentItem();
            if (mViewPager.getCurrentItem() != iPageIdx) {
                if (currentPage >= 0 && currentPage < mPages.size()) {
                    if (!mPageStack.contains(currentPage)) {
                        mPageStack.push(currentPage);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(iPageIdx, true);
                        wizardPageManger.setlayoutId(mViewPager.getCurrentItem());
                        if (mTabPagerAdapter != null) {
                            mTabPagerAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
        }
    }

    /**
     * return page with index of layout
     *
     * @param iLayoutId : layout id to find corresponding index
     * @return - index of layout if page is displayed else -1
     */
    public int indexOfPage(int iLayoutId) {
        // Linear search in list order, so the first page with that layout wins. A feature page
        // while the feature is off gives -1.
        for (int index = 0; index < mPages.size(); index++) {
            if (mPages.get(index).getLayoutId() == iLayoutId) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Before the congratulation step, records a free trial for the SAID last seen over BLE. This
     * happens only when the subscription feature is on and the cached model for that SAID is
     * eligible with code "CSNS"; the request is then sent, and the TnCFreeTrialStatusResponse or
     * Error handler continues. Every other case goes straight to goToCongratulationPage(false).
     */
    private void connectedSubscriptionPayment() {
        if ((boolean) ConfigurationHelper.getFeature("connected_subscription.enabled")) {
            ConnectedSubscriptionData csdata = ConnectedSubscriptionData.Companion.getInstance();
            ConnectedSubscriptionModel csModel = null;
            if (csdata.getMCurrentBLESaid() != null) {
                csModel = csdata.getConnectedSubscriptionData(csdata.getMCurrentBLESaid());
            }
            if (csModel != null && csModel.isSaidEligible() && csModel.getCsCode().equalsIgnoreCase("CSNS")) {

                // The inner detail objects are created through the request instance with the .new
                // syntax. The payment and start dates are the current time, and the end date comes
                // from getDateInMillisecondWith6Months, all as millisecond strings.
                FreeTrialTnCPaymentRequest freeTrialTnCPaymentRequest = new FreeTrialTnCPaymentRequest();
                //noinspection ConstantConditions
                FreeTrialTnCPaymentRequest.CSPaymentDetail csPaymentDetail = freeTrialTnCPaymentRequest.new CSPaymentDetail(
                        csdata.getMCurrentBLESaid(),
                        String.valueOf(DateUtils.getDateInMillisecond()),
                        String.valueOf(DateUtils.getDateInMillisecond()),
                        String.valueOf(DateUtils.getDateInMillisecondWith6Months()),
                        csModel.getPlanCode()
                );
                List<FreeTrialTnCPaymentRequest.CSPaymentDetail> list = new ArrayList<>();
                list.add(csPaymentDetail);
                FreeTrialTnCPaymentRequest.CSUserDetail payment = freeTrialTnCPaymentRequest.new CSUserDetail(csdata.getMCurrentBLESaid(), list);
                freeTrialTnCPaymentRequest.setCsUserDetail(payment);
                mMercuryStore.updateFreeTrialPaymentStatus(SmartConstants.FREE_TRIAL_ADD_API, freeTrialTnCPaymentRequest, false);

            } else {
                goToCongratulationPage(false);
            }

        } else {
            goToCongratulationPage(false);
        }

    }

    /**
     * Final step of every successful path. It marks the appliance claimed, which silences later
     * failure branches, and looks the appliance up by the SAID from addWPRtextToSaid before the
     * delay, so the result reflects the store at call time. After CONGRATULATION_DELAY it resets
     * the connect state. It then either opens the edit screen with CLEAR_TOP and finishes, or
     * shows the firewall dialog when the store had no such appliance.
     */
    private void goToCongratulationPage(final Boolean isReconnectFlow) {
        bleUnregisterRecieverInitialisation();
        mIsApplianceClaimed = true;
        final Appliance addedAppliance = mMercuryStore.getApplianceBySaid(wizardPageManger.addWPRtextToSaid());
        showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_4, R.drawable.connecting_state_4, false);
        // A Handler created without arguments binds to the calling thread's looper, so this method
        // needs a caller on a looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissCustomDialog();
                wizardPageManger.setGUI_Vlaue(0);
                WhirlpoolActivity.sIsS2CCalled = false;
                wizardPageManger.setfirstAttempt(true);
                if (addedAppliance != null) {
                    Intent intent = EditApplianceActivity.newIntent(ProvisioningWizardActivity.this, addedAppliance.getId(),
                            isReconnectFlow);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    showFirewallDialogForLS3();
                }
            }
        }, CONGRATULATION_DELAY);
    }


    /**
     * Claim success. On the scan-said and manual-entry pages the result belongs to that page's
     * listener, and nothing else happens here. Otherwise it acts only on the Wi-Fi entry,
     * help-info and last-step pages. There it chooses between opening the appliance, continuing to
     * the subscription step, and deleting an appliance the region does not allow.
     */
    public void onEvent(AddApplianceSuccessMessage message) {
        dismissCustomDialog();
        if (mViewPager.getCurrentItem() == indexOfPage(R.layout.fragment_provisioning_scan_said)) {
            mClaimStatusListener.ClaimSuccessListener(message);
            return;
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.indigo_manual_enter_instruction)) {
            mClaimStatusListenerIndigo.ClaimSuccessListener(message);
            return;
        }
        dismissCustomDialog();
        mIsClaimed = true;
        Appliance addedAppliance = mMercuryStore.getApplianceBySaid(wizardPageManger.addWPRtextToSaid());
        int currentPage = mViewPager.getCurrentItem();
        if (currentPage == indexOfPage(R.layout.fragment_provisioning_inapp_2)
                || currentPage == indexOfPage(R.layout.fragment_provisioning_help_info)
                || currentPage == indexOfPage(R.layout.provision_lcd_last_step)) {
            // BLE link state 4: open the appliance directly
            if (wizardPageManger.isBLEProvisioning() && wizardPageManger.getBLEDeviceLinkState() == 4) {
                EventBusHelper.clearMessage(message);
                dismissCustomDialog();
                wizardPageManger.setGUI_Vlaue(0);
                WhirlpoolActivity.sIsS2CCalled = false;
                wizardPageManger.setfirstAttempt(true);
                Intent intent = EditApplianceActivity.newIntent(this, addedAppliance.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(intent);
                return;
            }
            if (addedAppliance != null) {
                // Canada keeps only the listed models, matched by the model-number prefixes and
                // model-key checks below. For example, a model number starting with "WDT99"
                // continues, while an unlisted one is deleted from the cloud, and the
                // DeleteApplianceSuccessMessage handler then shows the Canada warning.
                if (isLocationCanada) {
                    if (addedAppliance.getModelNumber().startsWith("WRF99") ||
                            addedAppliance.getModelNumber().startsWith("WDT99") ||
                            addedAppliance.getModelNumber().startsWith("WEE99") ||
                            addedAppliance.getModelNumber().startsWith("YWEE99") ||
                            addedAppliance.getModelNumber().startsWith("WEG99") ||
                            addedAppliance.isOven(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isVESTAOven(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isWPVSIOven(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isWPVSI2Oven(addedAppliance.getModelNumber()) ||
                            addedAppliance.isMinervaBioOven(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isRadiantCombo(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isJanusCombo(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isJanusWasher(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isJanusDryer(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isJanusVmaxWasher(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isJanusVmaxDryer(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isMHC76(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isMHC96(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isFIDDishwasher(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isBellaRefrigerator(addedAppliance.getDateModelKey()) ||
                            addedAppliance.isLoki(addedAppliance.getDateModelKey())) {
                        EventBusHelper.clearMessage(message);
                        connectedSubscriptionPayment();
                    } else {
                        dismissCustomDialog();
                        mMercuryStore.deleteApplianceWCloud(addedAppliance.getSaid(), addedAppliance.getId());
                    }
                } else if (registrationCountry != null && Utility.isLARCounty(registrationCountry) && (WCloudUtils.isApplianceSupportToMexicoRegion(addedAppliance.getDateModelKey()))) {
                    // Outside Canada, the appliance is deleted for a country where
                    // Utility.isLARCounty is true if isApplianceSupportToMexicoRegion accepts its
                    // model key. It is also deleted for the United States when its model key
                    // contains the air-conditioner key named here.
                    mMercuryStore.deleteApplianceWCloud(addedAppliance.getSaid(), addedAppliance.getId());
                } else if (registrationCountry != null && registrationCountry.equalsIgnoreCase("United States") && addedAppliance.getDateModelKey().contains("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1")) {
                    mMercuryStore.deleteApplianceWCloud(addedAppliance.getSaid(), addedAppliance.getId());
                } else {
                    // Every other appliance continues to the subscription step. Countries accepted
                    // by isLARCounty also get the real-time power command.
                    EventBusHelper.clearMessage(message);
                    connectedSubscriptionPayment();
                    if (registrationCountry != null && Utility.isLARCounty(registrationCountry)) {
                        setCommandForRealTimePowerAirConditioner();
                    }
                }
                // mIsClaimed was set true above, so this depends only on
                // mIsWaitingForClaimSuccess, and it ends the LS3 claim wait.
                if (mIsWaitingForClaimSuccess && mIsClaimed) {
                    mIsWaitingForClaimSuccess = false;
                    cancelXmetterTaskTimer();
                }
            } else {
                dismissCustomDialog();
            }
            EventBusHelper.clearMessage(message);
        }
    }

    private void deleteNonSupportedWlabAppliance(Appliance addedAppliance) {
        for (String ddmKey : ApplianceDataConstants.ddmKeys) {
            if (!addedAppliance.getDateModelKey().contains(ddmKey)) {
                mMercuryStore.deleteApplianceWCloud(addedAppliance.getSaid(), addedAppliance.getId());
            }
        }
    }

    /**
     * Only closes the progress and connecting dialogs; the page does not change.
     */
    public void onEvent(ReloadLocationFailureMessage message) {
        dismissProgressDialog();
        dismissCustomDialog();
    }

    /**
     * Passes the model configuration list to the manager. An exception from a missing part of the
     * message is ignored.
     */
    public void onEvent(ApplianceModelSuccessMessage message) {
        try {
            wizardPageManger.setApplianceModelNumberCategory(message.getModelNumberConfiguration().getApplianceConfigurationList());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Handles updates only for the SAID this wizard is setting up. Outside the LS3 claim wait, it
     * sends the publish-state command, gives the static manager a fresh instance and opens the
     * edit screen for the static appliance, closing the wizard.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        String said = message.getSaid();
        if (said != null && ((wizardPageManger.getSaid().equals(said)))) {
            dismissProgressDialog();
            if (!mIsWaitingForClaimSuccess) {
                sendPublishAttribute();
                wizardPageManger = new WizardPageManager(this);
                WhirlpoolActivity.sIsS2CCalled = false;
                Intent intent = EditApplianceActivity.newIntent(this, appliance.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(intent);
            }
        }
    }

    /**
     * Claim failure. Page listeners get it first, as in the success handler. During BLE
     * provisioning before a successful claim, it is turned into a BLE not-connected status, so the
     * BLE link-state handler picks the error dialog.
     */
    public void onEvent(AddApplianceFailureMessage message) {
        if (mViewPager.getCurrentItem() == indexOfPage(R.layout.fragment_provisioning_scan_said)) {
            mClaimStatusListener.ClaimFailureListener(message);
            return;
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.indigo_manual_enter_instruction)) {
            mClaimStatusListenerIndigo.ClaimFailureListener(message);
            return;
        }
        if (!mIsApplianceClaimed && wizardPageManger.isBLEProvisioning()) {
            EventBusHelper.postMessage(new BLELinkStateStatusMessage(BLE_NOT_CONNECTED));
            return;
        }
        // The same-account code means the appliance already belongs to this account, so it is
        // handled as a success.
        if (message.getmCode() != null && message.getmCode().equals(CLAIM_IN_SAME_ACCOUNT_CODE)) {
            dismissProgressDialog();
            goToCongratulationPage(isReconnectFlow);
            return;
        }
        int currentPage = mViewPager.getCurrentItem();
        try {
            if (!mIsWaitingForClaimSuccess) {
                dismissCustomDialog();
            }
            // Only the Wi-Fi entry and help-info pages react. A claim started through
            // callAddApplinace(2) ends with the unable-to-connect alert, while other claims open
            // the provisioning-failed page unless already claimed. Both are held back during the
            // LS3 claim wait, which shows its own dialog when it times out.
            if (currentPage == indexOfPage(R.layout.fragment_provisioning_inapp_2)
                    || currentPage == indexOfPage(R.layout.fragment_provisioning_help_info)) {
                if (mClaimCallFrom == 2) {
                    if (!mIsWaitingForClaimSuccess) {
                        cancelXmetterTaskTimer();
                        connectedToRouterAlert();
                    }
                } else {
                    if (!mIsWaitingForClaimSuccess) {
                        if (!mIsApplianceClaimed) {
                            dismissCustomDialog();
                            wizardPageManger.provisioningFailed();
                        }
                    }
                }
            }
            EventBusHelper.clearMessage(message);
        } catch (Exception e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
        }
    }

    /**
     * Every deletion closes the progress dialog. Only in Canada does the user see a warning,
     * through a dialog whose OK restarts the wizard.
     */
    public void onEvent(DeleteApplianceSuccessMessage message) {
        dismissProgressDialog();
        if (isLocationCanada) {
            mErrorDescription = getString(R.string.delete_appliance_warning_msg_for_canada);
            displayApplianceDeleteForCanada(mErrorDescription);
        }
    }

    /**
     * Load failure for this wizard's SAID. The base activity's handler gets the first chance, and
     * the generic error dialog appears only when it does not handle the failure as a connectivity
     * or authentication problem.
     */
    public void onEvent(LoadApplianceFailureMessage message) {
        String said = message.getSaid();
        if (said != null && ((wizardPageManger.getSaid().equals(said)))) {
            if (!handleConnectivityOrAuthenticationFailure(message)) {
                mErrorDescription = getString(R.string.add_appliance_generic_error);
                displayFailureDialog(mErrorDescription);
            }
        }
    }

    /**
     * Cancel returns to the dashboard; OK starts a fresh wizard and closes this one.
     */
    private void displayFailureDialog(String errorMessage) {
        new WHPMaterialDialogBuilder(this)
                .title(R.string.error_title)
                .content(errorMessage)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        backToDashboard();
                    }
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        startActivity(ProvisioningWizardActivity.newIntent(ProvisioningWizardActivity.this));
                        finish();
                    }
                })
                .show();
    }


    /**
     * Closes the current socket, if any, and binds a new one; sendDataToRouter calls it after a
     * SocketException while sending. Errors here are ignored.
     */
    private void reConnectSocket() {
        try {
            if (null != socket) {
                socket.disconnect();
                socket.close();
                socket = null;
            }
            initSocket();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Closes the socket only if it is open, and drops the reference so initSocket creates a new
     * one next time.
     */
    private void closeSocket() {
        try {
            if (null != socket && !socket.isClosed()) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Displays the warning that the appliance was deleted for the Canada region.
     */
    private void displayApplianceDeleteForCanada(String errorMessage) {
        // The dialog cannot be cancelled from outside; its OK starts a new wizard and finishes
        // this one.
        new WHPMaterialDialogBuilder(this)
                .title(R.string.warning)
                .content(errorMessage)
                .positiveText(R.string.ok)
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        startActivity(ProvisioningWizardActivity.newIntent(ProvisioningWizardActivity.this));
                        finish();
                    }
                })
                .show();
    }

    /**
     * Creates the socket unbound, binds it to port 5550 on all local addresses and enables
     * broadcast. The loop ends once the socket is bound. If bind throws, for example because the
     * port is in use, the exception is ignored and the socket is left created but unbound.
     */
    private void initSocket() {
        try {
            if (null == socket || (null != socket && socket.isClosed())) {
                socket = new DatagramSocket(null);
                while (null != socket && !socket.isBound()) {
                    InetSocketAddress address = new InetSocketAddress(5550);
                    socket.bind(address);
                    socket.setReuseAddress(true);
                    socket.setBroadcast(true);
                    new StringBuilder("Server Started on :").append(socket.getLocalPort());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Displays the dialog with title and message to inform the user
     *
     * @param titleRes   This is the title of the dialog.
     * @param contentRes This is the message of the dialog.
     */
    public void showCustomDialog(final int titleRes, final int contentRes, final int drawable, final boolean isSupportForNine) {
        // Runs on the UI thread, so background timer and socket threads may call it, and does
        // nothing once the activity is finishing. The dialog is built once, and later calls only
        // replace its title, message and image. As a result, isSupportForNine only decides
        // cancelability when the dialog is first built.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    try {
                        if (null == dialog) {
                            dialog = new WHPMaterialDialogBuilder(ProvisioningWizardActivity.this)
                                    .cancelable(isSupportForNine)
                                    .customView(R.layout.layout_scan_to_connect_connecting_dialog, false)
                                    .build();
                        }
                        if (null != dialog && null != dialog.getCustomView()) {
                            ((TextView) dialog.getCustomView().findViewById(R.id.tv_connecting_dialog_title)).setText(titleRes);
                            ((TextView) dialog.getCustomView().findViewById(R.id.tv_connecting_dialog_msg)).setText(contentRes);
                            // The drawable is loaded with a half-size thumbnail first and cached
                            // on disk.
                            Glide.with(ProvisioningWizardActivity.this)
                                    .load(drawable)
                                    .thumbnail(0.5f)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into((ImageView) dialog.getCustomView().findViewById(R.id.drawable_conn));
                        }
                        if (null != dialog && !dialog.isShowing()) {
                            dialog.show();
                        }
                        setGoogleAnalytics(contentRes);
                    } catch (Exception e) {
                        Timber.e("WhirlpoolActivity", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Only the first connecting step, txt_connecting_dialog_msg_1, is logged to analytics.
     */
    private void setGoogleAnalytics(int contentRes) {
        if (contentRes == R.string.txt_connecting_dialog_msg_1) {
            AnalyticsHelper.logEvent(CONNECTING, "Connecting Pop-Up", "Start connecting appliance to home WIFI", "Pop UP App Generated");
        }
    }

    /**
     * After dismissal the field is cleared, so the next showCustomDialog builds a new dialog.
     * While the activity is finishing, nothing is done.
     */
    @Override
    public void dismissCustomDialog() {
        if (!isFinishing() && null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    //Client Sockets
    private Timer timer = new Timer();
    /**
     * Probe tick count, raised at the start of each sendDataToRouter call and compared with
     * firstTimeInterval and secondTimeInterval. The probe timer above is replaced with a new Timer
     * on each probe start and set to null by startLS3ClaimTimer and cancelXmetterTaskTimer.
     */
    private long timeExecuted = 0;
    private long timerInterval = 3000; // 3 Seconds
    /**
     * Link-state flags from router replies, reset when a probe starts. LS2 is acted on once; LS3
     * is acted on for each matching reply.
     */
    private boolean isGotLSTwo = false;
    private boolean isGotLsThree = false;
    /**
     * Set by any button of the firewall dialog; after that, back leaves the wizard directly.
     */
    private boolean mIsFirewallMsgOccured;
    /**
     * Firewall dialog builder and dialog, built once and reused so repeated timeouts show one
     * dialog.
     */
    private MaterialDialog.Builder mBuilder;
    private MaterialDialog mConnectionDialog;
    /**
     * Makes the LS3 timeout branch in checkLS2andALS3 run once per probe start.
     */
    private boolean mIsFirewallMsgOccuredDialog;

    private void startSocketConnectionTimer() {
        try {
            if (mTimerCallFrom == 2) {
                firstTimeInterval = 4;
            }
            timeExecuted = 0;
            timerInterval = 3000;
            mIsFirewallMsgOccuredDialog = false;
            isGotLsThree = false;
            isGotLSTwo = false;
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sendDataToRouter();
                            } catch (Exception e) {
                                e.getMessage();
                            }

                        }
                    }).start();
                }

                @Override
                public boolean cancel() {
                    return super.cancel();
                }
            };
            timer.scheduleAtFixedRate(timerTask, 0, timerInterval);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Claim-status failure. Page listeners get it first. During BLE provisioning before a claim,
     * the firewall dialog follows 40 seconds later.
     */
    public void onEvent(ClaimStatusFailureMessage message) {
        if (mViewPager.getCurrentItem() == indexOfPage(R.layout.fragment_provisioning_scan_said)) {
            mClaimStatusListener.ClaimStatusFailureListener(message);
            return;
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.indigo_manual_enter_instruction)) {
            mClaimStatusListenerIndigo.ClaimStatusFailureListener(message);
            return;
        }
        if (!mIsApplianceClaimed && WhirlpoolActivity.isBLEProvisioning) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFirewallDialogForLS3();
                }
            }, 40000);
        }
    }

    /**
     * Claim-status success. An online appliance in a reconnect with claim status "2" is already
     * claimed, so it goes straight to goToCongratulationPage(true); any other online status
     * triggers the claim call. An offline appliance during BLE provisioning gets the firewall
     * dialog 40 seconds later, unless the claim had succeeded when the message arrived.
     */
    public void onEvent(ClaimStatusSuccessMessage message) {
        mMercuryStore.getApplianceBySaid(wizardPageManger.addWPRtextToSaid());
        if (mViewPager.getCurrentItem() == indexOfPage(R.layout.fragment_provisioning_scan_said)) {
            mClaimStatusListener.ClaimStatusSuccessListener(message);
            return;
        } else if (mViewPager.getCurrentItem() == indexOfPage(R.layout.indigo_manual_enter_instruction)) {
            mClaimStatusListenerIndigo.ClaimStatusSuccessListener(message);
            return;
        }
        if (null != message && message.getmOnline().equals(ONLINE)) {
            if (isReconnectFlow && message.getmClaimStatus().equals("2")) {
                goToCongratulationPage(true);
            } else {
                callClaimAPI();
            }
        } else {
            if (!mIsApplianceClaimed && WhirlpoolActivity.isBLEProvisioning) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFirewallDialogForLS3();
                    }
                }, 40000);
            }
        }
    }

    /**
     * Claims the appliance with the SAID from addWPRtextToSaid. Without internet it shows the
     * firewall dialog instead.
     */
    private void callClaimAPI() {
        if (ConnectivityUtils.isConnectedToInternet()) {
            mMercuryStore.addAppliance(wizardPageManger.addWPRtextToSaid());
        } else {
            showFirewallDialogForLS3();
        }

    }

    /**
     * Starts the UDP probe, ticking every 4000 ms and running sendDataToRouter on a new thread
     * each tick. iCallFrom picks what replies do. Type 1 claims after LS3. Type 2 shows the
     * firewall dialog on LS2 unless claimed, and posts LinkStateStatusMessage(false) when LS3
     * arrives without LS2 or tick 4, at 12 s, passes without LS2. Type 3 stops and posts
     * LinkStateStatusMessage(true) on LS2 or LS3.
     */
    public void callClaimStatusFirstInterval(int iCallFrom) {
        mTimerCallFrom = iCallFrom;
        try {
            if (mTimerCallFrom == 2) {
                firstTimeInterval = 4;
            }
            // Per-start reset; timeExecuted starts from 0, so the first tick counts as 1.
            timeExecuted = 0;
            timerInterval = 4000;
            mIsFirewallMsgOccuredDialog = false;
            isGotLsThree = false;
            isGotLSTwo = false;
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Each tick starts its own thread, and one sendDataToRouter call keeps
                    // receiving for up to 2000 rounds. As a result, threads from several ticks run
                    // side by side on the same socket and counters.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendDataToRouter();
                        }
                    }).start();

                }

                @Override
                public boolean cancel() {
                    return super.cancel();
                }
            };

            timer.scheduleAtFixedRate(timerTask, 0, timerInterval);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Asks the cloud for the claim status of the SAID from addWPRtextToSaid. Without internet it
     * shows the firewall dialog instead.
     */
    private void callClaimStatus() {
        if (ConnectivityUtils.isConnectedToInternet()) {
            mMercuryStore.claimStatus(wizardPageManger.addWPRtextToSaid());
        } else {
            showFirewallDialogForLS3();
        }
    }

    /**
     * This is to cancel timer.
     */
    public void cancelXmetterTaskTimer() {
        // Can be called repeatedly: each timer is cancelled and set to null only if present, then
        // the socket is closed. Cancelling stops future ticks, but threads already started by
        // earlier ticks keep running.
        try {
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            if (null != timerLS3) {
                timerLS3.cancel();
                timerLS3 = null;
            }
            closeSocket();
        } catch (Exception e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
        }
    }

    /**
     * One probe tick. It counts the tick and runs the timeout checks first, then sends the probe.
     * A null target address ends the tick without sending, and a missing or closed socket is
     * recreated while this tick sends nothing. It then reads replies for up to 2000 rounds, 100 ms
     * apart, printing and skipping each round's error. A SocketException while sending rebuilds
     * the socket.
     */
    private void sendDataToRouter() {
        DatagramPacket dp;
        try {
            timeExecuted = timeExecuted + 1;
            checkLS2andALS3();
            byte[] buf = MSG.getBytes();
            serverAddr = wizardPageManger.setWifiIpAddress();
            if (serverAddr == null) {
                return;
            }
            dp = new DatagramPacket(buf, buf.length, serverAddr, 5551);
            if (null != socket && !socket.isClosed()) {
                socket.send(dp);
            } else {
                initSocket();
            }

            for (int index = 1; index <= 2000; index++) {
                try {
                    receiveDataFromRouter();
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SocketException e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
            reConnectSocket();
        } catch (IOException e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
        }
    }

    /**
     * Timeout checks against the tick count. With the 4000 ms period and probe type 1, tick 35
     * comes 136 s after the start; without LS2, and outside the LS3 claim wait, it schedules a
     * claim-status check 25 s later. From tick 50, at 196 s, without LS3 it stops the timers and,
     * about 7 s later, shows the firewall dialog unless claimed. For type 2, tick 4 at 12 s
     * without LS2 reports failure.
     */
    private void checkLS2andALS3() {
        if (timeExecuted == firstTimeInterval) {
            if (!isGotLSTwo && mTimerCallFrom == 1) {
                if (!mIsWaitingForClaimSuccess) {
                    callAddApplinace(2);
                }
            } else if (!isGotLSTwo && mTimerCallFrom == 2) {

                // not get LS2 in time and not get ALS3
                dismissProgressDialog();
                cancelXmetterTaskTimer();
                EventBusHelper.postMessage(new LinkStateStatusMessage(false));
                return;
            }
        } else if (timeExecuted >= secondTimeInterval && !isGotLsThree) {
            // LS3 not received in time
            if (!mIsFirewallMsgOccuredDialog) {

                AnalyticsHelper.logEvent("Connect Phone", "Connect Phone", "Connect Phone", "Connection Error pop up");

                // The flag is set before the timers are cancelled, so overlapping probe threads
                // that reach this branch afterwards skip it.
                mIsFirewallMsgOccuredDialog = true;
                cancelXmetterTaskTimer();
                try {
                    // These sleeps block the probe thread, not the UI thread.
                    Thread.sleep(2000);
                    if (mTimerCallFrom == 1 && !mIsApplianceClaimed) {
                        Thread.sleep(5000);
                        showFirewallDialogForLS3();
                    }

                } catch (InterruptedException e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Shows the firewall error. It first closes the connecting dialog and releases the BLE
     * receiver, then builds the dialog on the UI thread the first time and reuses it afterwards.
     * Every button sets mIsFirewallMsgOccured. Call dials the location's customer-care number,
     * Visit opens the help link while ignoring a missing browser, and Try again broadcasts the BLE
     * disconnect. The dialog cannot be cancelled and is not shown twice at once.
     */
    private void showFirewallDialogForLS3() {
        try {
            dismissCustomDialog();
            bleUnregisterRecieverInitialisation();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsHelper.logEvent("Connect Phone", "Connect Phone", "Check Your Firewall", "Error Pop Up \"Check Your Firewall\"");
                    if (mBuilder == null) {
                        mBuilder = new WHPMaterialDialogBuilder(ProvisioningWizardActivity.this)
                                .title(R.string.txt_title_firewall_connection_fail)
                                .customView(R.layout.dialog_layout_error_message, false)
                                .positiveText(R.string.try_again)
                                .negativeText(R.string.visit_here_text)
                                .neutralText(R.string.call)
                                .cancelable(false)
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mIsFirewallMsgOccured = true;
                                        dialog.dismiss();
                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                        callIntent.setData(Uri.parse("tel:" + wizardPageManger
                                                .getCustomerCareContact(mCheckLocation)));
                                        startActivity(callIntent);
                                        AnalyticsHelper.logEvent(CONNECTING, CONNECT_ERROR_POP_UP, "Check Your Firewall", "Check Your Firewall_Call");
                                    }
                                })
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onNegative(MaterialDialog dialog) {
                                        super.onNegative(dialog);
                                        mIsFirewallMsgOccured = true;
                                        String httpAddress = getString(R.string.txt_msg_firewall_connection_fail_more_help_link);
                                        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpAddress));
                                        try {
                                            startActivity(openUrlIntent);
                                        } catch (ActivityNotFoundException e) {
                                        }
                                        wizardPageManger.setfirstAttempt(false);
                                        AnalyticsHelper.logEvent(CONNECTING, CONNECT_ERROR_POP_UP, "Check Your Firewall", "Check Your Firewall_Visit Our Website");
                                    }

                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        mIsFirewallMsgOccured = true;
                                        dialog.dismiss();
                                        wizardPageManger.setfirstAttempt(false);
                                        disconnectBLE();
                                        AnalyticsHelper.logEvent(CONNECTING, CONNECT_ERROR_POP_UP, "Check Your Firewall", "Check Your Firewall_Try Again");
                                    }
                                });
                    }
                    if (mConnectionDialog == null) {
                        mConnectionDialog = mBuilder.build();
                        TextView dialogMessage = (TextView) mConnectionDialog.findViewById(R.id.dialog_message);
                        dialogMessage.setText(getString(R.string.txt_msg_firewall_connection_fail));
                    }
                    if (mConnectionDialog != null && !isFinishing() && !mConnectionDialog.isShowing()) {
                        mConnectionDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Any receiver for the com.ralrivia.BLEDISCONNECT action handles the actual disconnect.
     */
    private void disconnectBLE() {
        Intent intent = new Intent();
        intent.setAction("com.ralrivia.BLEDISCONNECT");
        this.sendBroadcast(intent);
    }

    /**
     * Wrong Wi-Fi password dialog for BLE link status 4, built once and reused. Its Try again
     * clears mIsFirewallMsgOccured, so back walks the page stack again.
     */
    private void showWifiAuthFailDialog() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mBuilderWrongPassword == null) {
                        mBuilderWrongPassword = new WHPMaterialDialogBuilder(ProvisioningWizardActivity.this)
                                .title(R.string.provisioning_ble_password_title)
                                .customView(R.layout.dialog_layout_error_message, false)
                                .positiveText(R.string.try_again)
                                .cancelable(false)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        mIsFirewallMsgOccured = false;
                                        dialog.dismiss();
                                    }
                                });
                    }
                    if (mDialogPassword == null) {
                        mDialogPassword = mBuilderWrongPassword.build();
                        TextView dialogMessage = (TextView) mDialogPassword.findViewById(R.id.dialog_message);
                        dialogMessage.setText(getString(R.string.provisioning_ble_password_validation));
                    }
                    if (!isFinishing() && !mDialogPassword.isShowing()) {
                        mDialogPassword.show();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads one datagram on the shared socket; receive blocks until a reply arrives, since no
     * timeout is set. A reply counts only if its text contains the manager's MAC in all lower or
     * all upper case, for example "aa:bb:cc:dd:ee:ff" for a MAC stored as "AA:BB:CC:DD:EE:FF". LS2
     * is handled once and LS3 on every matching reply, with the probe type deciding the action.
     * Exceptions are ignored.
     */
    private void receiveDataFromRouter() {
        try {
            DatagramPacket packet;
            // 65535 bytes holds the largest UDP payload; the text is decoded with the platform's
            // default charset.
            byte[] message = new byte[65535];
            packet = new DatagramPacket(message, 65535, serverAddr, 5551);
            socket.receive(packet);
            String publishAttributeValue = new String(message, 0, packet.getLength());
            boolean isTrue = false;
            if (null != wizardPageManger.getMacId() && (publishAttributeValue.contains(wizardPageManger.getMacId().toLowerCase()) ||
                    publishAttributeValue.contains(wizardPageManger.getMacId().toUpperCase()))) {
                isTrue = true;
            }

            new StringBuilder("router published value ").append(publishAttributeValue).append(" timeExecuted is ").append(timeExecuted);
            /*LINK STATUS SHOULD BE 2 */
            if (publishAttributeValue.contains("ls=" + 2) && isTrue && !isGotLSTwo) {
                isGotLSTwo = true;
                if (mTimerCallFrom == 1) {
                    showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_2, R.drawable.connecting_state_2, false);
                } else if (mTimerCallFrom == 3) {
                    // Type 3 only reports the link state and stops probing.
                    cancelXmetterTaskTimer();
                    EventBusHelper.postMessage(new LinkStateStatusMessage(true));
                } else if (mTimerCallFrom == 2) {
                    if (!mIsApplianceClaimed) {
                        Thread.sleep(3000);
                        dismissProgressDialog();
                        cancelXmetterTaskTimer();
                        showFirewallDialogForLS3();
                    }
                }
            }
            if (publishAttributeValue.contains("ls=" + 3) && isTrue) {
                /*ALS3 MESSAGE RECEIVED*/
                isGotLsThree = true;
                // Outside the claim wait, LS3 stops the probe for types 2 and 3; type 1 keeps
                // probing here.
                if (!mIsWaitingForClaimSuccess) {
                    if (mTimerCallFrom != 1) {
                        cancelXmetterTaskTimer();
                    }
                }
                if (mTimerCallFrom == 3) {
                    EventBusHelper.postMessage(new LinkStateStatusMessage(true));
                    return;
                } else if (isGotLSTwo != true && mTimerCallFrom == 2) {
                    if (!mIsWaitingForClaimSuccess) {
                        dismissProgressDialog();
                        cancelXmetterTaskTimer();
                        EventBusHelper.postMessage(new LinkStateStatusMessage(false));
                    }
                } else if (mTimerCallFrom == 1) {/*Appliance Connected successfully to router sending add appliance*/
                    // In connect type 2, once per instance, it waits 15 s on this thread, sends
                    // the publish-state command, then schedules the claim-status check. A new
                    // setup starts the LS3 claim timer unless it is already waiting.
                    if (wizardPageManger.getConnectType() == 2) {
                        showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_3, R.drawable.connecting_state_3, false);
                        try {
                            if (!mIsClaimedOnline) {
                                mIsClaimedOnline = true;
                                Thread.sleep(15000);
                                sendPublishAttribute();
                                callAddApplinace(2);
                            }
                        } catch (Exception e) {
                            Timber.e("WhirlpoolActivity", e.getMessage());
                        }
                    } else if (!mIsWaitingForClaimSuccess) {
                        callAddApplinace(1);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Which path started the claim: 1 from LS3 with the LS3 claim timer, 2 from
     * callAddApplinace(2). The add-failure handler reads it.
     */
    private int mClaimCallFrom = 0;
    /**
     * Probe type from callClaimStatusFirstInterval, 1 by default; that method describes what each
     * type does.
     */
    private int mTimerCallFrom = 1;

    /**
     * Type 1 shows the third connecting step and starts the LS3 claim timer. Any other value waits
     * 25 s on a new thread and then checks the claim status. An interrupt ends that wait without a
     * check.
     */
    private void callAddApplinace(final int iCalledFrom) {
        mClaimCallFrom = iCalledFrom;
        {
            if (iCalledFrom == 1) {
                showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_3, R.drawable.connecting_state_3, false);
                startLS3ClaimTimer();
            } else {
                try {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(25000);
                                callClaimStatus();
                            } catch (InterruptedException e) {
                            }
                        }
                    }.start();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Claim-wait timer; cancelXmetterTaskTimer cancels it together with the probe timer.
     */
    private Timer timerLS3 = new Timer();

    /**
     * Waits for the claim after LS3. It stops the probe timer, leaving the socket open, and sets
     * mIsWaitingForClaimSuccess, then ticks every 10 s. Ticks 1 to 4 check the claim status unless
     * already claimed online. Any tick with mIsClaimedOnline set ends the wait. At tick 5 without
     * a claim, it waits 3 s more, ends the wait, stops the timers and shows the firewall dialog.
     * If claimed by then, later ticks do nothing until the add-success handler cancels it.
     */
    public void startLS3ClaimTimer() {
        try {
            timerIntervalLS3 = 10000;
            timeExecutedLS3 = 0;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timerLS3 = new Timer();
            mIsWaitingForClaimSuccess = true;
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                timeExecutedLS3 = timeExecutedLS3 + 1;
                                new StringBuilder("timeExecuted : ").append(timeExecutedLS3);
                                if (timeExecutedLS3 < 5 && !mIsClaimedOnline) {
                                    callClaimStatus();
                                } else if (mIsClaimedOnline) {
                                    new StringBuilder("Display Claim and Online API Success : ").append(timeExecutedLS3);
                                    mIsWaitingForClaimSuccess = false;
                                    cancelXmetterTaskTimer();
                                } else {
                                    if (!mIsApplianceClaimed) {
                                        Thread.sleep(3000);
                                        mIsWaitingForClaimSuccess = false;
                                        new StringBuilder("Display Claim API Fail Pop Up : ").append(timeExecutedLS3);
                                        cancelXmetterTaskTimer();
                                        showFirewallDialogForLS3();
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }).start();
                }

                @Override
                public boolean cancel() {
                    return super.cancel();
                }
            };

            timerLS3.scheduleAtFixedRate(timerTask, 0, timerIntervalLS3);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Unable-to-connect alert. It stops both timers and builds a new dialog on the UI thread each
     * time. Call dials the location's customer-care number. Try again broadcasts the BLE
     * disconnect, resets the BLE data and returns to the dashboard. Visit opens the help link,
     * ignoring a missing browser. The dialog cannot be cancelled.
     */
    public void connectedToRouterAlert() {
        try {
            AnalyticsHelper.logEvent("Connect Phone", "Connect Phone", "Connect Phone", "Unable to connect pop up");
            cancelXmetterTaskTimer();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MaterialDialog dialog = new WHPMaterialDialogBuilder(ProvisioningWizardActivity.this)
                            .title(R.string.add_appliance_connection_title_error)
                            .customView(R.layout.dialog_layout_error_message, false)
                            .positiveText(R.string.call)
                            .negativeText(R.string.try_again)
                            .neutralText(R.string.visit_here_text)
                            .cancelable(false)
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    String httpAddress = getString(R.string.add_appliance_connection_message_error_more_help_link);
                                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpAddress));
                                    try {
                                        startActivity(openUrlIntent);
                                    } catch (ActivityNotFoundException e) {
                                    }
                                    wizardPageManger.setfirstAttempt(false);
                                    AnalyticsHelper.logEvent(CONNECTING, CONNECT_ERROR_POP_UP, UNABLE_TO_CONNECT, VISIT_OUR_WEBSITE);
                                }
                            })
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    super.onNegative(dialog);
                                    dialog.dismiss();
                                    wizardPageManger.setfirstAttempt(false);
                                    Intent intent = new Intent();
                                    intent.setAction("com.ralrivia.BLEDISCONNECT");
                                    sendBroadcast(intent);
                                    setDefaultBLEData();
                                    backToDashboard();
                                    AnalyticsHelper.logEvent(CONNECTING, CONNECT_ERROR_POP_UP, UNABLE_TO_CONNECT, "Unable to Connect _Try Again");
                                }

                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    dialog.dismiss();
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + wizardPageManger
                                            .getCustomerCareContact(mCheckLocation)));
                                    startActivity(callIntent);
                                    AnalyticsHelper.logEvent(CONNECTING, CONNECT_ERROR_POP_UP, UNABLE_TO_CONNECT, "Unable to Connect_Call");
                                }
                            })
                            .build();

                    TextView dialog_message = (TextView) dialog.findViewById(R.id.dialog_message);
                    dialog_message.setText(getString(R.string.add_appliance_connection_message_error));
                    if (!isFinishing() && !dialog.isShowing()) {
                        dialog.show();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * After super.onDestroy(), clears the static flow selection and firmware flag, stops both
     * timers, closes the socket and resets the attempt state, so the next wizard instance starts
     * from defaults.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProvisioningLcdApplianceInstructionsFragment.sSelectedFlow = null;
        isNewFirm = false;
        cancelXmetterTaskTimer();
        if (null != socket && !socket.isClosed()) {
            socket.close();
            socket = null;

        }
        WhirlpoolActivity.sIsS2CCalled = false;
        wizardPageManger.setfirstAttempt(true);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Sends a setAttributes command with the two real-time power attributes, tagged ENERGY. It is
     * only called after the add-success handler found the appliance for the same SAID, so this
     * repeated lookup has an appliance.
     */
    private void setCommandForRealTimePowerAirConditioner() {
        ApplianceCommandRequest applianceCommandRequest;

        applianceCommandRequest = new ApplianceCommandRequest();
        applianceCommandRequest.setHeaderAttribute("said",
                wizardPageManger.addWPRtextToSaid());
        applianceCommandRequest.setHeaderAttribute("command",
                "setAttributes");
        applianceCommandRequest.setBodyAttribute("XCat_PowerSetRealTimePowerPublishTiming",
                921840L);
        applianceCommandRequest.setBodyAttribute("XCat_PowerSetRealTimePowerPublishStart", 1);
        Appliance add = mMercuryStore.getApplianceBySaid(wizardPageManger.addWPRtextToSaid());
        mMercuryStore.sendCommand(add.getSaid(),
                applianceCommandRequest, Appliance.ApplianceRequestTag.ENERGY);
    }

    /**
     * Sets XCat_WifiSetPublishApplianceState to 0 on the appliance for the current SAID, tagged
     * PUBLISH_STATE. The appliance must already be in the store, because its SAID is read from the
     * lookup result.
     */
    private void sendPublishAttribute() {
        ApplianceCommandRequest oApplianceCommandRequest = new ApplianceCommandRequest();
        oApplianceCommandRequest.setHeaderAttribute("said", wizardPageManger.addWPRtextToSaid());
        oApplianceCommandRequest.setHeaderAttribute("command", "setAttributes");
        oApplianceCommandRequest.setBodyAttribute("XCat_WifiSetPublishApplianceState", 0);
        Appliance add = mMercuryStore.getApplianceBySaid(wizardPageManger.addWPRtextToSaid());
        mMercuryStore.sendCommand(add.getSaid(), oApplianceCommandRequest, Appliance.ApplianceRequestTag.PUBLISH_STATE);
    }

    // Persistent Bluetooth Flow
    public void onEvent(BLEDisconnectMessage message) {
        // Shows the not-connected dialog only if the manager's BLE link state is still 0; its Try
        // again closes the wizard.
        if (wizardPageManger.getBLEDeviceLinkState() == BLE_NOT_CONNECTED) {
            new WHPMaterialDialogBuilder(this)
                    .title(getString(R.string.error_not_connected_title))
                    .content(getString(R.string.error_not_connected))
                    .positiveText(getString(R.string.try_again))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    // Persistent Bluetooth flow
    public void onEvent(BLELinkStateStatusMessage message) {
        // Maps BLE link statuses to progress. 1 shows step 1, and 4 shows the wrong-password
        // dialog. 2 starts the WebRTC setup and shows step 2, but a 2 arriving after state 3 is
        // ignored. 3 shows step 3 and schedules one claim-status runnable 15 s later. 0 picks an
        // error from the last state: state 1 gives unable-to-connect, and state 2 or 3 the
        // firewall dialog. 5 with no earlier response checks the claim status after 2 s.
        if (message.getBLELinkStatus() == 1) {
            wizardPageManger.setBLEDeviceLinkState(1);
            showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_1, R.drawable.connecting_state_1, false);
        } else if (message.getBLELinkStatus() == 4) {
            mIsBLERespons = true;
            dismissCustomDialog();
            showWifiAuthFailDialog();
        } else if (message.getBLELinkStatus() == 2 && wizardPageManger.getBLEDeviceLinkState() !=
                3) {
            initWebRTC();
            wizardPageManger.setBLEDeviceLinkState(2);
            showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_2, R.drawable.connecting_state_2, false);
        } else if (message.getBLELinkStatus() == 3) {
            mIsBLERespons = true;
            wizardPageManger.setBLEDeviceLinkState(3);
            showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_3, R.drawable.connecting_state_3, false);
            Handler ble_to_phone_conn_bg_process = new Handler();
            if (!mIsClaimSatusCall) {
                mIsClaimSatusCall = true;
                ble_to_phone_conn_bg_process.postDelayed(new ProvisioningWizardActivityClaimStatusRunnable(this), 15000);
            }
        } else if (message.getBLELinkStatus() == 4) {
            mIsBLERespons = true;
            wizardPageManger.setBLEDeviceLinkState(4);
        } else if (message.getBLELinkStatus() == 0) {
            mIsBLERespons = true;
            dismissCustomDialog();
            if (wizardPageManger.getBLEDeviceLinkState() == 1) {
                connectedToRouterAlert();
            } else
                // LinkState 2 & 3
                if (wizardPageManger.getBLEDeviceLinkState() == 2) {
                    showFirewallDialogForLS3();
                } else
                    if (wizardPageManger.getBLEDeviceLinkState() == 3) {
                        showFirewallDialogForLS3();
                    }
        } else if (message.getBLELinkStatus() == 5 && !mIsBLERespons && !mIsClaimSatusCall) {
            mIsClaimSatusCall = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callClaimStatus();
                }
            }, 2000);
        }
    }

    /**
     * Error types 1, 16 and 32 show the connection error, 8 the no-internet error and 2 the
     * network-not-found error, each from its string resources. Other types are ignored.
     */
    public void onEvent(NetworkConnectionErrorMessage message) {
        switch (message.errorType) {
            case 1:
            case 16:
            case 32:
                showMultiOptionError(getString(R.string.error_connection_title), getString(R.string.error_connection_content));
                break;
            case 8:
                showNetworkError(getString(R.string.error_no_internent_connection_title), getString(R.string.error_no_internet_connection_content));
                break;
            case 2:
                showMultiOptionError(getString(R.string.error_network_not_found_title), getString(R.string.error_network_not_found_content));
                break;
        }
    }

    /**
     * Single-button error shown on the UI thread; its Try again goes through the separate
     * button-callback class.
     */
    private void showNetworkError(String title, String message) {
        dismissCustomDialog();
        MaterialDialog.Builder builder = new WHPMaterialDialogBuilder(this)
                .title(title)
                .content(message)
                .positiveText(getString(R.string.try_again))
                .onPositive(new ProvisioningWizardActivityTryAgainButtonCallback(this));
        runOnUiThread(() -> builder.show());
    }

    /**
     * Three-button error in a custom layout. autoDismiss is off, so the dialog stays until a
     * listener dismisses it, which is why each listener receives the dialog.
     */
    private void showMultiOptionError(String title, String message) {
        //Need to dismiss custom dialog, only when server error
        dismissCustomDialog();
        MaterialDialog dialog = new WHPMaterialDialogBuilder(this)
                .customView(R.layout.dialog_ap_not_found, false)
                .cancelable(false)
                .autoDismiss(false)
                .show();
        TextView dTitle = (TextView) dialog.findViewById(R.id.txt_title);
        TextView dMessage = (TextView) dialog.findViewById(R.id.txt_body);
        TextView dTryAgain = (TextView) dialog.findViewById(R.id.btn_try_again);
        TextView dCall = (TextView) dialog.findViewById(R.id.btn_call_support);
        TextView dVisitWebsite = (TextView) dialog.findViewById(R.id.btn_visit_website);
        dTitle.setText(title);
        dMessage.setText(message);
        dTryAgain.setOnClickListener(new ProvisioningWizardActivityTryAgainClickListener(this, dialog));
        dCall.setOnClickListener(new ProvisioningWizardActivityCallSupportClickListener(this, dialog));
        dVisitWebsite.setOnClickListener(new ProvisioningWizardActivityVisitWebsiteClickListener(this, dialog));
    }

    /**
     * "Try again" of the network error dialogs: the Wi-Fi entry page's pending BLE runnable is
     * removed so it does not fire after the error.
     */
    private void tryAgainAfterNetworkError(MaterialDialog dialog) {
        dialog.dismiss();
        Fragment fragment = mTabPagerAdapter.getItem(mViewPager.getCurrentItem());
        // Only the Wi-Fi entry page has such a pending runnable; on any other page this just
        // dismisses the dialog.
        if (fragment instanceof ProvisioningInAppWifiEntryFragment) {
            ProvisioningInAppWifiEntryFragment thisFragment = (ProvisioningInAppWifiEntryFragment) fragment;
            if (thisFragment.mBleHandler != null) {
                thisFragment.mBleHandler.removeCallbacks(thisFragment.runnable);
            }
        }
    }

    /**
     * Static bridges that let separate callback classes reach this activity's private methods. The
     * two tryAgainAfterNetworkError overloads fit a dialog-button callback and a view click.
     */
    static void callClaimStatus(ProvisioningWizardActivity activity) {
        activity.callClaimStatus();
    }

    static void tryAgainAfterNetworkError(ProvisioningWizardActivity activity, MaterialDialog dialog, DialogAction which) {
        activity.tryAgainAfterNetworkError(dialog);
    }

    static void tryAgainAfterNetworkError(ProvisioningWizardActivity activity, MaterialDialog dialog, View v) {
        activity.tryAgainAfterNetworkError(dialog);
    }

    /**
     * The support string is parsed as the whole URI, so it must carry its own scheme, unlike the
     * Call buttons above that prefix "tel:".
     */
    static void callSupport(ProvisioningWizardActivity activity, MaterialDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(activity.getString(R.string.external_phone_support)));
        activity.startActivity(intent);
    }

    static void visitWebsite(ProvisioningWizardActivity activity, MaterialDialog dialog, View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_error))));
    }

    private void redirectToWebForHelp() {
        String httpAddress = getString(R.string.add_appliance_connection_message_error_more_help_link);
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpAddress));
        startActivity(openUrlIntent);
        wizardPageManger.setfirstAttempt(false);
        AnalyticsHelper.logEvent(CONNECTING, CONNECT_ERROR_POP_UP, UNABLE_TO_CONNECT, VISIT_OUR_WEBSITE);
    }

    /**
     * Each setter keeps only the latest callback, so a page registering again replaces the earlier
     * one. navigateUp uses whichever is set when its page is current.
     */
    public void setBackPress(BackPressClick iBackPressClick) {
        mIBackPressClick = iBackPressClick;
    }

    public void setDontSeeBackPress(BackPressDontSeeClick iBackPressDontSeeClick) {
        mBackPressDontSeeClick = iBackPressDontSeeClick;
    }

    //set callback for newFirmware
    public void setBackPressForNewFirmware(NewFirmwareBackPress iNewFirmwareBackPress) {
        mNewFirmwareBackPress = iNewFirmwareBackPress;
    }

    public void setBackPressForNewFirmwareReconnect(NewReconnectFirmwareBackPress iNewReconnectFirmwareBackPress) {
        mNewReconnectFirmwareBackPress = iNewReconnectFirmwareBackPress;
    }

    //set callback for oldFirmware
    public void setBackPressForOldFirmware(OldFirmwareBackPress iOldFirmwareBackPress) {
        mOldFirmwareBackPress = iOldFirmwareBackPress;
    }

    //set callback for oldFirmware reconnect
    public void setBackPressForOldFirmwareReconnect(OldFirmwareReconnectBackPress iOldFirmwareReconnectBackPress) {
        mOldFirmwareReconnectBackPress = iOldFirmwareReconnectBackPress;
    }

    //set callback for indigo reconnect
    public void setBackPressForReconnectIndigo(ReconnectIndigoBackPress iReconnectIndigoBackPress) {
        mReconnectIndigoBackPress = iReconnectIndigoBackPress;
    }

    //set callback for manual SaidMac
    public void setManulEnterBackPress(EnterSaidMacBackPress iEnterSaidMacBackPress) {
        mEnterSaidMacBackPress = iEnterSaidMacBackPress;
    }

    public void setBackPressFindMac(FindMacBackPress iFindMacBackPress) {
        mFindMacBackPress = iFindMacBackPress;
    }

    //set callback claimStatus
    public void setmClaimStatusListener(ClaimStatusListener iClaimStatusListener) {
        // Receives add and claim-status results in place of the activity's own handling while the
        // scan-said page is current.
        mClaimStatusListener = iClaimStatusListener;
    }

    //set callback for indigo claimstatus for indigo manual flow.
    public void setmClaimStatusListenerIndigo(ClaimStatusListenerIndigo iClaimStatusListenerIndigo) {
        // Same role as the listener above, for the manual-entry page.
        mClaimStatusListenerIndigo = iClaimStatusListenerIndigo;
    }

    //set callback for vmaxremote enable pairing instruction
    public void setBackPressForVmaxRemoteEnable(VmaxRemoteEnableBackPress iVmaxRemoteEnableBackPress) {
        mVmaxRemoteEnableBackPress = iVmaxRemoteEnableBackPress;
    }

    //set callback for new firmware scan code
    public void setBackPressForNewFirmwareScanCode(NewFirmwareScanCodeBackPress iNewFirmwareScanCodeBackPress) {
        mNewFirmwareScanCodeBackPress = iNewFirmwareScanCodeBackPress;
    }


    /**
     * Free-trial response. It copies the subscription state from the response's user detail into
     * the cached model for that SAID, using only the first terms entry and the first payment entry
     * and parsing dates as longs. It then clears the current BLE SAID and continues to
     * goToCongratulationPage(false); a null response skips the copy but still continues. A date
     * that is not a number throws NumberFormatException and stops the handler before it continues.
     */
    public void onEvent(TnCFreeTrialStatusResponse tnCFreeTrialStatusResponse) {
        dismissProgressDialog();
        if (tnCFreeTrialStatusResponse != null) {
            String said = tnCFreeTrialStatusResponse.getData().getCSUserDetail().getSaid();
            ConnectedSubscriptionModel csModel = ConnectedSubscriptionData.
                    Companion.getInstance().
                    getConnectedSubscriptionData(said);
            CSUserDetail csUserDetail = tnCFreeTrialStatusResponse.getData().getCSUserDetail();
            csModel.setSaidEligible(true);
            csModel.setTnc(csUserDetail.getTnc());
            csModel.setCsEnable(csUserDetail.getCsEnable());
            csModel.setCxcReset(csUserDetail.getCxcReset());
            csModel.setCsCode(csUserDetail.getCsCode());
            csModel.setTncVersion(csUserDetail.getTncVersion());
            //noinspection ConstantConditions
            csModel.setTncAcceptanceDate(Long.parseLong(((CSTermsCondition) csUserDetail.getCSTermsConditions().get(0)).getTncAcceptDate()));
            csModel.setPaymentDate(Long.parseLong(((CSPaymentDetail) csUserDetail.getCSPaymentDetails().get(0)).getPaymentDate()));
            csModel.setStartDate(Long.parseLong(((CSPaymentDetail) csUserDetail.getCSPaymentDetails().get(0)).getStartDate()));
            csModel.setEndDate(Long.parseLong(((CSPaymentDetail) csUserDetail.getCSPaymentDetails().get(0)).getEndDate()));
            csModel.setPlanCode(((CSPaymentDetail) csUserDetail.getCSPaymentDetails().get(0)).getPlanCode());
            csModel.setMoveToCustomerCarePage(false);
        }
        ConnectedSubscriptionData.Companion.getInstance().setMCurrentBLESaid(null);
        goToCongratulationPage(false);
    }

    private boolean mIsPaymentAPIFailedTwice = false;

    /**
     * Treats every Error message it receives the same way, without checking which request failed.
     * The first one retries connectedSubscriptionPayment; each later one clears the current BLE
     * SAID and continues to goToCongratulationPage(false).
     */
    public void onEvent(com.ralrivia.android.smartgrid.data.webservice.response.Error apiFail) {
        if (!mIsPaymentAPIFailedTwice) {
            mIsPaymentAPIFailedTwice = true;
            connectedSubscriptionPayment();
        } else {
            ConnectedSubscriptionData.Companion.getInstance().setMCurrentBLESaid(null);
            goToCongratulationPage(false);
        }
    }

    /**
     * Reads the WebRTC client id and secret from private preferences, falling back to the literal
     * defaults given. Without a primary member or an email, nothing happens. The SDK is
     * initialised on a new thread, and on success a broadcast carries the member's email and a
     * fixed id string.
     */
    private void initWebRTC() {
        final SharedPreferences preferences =
                getSharedPreferences("WEBRTC_PREF_NAME", Context.MODE_PRIVATE);
        final String cID = preferences.getString("WEB_RTC_API_ID", "client_id");
        final String cSecret = preferences.getString("WEB_RTC_API_SECRET_ID", "client_secret");
        final Member user = mMercuryStore.getPrimaryMember();
        if (user == null || user.getmEmail() == null) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                WRTCClientSDK.getInstance().initialize(ProvisioningWizardActivity.this, user.getmEmail(),
                        cID, cSecret, new TaskCompletionListener<Integer, String>() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent();
                                intent.putExtra("EXTRA_NAME", user.getmEmail());
                                intent.putExtra("EXTRA_ID", "device_id");
                                intent.setAction("com.ralrivia.WRITEWEBRTCREMOTEINFO");
                                sendBroadcast(intent);
                            }

                            @Override
                            public void onError(Integer integer, String s) {
                                super.onError(integer, s);
                            }

                        });
            }
        }).start();
    }

}
