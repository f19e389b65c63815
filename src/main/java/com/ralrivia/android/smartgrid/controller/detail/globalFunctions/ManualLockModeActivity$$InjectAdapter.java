/*
 * Dagger binding that creates ManualLockModeActivity and fills its injected fields. attach asks
 * the linker for the MercuryStore binding and for the members binding of WhirlpoolActivity.
 * getDependencies reports both as member-injection dependencies. injectMembers sets mMercuryStore
 * and then lets the supertype binding inject the inherited fields, and get creates a new instance
 * and injects it.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ManualLockModeActivity$$InjectAdapter extends Binding<ManualLockModeActivity> implements MembersInjector<ManualLockModeActivity>, Provider<ManualLockModeActivity> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolActivity> supertype;

  public ManualLockModeActivity$$InjectAdapter() {
    // The first string is the provider key and the second is the members key. NOT_SINGLETON makes
    // every get call build a new activity.
    super("com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualLockModeActivity", "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualLockModeActivity", NOT_SINGLETON, ManualLockModeActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ManualLockModeActivity.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", ManualLockModeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ManualLockModeActivity get() {
    ManualLockModeActivity result = new ManualLockModeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ManualLockModeActivity object) {
    // attach must run before this method, or both bindings are still null.
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
