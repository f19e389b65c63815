/*
 * Injects CreateAccountPageFragment's members for Dagger. attach requests bindings for
 * SmartApplication and for WhirlpoolFragment's members. injectMembers sets mApplication, then
 * passes the object up to WhirlpoolFragment's adapter. There is no get, since the class is
 * abstract; subclass adapters reach this one through their supertype binding.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CreateAccountPageFragment$$InjectAdapter extends Binding<CreateAccountPageFragment> implements MembersInjector<CreateAccountPageFragment> {
  private Binding<SmartApplication> mApplication;
  private Binding<WhirlpoolFragment> supertype;

  public CreateAccountPageFragment$$InjectAdapter() {
    // A null provide key means the graph can only inject members into an existing instance, never
    // construct one.
    super(null, "members/com.ralrivia.android.smartgrid.controller.signup.CreateAccountPageFragment", false, CreateAccountPageFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mApplication = (Binding<SmartApplication>) linker.requestBinding("com.ralrivia.android.smartgrid.SmartApplication", CreateAccountPageFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CreateAccountPageFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mApplication);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CreateAccountPageFragment object) {
    object.mApplication = mApplication.get();
    // Runs after mApplication is set, so parent-class fields are filled last.
    supertype.injectMembers(object);
  }
}
