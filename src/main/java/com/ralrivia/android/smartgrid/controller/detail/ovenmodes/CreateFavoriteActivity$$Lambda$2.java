package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

class CreateFavoriteActivity$$Lambda$2 implements Function {
  /**
   * It captures nothing, so one shared instance serves every call. The body takes only the cycle.
   */
  public static final CreateFavoriteActivity$$Lambda$2 INSTANCE = new CreateFavoriteActivity$$Lambda$2();
  
  public CreateFavoriteActivity$$Lambda$2() {
  }

  @Override
  public Object apply(Object input) {
    return CreateFavoriteActivity.accessor$CreateFavoriteActivity$lambda2((DownloadAndGoCycle) input);
  }
}
