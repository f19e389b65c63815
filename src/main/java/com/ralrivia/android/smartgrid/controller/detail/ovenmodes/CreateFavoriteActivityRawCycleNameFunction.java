/*
 * Stateless Guava function that maps each DownloadAndGoCycle to
 * CreateFavoriteActivity.rawCycleName. It holds no fields, so the one shared INSTANCE serves every
 * caller.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

class CreateFavoriteActivityRawCycleNameFunction implements Function {
  public static final CreateFavoriteActivityRawCycleNameFunction INSTANCE = new CreateFavoriteActivityRawCycleNameFunction();
  
  public CreateFavoriteActivityRawCycleNameFunction() {
  }

  @Override
  public Object apply(Object input) {
    return CreateFavoriteActivity.rawCycleName((DownloadAndGoCycle) input);
  }
}
