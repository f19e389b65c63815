/*
 * Success listener for localized date-time requests that wraps each LocalizeDateTimeInfo, null
 * included, in a GetLocalizeDateTimeSuccessMessage and posts it on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.LocalizeDateTimeInfo;

public class GetLocalizedDateTimeInfoListener extends SmartSuccessListener<LocalizeDateTimeInfo> {

  Context mContext;

  public GetLocalizedDateTimeInfoListener(Context context) {
    super(context);

  }

  /**
   * Runs the same handling as onSmartResponse at construction time, so building it with a result
   * posts the message at once; it relies on the superclass's no-argument constructor.
   */
  public GetLocalizedDateTimeInfoListener(LocalizeDateTimeInfo localizeDateTimeInfo) {
    super.onSmartResponse(localizeDateTimeInfo);
    EventBusHelper.postMessage(new GetLocalizeDateTimeSuccessMessage(localizeDateTimeInfo));
  }

  @Override
  public void onSmartResponse(LocalizeDateTimeInfo localizeDateTimeInfo) {
    super.onSmartResponse(localizeDateTimeInfo);
    EventBusHelper.postMessage(new GetLocalizeDateTimeSuccessMessage(localizeDateTimeInfo));
  }

}
