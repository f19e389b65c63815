package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection binding for {@link HistoryLaundryCycleActivity}.
 *
 */
public final class HistoryLaundryCycleActivity$$InjectAdapter extends Binding<HistoryLaundryCycleActivity> implements MembersInjector<HistoryLaundryCycleActivity>, Provider<HistoryLaundryCycleActivity> {
  /**
   * Both bindings are filled in attach before injectMembers can use them.
   */
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolActivity> supertype;

  public HistoryLaundryCycleActivity$$InjectAdapter() {
    // The key strings must equal the class name. false means not a singleton, so every get()
    // returns a new instance.
    super("com.ralrivia.android.smartgrid.controller.cycles.HistoryLaundryCycleActivity", "members/com.ralrivia.android.smartgrid.controller.cycles.HistoryLaundryCycleActivity", false, HistoryLaundryCycleActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", HistoryLaundryCycleActivity.class, getClass().getClassLoader());
    // Requests the members binding of WhirlpoolActivity so that its fields get injected as well.
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", HistoryLaundryCycleActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers
   * according to their dependency graph.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-provisioned instance that this binding is managing.
   */
  @Override
  public final HistoryLaundryCycleActivity get() {
    HistoryLaundryCycleActivity result = new HistoryLaundryCycleActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}
   * using the bindings and providers created by this object's {@link
   * #attach} method.
   */
  @Override
  public final void injectMembers(HistoryLaundryCycleActivity object) {
    // Assigns the field directly, so mMercuryStore must not be private. This class's own field is
    // set first, then the superclass members.
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }
}
