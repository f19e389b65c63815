package com.ralrivia.android.smartgrid.controller.scantocook;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;

import java.util.ArrayList;

/**
 * What CustomizationRecipeRecyclerAdapter asks of the recipe customization screen: the appliance
 * and the recipe steps it edits, and where it hands back an edited step or a frozen change.
 */
public interface AdapterCommunicationInterface {

    Appliance getAppliance();

    ArrayList<DeviceDTO> getStepsArrayList();

    /**
     * The selected mode of the steps became (true) or stopped being (false) a frozen bake.
     */
    void setFrozenRecyclerView(boolean check);

    /**
     * The temperature of a frozen bake changed; the kept preheat step takes it too.
     */
    void setFrozenRecyclerViewForAttribute(int temp);

    /**
     * The step at the position was edited.
     */
    void setFavoriteList(ScanToCookFavoriteDataModel scanToCookFavoriteDataModel, int i);

    /**
     * The recipe is shown from the favourites or my creations, where its steps are not edited.
     */
    boolean isFromFavorite();
}
