/*
 * Hosts the screen for editing a saved favorite laundry cycle. It picks a cycle-editing fragment
 * by the appliance's model family and handles that fragment's update and delete requests from the
 * event bus. An update turns the edited Cycle into a nested FavCreateRequest, made of a command
 * body, a SetOnDisplay creation entity, a favorite entry and the owner account and location. That
 * request goes to mMercuryStore.createFave while a progress dialog shows; a delete calls
 * deleteFavCycle. Success messages then close the screen by navigating up. The appliance and
 * CycleSave are read lazily from the launching intent and cached, and the request builders read
 * mAppliance directly, so getAppliance() must have run first.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.common.collect.FluentIterable;
import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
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
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EditMyCycleActivity extends SingleFragmentActivity {
    public static final String EXTRA_APPLIANCE = "EditMyCycleActivity.Appliance";
    public static final String EXTRA_CYCLE_SAVE = "EditMyCycleActivity.CycleSave";
    public static final String STAIN_MAPPING_ID = "STAIN_MAPPING_ID";
    public static final String STAIN_GUIDE_FLAG = "STAIN_GUIDE_FLAG";
    public static final String PRODUCT_ID = "PRODUCT_ID";
    protected Appliance mAppliance;
    protected CycleSave mCycleSave;
    /**
     * Stain-mapping values passed only to the Janus washer fragment; this class never assigns
     * them, so that fragment gets "sm1", 0 and false.
     */
    protected String mStainMappingId="sm1";
    protected int mProductId=0;
    protected boolean mStainMappingFlag=false;

    ////////////////////
    // Static methods //
    ////////////////////

    /**
     * Call to get intent to go to the EditMyCycleActivity screen
     * @param context Context used to create intent
     * @param applianceId Appliance to set cycle on
     * @param cycleSave The cycle to edit
     * @return A new Intent set to EditMyCycleActivity
     */
    public static Intent newIntent(Context context, int applianceId,
                                   CycleSave cycleSave) {
        // The appliance travels as an int id and the cycle as a Serializable extra; getApplianceId
        // and getCycleSave read them back under the same keys.
        Intent intent = new Intent(context, EditMyCycleActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_CYCLE_SAVE, cycleSave);
        return intent;
    }

    //////////////////////////
    // SingleFragmentActivity Overrides //
    //////////////////////////

    /**
     * Used to allow multiple activities to use the same layout
     * @return The cycle editing fragment matching the appliance type
     */
    @Override
    public Fragment getFragment() {
        Fragment fragment;
        Appliance appliance = getAppliance();
        // Model families are tested in order: Radiant or Janus combo, then Janus or VMAX dryer,
        // then Janus or VMAX washer. Any other model, or an appliance that cannot be found, gets
        // the generic CycleSelectionFragment.
        if (appliance != null) {
            if (appliance.isRadiantCombo(appliance.getDateModelKey()) || (getAppliance().isJanusCombo(getAppliance().getDateModelKey()))) {
                fragment = CycleSelectionEditFavoriteComboFragment.newInstance(getApplianceId(), getCycleSave());
            } else {

                if ((appliance.isJanusDryer(appliance.getDateModelKey())) || (appliance.isJanusVmaxDryer(appliance.getDateModelKey()))) {

                    fragment = CycleSelectionEditJanusDryerFragment.newInstance(getApplianceId(), getCycleSave());
                } else {
                    if ((appliance.isJanusWasher(appliance.getDateModelKey())) || (appliance.isJanusVmaxWasher(appliance.getDateModelKey()))) {
                        // Only the washer fragment receives the stain-mapping values, passed as
                        // the current field values.
                        fragment = CycleSelectionEditJanusWasherFragment.newInstance(getApplianceId(), getCycleSave(), mStainMappingId,mProductId,mStainMappingFlag);
                    } else {
                        fragment = CycleSelectionFragment.newInstance(getApplianceId(), getCycleSave());
                    }

                }
            }

        } else {
            fragment = CycleSelectionFragment.newInstance(getApplianceId(), getCycleSave());
        }
        return fragment;
    }

    @Override
    public String getActionBarTitle() {
        Appliance appliance = getAppliance();
        // The six checks cover the same families that getFragment routes to special fragments, and
        // those screens get the fixed "edit favorite" title. Other models, and an unknown
        // appliance, use the CycleSave key as the title.
        if (appliance != null && (appliance.isRadiantCombo(appliance.getDateModelKey()) || appliance.isJanusCombo(appliance.getDateModelKey()) || appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey()) || appliance.isJanusDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxDryer(appliance.getDateModelKey()))) {
            return getString(R.string.edit_favorite);
        } else {
            return getCycleSave().getKey();
        }


    }

    ////////////////////////////////
    // Data Accessors and Helpers //
    ////////////////////////////////

    private Appliance getAppliance() {
        // Looked up once and cached. A missing extra gives id -1, and the lookup result is
        // returned even when null, which getFragment and getActionBarTitle check for.
        if (mAppliance == null) {
            int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE,
                    -1);
            mAppliance = mMercuryStore.getApplianceById(applianceId);
        }
        return mAppliance;
    }

    private int getApplianceId() {
        // Read fresh from the intent on each call; -1 when the extra is absent.
        return getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
    }

    private CycleSave getCycleSave() {
        if (mCycleSave == null) {
            // Cached after the first read, so every caller in this activity works with the same
            // CycleSave object.
            mCycleSave = (CycleSave) getIntent().getSerializableExtra(EXTRA_CYCLE_SAVE);
        }
        return mCycleSave;
    }

    ///////////////////////////////
    // Event Bus Event Consumers //
    ///////////////////////////////
    public void onEvent(UpdateMyCycleMessage message) {
        // Get Cycle from message
        String favoriteName=message.getName();
        // Wraps the message's name, cycle, id and type in a CycleSave and keeps only its Cycle;
        // the message name becomes the favorite name.
        Cycle selectedCycle=new CycleSave(message.getName(), message.getCycle(), message.getId(), message.getType() ).getCycle();

        updateFav(selectedCycle,favoriteName);

    }
    private void updateFav(Cycle selectedCycle, String favoriteName) {
        // A null or empty name falls back to R.string.cycle_name_default, e.g. "" is replaced by
        // that string.
        if (TextUtils.isEmpty(favoriteName))
            favoriteName=getString(R.string.cycle_name_default);
        if(selectedCycle != null){
            // The cycle is marked "custom" before the request is built, so the FavoriteCycles
            // entry below carries that type.
            selectedCycle.setType("custom");
            FavCreateRequest fav= getSelectedCycleWclouds(selectedCycle, favoriteName);
            // The request is sent and the progress dialog shown only when a request was built,
            // which happens whenever selectedCycle is non-null.
            if(fav != null){
                mMercuryStore.createFave(fav);
                // Show progress dialog while the favorite is being saved
                showProgressDialog(R.string.progress_saving_cycle);
            }

        }

    }

    /**
     * Builds the request from the inside out: command body map, list of bodies, MyCreationCycle,
     * EntityCycleCreation with action "SetOnDisplay", CycleInfo, one FavoriteCycles entry, one
     * FavoritesList, then the FavCreateRequest with the appliance SAID, account id and current
     * location. Returns null only when selectedCycle is null.
     */
    private FavCreateRequest getSelectedCycleWclouds(Cycle selectedCycle, String favoriteName) {
        FavCreateRequest fav = null;
        if (selectedCycle != null) {
            List<FavoritesList> myFavCycleList = new ArrayList<FavoritesList>();
            List<FavoriteCycles> favoriteCyclesList = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> optionsTempVariable = new ArrayList<LinkedHashMap<String, Object>>();
            LinkedHashMap<String, Object> cycleOptions = new LinkedHashMap<String, Object>();
            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            entityCycleCreation.setActiion("SetOnDisplay");
            MyCreationCycle myCreationCycle = new MyCreationCycle();
            // Applies only when the cycle has no id yet and the model key contains none of the
            // listed Radiant, Janus or VMAX substrings; those models keep an empty id.
            if (TextUtils.isEmpty(selectedCycle.getCycleId()) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO"))
                    && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) )
            {
                // Find the available cycle with the same "what to" and "how to" to take its id
                com.google.common.base.Optional<Cycle> cycleInfoOp = FluentIterable.from(getCycleSelectAppliance().getAvailableCycles()).firstMatch(
                        new com.google.common.base.Predicate<Cycle>() {
                            @Override
                            public boolean apply(Cycle cycleInfo) {
                                return cycleInfo.getWhatTo().equals(selectedCycle.getWhatTo())
                                        && cycleInfo.getHowTo().equals(selectedCycle.getHowTo());
                            }
                        });
                // orNull() gives null when no available cycle matched, and the cycle id then stays
                // empty.
                if (cycleInfoOp.orNull() != null) {
                    selectedCycle.setCycleId(cycleInfoOp.orNull().getCycleId());
                }

            }

            // String concatenation turns a null cycle name into the text "null" instead of passing
            // null. The body map taken here is edited in place below.
            LinkedHashMap<String, Object> applianceRequest = getCycleApplianceDataObject(selectedCycle, "" + selectedCycle.getCycleName(), new ApplianceCommandRequest()).getBody();
            // Only models that are neither combos nor Janus/VMAX washers or dryers get
            // Compartment_DownloadCyclePersist = 1 in the body. The combo tests use the Appliance
            // helpers, while the other tests match substrings of the model key.
            if (!(getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) && !(getAppliance().isJanusCombo(getAppliance().getDateModelKey())) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) && !(mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")))
            {
                applianceRequest.put("Compartment_DownloadCyclePersist", 1);
            }
            if (!optionsTempVariable.contains(applianceRequest)) {
                optionsTempVariable.add(applianceRequest);
            }
            myCreationCycle.setTempVariable(optionsTempVariable);
            entityCycleCreation.setCycle(myCreationCycle);
            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
            // The cycle's existing favorite id is passed with the new name and the "custom" type.
            FavoriteCycles favCycles = new FavoriteCycles(selectedCycle.getFavCycleId(), favoriteName, selectedCycle.getType(), cycleInfo);
            favoriteCyclesList.add(favCycles);
            FavoritesList favoritesList = new FavoritesList(favoriteCyclesList);
            myFavCycleList.add(favoritesList);
            fav = new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), myFavCycleList);
        }
        return fav;
    }
    /**
     * For the six Janus, VMAX and Radiant model keys it uses the combo conversion, which also
     * receives this activity; every other model gets the plain conversion. The given request is
     * passed to whichever conversion runs.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String cycleName, ApplianceCommandRequest request) {
        ApplianceCommandRequest updateRequestCommand = null;
        if ((mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) || (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) || (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) || (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) || (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")) || (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
            updateRequestCommand = cycle.toApplianceCommandRequestCombo(getAppliance(), request, this);
        } else {
            updateRequestCommand = cycle.toApplianceCommandRequest(getAppliance(), request);
        }
        return updateRequestCommand;

    }
    /**
     * Casts mAppliance, so the appliance object must also implement CycleSelectAppliance, or Java
     * throws ClassCastException.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) mAppliance;
    }
    public void onEvent(DeleteMyCycleMessage message) {
        // Show progress dialog
        Cycle mCycle=message.getCycle();
        // The delete is keyed by the appliance SAID and the favorite id converted to text.
        showProgressDialog(R.string.delete_cycle_progress_title);

        // Send delete cycle request
        mMercuryStore.deleteFavCycle(getAppliance().getSaid(),""+mCycle.getFavCycleId());

    }

    public void onEvent(UpdateApplianceRulesetResultSuccessMessage message)
    {
        // Results for other appliances are ignored, so only this appliance's ruleset update closes
        // the screen.
        if(message.getApplianceId() != getAppliance().getId()) {
            return;
        }
        // Navigate up
        navigateUp();
    }
    @Override
    public boolean registerForEvents() {
        return true;
    }

    public void onEvent(SendFavoriateSuccessMessage message)
    {
        // A true flag navigates up to the parent. Otherwise the screen goes back and dismisses the
        // progress dialog that updateFav opened.
        if (message.isSendFavorite()){
            // Navigate up
            navigateUp();
        }else {
            onBackPressed();
            dismissProgressDialog();
        }

    }
    public void onEvent(DeleteApplianceRulesetResultSuccessMessage message) {
        // Same appliance filter as for ruleset updates.
        if(message.getApplianceId() != getAppliance().getId()) {
            return;
        }

        navigateUp();

    }

    public void onEvent(DeleteFavCycleSuccessMessage message) {

        // No appliance filter: any successful favorite delete dismisses the dialog and navigates
        // up.
        dismissProgressDialog();
        navigateUp();
    }
    @Override
    public Intent getNavParentActivityIntent() {
        // Adds the appliance id and selects tab 1 on the parent; the extra keys are literals and
        // must match the ones the parent screen reads.
        Intent intent = super.getNavParentActivityIntent();
        intent.putExtra("CycleSelectionActivity.Appliance", getAppliance().getId());
        intent.putExtra("CycleSelectionActivity.SelectedTab", 1);
        return intent;
    }
}
