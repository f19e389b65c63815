package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

/**
 * Function that passes each DownloadAndGoCycle to the activity's first lambda body. It holds the
 * activity for that call.
 */
class CreateFavoriteActivity$$Lambda$0 implements Function {
  private final CreateFavoriteActivity activity;

  public CreateFavoriteActivity$$Lambda$0(CreateFavoriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object apply(Object input) {
    return CreateFavoriteActivity.accessor$CreateFavoriteActivity$lambda0(activity, (DownloadAndGoCycle) input);
  }
}
