/*
 * Supplies CreateAccountEmailVerificationFragment to Dagger's object graph. attach looks up
 * bindings for AccountManager, TokenManager and the members of CreateAccountPageFragment, and
 * getDependencies reports them. injectMembers fills the two manager fields, then hands the same
 * object to the parent-class binding. get builds a fragment with the no-argument constructor and
 * injects it. attach must run before get or injectMembers, or the binding fields are still null.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CreateAccountEmailVerificationFragment$$InjectAdapter extends Binding<CreateAccountEmailVerificationFragment> implements MembersInjector<CreateAccountEmailVerificationFragment>, Provider<CreateAccountEmailVerificationFragment> {
  private Binding<AccountManager> mAccountManager;
  private Binding<TokenManager> mTokenManager;
  private Binding<CreateAccountPageFragment> supertype;

  public CreateAccountEmailVerificationFragment$$InjectAdapter() {
    // The first key lets the graph provide the fragment itself. The "members/" key serves member
    // injection only. The false marks the binding as not a singleton.
    super("com.ralrivia.android.smartgrid.controller.signup.CreateAccountEmailVerificationFragment", "members/com.ralrivia.android.smartgrid.controller.signup.CreateAccountEmailVerificationFragment", false, CreateAccountEmailVerificationFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", CreateAccountEmailVerificationFragment.class, getClass().getClassLoader());
    mTokenManager = (Binding<TokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", CreateAccountEmailVerificationFragment.class, getClass().getClassLoader());
    // Requests the members-only key, so the parent class's @Inject fields are filled by its own
    // adapter rather than here.
    supertype = (Binding<CreateAccountPageFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.signup.CreateAccountPageFragment", CreateAccountEmailVerificationFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the member-injection set and none into the get set, because the
    // constructor takes no injected arguments.
    injectMembersBindings.add(mAccountManager);
    injectMembersBindings.add(mTokenManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CreateAccountEmailVerificationFragment get() {
    CreateAccountEmailVerificationFragment result = new CreateAccountEmailVerificationFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateAccountEmailVerificationFragment object) {
    object.mAccountManager = mAccountManager.get();
    object.mTokenManager = mTokenManager.get();
    // Parent-class fields are injected after this class's own two fields.
    supertype.injectMembers(object);
  }
}
