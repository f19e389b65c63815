package com.ralrivia.android.smartgrid.view;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding} for injecting the fields of {@link TemperatureAndTimeInfoViewMicrowave}.
 */
public final class TemperatureAndTimeInfoViewMicrowave$$InjectAdapter extends Binding<TemperatureAndTimeInfoViewMicrowave>
    implements MembersInjector<TemperatureAndTimeInfoViewMicrowave> {
  /**
   * Resolved in attach; get() supplies the store for each injection.
   */
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ApplianceInfoView> supertype;

  public TemperatureAndTimeInfoViewMicrowave$$InjectAdapter() {
    // The null provide key means this binding only fills fields of an existing view and never
    // constructs one.
    super(null, "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave", false, TemperatureAndTimeInfoViewMicrowave.class);
  }

  /**
   * Used internally by Dagger's graph resolution process.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", TemperatureAndTimeInfoViewMicrowave.class, getClass().getClassLoader());
    // Requests the ApplianceInfoView members binding so the superclass fields are injected too.
    supertype = (Binding<ApplianceInfoView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.ApplianceInfoView", TemperatureAndTimeInfoViewMicrowave.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally by Dagger's graph resolution process.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Performs field injection for {@code object}.
   * <p>
   * This lists the superclass' members after the subclass's members.
   */
  @Override
  public final void injectMembers(TemperatureAndTimeInfoViewMicrowave object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }
}
