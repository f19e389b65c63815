/*
 * Success listener for MyCreationDAO responses whose onSmartResponse only passes each response to
 * the SmartSuccessListener base handling; it parses nothing and posts no event of its own.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.controller.scantocook.LastRecipeDTO;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.model.cook.MyCreationDAO;

import java.util.ArrayList;

public class GetLastRecipeSuccessListenerForNotification extends SmartSuccessListener<MyCreationDAO> {

  ArrayList<DeviceDTO> mStepArrayList;
  LastRecipeDTO lastRecipeDTO;

  public GetLastRecipeSuccessListenerForNotification(Context context) {

  }


  @Override
  public void onSmartResponse(MyCreationDAO response) {
    super.onSmartResponse(response);
  }


}
