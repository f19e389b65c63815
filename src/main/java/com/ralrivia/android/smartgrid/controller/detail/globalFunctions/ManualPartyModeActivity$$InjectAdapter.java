/*
 * Supplies and fills in ManualPartyModeActivity instances for the Dagger object graph. attach must
 * run first, because it looks up the MercuryStore binding and the WhirlpoolActivity members
 * binding that get and injectMembers later read. getDependencies reports both so the graph links
 * them. get builds a fresh activity and passes it through injectMembers, which sets the store
 * field and then lets the superclass binding inject its own members.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<T>} implementation which injects dependencies into an
 * instance of {@code T}.
 *
 */
public final class ManualPartyModeActivity$$InjectAdapter extends Binding<ManualPartyModeActivity> implements MembersInjector<ManualPartyModeActivity>, Provider<ManualPartyModeActivity> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolActivity> supertype;

  public ManualPartyModeActivity$$InjectAdapter() {
    // NOT_SINGLETON means each get call constructs a new activity rather than reusing one.
    super("com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualPartyModeActivity", "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualPartyModeActivity", NOT_SINGLETON, ManualPartyModeActivity.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ManualPartyModeActivity.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolActivity>)linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", ManualPartyModeActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ManualPartyModeActivity get() {
    ManualPartyModeActivity result = new ManualPartyModeActivity();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void injectMembers(ManualPartyModeActivity object) {
    object.mMercuryStore = mMercuryStore.get();
    // Runs after this class's own field is set so that superclass fields are filled too; without
    // it WhirlpoolActivity's injected members would stay unset.
    supertype.injectMembers(object);
  }

}
