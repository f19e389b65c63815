/*
 * Shows three tabs of cycles for one appliance, whose id arrives in the launching intent, and
 * reacts to event-bus messages that those tabs post. Sending a cycle turns it into an appliance
 * command request. That request is then either posted as an on-display favourite for
 * download-and-go on matching models or sent as a plain command. Saving as my cycle wraps the same
 * kind of body in a favourite-create request. The senddownloadGoCycle marker and
 * mDownloadAndGoCycleName are set while sending and read when the favourite-send success arrives,
 * which then creates a user-preference favourite carrying the cycle name. onCreate must load
 * mAppliance before any handler runs, since every request path reads it.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.apprating.RatingManager;
import com.astuetz.PagerSlidingTabStrip;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EditMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.MapUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CycleSelectionActivity extends WhirlpoolActivity {
    /**
     * Tab positions used both as ViewPager indices and as the switch cases in TabPagerAdapter;
     * getCount returns 3 to match these three positions.
     */
    protected static final int TAB_MACHINE_CYCLES = 0;
    protected static final int TAB_FAVOURITE = 1;
    protected static final int TAB_DOWNLOAD_AND_GO = 2;
    public static final String EXTRA_SELECTED_TAB = "CycleSelectionActivity.SelectedTab";
    public static final String EXTRA_APPLIANCE = "CycleSelectionActivity.Appliance";

    /**
     * Action name placed in favourite requests; SET_ATTRIBUTES is instead the command header value
     * for direct cycle sends.
     */
    public static final String SET_ON_DISPLAY = "SetOnDisplay";
    public static final String SET_ATTRIBUTES = "setAttributes";
    /**
     * Header keys under which every direct cycle send carries the command name and the appliance's
     * said.
     */
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String KEY_HEADER_SAID = "said";

    @InjectView(R.id.activity_cycle_selection_tab_strip)
    protected PagerSlidingTabStrip mTabStrip;
    @InjectView(R.id.activity_cycle_selection_view_pager)
    protected ViewPager mViewPager;

    private Appliance mAppliance;
    private int mApplianceId;
    /**
     * Starts at -1; an ApplianceUpdatedMessage is acted on only when its request id equals this
     * value.
     */
    protected long mPendingCycleDownloadRequestId = -1;

    /**
     * Set to the download-and-go marker when a download-and-go cycle is sent and cleared by
     * SaveAsMyCycleMessage. SendFavoriateSuccessMessage uses it to decide whether a
     * user-preference favourite must follow.
     */
    private String senddownloadGoCycle = null;
    /**
     * Cycle name kept between the download-and-go favourite send and the follow-up favourite
     * creation; it is set back to null once that creation request is built.
     */
    private String mDownloadAndGoCycleName=null;


    /**
     * The selected-tab extra is not set here, so an intent built this way opens on the
     * machine-cycles tab.
     */
    public static Intent newIntent(Context context, int applianceId) {
        Intent intent = new Intent(context, CycleSelectionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cycle_selection);

        // Injection must happen before the pager and tab strip are used below.
        ButterKnife.inject(this);

        // A missing extra yields -1, which is then passed to the store lookup and to every tab
        // fragment.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        // mAppliance is read by the action bar title, the tab titles and all request builders, so
        // it must be loaded before the adapter is created and asked for titles.
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(tabPagerAdapter);
        // The strip reads its tabs from the pager's adapter, so the adapter has to be set first.
        mTabStrip.setViewPager(mViewPager);

        // Falls back to machine cycles when the caller gave no tab.
        int startingTab = getIntent().getIntExtra(EXTRA_SELECTED_TAB, TAB_MACHINE_CYCLES);
        mViewPager.setCurrentItem(startingTab);
    }

    /**
     * Each tab getter creates a new fragment for the current appliance id; FragmentPagerAdapter
     * calls getItem only when it holds no fragment for that position yet.
     */
    public CycleSelectionFragment getCycleSelectFragment() {
        return CycleSelectionFragment.newInstance(mApplianceId);
    }

    public CycleResultsFragment getDownloadAndGoFragment() {
        return CycleResultsFragment.newInstance(mApplianceId);
    }

    public CycleFavouriteResultsFragment getFavFragment() {
        return CycleFavouriteResultsFragment.newInstance(mApplianceId);
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public int getActionBarElevation() {
        return 0;
    }

    @Override
    public String getActionBarTitle() {
        // Formats the select_cycle string with the display name of the appliance's category.
        return getString(R.string.select_cycle, getString(mAppliance.getCategory().getDisplayNameResId()));
    }

    @Override
    public Intent getNavParentActivityIntent() {
        // Re-reads the appliance id from the intent and adds it to the parent intent under the
        // ApplianceDetailActivity extra key.
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        Intent parentIntent = super.getNavParentActivityIntent();
        parentIntent.putExtra("ApplianceDetailActivity.Appliance", applianceId);
        return parentIntent;
    }

    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String name, ApplianceCommandRequest request) {
        // Delegates to the cycle, passing mAppliance and the partly built request so the cycle
        // fills in the command.
        return cycle.toApplianceCommandRequest(mAppliance, request);
    }

    public void onEvent(final SendCycleSelectionToApplianceMessage message) {
         final Cycle cycle = message.getCycle();
        
	 // A cycle without an id is matched against the appliance's available cycles by its what-to
	 // and how-to values. The first match lends its id; with no match the id stays empty.
	 if(TextUtils.isEmpty(cycle.getCycleId()))
        {
            Cycle savedCycle = FluentIterable.from(getCycleSelectAppliance().getAvailableCycles()).firstMatch(new Predicate<Cycle>() {
                @Override
                public boolean apply(Cycle cycleInput) {
                    return cycleInput.getWhatTo().equals(cycle.getWhatTo()) && cycleInput.getHowTo().equals(cycle.getHowTo());
                }
            }).orNull();

            if (savedCycle != null) {
                cycle.setCycleId(savedCycle.getCycleId());
            }
        }
        // The header carries the appliance's said and the setAttributes command, while the body
        // comes from the cycle.
        final ApplianceCommandRequest request = new ApplianceCommandRequest();
        request.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
        request.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);

        ApplianceCommandRequest send = getCycleApplianceDataObject(message.getCycle(), message.getName(), request);
        //Download and Go
        String selectedCycleType = message.getSelectedCycleType();
        // The persist flag is 1 only for a download-and-go cycle type and 0 otherwise.
        int isDownloadAndGoEnabled = 0;
        // The comparison ignores case: "downloadgo_cycle" sets the flag to 1 and marks
        // senddownloadGoCycle, while null or "" leaves the flag at 0 and the marker untouched.
        if (!(TextUtils.isEmpty(selectedCycleType)) && selectedCycleType.equalsIgnoreCase("DOWNLOADGO_CYCLE")) {
             isDownloadAndGoEnabled = 1;
            senddownloadGoCycle= "DOWNLOADGO_CYCLE";
        }
        MapUtils.put(send.getBody(), 0, "Compartment_DownloadCyclePersist", isDownloadAndGoEnabled);

        // The progress dialog stays up until a success or failure handler below dismisses it.
        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
        // Download-and-go goes out as an on-display favourite only when the appliance's data-model
        // key contains one of the two listed markers. Every other case takes the plain command
        // path, including a download-and-go type on other models.
        if (mAppliance != null && selectedCycleType != null && selectedCycleType.equalsIgnoreCase("DOWNLOADGO_CYCLE") && (mAppliance.getDateModelKey().contains("DDM_Washer_V10K") || mAppliance.getDateModelKey().contains("DDM_Dryer_V10K"))) {
            //DownloadAndGoFavLogic
               ArrayList<LinkedHashMap<String, Object>> postAttribute = new ArrayList<>();
            // The command body becomes the single attribute map of the favourite entity.
            LinkedHashMap<String, Object> assignPostAttribute = send.getBody();
            postAttribute.add(assignPostAttribute);

            SendFavRequestEntityCycleInfo sendFavRequestEntityCycleInfo = new SendFavRequestEntityCycleInfo(mAppliance.getSaid(), "DownloadAndGoCycle", "DnG", postAttribute);
            FavoriteSendRequest senddownloadGoCycle = new FavoriteSendRequest(SET_ON_DISPLAY, sendFavRequestEntityCycleInfo);
             // Remembered so that the favourite-send success handler can afterwards save this
             // cycle as a user-preference favourite.
             mDownloadAndGoCycleName = message.getName();
            mMercuryStore.sendFavorite(senddownloadGoCycle,mAppliance.getSaid());
        }else{
            // A rating event is recorded only when app rating is enabled in configuration and the
            // cycle has eco boost present and selected.
            if (ConfigurationHelper.getFeature("apprating.enabled", false) && cycle.getmEcoBoostEnabled() != null
                    && cycle.getmEcoBoostEnabled().getSelected()) {
                RatingManager.with(CycleSelectionActivity.this).event("eco_boost");
            }
            mMercuryStore.sendCommand(mAppliance.getSaid(), send, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
        }

    }
    //download And Favorite
    private void saveFavForDownloadAndGoCycle() {
        // Does nothing unless a download-and-go send left a name behind.
        if (mDownloadAndGoCycleName != null) {
           
        
            String favCycleId =null;
            LinkedHashMap<String, Object> attributeMap = new LinkedHashMap<String, Object>();

            // Takes the favourite id and first option map of the first my-cycle entry that
            // checkUserPrefWithKey accepts. If no entry passes, favCycleId stays null and the
            // fresh empty map is used.
            for (int i = 0; i < getCycleSelectAppliance().getMyCycles().size(); i++)//Find the first user preference entry
            {
                if (checkUserPrefWithKey(i)) {
                    favCycleId = getCycleSelectAppliance().getMyCycles().get(i).getFavCycleId();
                    attributeMap = getCycleSelectAppliance().getMyCycles().get(i).getMyCreationCycleOption().get(0);
                    break;
                }
            }

            List<FavoritesList> favoritesList = new ArrayList<FavoritesList>();
            List<FavoriteCycles> favoriteCycles = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> listTemp = new ArrayList<LinkedHashMap<String, Object>>();
            EntityCycleCreation entityCyle = new EntityCycleCreation();
            MyCreationCycle cycleCreated = new MyCreationCycle();
            // The download-and-go name is written into the attribute map that becomes the
            // favourite's only body.
            attributeMap.put("DownloadAndGoCycleName", mDownloadAndGoCycleName);

            if (!listTemp.contains(attributeMap)) {
                listTemp.add(attributeMap);
            }
            cycleCreated.setTempVariable(listTemp);
            entityCyle.setCycle(cycleCreated);
            CycleInfo cycleinfo = new CycleInfo(entityCyle);
            // The favourite is keyed "UserPreference", reuses the found favourite id and has no
            // type.
            FavoriteCycles cycles = new FavoriteCycles(favCycleId, "UserPreference", null, cycleinfo);
            favoriteCycles.add(cycles);
            favoritesList.add(new FavoritesList(favoriteCycles));

            //Create Fave String
            FavCreateRequest favRequest = new FavCreateRequest(mAppliance.getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesList);
            // Cleared before the request is sent, so a repeated success event finds no name and
            // creates nothing more.
            mDownloadAndGoCycleName=null;
            mMercuryStore.createFave(favRequest);
        }
    }
    
     /**
      * Casts mAppliance; every cycle lookup here assumes the appliance implements
      * CycleSelectAppliance.
      */
     private CycleSelectAppliance getCycleSelectAppliance()
    {
        return ((CycleSelectAppliance) mAppliance);
    }

  
    private boolean checkUserPrefWithKey(int i) {
        // True when entry i has a non-null option list whose first element is non-null and whose
        // key equals "UserPreference" ignoring case. The checks run left to right, so the list is
        // tested before its first element is read.
        return (getCycleSelectAppliance().getMyCycles().get(i).getMyCreationCycleOption() != null) && (getCycleSelectAppliance().getMyCycles().get(i).getMyCreationCycleOption().get(0) != null) && ("UserPreference".equalsIgnoreCase(getCycleSelectAppliance().getMyCycles().get(i).getKey())) ? true : false;
    }

    public void onEvent(ApplianceUpdatedMessage event) {

        // Acts only for this appliance and the pending request id.
        if (event.getApplianceId() == mApplianceId && mPendingCycleDownloadRequestId == event.getRequestId()) {
            dismissProgressDialog();
            navigateUp();
        }
    }

    @Override
    public void onEvent(SendCommandSuccessMessage event) {
        // Any command success closes the progress dialog and leaves the screen.
        dismissProgressDialog();
        navigateUp();
    }

    @Override
    public void onEvent(SendCommandFailureMessage event) {
        // On a command failure only the dialog closes, and the user stays on this screen to retry.
        dismissProgressDialog();
    }


    public void onEvent(SetApplianceDataObjectFailureMessage event) {
        dismissProgressDialog();

        // Connectivity and authentication failures are left to the base handler; any other failure
        // shows the offline title with the event's description.
        if (!handleConnectivityOrAuthenticationFailure(event)) {
            showErrorDialog(getString(R.string.cycle_download_unavailable_offline_message), event.getErrorDescription());
        }
    }


    public void onEvent(final SaveAsMyCycleMessage message) {
        // Clears the download-and-go marker so the coming favourite success is treated as a plain
        // save.
        senddownloadGoCycle = null;
        showProgressDialog(R.string.progress_saving_cycle);
        saveFav(message.getCycle(), message.getName());
    }

    private void saveFav(Cycle cyle, String name) {
        // A null or empty name falls back to the default cycle name string.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.cycle_name_default);
        }
        if (mAppliance != null && name != null) {
            FavCreateRequest favRequest = getSelectedCycleWclouds(cyle, name);
            if (favRequest != null) {
                mMercuryStore.createFave(favRequest);
            }
        }
    }

    /**
     * Returns null when the cycle is null. Otherwise it builds a create request holding one
     * favourites list with one custom favourite, whose body is the cycle's command body.
     */
    private FavCreateRequest getSelectedCycleWclouds(Cycle bluecycle, String name) {
        FavCreateRequest favRequest = null;
        Cycle cycle = bluecycle;
        if (cycle != null) {

            List<FavoritesList> favoritesList = new ArrayList<FavoritesList>();
            List<FavoriteCycles> favoriteCycles = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> listTemp = new ArrayList<LinkedHashMap<String, Object>>();
            LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();

            EntityCycleCreation entityCyle = new EntityCycleCreation();
            // Marks the favourite entity with the on-display action.
            entityCyle.setActiion(SET_ON_DISPLAY);

            MyCreationCycle cycleCreated = new MyCreationCycle();
			
			// Same id borrowing as when sending: the first available cycle with equal what-to and
			// how-to values supplies the id.
			if(TextUtils.isEmpty(cycle.getCycleId()))
            {
               Cycle savedCycle = FluentIterable.from(getCycleSelectAppliance().getAvailableCycles()).firstMatch(new Predicate<Cycle>() {
                    @Override
                    public boolean apply(Cycle cycleInput) {
                        return cycleInput.getWhatTo().equals(cycle.getWhatTo()) && cycleInput.getHowTo().equals(cycle.getHowTo());
                    }
                }).orNull();
                

                if (savedCycle!=null) {
                    cycle.setCycleId(savedCycle.getCycleId());
                }
            }
            final ApplianceCommandRequest request = new ApplianceCommandRequest();
            // Only the body of the built request is kept, and no header is set on it.
            LinkedHashMap<String, Object> BlueangelCycleSave = getCycleApplianceDataObject(cycle, cycle.getCycleName() + "", request).getBody();
       
              //DnG flag added for saving Fav
            BlueangelCycleSave.put("Compartment_DownloadCyclePersist", mAppliance.hasDDMAttribute("Compartment_DownloadCyclePersist") ? 1 : 0);
		      if (!listTemp.contains(BlueangelCycleSave)) {
                listTemp.add(BlueangelCycleSave);
            }
            cycleCreated.setTempVariable(listTemp);
            entityCyle.setCycle(cycleCreated);
            CycleInfo cycleinfo = new CycleInfo(entityCyle);
            // No favourite id is given; the entry is named by the user and typed custom.
            FavoriteCycles cycles = new FavoriteCycles(null, name, "custom", cycleinfo);
            favoriteCycles.add(cycles);
            favoritesList.add(new FavoritesList(favoriteCycles));

            //Create Fave String
            favRequest = new FavCreateRequest(mAppliance.getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesList);
        }
        return favRequest;
    }

    public void onEvent(EditMyCycleMessage message) {
        // Wraps the message's name, cycle, id and type in a CycleSave and opens the edit screen
        // for this appliance without finishing this activity.
        CycleSave cycleSave = new CycleSave(message.getName(), message.getCycle(), message.getId(), message.getType());
        startActivity(EditMyCycleActivity.newIntent(this, mApplianceId, cycleSave));
    }

    public void onEvent(SendFavoriateSuccessMessage message) {
        // Shared by both favourite paths. With the download-and-go marker set, it leaves the
        // screen and then creates the user-preference favourite. Otherwise a send-favourite result
        // leaves the screen, and a saved favourite switches to the my-cycles tab.
        dismissProgressDialog();
	//Download And Go Fav Logic
        if (senddownloadGoCycle != null && senddownloadGoCycle.equals("DOWNLOADGO_CYCLE")) {
            // navigateUp runs first, and saveFavForDownloadAndGoCycle afterwards still reads
            // mAppliance and the stored name.
            navigateUp();
			 //Download and go will call after send Fav called
              saveFavForDownloadAndGoCycle();

        }else{
       if (message.isSendFavorite()) {
            navigateUp();
        } else {
            mViewPager.setCurrentItem(TAB_FAVOURITE);
        
        }
    }
    }

    /**
     * Runs on the main thread. A failure that is not about connectivity or authentication shows an
     * error dialog only when a non-empty description is present; otherwise only the progress
     * dialog closes.
     */
    public void onEventMainThread(final CreateApplianceRulesetResultFailureMessage message) {
        dismissProgressDialog();
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            if (message.getErrorDescription() != null && !message.getErrorDescription().isEmpty() &&message.getErrorDescription().length() > 0) {
                showErrorDialog(getString(R.string.error_failed_saving_cycle), message.getErrorDescription());
            }
        }
    }

    private void showErrorDialog(String title, String description) {
        // A one-button dialog showing the given title and description.
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .content(description)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * Pages map to fragments by the tab constants, and any position outside them falls to the
     * machine-cycles case.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case TAB_FAVOURITE:
                    return getString(R.string.my_cycles);
                case TAB_DOWNLOAD_AND_GO:
                    return getString(R.string.tab_download_and_go);
                case TAB_MACHINE_CYCLES:
                default:
                    // The machine-cycles title uses one string for model numbers starting with the
                    // listed prefix and another for every other model.
                    return mAppliance.getModelNumber().startsWith("WDT99") ? getString(R.string.tab_machine_cycles) : getString(R.string.tab_machine_cycles_other_than_clean_connect);

            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_FAVOURITE:
                    return getFavFragment();
                case TAB_DOWNLOAD_AND_GO:
                    return getDownloadAndGoFragment();
                case TAB_MACHINE_CYCLES:
                default:
                    return getCycleSelectFragment();
            }
        }

        @Override
        public int getCount() {
            // A fixed page count matching the three tab constants.
            return 3;
        }
    }
}
