/*
 * Supplies and injects LoginFragment instances for the Dagger object graph. attach must run first,
 * because get and injectMembers read the two bindings it looks up. get builds a fresh fragment
 * with the no-argument constructor and then injects it, so no arguments from newInstance are set
 * on it. Injection fills mApplication first and then lets the supertype binding fill the fields
 * inherited from WhirlpoolFragment.
 */
package com.ralrivia.android.smartgrid.controller.login;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginFragment$$InjectAdapter extends Binding<LoginFragment> implements Provider<LoginFragment>, MembersInjector<LoginFragment> {
    private Binding<SmartApplication> mApplication;
    private Binding<WhirlpoolFragment> supertypeBinding;

    public LoginFragment$$InjectAdapter() {
        // The first key serves provision and the second serves members injection. false marks the
        // binding as not a singleton, so each get returns a new fragment.
        super("com.ralrivia.android.smartgrid.controller.login.LoginFragment", "members/com.ralrivia.android.smartgrid.controller.login.LoginFragment", false, LoginFragment.class);
    }

    public void attach(Linker linker) {
        this.mApplication = (Binding<SmartApplication>) linker.requestBinding("com.ralrivia.android.smartgrid.SmartApplication", LoginFragment.class, getClass().getClassLoader());
        // Requesting the members binding of WhirlpoolFragment lets injectMembers pass the
        // superclass fields to it.
        this.supertypeBinding = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", LoginFragment.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mApplication);
        injectMembersBindings.add(this.supertypeBinding);
    }

    public LoginFragment get() {
        LoginFragment result = new LoginFragment();
        injectMembers(result);
        return result;
    }

    public void injectMembers(LoginFragment object) {
        object.mApplication = (SmartApplication) this.mApplication.get();
        this.supertypeBinding.injectMembers(object);
    }
}
