/*
 * Callbacks that a dashboard tab page receives when it gains or loses selection.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

public interface DashboardTabFragment {
    void dashboardTabSelected();
    void dashboardTabUnselected();
}
