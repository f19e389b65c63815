/*
 * Dagger binding that creates ProvisioningConnectToNetworkFragment instances and fills their
 * injected fields. The linker calls attach first, which resolves the MercuryStore binding and the
 * superclass members binding. get and injectMembers then use those resolved bindings, so neither
 * one works before attach has run.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProvisioningConnectToNetworkFragment$$InjectAdapter extends Binding<ProvisioningConnectToNetworkFragment>
    implements Provider<ProvisioningConnectToNetworkFragment>, MembersInjector<ProvisioningConnectToNetworkFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ProvisioningPageFragment> supertype;

  public ProvisioningConnectToNetworkFragment$$InjectAdapter() {
    // Registers both a provider key and a members key for the class. NOT_SINGLETON makes every get
    // call build a new fragment.
    super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConnectToNetworkFragment", "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConnectToNetworkFragment", NOT_SINGLETON, ProvisioningConnectToNetworkFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ProvisioningConnectToNetworkFragment.class, getClass().getClassLoader());
    supertype = (Binding<ProvisioningPageFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment", ProvisioningConnectToNetworkFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies go only into the members-injection set because the no-argument constructor
    // needs nothing injected.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProvisioningConnectToNetworkFragment get() {
    ProvisioningConnectToNetworkFragment result = new ProvisioningConnectToNetworkFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProvisioningConnectToNetworkFragment object) {
    // The store is set before the superclass injection runs, and that injection fills the fields
    // declared on ProvisioningPageFragment.
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
