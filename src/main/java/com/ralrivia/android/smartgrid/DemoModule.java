/*
 * Supplies the demo-mode binding for MercuryStore. Because overrides is set, this provider
 * replaces the one in SmartModule, while the three managers it needs still come from SmartModule's
 * graph.
 */
package com.ralrivia.android.smartgrid;

import com.ralrivia.android.smartgrid.data.DemoMercuryStore;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.notification.NotificationsManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Overrides the {@link MercuryStore} of {@link SmartModule} with a
 * {@link DemoMercuryStore} for demo mode.
 */
@Module(
        includes = SmartModule.class,
        library = true,
        overrides = true)
public class DemoModule {
    /**
     * Singleton scope is per object graph, so each rebuild in SmartApplication.setupDagger after a
     * demo-mode change yields a fresh DemoMercuryStore.
     */
    @Provides
    @Singleton
    MercuryStore provideMercuryStore(ApplianceManager applianceManager,
                                     EnergyHistoryManager energyHistoryManager,
                                     NotificationsManager notificationsManager) {
        return new DemoMercuryStore(applianceManager, energyHistoryManager, notificationsManager);
    }
}
