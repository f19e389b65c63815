/* Stand-in for the build id flag that the AppDynamics agent generated into the app (a monitoring service, not rebuilt). */
package com.appdynamics.eumagent.runtime;

public final class BuildInfo {

    public static boolean appdynamicsGeneratedBuildId_41340695_655e_4575_9dd6_7b2e8515a6a8;

    private BuildInfo() {
    }
}
