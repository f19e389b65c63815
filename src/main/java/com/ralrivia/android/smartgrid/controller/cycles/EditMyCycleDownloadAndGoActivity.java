/*
 * Hosts the screen for editing a download-and-go favorite cycle. The appliance id, cycle name and
 * DownloadAndGoCycle carried in the launching intent build a DownloadAndGoCycleSelectionFragment,
 * and this activity answers that fragment's update and delete messages from the event bus. An
 * update copies the cycle's option map into a FavCreateRequest for mMercuryStore.createFave,
 * dropping timestamp keys and cutting decimal values to integers; a delete calls deleteFavCycle.
 * Success and failure messages finish the screen, and a removed appliance sends the user to the
 * dashboard. Most handlers return early when the appliance cannot be loaded.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceRulesetResultFailureMessage;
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
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EditMyCycleDownloadAndGoActivity extends SingleFragmentActivity {
    /**
     * All three keys share the "EditMyCycleActivity." prefix, and EXTRA_APPLIANCE has the same
     * value as EditMyCycleActivity.EXTRA_APPLIANCE.
     */
    public static final String EXTRA_APPLIANCE = "EditMyCycleActivity.Appliance";
    public static final String EXTRA_MY_CYCLE = "EditMyCycleActivity.MyCycle";
    public static final String EXTRA_MY_CYCLE_NAME = "EditMyCycleActivity.MyCycleName";
    protected Appliance mAppliance;

    ////////////////////
    // Static methods //
    ////////////////////

    /**
     * Call to get intent to go to the EditMyCycleDownloadAndGoActivity screen
     * @param context Context used to create intent
     * @param applianceId Appliance to set cycle on
     * @param key The name of the cycle to edit
     * @param myCycle The cycle to edit
     * @return A new Intent set to EditMyCycleDownloadAndGoActivity
     */
    public static Intent newIntent(Context context, int applianceId,String key,
                                   DownloadAndGoCycle myCycle) {
        Intent intent = new Intent(context, EditMyCycleDownloadAndGoActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        // The name is stored apart from the cycle and becomes the action bar title through
        // getCycleName.
        intent.putExtra(EXTRA_MY_CYCLE_NAME, key);
        intent.putExtra(EXTRA_MY_CYCLE, myCycle);
        return intent;
    }

    //////////////////////////
    // SingleFragmentActivity Overrides //
    //////////////////////////
    @Override
    public String getActionBarTitle() {
        return getCycleName();
    }

    ////////////////////////////////
    // Data Accessors and Helpers //
    ////////////////////////////////

    private Appliance getAppliance() {
        // Cached after the first lookup. A missing extra gives id -1, and a failed lookup leaves
        // null, which the handlers below check.
        if (mAppliance == null) {
            int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE,
                    -1);
            mAppliance = mMercuryStore.getApplianceById(applianceId);
        }
        return mAppliance;
    }

    private int getApplianceId() {
        return getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
    }

    private String getCycleName() {
        return getIntent().getStringExtra(
                EXTRA_MY_CYCLE_NAME);
    }

    private DownloadAndGoCycle getCycle(){
        // Not cached: each call reads the Serializable extra again.
        return (DownloadAndGoCycle) getIntent().getSerializableExtra(EXTRA_MY_CYCLE);
    }

    ///////////////////////////////
    // Event Bus Event Consumers //
    ///////////////////////////////
    public void onEvent(UpdateMyCycleMessage message) {
        // Get Cycle from message
        if(getAppliance() == null || message == null || message.getDownloadAndGoCycle() == null || message.getName() == null) {
            return;
        }
        // Reached only when the appliance, the message, its cycle and its name are all non-null.
        updateFav(message.getDownloadAndGoCycle(), message.getName());
    }
    private void updateFav(DownloadAndGoCycle selectedCycle, String favoriteName) {
        // A null or empty name falls back to R.string.cycle_name_default.
        if (TextUtils.isEmpty(favoriteName))
            favoriteName=getString(R.string.cycle_name_default);
        if(selectedCycle != null){

            FavCreateRequest fav= getSelectedCycleWclouds(selectedCycle, favoriteName);
            if(fav != null){
                mMercuryStore.createFave(fav);
                // Show progress dialog while the favorite is being saved
                showProgressDialog(R.string.progress_saving_cycle);
            }

        }

    }

    /**
     * Uses the same nested shape as EditMyCycleActivity: body map, list, MyCreationCycle,
     * SetOnDisplay entity, CycleInfo, favorite entry, favorites list, and a request with the SAID,
     * account id and location. Here the body comes from the cycle's option map, not from a command
     * conversion. Returns null only for a null cycle.
     */
    private FavCreateRequest getSelectedCycleWclouds(DownloadAndGoCycle selectedCycle, String favoriteName) {
        FavCreateRequest fav = null;

        if (selectedCycle != null) {
            List<FavoritesList> myFavCycleList = new ArrayList<FavoritesList>();
            List<FavoriteCycles> favoriteCyclesList = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> optionsTempVariable = new ArrayList<LinkedHashMap<String, Object>>();
            LinkedHashMap<String, Object> cycleOptions=new LinkedHashMap<String,Object>();
            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            entityCycleCreation.setActiion("SetOnDisplay");
            MyCreationCycle myCreationCycle = new MyCreationCycle();
            ApplianceCommandRequest applianceRequest = new ApplianceCommandRequest();
            HashMap<String, Object> cycleObjects = selectedCycle.getMyCyclesOptionsObjects();
            // Drop the timestamp entries before sending the options
            Iterator<Map.Entry<String, Object>> iterator = cycleObjects.entrySet().iterator();
            // Entries are removed through the iterator, which allows dropping them during the
            // loop. Any key containing created_at or updated_at, such as "cycle_created_at", is
            // taken out of the map returned by getMyCyclesOptionsObjects.
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (entry.getKey().toString().contains("created_at")) {
                    iterator.remove();
                }
                else{
                    if (entry.getKey().toString().contains("updated_at")) {
                        iterator.remove();
                    }
                }
            }

            for(Map.Entry<String,Object> objectEntry:cycleObjects.entrySet()){
                // A value whose text contains a dot is stored as an Integer, e.g. 40.0 becomes 40.
                // Any other value is stored as its text, e.g. 5 becomes "5", so the map mixes
                // Integer and String values.
                if(objectEntry.getValue().toString().contains(".")) {

                    cycleOptions.put(objectEntry.getKey(), getStringWithoutDot(objectEntry.getValue().toString()));
                }else{
                    cycleOptions.put(objectEntry.getKey(), objectEntry.getValue().toString());
                }

            }

            applianceRequest.setBody(cycleOptions);

            if (!optionsTempVariable.contains(cycleOptions)) {
                optionsTempVariable.add(cycleOptions);

            }
            myCreationCycle.setTempVariable(optionsTempVariable);
            entityCycleCreation.setCycle(myCreationCycle);
            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
            // The favorite id and type come from the cycle itself; only the name comes from the
            // message.
            FavoriteCycles favCycles = new FavoriteCycles(selectedCycle.getFavCycleId(), favoriteName, selectedCycle.getType(), cycleInfo);
            favoriteCyclesList.add(favCycles);
            FavoritesList favoritesList = new FavoritesList(favoriteCyclesList);
            myFavCycleList.add(favoritesList);
            fav = new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), myFavCycleList);

        }

        return fav;

    }

    /**
     * Keeps the text before the first dot and parses it, e.g. "12.5" splits into "12" and "5" and
     * gives 12. A value with no dot is parsed whole, and text that is not an integer makes
     * parseInt throw NumberFormatException.
     */
    private Integer getStringWithoutDot(String value) {
        String returnValue=value;

                if (value.contains(".")) {
                    String[] arrayValue = value.split("\\.");
                    returnValue = arrayValue[0];
                }
                return Integer.parseInt(returnValue);
    }
    public void onEvent(DeleteMyCycleMessage message) {
        // The id to delete comes from message.getId(). The progress dialog uses the three-argument
        // form with a message string, a title string and false.
        if(getAppliance() == null || message == null) {
            return;
        }
        // Show progress dialog
        showProgressDialog(R.string.cycle_confirm_delete, R.string.delete_cycle_progress_title, false);
        // Send delete cycle request
        mMercuryStore.deleteFavCycle(getAppliance().getSaid(),""+message.getId());


    }

    public void onEvent(UpdateApplianceRulesetResultSuccessMessage message)
    {
        if(getAppliance() == null || message == null) {
            return;
        }
        // Only results for this appliance finish the screen.
        if(message.getApplianceId() != getAppliance().getId()) {
            return;
        }
        finish();

    }
    @Override
    public boolean registerForEvents() {
        return true;
    }

    public void onEvent(SendFavoriateSuccessMessage message)
    {
        if(getAppliance() == null) {
            return;
        }
            // Goes back regardless of the message's flag, as long as the appliance is loaded.
            onBackPressed();


    }
    public void onEvent(DeleteApplianceRulesetResultSuccessMessage message) {
        // When the appliance is not loaded, the id check is skipped and the screen finishes
        // anyway.
        if(getAppliance() != null && message.getApplianceId() != getAppliance().getId()) {
            return;
        }
        finish();

    }

    public void onEvent(DeleteFavCycleSuccessMessage message) {
        // Asks the store to reload the favorite list for the appliance's SAID when it is known,
        // then finishes in every case.
        if(getAppliance() != null && getAppliance().getSaid() != null) {
            mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
        }
        finish();
    }
    @Override
    public Intent getNavParentActivityIntent() {
        Intent intent = super.getNavParentActivityIntent();

        // Either branch adds tab 1 and, when the appliance is loaded, its id, under literal keys
        // that must match what the parent screen reads.
        if (intent.getClass().equals(DishWasherCycleSelectionActivity.class)) {
            if(getAppliance() != null) {
                intent.putExtra("CycleSelectionActivity.Appliance", getAppliance().getId());
            }
            intent.putExtra("CycleSelectionActivity.SelectedTab", 1);
            return intent;
        } else {
            if(getAppliance() != null) {
                intent.putExtra("CycleSelectionActivity.Appliance", getAppliance().getId());
            }
            intent.putExtra("CycleSelectionActivity.SelectedTab", 1);
            return intent;
        }

    }
    @Override
    public Fragment getFragment() {
        // The fragment gets the id, name and cycle straight from the intent, so this path never
        // loads the appliance.
        Fragment fragment= DownloadAndGoCycleSelectionFragment.newInstance(getApplianceId(),getCycleName(),getCycle());
        return fragment;
    }

    /**
     * Handles incoming appliance remove events from the event bus
     * @param event - an ApplianceRemovedFromLocationMessage containing the removed
     * appliance
     */
    public void onEvent(ApplianceRemovedFromLocationMessage event) {
        // Also fires when the appliance cannot be loaded, which is handled like a removal: a long
        // toast, then the dashboard.
        if(getAppliance() == null ||  event.getApplianceId() == getAppliance().getId()) {
            Toast.makeText(this,
                    getString(R.string.appliance_deleted_externally_error),
                    Toast.LENGTH_LONG).show();
            backToDashboard();
        }
    }

    public void onEvent(UpdateApplianceRulesetResultFailureMessage message) {
        dismissProgressDialog();
        // Shows the server's description when it is non-null and non-empty, and the generic save
        // error otherwise; the screen finishes either way.
        if(message.getErrorDescription() != null && !message.getErrorDescription().isEmpty() && message.getErrorDescription().length() > 0)
            Toast.makeText(this,""+message.getErrorDescription(), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this,""+getString(R.string.my_cycle_save_error), Toast.LENGTH_LONG).show();
        finish();

    }
    public void onEvent(DeleteApplianceRulesetResultFailureMessage message) {
        dismissProgressDialog();
        // Shows the server's error text when it is non-empty and a generic error otherwise. The
        // screen finishes after the toast.
        if(!TextUtils.isEmpty(message.getErrorDescription()))
            Toast.makeText(this,""+message.getErrorDescription(), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this,""+getString(R.string.my_cycle_save_error), Toast.LENGTH_LONG).show();
        finish();
    }
}
