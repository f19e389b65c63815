/*
 * Hosts a tabbed screen where the user picks a cooking mode for one appliance, browses saved
 * favorites or history, and saves new cycles as favorites. newIntent stores the appliance in
 * static fields and in the intent. onCreate restores it and builds a pager whose adapter picks a
 * fragment for each tab from the appliance category and the selected cavity. Fragments reply
 * through onEvent messages: a save turns an oven cycle into a ruleset result, or a microwave cycle
 * into a favorites request. The success message reloads results and dismisses the progress dialog
 * that the save opened.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.cycles.EditMyCycleActivity;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EditMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycle;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The appliance id and model reach this screen through these static fields, set in newIntent.
 * Every instance reads the values from the most recent newIntent call. In a new process they are
 * empty, and onCreate takes the id from the intent and the appliance from the store.
 */
public class SelectModesActivity extends WhirlpoolActivity {

    /**
     * Pager positions of the tabs; getPageTitle and getItem switch on these values, so they must
     * stay 0, 1 and 2 in page order.
     */
    protected static final int TAB_COOKING_MODE = 0;
    protected static final int TAB_MY_CREATIONS = 1;

    /**
     * This tab exists only when getCount returns 3, which is never the case for a CTO oven.
     */
    protected static final int TAB_HISTORY = 2;

    protected long mPendingCycleDownloadRequestId = -1L;

    @InjectView(R.id.activity_select_mode_tab_strip)
    protected PagerSlidingTabStrip mTabStrip;

    @InjectView(R.id.activity_select_mode_view_pager)
    protected ViewPager mViewPager;

    private static Appliance mAppliance;
    private static int mApplianceId;
    /**
     * Delay handed to the oven and microwave cooking fragments; it is 0 when the intent carries
     * none.
     */
    private int mDelaytime;


    /**
     * Cavity chosen on the detail screen; it decides the title and which cooking fragment the
     * first tab shows.
     */
    private OvenDetailFragment.SelectedOvenCavity mSelectedOvenCavity;
    public static final String EXTRA_APPLIANCE =
            "SelectModesActivity.Appliance";
    /**
     * onCreate reads this extra but newIntent never sets it, so a caller must add it to open any
     * tab other than cooking mode.
     */
    public static final String EXTRA_SELECTED_TAB =
            "SelectModesActivity.SelectedTab";
    public static final String EXTRA_DELAY_TIME =
            "SelectModesActivity.Delaytime";
    public static final String EXTRA_SELECTED_OVEN_CAVITY =
            "SelectModesActivity.SelectedCavity";

    /**
     * The id goes into both the intent and the static field, but the model is kept only in the
     * static field, so it is lost in a new process; delay and cavity travel only in the intent.
     */
    public static Intent newIntent(Context context, int applianceId, int delaytime, Appliance applianceModel, int selectedOvenCavity) {
        Intent intent = new Intent(context, SelectModesActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_DELAY_TIME, delaytime);
        intent.putExtra(EXTRA_SELECTED_OVEN_CAVITY, selectedOvenCavity);
        mApplianceId = applianceId;
        mAppliance = applianceModel;
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mode);
        // Injection must follow setContentView, because it looks up the pager and the tab strip in
        // the inflated layout.
        ButterKnife.inject(this);
        // Values from newIntent win; only when they are empty is the id read back from the intent,
        // where it defaults to -1.
        if (mAppliance == null) {
            mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
            mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        }
        // The store has no appliances until they are loaded again, as after a new process.
        if (mAppliance == null) {
            Toast.makeText(this, getString(R.string.appliance_deleted_externally_error), Toast.LENGTH_LONG).show();
            backToDashboard();
        }
        mDelaytime = getIntent().getIntExtra(EXTRA_DELAY_TIME, 0);
        // A missing cavity extra is read as 0 before it is mapped to a cavity.
        mSelectedOvenCavity = OvenDetailFragment.SelectedOvenCavity.getSelectedCavityFromValue
                (getIntent().getIntExtra(EXTRA_SELECTED_OVEN_CAVITY,0));
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabStrip.setTypeface(FontUtils.getRegularTypeface(getApplicationContext()), Typeface.BOLD);
        // The tab strip takes its titles and page count from the pager, so the adapter has to be
        // set first.
        mTabStrip.setViewPager(mViewPager);
        int selectedTab = getIntent().getIntExtra(EXTRA_SELECTED_TAB, TAB_COOKING_MODE);
        // ViewPager clamps an index that is out of range, so asking for the history tab on a
        // two-tab CTO oven lands on the last tab.
        mViewPager.setCurrentItem(selectedTab);
    }



    @Override
    public int getActionBarElevation() {
        return 0;
    }

    /**
     * Each getter builds a new fragment from the current id, delay and cavity; the adapter calls
     * them when a page is first needed.
     */
    public CookingModeFragment getCookingModeFragment() {
        return CookingModeFragment.newInstance(mApplianceId, mDelaytime, mSelectedOvenCavity.getValue());
    }

    public MicrowaveCookingModeFragment getMicrowaveCookingModeFragment() {
        return MicrowaveCookingModeFragment.newInstance(mApplianceId, mDelaytime);
    }

    public CookingCtoModeFragment getCTOCookingModeFragment() {
        return CookingCtoModeFragment.newInstance(mApplianceId,
                mDelaytime, mSelectedOvenCavity.getValue());
    }

    public MyCreationsFragment getMyCreationsFragment() {
        return MyCreationsFragment.newInstance(mApplianceId, mSelectedOvenCavity.getValue());
    }

    public CookingModeHistoryFragment getcoCookingModeHistoryFragment() {
        // Unlike the other getters, this one also hands over the appliance object itself.
        return CookingModeHistoryFragment.newInstance(mAppliance, mApplianceId, mSelectedOvenCavity.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared; it is cleared before the switch, so each edit moves the
        // pager to the favorites tab only once.
        if (CookingModeHistoryFragment.isEditHistory) {
            CookingModeHistoryFragment.isEditHistory = false;
            setMyCreationsTab();
        }
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public String getActionBarTitle() {
        // Example: a combo oven with the microwave cavity selected gets the microwave title, the
        // same oven with another cavity gets the oven title, and a null category falls through to
        // the general prompt.
        if (mAppliance.getCategory() != null && (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE ||
                (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN &&
                        mAppliance.isMinervaCombo() &&
                        (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.
                                SELECTED_OVEN_CAVITY_MICROWAVE)))) {
            return getString(R.string.set_microwave);
        }
        else if (mAppliance.getCategory() != null && (mAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN) ||
                mAppliance.getCategory().equals(Appliance.ApplianceCategory.CTO_OVEN))) {
            return getString(R.string.set_oven);
        }
        return getString(R.string.program_oven_to_begin);
    }

    @Override
    public Intent getNavParentActivityIntent() {
        // The ids come from this screen's own intent rather than from the static fields, so going
        // up returns to the appliance this screen was opened for; missing extras pass on as -1 and
        // 0.
        Intent superIntent = super.getNavParentActivityIntent();
        int applianceId = getIntent().getIntExtra(SelectModesActivity.EXTRA_APPLIANCE, -1);
        int cavityValue = getIntent().getIntExtra(SelectModesActivity.EXTRA_SELECTED_OVEN_CAVITY,0);
        superIntent.putExtra("ApplianceDetailActivity.Appliance", applianceId);
        superIntent.putExtra("ApplianceDetailActivity.Oven.SelectedCavity", cavityValue);
        return superIntent;
    }

    public void onEvent(SaveAsMyCycleMessage message) {
        // A message with a download-and-go cycle or without a name is ignored; when both cycles
        // are present, the oven cycle wins.
        if ((message.getName() != null) && (message.getDownloadAndGoCycle() == null)) {
            if (message.getOvenCycle() != null) {
                OvenCycle cycle = message.getOvenCycle();
                Gson gson = new Gson();
                // The Gson object is wrapped in a one-element array, so {"a":1} becomes [{"a":1}];
                // if parsing fails, the error is logged and the unwrapped object string is sent.
                String modifiedCycle = gson.toJson(cycle);
                try {
                    JSONArray cycleArray = new JSONArray();
                    JSONObject cycleObject = new JSONObject(modifiedCycle);
                    cycleArray.put(cycleObject);
                    modifiedCycle = cycleArray.toString();
                } catch (Exception e) {
                    Timber.e("WhirlpoolActivity",e.getMessage());
                }
                // The result is saved under the MyCreations ruleset type, and the dialog stays
                // open until the matching success message closes it.
                mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(),
                        "MyCreations", cycle.toRulesetResult(message.getName(),modifiedCycle));
                showProgressDialog(R.string.progress_saving_cycle);
            } else if (message.getMicrowaveCycle() != null) {
                saveFav(message.getMicrowaveCycle(), message.getName());
            }
        }
    }

    /**
     * A null or empty name falls back to the default cycle name. Nothing is sent, and no progress
     * dialog shown, when the appliance is null or offline.
     */
    private void saveFav(LinkedHashMap<String, Object> cycleOptional, String name) {
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.cycle_name_default);
        }
        if (mAppliance != null && mAppliance.isOnline() && name != null) {
            FavCreateRequest request = getSelectedCycleWclouds(cycleOptional, name);
            if (request != null) {
                mMercuryStore.createFave(request);
                showProgressDialog(R.string.progress_saving_cycle);
            }
        }
    }

    /**
     * Builds a request holding one favorites list with one custom favorite, whose id is null and
     * whose cycle info carries a SetOnDisplay action and a list containing the given cycle map. It
     * returns null for a null cycle, and saveFav then sends nothing.
     */
    private FavCreateRequest getSelectedCycleWclouds(LinkedHashMap<String, Object> cycle, String name) {
        FavCreateRequest favCreateRequest = null;
        if (cycle != null) {
            List<FavoritesList> favoritesList = new ArrayList<>();
            List<FavoriteCycles> cycles = new ArrayList<>();
            ArrayList<LinkedHashMap<String, Object>> list = new ArrayList<>();
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            entityCycleCreation.setActiion("SetOnDisplay");
            MyCreationCycle myCreationCycle = new MyCreationCycle();
            if (!list.contains(cycle)) {
                list.add(cycle);
            }
            myCreationCycle.setTempVariable(list);
            entityCycleCreation.setCycle(myCreationCycle);
            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
            FavoriteCycles favoriteCycles = new FavoriteCycles(null, name
                    , "custom", cycleInfo);
            cycles.add(favoriteCycles);
            favoritesList.add(new FavoritesList(cycles));
            // Targets the appliance by its SAID and adds the account manager's id and current
            // location.
            favCreateRequest = new FavCreateRequest(mAppliance.getSaid()
                    , mAccountManager.getId(), mAccountManager.getCurrentLocation(),
                    favoritesList);
        }
        return favCreateRequest;
    }

    public void onEvent(EditMyCycleMessage message) {
        // Copies the message fields into a CycleSave and opens the editor for the appliance this
        // screen now holds.
        CycleSave cycleSave = new CycleSave(
                message.getName(),
                message.getCycle(),
                message.getId(),
                message.getType()
        );
        startActivity(EditMyCycleActivity.newIntent(this, mApplianceId, cycleSave));
    }

    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        // A success for another appliance neither reloads anything here nor closes this screen's
        // dialog.
        if (message.getApplianceId() != mApplianceId) {
            return;
        }
        // Reloads the results of the saved ruleset type for this appliance before the dialog is
        // closed.
        mMercuryStore.loadApplianceRulesetResults(message.getApplianceId(),
                message.getRulesetType());
        dismissProgressDialog();
    }

    public void onEventMainThread(CreateApplianceRulesetResultFailureMessage message) {

    }

    public void setMyCreationsTab() {
        mViewPager.setCurrentItem(TAB_MY_CREATIONS);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TAB_MY_CREATIONS shows the favorites label; unknown positions fall back to the
            // cooking mode title, just as getItem falls back to the cooking mode fragment.
            switch (position) {
                case TAB_COOKING_MODE:
                    return getString(R.string.cooking_mode);
                case TAB_MY_CREATIONS:
                    return getString(R.string.favorites);
                case TAB_HISTORY:
                    return getString(R.string.history);
                default:
                    return getString(R.string.cooking_mode);
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_COOKING_MODE:
                    return setCookingModeFragmentWithCategory();
                case TAB_MY_CREATIONS:
                    return getMyCreationsFragment();
                case TAB_HISTORY:
                    return getcoCookingModeHistoryFragment();
                default:
                    return setCookingModeFragmentWithCategory();
            }
        }

        @Override
        public int getCount() {
            // A CTO oven, or a null appliance, gets only cooking mode and favorites. Example: a
            // CTO model number gives 2, so position 2 (history) is never requested.
            if (mAppliance != null && !mAppliance.isCTOOven(mAppliance.getModelNumber())) {
                return 3;
            }
            return 2;
        }
    }

    /**
     * The checks run in order: a microwave, and then a combo oven with the microwave cavity
     * selected, both get the microwave fragment. A CTO oven gets the CTO fragment, and every other
     * category, null included, gets the standard cooking fragment.
     */
    private Fragment setCookingModeFragmentWithCategory() {
        if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            return getMicrowaveCookingModeFragment();
        }
        if(mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN &&
                ((Oven)mAppliance).isMinervaCombo() &&
                mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.
                        SELECTED_OVEN_CAVITY_MICROWAVE)
        {
            return getMicrowaveCookingModeFragment();
        }
        if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
            return getCTOCookingModeFragment();
        } else {
            return getCookingModeFragment();
        }
    }
}
