/*
 * Picks one cavity's attribute map from a last-running-cycles response and posts it on the event
 * bus. The upper oven, lower oven and microwave cavities are tested in that order, and the first
 * non-null map is posted. Because attributesMap is a field, a response with all three null posts
 * whatever map this listener held before, or null the first time.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCyclesDTO;

import java.util.Map;

public class GetLastRunningCycleSuccessListener extends SmartSuccessListener<LastRunningCyclesDTO> {

  Gson gson;
  private Context mcontext;
  Map<String, String> attributesMap = null;
  public GetLastRunningCycleSuccessListener( Context mContext) {
    this.mcontext = mContext;
    gson = new Gson();

  }

  @Override
  public void onSmartResponse(LastRunningCyclesDTO response) {
    super.onSmartResponse(response);
    // A null response posts nothing.
    if (response!=null) {
      try{
           if(response.getOvenUpperCavity()!=null){
             attributesMap=response.getOvenUpperCavity();
           }
           else if(response.getOvenLowerCavity()!=null){
             attributesMap=response.getOvenLowerCavity();
           }else if(response.getMwoCavity()!=null){
             attributesMap=response.getMwoCavity();
           }
        EventBusHelper.postMessage(attributesMap);
      }catch (Exception e){
          e.printStackTrace();
      }
    }
  }
}
