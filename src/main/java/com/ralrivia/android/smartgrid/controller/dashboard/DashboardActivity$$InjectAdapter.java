/*
 * Lets Dagger create and fill a DashboardActivity. attach looks up the bindings it needs through
 * the Linker. get builds an instance and hands it to injectMembers, which sets mApplianceManager
 * and then runs WhirlpoolActivity's member injection. attach must run before get or injectMembers,
 * because both binding fields stay null until it does.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DashboardActivity$$InjectAdapter extends Binding<DashboardActivity> implements Provider<DashboardActivity>, MembersInjector<DashboardActivity> {
  private Binding<ApplianceManager> mApplianceManager;
  private Binding<WhirlpoolActivity> supertype;

  public DashboardActivity$$InjectAdapter() {
    // Registers both the provide key and the members key for DashboardActivity, and the false flag
    // marks the binding as not a singleton.
    super("com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity", "members/com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity", false, DashboardActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mApplianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", DashboardActivity.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", DashboardActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported only as members-injection dependencies, since the activity is
    // built with its no-argument constructor.
    injectMembersBindings.add(mApplianceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DashboardActivity get() {
    DashboardActivity result = new DashboardActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DashboardActivity object) {
    object.mApplianceManager = mApplianceManager.get();
    supertype.injectMembers(object);
  }

}
