/*
 * Dagger binding that builds ProvisioningConfirmSaidFragment and fills its MercuryStore field.
 * attach must run before get or injectMembers, because both read the bindings it resolves.
 * getDependencies reports both bindings only as member-injection dependencies, since the fragment
 * is built with its no-argument constructor. Injection sets mMercuryStore first and then passes
 * the same object to the ProvisioningPageFragment members binding, so inherited fields are filled
 * too.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProvisioningConfirmSaidFragment$$InjectAdapter extends Binding<ProvisioningConfirmSaidFragment> implements MembersInjector<ProvisioningConfirmSaidFragment>, Provider<ProvisioningConfirmSaidFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ProvisioningPageFragment> supertype;

  public ProvisioningConfirmSaidFragment$$InjectAdapter() {
    // The first key provides whole instances and the "members/" key injects fields into an
    // existing fragment. false marks the binding as not a singleton.
    super("com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConfirmSaidFragment", "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConfirmSaidFragment", false, ProvisioningConfirmSaidFragment.class);
    }

  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ProvisioningConfirmSaidFragment.class, getClass().getClassLoader());
    // The superclass is requested by its "members/" key, so only its field injection is linked,
    // not a way to build it.
    supertype = (Binding<ProvisioningPageFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment", ProvisioningConfirmSaidFragment.class, getClass().getClassLoader(), false, true);
    }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
    }

  @Override
  public ProvisioningConfirmSaidFragment get() {
    // A fragment obtained from get already has its store and inherited members set before it is
    // returned.
    ProvisioningConfirmSaidFragment result = new ProvisioningConfirmSaidFragment();
    injectMembers(result);
    return result;
    }

  @Override
  public void injectMembers(ProvisioningConfirmSaidFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
    }

}
