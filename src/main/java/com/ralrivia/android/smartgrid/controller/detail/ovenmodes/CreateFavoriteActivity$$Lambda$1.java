package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

/**
 * Predicate on DownloadAndGoCycle. It captures only the cycle id, never the activity.
 */
class CreateFavoriteActivity$$Lambda$1 implements Predicate {
  private final long cycleId;

  public CreateFavoriteActivity$$Lambda$1(long cycleId) {
    this.cycleId = cycleId;
  }

  @Override
  public boolean apply(Object input) {
    return CreateFavoriteActivity.accessor$CreateFavoriteActivity$lambda1(cycleId, (DownloadAndGoCycle) input);
  }
}
