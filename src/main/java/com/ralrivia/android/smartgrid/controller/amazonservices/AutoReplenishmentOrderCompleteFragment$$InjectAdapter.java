/*
 * Supplies and populates AutoReplenishmentOrderCompleteFragment for the dependency graph. attach
 * must run first: it asks the Linker for the two field bindings and for the members binding of
 * DialogFragment, and getDependencies reports all three as members-injection dependencies. get
 * builds a fragment with the no-arg constructor and then calls injectMembers, which sets both
 * fields before handing the same object to the supertype binding.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import androidx.fragment.app.DialogFragment;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AutoReplenishmentOrderCompleteFragment$$InjectAdapter extends Binding<AutoReplenishmentOrderCompleteFragment> implements MembersInjector<AutoReplenishmentOrderCompleteFragment>, Provider<AutoReplenishmentOrderCompleteFragment> {
  private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
  private Binding<MercuryStore> mMercuryStore;
  private Binding<DialogFragment> supertype;

  public AutoReplenishmentOrderCompleteFragment$$InjectAdapter() {
    // Registers the provide key and the members key for the fragment; false marks the binding as
    // not a singleton, so each get call returns a new fragment.
    super("com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderCompleteFragment", "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderCompleteFragment", false, AutoReplenishmentOrderCompleteFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", AutoReplenishmentOrderCompleteFragment.class, getClass().getClassLoader());
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", AutoReplenishmentOrderCompleteFragment.class, getClass().getClassLoader());
    // Requested by its members key, so only the field injection of DialogFragment is linked here,
    // not a way to construct one.
    supertype = (Binding<DialogFragment>) linker.requestBinding("members/androidx.fragment.app.DialogFragment", AutoReplenishmentOrderCompleteFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAmazonDetailsProviderManager);
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AutoReplenishmentOrderCompleteFragment get() {
    AutoReplenishmentOrderCompleteFragment result = new AutoReplenishmentOrderCompleteFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AutoReplenishmentOrderCompleteFragment object) {
    // Each get on a field binding is resolved at injection time, after attach has linked it;
    // calling this before attach leaves the binding fields null.
    object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
