package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

/**
 * Function that passes each DownloadAndGoCycle to the activity's translatedCycleName. It holds the
 * activity for that call.
 */
class CreateFavoriteActivityTranslatedCycleNameFunction implements Function {
  private final CreateFavoriteActivity activity;

  public CreateFavoriteActivityTranslatedCycleNameFunction(CreateFavoriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object apply(Object input) {
    return CreateFavoriteActivity.translatedCycleName(activity, (DownloadAndGoCycle) input);
  }
}
