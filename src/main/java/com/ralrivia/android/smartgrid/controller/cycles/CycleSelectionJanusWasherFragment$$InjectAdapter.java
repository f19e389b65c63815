/*
 * Builds and fills CycleSelectionJanusWasherFragment instances for Dagger's runtime graph. The
 * linker calls attach first to resolve bindings for the two injected fields and for the
 * WhirlpoolFragment members. getDependencies then reports all three so the graph can be checked.
 * After that, get or injectMembers copy the resolved values into the fragment's fields.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This code is generated using dagger adapter.
 */
public final class CycleSelectionJanusWasherFragment$$InjectAdapter extends Binding<CycleSelectionJanusWasherFragment> implements MembersInjector<CycleSelectionJanusWasherFragment>, Provider<CycleSelectionJanusWasherFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<CredentialsManager> mCredentialsManager;
  private Binding<WhirlpoolFragment> supertype;

  public CycleSelectionJanusWasherFragment$$InjectAdapter() {
    // Registers both a provide key and a members key for the fragment. The false flag marks it as
    // not a singleton, so every get call builds a new instance.
    super("com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusWasherFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusWasherFragment", false, CycleSelectionJanusWasherFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CycleSelectionJanusWasherFragment.class, getClass().getClassLoader());
    mCredentialsManager = (Binding<CredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", CycleSelectionJanusWasherFragment.class, getClass().getClassLoader());
    // The members key asks only for WhirlpoolFragment's field injection, not for a way to
    // construct that class.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleSelectionJanusWasherFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are listed as members-injection dependencies only, because the fragment is built
    // with its no-argument constructor and needs nothing for construction.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(mCredentialsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CycleSelectionJanusWasherFragment get() {
    CycleSelectionJanusWasherFragment result = new CycleSelectionJanusWasherFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CycleSelectionJanusWasherFragment object) {
    // These reads require attach to have run first, since before it the binding fields are null.
    // The superclass members are injected after this class's own two fields.
    object.mMercuryStore = mMercuryStore.get();
    object.mCredentialsManager = mCredentialsManager.get();
    supertype.injectMembers(object);
  }

}
