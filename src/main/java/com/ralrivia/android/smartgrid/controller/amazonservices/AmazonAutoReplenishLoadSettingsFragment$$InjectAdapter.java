/*
 * Dagger binding for the auto-replenish load settings fragment. attach asks the linker for the
 * details provider manager and for the members binding of WhirlpoolFragment. getDependencies
 * reports both as member-injection dependencies. get builds the fragment with its no-argument
 * constructor and then calls injectMembers, which fills this class's field before delegating to
 * the superclass binding.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AmazonAutoReplenishLoadSettingsFragment$$InjectAdapter extends Binding<AmazonAutoReplenishLoadSettingsFragment> implements Provider<AmazonAutoReplenishLoadSettingsFragment>, MembersInjector<AmazonAutoReplenishLoadSettingsFragment> {
  private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
  private Binding<WhirlpoolFragment> supertype;

  public AmazonAutoReplenishLoadSettingsFragment$$InjectAdapter() {
    // The two keys are the provision key and the members-injection key for the fragment; false
    // marks it as not a singleton.
    super("com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishLoadSettingsFragment", "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishLoadSettingsFragment", false, AmazonAutoReplenishLoadSettingsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", AmazonAutoReplenishLoadSettingsFragment.class, getClass().getClassLoader());
    // The superclass is requested as a members binding so that fields declared in
    // WhirlpoolFragment are injected as well.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", AmazonAutoReplenishLoadSettingsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set because neither is a constructor argument.
    injectMembersBindings.add(mAmazonDetailsProviderManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AmazonAutoReplenishLoadSettingsFragment get() {
    AmazonAutoReplenishLoadSettingsFragment result = new AmazonAutoReplenishLoadSettingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AmazonAutoReplenishLoadSettingsFragment object) {
    // The own field is assigned first, and then superclass fields are filled through the supertype
    // binding.
    object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
    supertype.injectMembers(object);
  }

}
