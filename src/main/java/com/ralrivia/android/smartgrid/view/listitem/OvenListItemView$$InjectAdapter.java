package com.ralrivia.android.smartgrid.view.listitem;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding from the generated component to the injection class member
 * for com.ralrivia.android.smartgrid.view.listitem.OvenListItemView
 */
public final class OvenListItemView$$InjectAdapter extends Binding<OvenListItemView> implements MembersInjector<OvenListItemView> {

  private Binding<MercuryStore> mMercuryStore;

  private Binding<ApplianceListItemView> supertype;

  public OvenListItemView$$InjectAdapter() {
    // The "members/" key marks a members-only binding. The false flag means it is not a singleton.
    super(null, "members/com.ralrivia.android.smartgrid.view.listitem.OvenListItemView", false, OvenListItemView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final void attach(Linker linker) {

    mMercuryStore = (Binding<MercuryStore>)
        linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore",
            OvenListItemView.class, getClass().getClassLoader());

    // The two flags allow the ApplianceListItemView binding to exist even when that class declares
    // no injectable members of its own.
    supertype = (Binding<ApplianceListItemView>)
        linker.requestBinding("members/com.ralrivia.android.smartgrid.view.listitem.ApplianceListItemView",
            OvenListItemView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are member-injection dependencies, since this class is never built through a
    // constructor here.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any injectable members of superclasses.
   */
  @Override
  public final void injectMembers(OvenListItemView object) {

    // The class's own field is set before the superclass members are injected.
    object.mMercuryStore = mMercuryStore.get();

    supertype.injectMembers(object);
  }

}
