/*
 * Empty package-private type; Gson writes a non-null instance as an empty object.
 */
package com.ralrivia.android.smartgrid.data.model;

class CreateSchedulerTimerPayload {
}
