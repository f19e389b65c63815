/*
 * Handles a favourites response. It looks up the appliance by the response id, saves the whole
 * response through the appliance manager, and then, by appliance category, converts the first
 * favourite list into cycle objects set on that appliance and persisted. mAppliance is the state
 * all the private helpers share: onSmartResponse sets it, and the helpers run only while it is
 * non-null. Both event messages are posted whether or not an appliance matched.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsCreationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreationScanToCook;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.MicrowaveCycles;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetFavListSuccessListner extends SmartSuccessListener<GetFavResponse> {
    /**
     * Assigned only when the response id is non-empty, so otherwise it keeps the appliance from an
     * earlier response on this listener, or null on the first one.
     */
    private Appliance mAppliance;
    private int mApplianceId;
    private String mRulesetType;

    private Gson mGson;

    public int getMApplianceId() {
        return mApplianceId;
    }

    public Appliance getMAppliance() {
        return mAppliance;
    }

    public String getMRulesetType() {
        return mRulesetType;
    }

    public GetFavListSuccessListner(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onSmartResponse(GetFavResponse getFavResponse) {
        super.onSmartResponse(getFavResponse);
        // An empty or null id skips the lookup, leaving mAppliance as it was.
        if(!TextUtils.isEmpty(getFavResponse.get_id())){
            mAppliance = mMercuryStore.getApplianceBySaid(getFavResponse.get_id());
        }
        mGson = new Gson();
        // Saved before the category handling, so saveOvenFavorite consults the manager's stored
        // response after this point.
        mApplianceManager.saveFavResponse(getFavResponse);

        if(mAppliance!=null) {

            // Washer and dryer categories share one path, and microwave runs both the my-creations
            // step and the oven favourite step. Categories not listed leave the appliance
            // untouched.
            switch (mAppliance.getCategory()) {
                case WASHER:
                case CLOTHES_WASHER:
                    processWasherRulesetResults(getFavResponse);
                    break;
                case DRYER:
                case CLOTHES_DRYER:
                    processDryerRulesetResults(getFavResponse);
                    break;
                case DISHWASHER:
                    processDishwasherRulesetResults(getFavResponse);
                    break;
                case OVEN:
                    saveOvenFavorite(getFavResponse);
                    break;
                case MICROWAVE:
                    processMicrowaveMyCreations(getFavResponse);
                    saveOvenFavorite(getFavResponse);
                    break;
                case FABRIC_CARE:
                    processRadiantComboRulesetResult(getFavResponse);
                    break;
                case CTO_OVEN:
                    saveOvenFavorite(getFavResponse);
                    break;
            }
        }
        // Both messages go out even when mAppliance is null and nothing was processed.
        EventBusHelper.postMessage(new LoadApplianceRulesetResultsCreationsSuccessMessage(getFavResponse.get_id()));
        EventBusHelper.postMessage(new GetFavSuccessMessage(getFavResponse));

    }

    /**
     * Builds the oven-style favourite list. It starts from the response's first favourite list,
     * replaces that with the manager's stored first list when one exists, and appends the stored
     * scan-to-cook cycles. Any exception inside is swallowed, leaving the appliance's favourites
     * unchanged.
     */
    private void saveOvenFavorite(GetFavResponse response) {
        try {
            List<FavoriteCycles> favoriteCycles = new ArrayList<>();
            if (response.getFavList() != null && response.getFavList().size() > 0)
                favoriteCycles = response.getFavList().get(0).getFavCycle();
            if (mApplianceManager != null && mApplianceManager.getFavResponse() != null) {

                // The stored response takes priority over the one passed in whenever it has a
                // non-empty favourite list.
                if (mApplianceManager.getFavResponse().getFavList() != null && mApplianceManager.getFavResponse().getFavList().size() > 0)
                    favoriteCycles = mApplianceManager.getFavResponse().getFavList().get(0).getFavCycle();
                if (mApplianceManager.getFavResponse().getScanToCookCycles() != null) {
                    ArrayList<CycleMyCreationScanToCook> list = mApplianceManager.getFavResponse().getScanToCookCycles();
                    // Appending goes into a fresh copy, so the list inside the stored response is
                    // not modified, and a null list becomes an empty one. For example, 2 stored
                    // favourites plus 3 scan-to-cook cycles give 5 entries.
                    favoriteCycles = favoriteCycles == null ? new ArrayList<FavoriteCycles>() : new ArrayList<FavoriteCycles>(favoriteCycles);
                    for (final CycleMyCreationScanToCook cycleMyCreationScanToCook : list) {
                        FavoriteCycles cycles = new FavoriteCycles(cycleMyCreationScanToCook.getmUPC(), cycleMyCreationScanToCook.getmRecipeName(), cycleMyCreationScanToCook.getType(), null);
                        cycles.setScanToCookCycleInfo(cycleMyCreationScanToCook);
                        favoriteCycles.add(cycles);

                    }
                }
            }
            List<DownloadAndGoCycle> downloadAndGoCycleList = new ArrayList<>();
            for (int i = 0; i < favoriteCycles.size(); i++) {
                DownloadAndGoCycle downloadAndGoCycle = null;
                // For a "UserPreference" entry, the displayed name comes from the
                // "DownloadAndGoCycleName" key of the first temp-variable map, while the cycle key
                // stays "UserPreference". Without that key, the entry is dropped.
                if (favoriteCycles.get(i).getName().equalsIgnoreCase("UserPreference")) {

                    LinkedHashMap<String, String> stringObjectHashMap = (LinkedHashMap) favoriteCycles.get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0);

                    for (Map.Entry<String, String> entry : stringObjectHashMap.entrySet()) {
                        if ("DownloadAndGoCycleName".equalsIgnoreCase(entry.getKey().toString())) {
                            downloadAndGoCycle = new DownloadAndGoCycle(0, entry.getValue().toString(), null);
                            downloadAndGoCycle.setCycleKey(favoriteCycles.get(i).getName());
                            break;
                        }
                    }

                } else {
                    // Other entries are kept only when they carry cycle info, and their name
                    // serves as both the name and the cycle key.
                    if (favoriteCycles.get(i).getCycleInfo() != null) {
                        downloadAndGoCycle = new DownloadAndGoCycle(0, favoriteCycles.get(i).getName(), favoriteCycles.get(i).getType());
                        downloadAndGoCycle.setCycleKey(favoriteCycles.get(i).getName());
                    }
                }

                if (downloadAndGoCycle != null)
                    downloadAndGoCycleList.add(downloadAndGoCycle);
            }
            // Any appliance that is neither Oven nor CTOOven is cast to Microwave. A failed cast
            // is caught below, and nothing is set.
            if (mAppliance instanceof Oven)
                ((Oven) mAppliance).setFavCycles(downloadAndGoCycleList);
            else if (mAppliance instanceof CTOOven) {
                ((CTOOven) mAppliance).setFavCycles(downloadAndGoCycleList);
            } else
                ((Microwave) mAppliance).setFavCycles(downloadAndGoCycleList);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void processRadiantComboRulesetResult(GetFavResponse getFavResponse) {
        processRadiantMyCycles(getFavResponse);
    }

    /**
     * Sets the appliance's download-my-cycles list from the cycles of the first favourite list.
     */
    private void processMicrowaveMyCreations(GetFavResponse getFavResponse) {
        ArrayList<DownloadAndGoCycle> downloadAndGoCycle = new ArrayList<>();
        if (getFavResponse.getFavList() != null && getFavResponse.getFavList().size() > 0) {
            List<FavoriteCycles> favoriteCycles = getFavResponse.getFavList().get(0).getFavCycle();
            if (favoriteCycles != null) {
                for (int i = 0; i < favoriteCycles.size(); i++) {
                    downloadAndGoCycle.add(new DownloadAndGoCycle(0, favoriteCycles.get(i).getName(), favoriteCycles.get(i).getType()));
                    Type microwaveCyclesListType = new TypeToken<ArrayList<MicrowaveCycles>>() {
                    }.getType();
                    // Called inside the loop with the list growing each time, so the appliance
                    // ends up with every entry. With no cycles it is never called, and the
                    // previous list stays.
                    mAppliance.setDownloadMyCycles(downloadAndGoCycle);

                }

            }
        }

    }


    private void processWasherRulesetResults(GetFavResponse getFavResponse) {
        processMyCycles(getFavResponse);
    }

    private void processDishwasherRulesetResults(GetFavResponse getFavResponse) {

        processDishwasherMyCycles(getFavResponse);
    }

    private void processDryerRulesetResults(GetFavResponse getFavResponse) {
        processMyCycles(getFavResponse);
    }
    /**
     * Rebuilds the washer and dryer "my cycles". For each favourite in the first list, it takes
     * the first temp-variable map, builds a Cycle from it and wraps that in a CycleSave named and
     * typed after the favourite. The Cycles become the available cycles and the CycleSaves become
     * my cycles.
     */
    private void processMyCycles(GetFavResponse getFavResponse) {
        if (getFavResponse.getFavList() != null && getFavResponse.getFavList().size() > 0) {
            List<CycleSave> myCycles = new ArrayList<>();
            List<Cycle> cycleOptions = new ArrayList<>();
            if (getFavResponse.getFavList().get(0).getFavCycle() != null && getFavResponse.getFavList().get(0).getFavCycle().size() > 0) {
                for (int i = 0; i < getFavResponse.getFavList().get(0).getFavCycle().size(); i++) {
                    HashMap<String, Object> cycleAttributes = (HashMap) getFavResponse.getFavList().get(0).getFavCycle().get(i).getmReplenishment().getName().getCycle().getTempVariable().get(0);
                    // The map is cast straight from the response, not copied, so removing the
                    // timestamp keys alters the response's own data before the Cycle sees it.
                    cycleAttributes.remove("created_at");
                    cycleAttributes.remove("updated_at");
                    Cycle cycle = new Cycle(mAppliance, cycleAttributes);

                    // Keeps the favourite's id on the cycle so it can be matched back to its
                    // favourite entry.
                    cycle.setFavCycleId(getFavResponse.getFavList().get(0).getFavCycle().get(i).getId());
                    cycleOptions.add(cycle);
                    CycleSave cycleSave = new CycleSave(getFavResponse.getFavList().get(0).getFavCycle().get(i).getName(), cycle, 0, getFavResponse.getFavList().get(0).getFavCycle().get(i).getType());
                    // Receives the whole temp-variable list, whereas the Cycle above was built
                    // from only its first map.
                    cycleSave.setMyCreationCycleOption(getFavResponse.getFavList().get(0).getFavCycle().get(i).getmReplenishment().getName().getCycle().getTempVariable());
                    myCycles.add(cycleSave);
                }
            }
            // Assumes every washer or dryer appliance implements CycleSelectAppliance, and a
            // non-implementing one makes this cast throw.
            CycleSelectAppliance cycleSelectAppliance = (CycleSelectAppliance) mAppliance;

                // Each call gets its own copy of myCycles.
                cycleSelectAppliance.setMyCycles(new ArrayList<>(myCycles));
                cycleSelectAppliance.setAvailableCycles(cycleOptions);
                ((CycleSelectAppliance)mAppliance).setMyCycles(new ArrayList<>(myCycles));

            // Persisted only when the response has a favourite list; a null or empty list leaves
            // the appliance untouched.
            mMercuryStore.updateAppliance(mAppliance);
        }
    }
    /**
     * Same conversion as processMyCycles for fabric-care appliances. It additionally stores the
     * raw favourite list as the appliance's favourite cycles and persists only when a favourite
     * list exists.
     */
    private void processRadiantMyCycles(GetFavResponse getFavResponse) {
        if (getFavResponse.getFavList() != null && getFavResponse.getFavList().size() > 0) {
            List<CycleSave> myCycles = new ArrayList<>();
            List<Cycle> cycleOptions = new ArrayList<>();
            if (getFavResponse.getFavList().get(0).getFavCycle() != null && getFavResponse.getFavList().get(0).getFavCycle().size() > 0) {
                for (int i = 0; i < getFavResponse.getFavList().get(0).getFavCycle().size(); i++) {
                    HashMap<String, Object> cycleAttributes = (HashMap) getFavResponse.getFavList().get(0).getFavCycle().get(i).getmReplenishment().getName().getCycle().getTempVariable().get(0);
                    cycleAttributes.remove("created_at");
                    cycleAttributes.remove("updated_at");
                    Cycle cycle = new Cycle(mAppliance, cycleAttributes);

                    cycle.setFavCycleId(getFavResponse.getFavList().get(0).getFavCycle().get(i).getId());
                    cycleOptions.add(cycle);
                    CycleSave cycleSave = new CycleSave(getFavResponse.getFavList().get(0).getFavCycle().get(i).getName(), cycle, 0, getFavResponse.getFavList().get(0).getFavCycle().get(i).getType());
                    cycleSave.setMyCreationCycleOption(getFavResponse.getFavList().get(0).getFavCycle().get(i).getmReplenishment().getName().getCycle().getTempVariable());
                    myCycles.add(cycleSave);
                }
            }
            CycleSelectAppliance cycleSelectAppliance = (CycleSelectAppliance) mAppliance;

            cycleSelectAppliance.setMyCycles(new ArrayList<>(myCycles));
            cycleSelectAppliance.setAvailableCycles(cycleOptions);
            // The same FavoriteCycles objects from the response are stored, not copies.
            cycleSelectAppliance.setFavCycles(getFavResponse.getFavList().get(0).getFavCycle());
            ((CycleSelectAppliance)mAppliance).setMyCycles(new ArrayList<>(myCycles));

            mMercuryStore.updateAppliance(mAppliance);
        }
    }

    /**
     * Turns each favourite in the first list into a DownloadAndGoCycle for a dishwasher, carrying
     * the favourite's id and, as its options, the first temp-variable map. For example, two
     * favourites produce two entries in their original order.
     */
    private void processDishwasherMyCycles(GetFavResponse getFavResponse) {
        List<DownloadAndGoCycle> downloadAndGoCycleList = new ArrayList<>();
        if (getFavResponse!=null && getFavResponse.getFavList()!=null && getFavResponse
                .getFavList().size()>0 &&
                getFavResponse.getFavList().get(0).getFavCycle() != null) {
            for (FavoriteCycles favoriteCycle : getFavResponse.getFavList().get(0).getFavCycle()) {
                DownloadAndGoCycle downloadAndGoCycle = new DownloadAndGoCycle(0, favoriteCycle.getName(), favoriteCycle.getType());
                downloadAndGoCycle.setFavCycleId(favoriteCycle.getId());
                // The options map is the response's own instance, not a copy.
                downloadAndGoCycle.setMyCyclesOptions((HashMap) favoriteCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0));
                downloadAndGoCycleList.add(downloadAndGoCycle);
            }
        }
        // Runs even when the guard above fails, in which case the list set on the appliance is
        // empty and, without a favourite list, the favourite cycles are left as they were.
        CycleSelectAppliance cycleSelectAppliance = (CycleSelectAppliance) mAppliance;

            mAppliance.setDownloadMyCycles(downloadAndGoCycleList);
            if (getFavResponse.getFavList() != null && getFavResponse.getFavList().size() > 0)
                cycleSelectAppliance.setFavCycles(getFavResponse.getFavList().get(0).getFavCycle());

        // Persists unconditionally, unlike processMyCycles, even when the list set above is empty.
        mMercuryStore.updateAppliance(mAppliance);
    }
}
