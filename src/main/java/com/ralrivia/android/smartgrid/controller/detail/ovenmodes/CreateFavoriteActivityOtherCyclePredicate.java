/*
 * Guava predicate that keeps the cycle id given at construction and tests each input cycle against
 * it through CreateFavoriteActivity.isOtherCycle.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

class CreateFavoriteActivityOtherCyclePredicate implements Predicate {
  private final long cycleId;

  public CreateFavoriteActivityOtherCyclePredicate(long cycleId) {
    this.cycleId = cycleId;
  }

  @Override
  public boolean apply(Object input) {
    // Inputs must be DownloadAndGoCycle; anything else fails the cast.
    return CreateFavoriteActivity.isOtherCycle(cycleId, (DownloadAndGoCycle) input);
  }
}
