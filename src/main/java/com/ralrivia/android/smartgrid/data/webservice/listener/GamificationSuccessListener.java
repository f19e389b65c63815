/*
 * Turns a gamification response into a map of badge data and posts it as a
 * GamificationSuccessMessage. Only the first element of the badges JSON array is read, and Gson
 * parses it into a HashMap keyed by string; a null response posts nothing.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GamificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.gamification.GamificationDataType;
import com.ralrivia.android.smartgrid.data.model.gamification.GamificationResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GamificationSuccessListener extends SmartSuccessListener<GamificationResponse> {

    private Context context;

    public GamificationSuccessListener(Context c) {
        this.context = c;
    }

    @Override
    public void onSmartResponse(GamificationResponse response) {
        super.onSmartResponse(response);
        if (response != null) {

            new StringBuilder("onSmartResponse: response - ").append(response.getBadges().getAsJsonArray().get(0));
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson
            // builds GamificationDataType values, and the later cast holds because a HashMap is
            // requested.
            Type mapType = new TypeToken<HashMap<String, GamificationDataType>>() {}.getType();
            // badges must be a JSON array with at least one element, because get(0) on an empty
            // array throws.
            Map<String, GamificationDataType> map = gson.fromJson(response.getBadges().getAsJsonArray().get(0), mapType);
            EventBusHelper.postMessage(new GamificationSuccessMessage((HashMap<String, GamificationDataType>) map));

        }
    }
}
