/*
 * Dagger members injector for CreateFavoritePageFragment. attach fetches the SmartApplication
 * binding and the WhirlpoolFragment members binding, getDependencies reports both, and
 * injectMembers sets mApplication before passing the fragment to the parent's injector. attach
 * must run before injectMembers.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger Injection
 *
 */
public final class CreateFavoritePageFragment$$InjectAdapter extends Binding<CreateFavoritePageFragment> implements MembersInjector<CreateFavoritePageFragment> {
  private Binding<SmartApplication> mApplication;
  private Binding<WhirlpoolFragment> whirlpoolFragmentBinding;

  public CreateFavoritePageFragment$$InjectAdapter() {
    // The null provide key means this binding never constructs fragments. It only fills the fields
    // of instances created elsewhere, which suits an abstract class.
    super(null, "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateFavoritePageFragment", false, CreateFavoritePageFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mApplication = (Binding<SmartApplication>) linker.requestBinding("com.ralrivia.android.smartgrid.SmartApplication", CreateFavoritePageFragment.class, getClass().getClassLoader());
    whirlpoolFragmentBinding = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CreateFavoritePageFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mApplication);
    injectMembersBindings.add(whirlpoolFragmentBinding);
  }

  @Override
  public void injectMembers(CreateFavoritePageFragment object) {
    object.mApplication = mApplication.get();
    whirlpoolFragmentBinding.injectMembers(object);
  }

}
