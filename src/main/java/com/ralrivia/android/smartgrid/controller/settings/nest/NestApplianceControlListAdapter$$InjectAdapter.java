package com.ralrivia.android.smartgrid.controller.settings.nest;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representation of injections to {@link NestApplianceControlListAdapter}.
 */
public final class NestApplianceControlListAdapter$$InjectAdapter extends Binding<NestApplianceControlListAdapter>
    implements MembersInjector<NestApplianceControlListAdapter> {
  private Binding<MercuryStore> mMercuryStore;

  public NestApplianceControlListAdapter$$InjectAdapter() {
    // The null provide key means this binding only injects members into an existing instance;
    // false marks it as not a singleton.
    super(null, "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestApplianceControlListAdapter", false, NestApplianceControlListAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public final void attach(Linker linker) {
    // The key must equal MercuryStore's fully qualified name, or linking cannot resolve it.
    mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", NestApplianceControlListAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Declared as a member-injection dependency so the graph can resolve MercuryStore before
    // injecting.
    injectMembersBindings.add(mMercuryStore);
  }

  /**
   * Injects any member fields annotated with @Inject.
   */
  @Override
  public final void injectMembers(NestApplianceControlListAdapter object) {
    // attach must have run first; mMercuryStore stays null until then.
    object.mMercuryStore = mMercuryStore.get();
  }

}
