/*
 * Declares the Yummly collaboration, link, unlink, recipe-cancel and local-flag operations that
 * YummlyLiveMercuryStore carries out.
 */
package com.ralrivia.android.smartgrid.data;

public interface YummlyMercuryStore
{
    long getCollaborationStatus();

    void linkWhrWithYummlyAccount();

    void unlinkWhrWithYummlyAccount();

    void cancelRecipe(final String deviceId, final String applianceId);

    boolean getYummlyLocalCollaboration();
}
