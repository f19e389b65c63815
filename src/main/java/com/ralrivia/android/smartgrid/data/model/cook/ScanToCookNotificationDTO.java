/*
 * Groups what a scan-to-cook notification carries: the appliance id, the notification kind and the
 * cavity kind as strings, plus a dialog. Unlike the other cook models, it is not Serializable and
 * has no Gson keys, so it is built and filled in code.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.afollestad.materialdialogs.MaterialDialog;

public class ScanToCookNotificationDTO
{
    private String ApplianceId;

    private String notificationType;
    private String cavityType;
    /**
     * Set apart from the string fields, and null until setMaterialDialog is called.
     */
    private MaterialDialog materialDialog;


    public String getApplianceId()
    {
        return ApplianceId;
    }

    public void setApplianceId(String applianceId)
    {
        ApplianceId = applianceId;
    }

    public String getNotificationType()
    {
        return notificationType;
    }

    public void setNotificationType(String notificationType)
    {
        this.notificationType = notificationType;
    }

    public String getCavityType()
    {
        return cavityType;
    }

    public void setCavityType(String cavityType)
    {
        this.cavityType = cavityType;
    }

    public void setMaterialDialog(MaterialDialog md)
    {
        materialDialog = md;
    }

    public MaterialDialog getMaterialDialog()
    {
        return materialDialog;
    }
}
