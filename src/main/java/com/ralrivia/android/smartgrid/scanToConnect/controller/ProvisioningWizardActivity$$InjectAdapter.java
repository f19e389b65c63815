/*
 * Wires the dependencies of ProvisioningWizardActivity for Dagger: attach looks up bindings for
 * the service manager, the appliance manager and the WhirlpoolActivity members, and
 * getDependencies reports them. injectMembers then fills the activity's two fields and hands the
 * rest to the WhirlpoolActivity members binding, while get builds an activity and injects it.
 * attach must run before any other method, since every binding field stays null until then.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link Binding} for {@link com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity}.
 *
 */
public final class ProvisioningWizardActivity$$InjectAdapter extends Binding<ProvisioningWizardActivity> implements MembersInjector<ProvisioningWizardActivity>, Provider<ProvisioningWizardActivity> {

  private Binding<ServiceManager> mServiceManager;
  private Binding<ApplianceManager> mApplianceManager;
  private Binding<WhirlpoolActivity> mWhirlpoolActivity;

  /**
   * Passes the provide key, the "members/" key used for member injection, false so that no
   * singleton is kept, and the class that requires the binding.
   */
  public ProvisioningWizardActivity$$InjectAdapter() {
    super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity", "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity", false, com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mServiceManager = (Binding<ServiceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.service.ServiceManager", com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity.class, getClass().getClassLoader());
    mApplianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity.class, getClass().getClassLoader());
    // The "members/" key plus the trailing false and true arguments ask only for
    // WhirlpoolActivity's injectable members, which may be none, rather than for a way to
    // construct it.
    mWhirlpoolActivity = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are recorded as members-injection dependencies, because constructing the activity
    // needs none of them.
    injectMembersBindings.add(mServiceManager);
    injectMembersBindings.add(mApplianceManager);
    injectMembersBindings.add(mWhirlpoolActivity);
  }

  @Override
  public ProvisioningWizardActivity get() {
    // Built with the no-argument constructor, so each call returns a freshly injected activity.
    ProvisioningWizardActivity result = new ProvisioningWizardActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProvisioningWizardActivity object) {
    // Own fields are filled first; the WhirlpoolActivity binding then injects the fields inherited
    // from that superclass.
    object.mServiceManager = mServiceManager.get();
    object.mApplianceManager = mApplianceManager.get();
    mWhirlpoolActivity.injectMembers(object);
  }

}
