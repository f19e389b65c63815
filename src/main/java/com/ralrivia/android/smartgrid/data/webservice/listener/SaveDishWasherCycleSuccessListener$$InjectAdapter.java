/*
 * Dagger member-injection adapter for the dishwasher cycle listener. attach asks the linker for
 * the account manager binding and for the base listener class's members binding. getDependencies
 * reports both as member-injection dependencies, and injectMembers uses them to fill the object.
 * attach has to run before injectMembers, because both bindings are null until then.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SaveDishWasherCycleSuccessListener$$InjectAdapter extends Binding<SaveDishWasherCycleSuccessListener>
    implements MembersInjector<SaveDishWasherCycleSuccessListener> {
    private Binding<AccountManager> mAccountManager;
    private Binding<SmartSuccessListener> supertype;

    public SaveDishWasherCycleSuccessListener$$InjectAdapter() {
        // The null provide key, the members key and the false singleton flag make this a binding
        // that only injects fields and never constructs instances.
        super(null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.SaveDishWasherCycleSuccessListener", false,
            SaveDishWasherCycleSuccessListener.class);
    }

    @Override
    public final void attach(Linker linker) {
        mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager",
            SaveDishWasherCycleSuccessListener.class, getClass().getClassLoader());
        // Requests the base class's member-injection binding, so the inherited injected fields are
        // filled as well.
        supertype =
            (Binding<SmartSuccessListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener",
                SaveDishWasherCycleSuccessListener.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mAccountManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final void injectMembers(SaveDishWasherCycleSuccessListener object) {
        // The listener's own field is set first, and then the base class binding injects the
        // inherited fields into the same object.
        object.mAccountManager = mAccountManager.get();
        supertype.injectMembers(object);
    }
}
