package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link CarouselParentFragment}'s members.
 */
public final class CarouselParentFragment$$InjectAdapter extends Binding<CarouselParentFragment>
                                                         implements MembersInjector<CarouselParentFragment>, Provider<CarouselParentFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public CarouselParentFragment$$InjectAdapter() {
    // Arguments are the provide key, the members-injection key, not singleton, and the class
    // requiring it. The keys must equal the fully qualified class name.
    super("com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselParentFragment", "members/com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselParentFragment", false, CarouselParentFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Resolves the store by its fully qualified type name while the graph is being linked.
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CarouselParentFragment.class, getClass().getClassLoader());
    // Requests members injection for the superclass. The last two flags mean it need not have
    // injectable members and that the binding comes from a library.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CarouselParentFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for members injection to the given sets.
   *
   * @param getBindings A set into which to add required bindings.  Must not be null.
   * @param injectMembersBindings A set into which to add required injectable
   * members bindings.  Must not be null.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members dependencies. There is no constructor injection, so getBindings receives
    // nothing.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance with its dependencies injected.
   *
   * @return a fully injected instance. Never null.
   */
  @Override
  public CarouselParentFragment get() {
    // Uses the public no-argument constructor, then fills the injected fields.
    CarouselParentFragment result = new CarouselParentFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}, including those of its supertype.
   *
   * @param object An object whose members should be injected.  Must not be null.
   */
  @Override
  public void injectMembers(CarouselParentFragment object) {
    // This class's field is set first, then the superclass's members are injected.
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
