/*
 * Dagger binding that fills the members of an existing ApplianceDetailFragment. attach asks the
 * linker for the CredentialsManager binding and for the members binding of WhirlpoolFragment, and
 * getDependencies reports both. injectMembers sets the credentials field, then lets the
 * WhirlpoolFragment binding inject its own members into the same object. attach must run before
 * injectMembers, because both fields stay null until then.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * {@link Binding} for {@link ApplianceDetailFragment}.
 */
public final class ApplianceDetailFragment$$InjectAdapter extends Binding<ApplianceDetailFragment> implements MembersInjector<ApplianceDetailFragment> {
  private Binding<CredentialsManager> mCredentialsManager;
  private Binding<WhirlpoolFragment> whirlpoolFragment;

  public ApplianceDetailFragment$$InjectAdapter() {
    // The provide key is null and only a members/ key is given, so this binding performs field
    // injection on instances made elsewhere; false marks it as not a singleton.
    super(null, "members/com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailFragment", false, ApplianceDetailFragment.class);
  }

  @Override
  public final void attach(Linker linker) {
    mCredentialsManager = (Binding<CredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", ApplianceDetailFragment.class, getClass().getClassLoader());
    whirlpoolFragment = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", ApplianceDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mCredentialsManager);
    injectMembersBindings.add(whirlpoolFragment);
  }

  @Override
  public final void injectMembers(ApplianceDetailFragment object) {
    object.mCredentialsManager = mCredentialsManager.get();
    whirlpoolFragment.injectMembers(object);
  }

}
