/*
 * Dagger binding that creates and fills AddSabathModeAlarmActivity. attach resolves the
 * MercuryStore binding and the members binding of WhirlpoolActivity. injectMembers sets
 * mMercuryStore and then hands the same object to the superclass binding. get builds a new
 * activity and runs that injection, so attach must have run first or both binding fields are still
 * null.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddSabathModeAlarmActivity$$InjectAdapter extends Binding<AddSabathModeAlarmActivity> implements MembersInjector<AddSabathModeAlarmActivity>, Provider<AddSabathModeAlarmActivity> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolActivity> supertype;

  public AddSabathModeAlarmActivity$$InjectAdapter() {
    // The first key is the provides key and the second the members-injection key; false marks the
    // binding as not a singleton.
    super("com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddSabathModeAlarmActivity", "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddSabathModeAlarmActivity", false, AddSabathModeAlarmActivity.class);
  }

  @Override public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", AddSabathModeAlarmActivity.class, getClass().getClassLoader());
    // Requested as a library members binding that need not have injections of its own, so the
    // superclass fields are filled through it.
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", AddSabathModeAlarmActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies; there are no provision dependencies because the
    // constructor takes no arguments.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override public AddSabathModeAlarmActivity get() {
    AddSabathModeAlarmActivity result = new AddSabathModeAlarmActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AddSabathModeAlarmActivity object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
