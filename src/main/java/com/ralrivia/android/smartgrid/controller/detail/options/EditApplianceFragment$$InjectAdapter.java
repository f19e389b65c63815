/*
 * Dagger 1 binding that creates and fills EditApplianceFragment. attach looks up the
 * CredentialsManager binding and the supertype's members binding, and getDependencies reports both
 * as member dependencies. get builds a fresh fragment and then runs injectMembers on it. attach
 * must run before get or injectMembers, because both read the bindings it stores and would
 * otherwise meet null fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditApplianceFragment$$InjectAdapter extends Binding<EditApplianceFragment> implements MembersInjector<EditApplianceFragment>, Provider<EditApplianceFragment> {
    private Binding<CredentialsManager> mCredentialsManager;
    private Binding<WhirlpoolFragment> whirlpoolFragment;

    public EditApplianceFragment$$InjectAdapter() {
        // The false flag marks this binding as not a singleton, so each get call returns a new
        // fragment.
        super("com.ralrivia.android.smartgrid.controller.detail.options.EditApplianceFragment", "members/com.ralrivia.android.smartgrid.controller.detail.options.EditApplianceFragment", false, EditApplianceFragment.class);
    }

    public void attach(Linker linker) {
        this.mCredentialsManager = (Binding) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", EditApplianceFragment.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of the supertype, not for a way to
        // construct it.
        this.whirlpoolFragment = (Binding) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", EditApplianceFragment.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mCredentialsManager);
        injectMembersBindings.add(this.whirlpoolFragment);
    }

    public EditApplianceFragment get() {
        EditApplianceFragment result = new EditApplianceFragment();
        injectMembers(result);
        return result;
    }

    public void injectMembers(EditApplianceFragment object) {
        object.mCredentialsManager = (CredentialsManager) this.mCredentialsManager.get();
        // Supertype fields are filled after mCredentialsManager is set, and on the same object.
        this.whirlpoolFragment.injectMembers(object);
    }
}
