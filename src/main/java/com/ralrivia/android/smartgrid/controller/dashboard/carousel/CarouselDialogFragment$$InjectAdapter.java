/*
 * Lets Dagger create and fill a CarouselDialogFragment. attach looks up the MercuryStore binding
 * and DialogFragment's members binding. get constructs the fragment and passes it to
 * injectMembers, which sets mMercuryStore and then applies DialogFragment's own member injection.
 * attach has to run first, because both binding fields are null until it does.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import androidx.fragment.app.DialogFragment;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CarouselDialogFragment$$InjectAdapter extends Binding<CarouselDialogFragment> implements Provider<CarouselDialogFragment>, MembersInjector<CarouselDialogFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<DialogFragment> supertype;

  public CarouselDialogFragment$$InjectAdapter() {
    super("com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselDialogFragment", "members/com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselDialogFragment", false, CarouselDialogFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CarouselDialogFragment.class, getClass().getClassLoader());
    // The two trailing flags request DialogFragment's members binding as not required to have
    // injections and as coming from a library.
    supertype = (Binding<DialogFragment>) linker.requestBinding("members/androidx.fragment.app.DialogFragment", CarouselDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies only, because the fragment is built with its
    // no-argument constructor.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CarouselDialogFragment get() {
    CarouselDialogFragment result = new CarouselDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarouselDialogFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
