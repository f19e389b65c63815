/*
 * Turns a last-running-cycle response into a list of cooking steps and broadcasts it on the event
 * bus. The response's creation-cycle string is parsed as a JSON array, and each element becomes
 * one DeviceDTO. That DeviceDTO holds either a single display message for the upper oven, lower
 * oven or microwave, or, for any other element, the whole object as a string map. The step list,
 * the recipe name and the response itself are then posted in that order, and the list and name are
 * also kept in a LastRecipeDTO.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.controller.scantocook.LastRecipeDTO;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCycleDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLastRecipeSuccessListener extends SmartSuccessListener<LastRunningCycleDTO> {

  ArrayList<DeviceDTO> mStepArrayList;
  LastRecipeDTO lastRecipeDTO;

  public GetLastRecipeSuccessListener(Context context) {

  }

  @Override
  public void onSmartResponse(LastRunningCycleDTO response) {
    super.onSmartResponse(response);
    if (response != null) {
      lastRecipeDTO = new LastRecipeDTO();
      try {
        mStepArrayList = new ArrayList<>();
        // The cycle must be a JSON array string of objects; if parsing fails, none of the three
        // posts below are made for this response.
        JSONArray jsonArray = new JSONArray(response.getMyCreationCycle());
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          // Keys are tested in a fixed order, so an element holding both the upper and the lower
          // cavity keys yields only the upper message.
          if (jsonObject.has("OvenUpperCavity_DisplaySetZonedMessage")) {
            DeviceDTO mDeviceDTO = new DeviceDTO();
            mDeviceDTO.setOvenDisplaySetMessage(jsonObject.getString("OvenUpperCavity_DisplaySetZonedMessage"));
            mStepArrayList.add(mDeviceDTO);
          } else if (jsonObject.has("OvenLowerCavity_DisplaySetZonedMessage")) {
            DeviceDTO mDeviceDTO = new DeviceDTO();
            mDeviceDTO.setLowerOvenDisplaySetMessage(jsonObject.getString("OvenLowerCavity_DisplaySetZonedMessage"));
            mStepArrayList.add(mDeviceDTO);
          } else if (jsonObject.has("Mwo_DisplaySetZonedMessage")) {
            DeviceDTO mDeviceDTO = new DeviceDTO();
            mDeviceDTO.setMicrowaveDisplaySetMessage(jsonObject.getString("Mwo_DisplaySetZonedMessage"));
            mStepArrayList.add(mDeviceDTO);
          } else {
            // Any other element is converted through Gson into a String-to-String map and wrapped
            // in a one-entry list; for example {"Temp":"350"} becomes [{Temp=350}].
            DeviceDTO mDeviceDTO = new DeviceDTO();
            Gson gsonObj = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> map = gsonObj.fromJson(jsonObject.toString(), type);
            ArrayList<Map<String, String>> listMap = new ArrayList<>();
            listMap.add(map);
            mDeviceDTO.setDevice(listMap);
            mStepArrayList.add(mDeviceDTO);
          }
        }
        lastRecipeDTO.setStepArrayList(mStepArrayList);
        // Subscribers get three separate posts: first the step list, then the recipe name, then
        // the response.
        EventBusHelper.postMessage(mStepArrayList);
        String recipeName = null;
        if (response != null) {
          recipeName = response.getName();
          lastRecipeDTO.setRecipeName(recipeName);
        }
        EventBusHelper.postMessage(recipeName);
        EventBusHelper.postMessage(response);

      } catch (JSONException e) {
        e.getMessage();
      }
    } else {
      // Without a response, two posts are still made, both carrying null.
      EventBusHelper.postMessage(null);
      EventBusHelper.postMessage(response);
    }
  }
}
