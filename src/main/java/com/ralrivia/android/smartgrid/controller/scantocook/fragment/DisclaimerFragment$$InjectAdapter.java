/*
 * Supplies DisclaimerFragment instances to the dependency graph and fills their injected fields.
 * The linker first calls attach to resolve the account-manager binding and the superclass's
 * members binding. Only after that can get or injectMembers run, since both read the bindings that
 * attach stored.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DisclaimerFragment$$InjectAdapter extends Binding<DisclaimerFragment> implements MembersInjector<DisclaimerFragment>, Provider<DisclaimerFragment> {
  private Binding<AccountManager> mAccountManager;
  private Binding<WhirlpoolFragment> supertype;

  public DisclaimerFragment$$InjectAdapter() {
    // Both keys name DisclaimerFragment: the first is for providing instances, and the members/
    // one is for injecting an existing instance. false means a new instance on each get rather
    // than one shared instance.
    super("com.ralrivia.android.smartgrid.controller.scantocook.fragment.DisclaimerFragment", "members/com.ralrivia.android.smartgrid.controller.scantocook.fragment.DisclaimerFragment", false, DisclaimerFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", DisclaimerFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", DisclaimerFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing both bindings as members-injection dependencies lets the graph link them before
    // injectMembers reads them.
    injectMembersBindings.add(mAccountManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DisclaimerFragment get() {
    DisclaimerFragment result = new DisclaimerFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DisclaimerFragment object) {
    object.mAccountManager = mAccountManager.get();
    // The superclass's fields are injected after this class's own field, through the superclass
    // members binding requested in attach.
    supertype.injectMembers(object);
  }
}
