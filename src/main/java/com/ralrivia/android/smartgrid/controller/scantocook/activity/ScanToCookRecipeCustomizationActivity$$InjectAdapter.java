package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing your custom class. The framework uses this to assemble your
 * class as a dependency in other classes: a binding is needed for each class annotated
 * with {@code @Inject}. For example, if your class had an {@code @Inject}-annotated
 * constructor that required a {@code MyDatabase}, there must be a binding for that class.
 */
public final class ScanToCookRecipeCustomizationActivity$$InjectAdapter extends Binding<ScanToCookRecipeCustomizationActivity> implements Provider<ScanToCookRecipeCustomizationActivity>, MembersInjector<ScanToCookRecipeCustomizationActivity> {
  private Binding<ScanToCookManager> scanToCookManager;
  private Binding<WhirlpoolActivity> supertype;

  public ScanToCookRecipeCustomizationActivity$$InjectAdapter() {
    // The first key is the provider key and the second the members key. NOT_SINGLETON makes get()
    // build a new activity on every call.
    super("com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity", "members/com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity", NOT_SINGLETON, ScanToCookRecipeCustomizationActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    scanToCookManager = (Binding<ScanToCookManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager", ScanToCookRecipeCustomizationActivity.class, getClass().getClassLoader());
    // Uses the members key so the fields declared in WhirlpoolActivity are injected as well. The
    // false flag lets that supertype have no injected members of its own.
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", ScanToCookRecipeCustomizationActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependencies for an instance of the given class.
   * Notice that in general, dependencies should be obtained by the Binding
   * constructor. However, for members injections, it's not possible to know
   * that an injection is needed until getting called, at which point its too
   * late to call linker#requestBinding. Thus, non-constructor bindings must be
   * delayed until this method is called on a binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed as members dependencies so the linker resolves them before
    // injectMembers runs.
    injectMembersBindings.add(scanToCookManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ScanToCookRecipeCustomizationActivity get() {
    ScanToCookRecipeCustomizationActivity result = new ScanToCookRecipeCustomizationActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ScanToCookRecipeCustomizationActivity object) {
    // This class's field is set first and the supertype's fields after it. scanToCookManager must
    // not be private, because it is assigned from this class.
    object.scanToCookManager = scanToCookManager.get();
    supertype.injectMembers(object);
  }

}
