/*
 * Callback that reports a cycle attribute's state as one boolean.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

public interface CycleAttributeStateChangeListner {
    public void OnCycleAttributeStateChangeListner(boolean status);
}
