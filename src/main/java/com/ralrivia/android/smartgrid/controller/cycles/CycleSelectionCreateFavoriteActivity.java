/*
 * Screen for creating a favorite cycle for one appliance, whose id comes from the launch intent.
 * getFragment picks the hosted fragment from model-key checks and reloads the appliance itself
 * instead of relying on the fields set in onCreate. The rest of the work happens in onEvent
 * handlers. Sending a cycle stores the returned request id in mPendingCycleDownloadRequestId until
 * an ApplianceUpdatedMessage with that id closes the screen. Saving turns the cycle's command body
 * into a FavCreateRequest for the store, and a later SendFavoriateSuccessMessage dismisses the
 * progress dialog shown when the save started.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.InjectView;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EditMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CycleSelectionCreateFavoriteActivity extends SingleFragmentActivity {

    /**
     * Key for the int appliance id extra. It is also put on the parent intent so the parent screen
     * reopens for the same appliance.
     */
    public static final String EXTRA_APPLIANCE = "CycleSelectionActivity.Appliance";
    /**
     * Key for the tab index handed to the parent screen; TAB_FAVOURITE is the value placed under
     * it.
     */
    public static final String EXTRA_SELECTED_TAB = "CycleSelectionActivity.SelectedTab";
    public static final String SET_ON_DISPLAY = "SetOnDisplay";
    protected static final int TAB_FAVOURITE = 1;
    @InjectView(R.id.activity_cycle_selection_view_pager)
    protected ViewPager mViewPager;
    private Appliance mAppliance;
    private int mApplianceId;
    /**
     * Request id of the last cycle send, compared against ApplianceUpdatedMessage request ids; it
     * starts at -1 before any send.
     */
    protected long mPendingCycleDownloadRequestId = -1;

    /**
     * The appliance id is the only extra set; without it, onCreate and getFragment read the
     * default -1.
     */
    public static Intent newIntent(Context context, int applianceId) {
        Intent intent = new Intent(context, CycleSelectionCreateFavoriteActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
    }

    @Override
    public Fragment getFragment() {
        // Checks run in order: Radiant or Janus combos first, then Janus and Vmax dryers, then
        // Janus and Vmax washers. Any other model gets the generic create-favorite fragment. The
        // true flag passed to the Janus fragments is their second constructor argument.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        if(mAppliance.isRadiantCombo(mAppliance.getDateModelKey()) || mAppliance.isJanusCombo(mAppliance.getDateModelKey())) {
            return CreateFavouriteComboFragment.newInstance(mApplianceId);
        }
        else if(mAppliance.isJanusDryer(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey()))
        {
            return CycleSelectionJanusDryerFragment.newInstance(mApplianceId, true);
        }
        else if(mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey()))
        {
            return CycleSelectionJanusWasherFragment.newInstance(mApplianceId, true);
        }
        return CycleSelectionCreateFavoriteFragment.newInstance(mApplianceId);
    }

    @Override
    public String getActionBarTitle() {
        // Uses the combo title string for a Radiant combo or any model accepted by
        // isJanusAppliance, and the plain one otherwise. Both are formatted with the category's
        // display name.
        return mAppliance.isRadiantCombo(mAppliance.getDateModelKey())||isJanusAppliance() ?
                getString(R.string.create_fav_combo,getString(mAppliance.getCategory().getDisplayNameResId())) :
                getString(R.string.create_fav,getString(mAppliance.getCategory().getDisplayNameResId()));
    }

    /**
     * Checks the Janus washer, dryer and combo model keys only; the Vmax variants tested in
     * getFragment are not included here.
     */
    public boolean isJanusAppliance(){
        return mAppliance.isJanusWasher(mAppliance.getDateModelKey())||mAppliance.isJanusDryer(mAppliance.getDateModelKey())||mAppliance.isJanusCombo(mAppliance.getDateModelKey());
    }

    @Override
    public Intent getNavParentActivityIntent() {
        // Adds the appliance id and the favourite tab to the parent's intent, so navigating up
        // lands on that tab for this appliance.
        Intent navParentActivityIntent = super.getNavParentActivityIntent();
        navParentActivityIntent.putExtra(EXTRA_APPLIANCE, mApplianceId);
        navParentActivityIntent.putExtra(EXTRA_SELECTED_TAB, TAB_FAVOURITE);
        return navParentActivityIntent;
    }

    public ApplianceDataObject getCycleApplianceDataObject(Cycle cycle, String cycleProfile) {
        ApplianceDataObject applianceDataObject = cycle.toApplianceDataObject();

        // DownloadCyclePersist is true exactly when a profile name is given. For example, "Quick"
        // sets it true and also stores "Quick" under CycleNameLastDownload, while null sets it
        // false and stores no name.
        applianceDataObject.setAttribute("Compartment", "DownloadCyclePersist", cycleProfile != null);

        if (cycleProfile != null) {
            applianceDataObject.setAttribute("Compartment", "CycleNameLastDownload", cycleProfile);
        }

        return applianceDataObject;
    }

    /**
     * Ignores cycleProfile and always uses the combo conversion. saveFav reaches this overload
     * through getSelectedCycleWclouds.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String cycleProfile, ApplianceCommandRequest applianceDataObject) {
        return cycle.toApplianceCommandRequestCombo(mAppliance,applianceDataObject,this);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        // Throws ClassCastException if the appliance does not implement CycleSelectAppliance.
        return (CycleSelectAppliance) mAppliance;
    }

    public void onEvent(SendCycleSelectionToApplianceMessage message) {
        Cycle cycle = message.getCycle();
        if (TextUtils.isEmpty(cycle.getCycleId())) {
            // Missing cycle id: take it from the available cycle with the same what/how
            Cycle matchingCycle = FluentIterable.from(getCycleSelectAppliance().getAvailableCycles())
                    .firstMatch(new Predicate<Cycle>() {
                        @Override
                        public boolean apply(Cycle input) {
                            return input.getWhatTo().equals(cycle.getWhatTo()) && input.getHowTo()
                                    .equals(cycle.getHowTo());
                        }
                    }).orNull();
            // If no available cycle has the same what/how pair, the cycle keeps its empty id and
            // is sent as is.
            if (matchingCycle != null) {
                cycle.setCycleId(matchingCycle.getCycleId());
            }
        }

        ApplianceDataObject applianceDataObject = getCycleApplianceDataObject(message.getCycle(),message.getName());


        // Sends only when the presence of a name matches the appliance's persistent-download
        // setting. A named cycle with persistence enabled, or an unnamed one with it disabled, is
        // sent; either mismatch shows the failure snackbar instead.
        if ((message.getName() == null && !getCycleSelectAppliance().isDownloadPersistentEnabled()) ||
                (message.getName() != null && getCycleSelectAppliance().isDownloadPersistentEnabled())) {
            // The store returns a request id, which is kept so the matching
            // ApplianceUpdatedMessage can end the progress dialog.
            mPendingCycleDownloadRequestId = mMercuryStore.setApplianceDataObject(mApplianceId, applianceDataObject,
                    Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);

            showProgressDialog(R.string.progress_sending_cycle_to_appliance);
        }else {
            int snackbarTextResId;
            // Chooses the washer text when the appliance is a Washer and the dryer text for every
            // other type.
            if (Washer.class.isInstance(getCycleSelectAppliance())) {
                snackbarTextResId = R.string.cmd_seq_ack_failure_download_cycle_washer;
            }
            else {
                snackbarTextResId = R.string.cmd_seq_ack_failure_download_cycle_dryer;
            }
            SnackbarManager.show(
                    Snackbar.with(this)
                            .colorResource(R.color.wp_dark_gray)
                            .textColorResource(R.color.status_yellow)
                            .text(snackbarTextResId)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG), this);
        }
    }

    public void onEvent(ApplianceUpdatedMessage message) {
        // Both checks are needed so that updates for other appliances, or for requests other than
        // the pending send, leave the dialog open.
        if (message.getApplianceId() == mApplianceId
                && mPendingCycleDownloadRequestId == message.getRequestId()) {
            dismissProgressDialog();
            navigateUp();
        }
    }

    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        // Dismissed before branching, so the progress dialog closes whether the base class handles
        // the failure or the error dialog is shown.
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(message)) {

            showErrorDialog(
                    /* title= */getString(R.string.cycle_download_unavailable_offline_message),
                    /* content= */message.getErrorDescription());
        }
    }

    /**
     * Radiant combos use the combo conversion with this activity passed in, and all other models
     * use the plain conversion.
     */
    public ApplianceCommandRequest getFavCycleApplianceDataObject(Cycle cycle, String cycleProfile, ApplianceCommandRequest applianceDataObject) {
        if(mAppliance.isRadiantCombo(mAppliance.getDateModelKey()))
            return cycle.toApplianceCommandRequestCombo(mAppliance,applianceDataObject,this);
        else
            return cycle.toApplianceCommandRequest(mAppliance,applianceDataObject);
    }

    public void onEvent(EditMyCycleMessage message) {
        // Bundles the message's name, cycle, id and type into a CycleSave for the edit screen.
        CycleSave myCycleSave = new CycleSave(message.getName(), message.getCycle(),message.getId(),message.getType());
        startActivity(EditMyCycleActivity.newIntent(this, mApplianceId, myCycleSave));
    }

    public void onEvent(SendFavoriateSuccessMessage message) {
        // A sent favorite finishes the activity outright, while any other success goes through
        // onBackPressed; the progress dialog from SaveAsMyCycleMessage is dismissed either way.
        if(message.isSendFavorite()) {
            finish();
        }
        else {
            onBackPressed();
        }
        dismissProgressDialog();
    }

    private void showErrorDialog(String title, String content) {
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .content(content)
                .positiveText(R.string.ok)
                .show();
    }

    public void onEvent(SaveAsMyCycleMessage message) {

        // This dialog stays up until a SendFavoriateSuccessMessage arrives.
        showProgressDialog(R.string.progress_saving_cycle);
        saveFav(message.getCycle(), message.getName());
    }


    private void saveFav(Cycle cycle, String name){


        // A null or empty name is replaced by the default cycle name string.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.cycle_name_default);
        }

        if(mAppliance!= null && name != null )
        {
            FavCreateRequest favCreateRequestWclouds = getSelectedCycleWclouds(cycle , name);
            // The request is null only when the cycle is null, and in that case nothing is sent to
            // the store.
            if(favCreateRequestWclouds != null){
                mMercuryStore.createFave(favCreateRequestWclouds);
            }
        }
    }

    private FavCreateRequest getSelectedCycleWclouds(Cycle cycle , String cycleName)
    {
        // Stays null when no cycle is given, which saveFav treats as nothing to save.
        FavCreateRequest favCreateRequest = null;
        if(cycle != null)
        {
            List<FavoritesList> favoritesListList = new ArrayList<>();
            List<FavoriteCycles> favoriteCyclesList = new ArrayList<>();
            FavoritesList favoritesList = null;

            ArrayList<LinkedHashMap<String,Object>> listTempVariable = new ArrayList<>();
            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            entityCycleCreation.setActiion(SET_ON_DISPLAY);
            MyCreationCycle myCreationCycle = new MyCreationCycle();
            ApplianceCommandRequest applianceDataObject = new ApplianceCommandRequest();

            // Appending "" turns a null cycle name into the text "null", though the three-argument
            // overload does not use this argument.
            applianceDataObject = getCycleApplianceDataObject(cycle,cycle.getCycleName()+"",applianceDataObject);

                LinkedHashMap<String,Object>   newObject = applianceDataObject.getBody();
                // The list was created just above, so the body is always added as its single
                // entry.
                if(!listTempVariable.contains(newObject))
                   listTempVariable.add(newObject);
            myCreationCycle.setTempVariable(listTempVariable);
            entityCycleCreation.setCycle(myCreationCycle);
            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
            // Wraps the cycle as one "custom" favorite with a null first argument, inside a single
            // FavoritesList inside the request's list.
            FavoriteCycles favoriteCycles = new FavoriteCycles(null, cycleName, "custom",cycleInfo);
            favoriteCyclesList.add(favoriteCycles);
            favoritesList = new FavoritesList(favoriteCyclesList);
            favoritesListList.add(favoritesList);
            mMercuryStore.loadAccount(mAccountManager.getId());
            // The request carries the appliance's said, the account id and the current location
            // read from the account manager.
            favCreateRequest =  new FavCreateRequest(mAppliance.getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesListList);
        }
        return favCreateRequest;
    }


    @Override
    public int getActionBarElevation() {
        // Zero elevation removes the action bar's shadow.
        return 0;
    }


    @Override
    public boolean registerForEvents() {
        // Returns true to opt this activity into the event registration that the onEvent handlers
        // above rely on.
        return true;
    }
}
