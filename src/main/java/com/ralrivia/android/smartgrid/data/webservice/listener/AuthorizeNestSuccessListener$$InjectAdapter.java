/*
 * A Dagger 1 binding that injects members into AuthorizeNestSuccessListener. attach looks up
 * bindings for AccountManager and for the members of the SmartSuccessListener supertype, and
 * getDependencies reports both. injectMembers sets the account manager field and then delegates to
 * the supertype binding, so attach must run before injectMembers.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<AuthorizeNestSuccessListener>} implementation which injects
 * the members of the AuthorizeNestSuccessListener type.
 */
public final class AuthorizeNestSuccessListener$$InjectAdapter extends Binding<AuthorizeNestSuccessListener> implements MembersInjector<AuthorizeNestSuccessListener> {
  private Binding<AccountManager> mAccountManager;
  private Binding<SmartSuccessListener> supertype;

  public AuthorizeNestSuccessListener$$InjectAdapter() {
    // The null provide key and the members/ key mean this binding only fills fields of instances
    // built elsewhere, and false marks it as not a singleton.
    super(null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.AuthorizeNestSuccessListener", false, AuthorizeNestSuccessListener.class);
  }

  @Override
  public void attach(Linker linker) {
    mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", AuthorizeNestSuccessListener.class, getClass().getClassLoader());
    // Requested by its members key, so the inherited fields are filled by the parent type's own
    // binding.
    supertype = (Binding<SmartSuccessListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener", AuthorizeNestSuccessListener.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAccountManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AuthorizeNestSuccessListener object) {
    // The subclass field is set first and the supertype then injects its own fields; the field
    // must be visible within the package for this assignment to work.
    object.mAccountManager = mAccountManager.get();
    supertype.injectMembers(object);
  }

}
