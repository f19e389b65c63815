/*
 * Event-bus message carrying the LocalizeDateTimeInfo from a localized date-time request;
 * GetLocalizedDateTimeInfoListener builds one per response, and subscribers read it through
 * getLocalizeDateTimeInfoResponse.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.eventbus.messages.WhirlpoolMessage;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.LocalizeDateTimeInfo;

public class GetLocalizeDateTimeSuccessMessage extends WhirlpoolMessage {

  LocalizeDateTimeInfo localizeDateTimeInfoResponse;

  public GetLocalizeDateTimeSuccessMessage(LocalizeDateTimeInfo localizeDateTimeInfoResponse) {
    this.localizeDateTimeInfoResponse = localizeDateTimeInfoResponse;
  }

  public LocalizeDateTimeInfo getLocalizeDateTimeInfoResponse() {
    return localizeDateTimeInfoResponse;
  }

}
