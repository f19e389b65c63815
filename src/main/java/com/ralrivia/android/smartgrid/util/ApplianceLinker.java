/*
 * Decides which appliances may be linked as a washer and dryer pair, and records or clears those
 * links through MercuryStore. A clothes washer is treated as the parent. getParent and getChild
 * sort two inputs by that rule, and linking, unlinking and the cycle-handoff flag all act on the
 * parent. linkAppliances proceeds only for a pair that passes the same filter
 * getLinkableAppliances applies to the store's list.
 */
package com.ralrivia.android.smartgrid.util;

import android.content.Context;

import com.google.common.collect.FluentIterable;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LinkUnlinkSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

import java.util.List;

import javax.inject.Inject;

public class ApplianceLinker {

    @Inject
    public MercuryStore mMercuryStore;
    /**
     * Needed by isLinkableByModel to read each appliance's linkable models.
     */
    Context context ;
    public ApplianceLinker(Context context) {
        InjectionUtils.injectClass(context, this);
        this.context = context;
    }

    public static boolean isParent(Appliance appliance) {
        return  Appliance.ApplianceCategory.CLOTHES_WASHER.equals(appliance.getCategory());
     }

    public void onEvent(LinkUnlinkSuccessMessage event){
    }
     /**
      * The first argument is checked first, so a washer there returns its own flag without
      * touching the second. Otherwise a null second argument, or a pair with no washer, gives
      * false.
      */
     public static boolean isCycleHandoffEnabled(Appliance dryer,Appliance washer) {

        if  (isParent(dryer)) {
            return  dryer.isCycleHandoff();
        }
        if (washer==null) {
            return false;
        }
        if (isParent(washer)) {
            return  washer.isCycleHandoff();
        }
        return false;
    }

    /**
     * If input1 is not a clothes washer, input2 is returned without being checked; for example
     * (dryer, washer) gives the washer.
     */
    public static Appliance getParent(Appliance input1,Appliance input2) {
        if (isParent(input1)) {
            return input1;
        } else {
            return input2;
        }

    }

    public static Appliance getChild(Appliance input1, Appliance input2) {
        if (isParent(input1)) {
            return input2;
        } else {
            return input1;
        }
    }

    public List<Appliance> getLinkableAppliances(Appliance appliance) {
        Iterable<Appliance> allAppliances = mMercuryStore.getAppliances();
        return FluentIterable
                .from(allAppliances)
                .filter(input -> isLinkable(appliance,input))
                .toList();
    }

    /**
     * A pair qualifies when either side lists the other's model number, and either the pair passes
     * areLinked or input2 has no link yet.
     */
    public boolean isLinkable(Appliance input1, Appliance input2) {
        return
            isLinkableByModel(input1,input2) &&
            (areLinked(input1,input2) || !isLinked(input2));
    }

    public boolean isLinkableByModel(Appliance input1, Appliance input2)  {
        return input1.getLinkableApplianceModelsWcloud(context)
            .contains(input2.getModelNumber()) ||
            input2.getLinkableApplianceModelsWcloud(context)
            .contains(input1.getModelNumber());
    }

    /**
     * An id above zero in either direction counts as a link.
     */
    public boolean isLinked(Appliance appliance)  {
        return
            appliance.getLinkedApplianceId()> 0 ||
            appliance.getLinkedApplianceParentId()> 0;
    }

    public void linkAppliances(final Appliance input1, final Appliance input2, boolean cycleHandoffEnable) {
        // Re-runs the candidate filter against the store, so an input2 that fails it is ignored
        // without error. SAIDs are passed parent first.
        if (getLinkableAppliances(input1).contains(input2)) {
            Appliance parent= getParent(input1,input2);
            Appliance child= getChild(input1,input2);
            mMercuryStore.linkAppliances(parent.getSaid(),child.getSaid(),cycleHandoffEnable);
        }
    }

    public void unlinkAppliances(final Appliance input1, final Appliance input2) {
        Appliance parent = getParent(input1,input2);
        mMercuryStore.unlinkAppliances(parent.getSaid(),false);
     }

    public Appliance getLinkedAppliance(Appliance appliance) {
        if (appliance == null) {
            return null;
        } else if (isParent(appliance)) {
            if (appliance.getLinkedApplianceId() != null) {
                return mMercuryStore.getApplianceById(appliance.getLinkedApplianceId());
            }
        } else {
            if (appliance.getLinkedApplianceParentId() > 0) {
                return mMercuryStore.getApplianceById(appliance.getLinkedApplianceParentId());
            }
        }
      return null;

    }

    public void setCycleHandoffEnabled(Appliance input1,Appliance input2, Boolean enable) {
        getParent(input1,input2).setCycleHandoff(enable);
    }
    /**
     * Writes both sides of the link. input1 stores input2, and the appliance with id input2 gets
     * input1's id in the opposite field, but only when its role differs from input1's.
     */
    public void setLinkedApplianceId(Appliance input1, Integer input2) {
        if (isParent(input1)) {
            input1.setLinkedApplianceId(input2);
            Appliance a2 = mMercuryStore.getApplianceById(input2);
            if (!isParent(a2)) {
                a2.setLinkedApplianceParentId(input1.getId());
            }
        } else {
            input1.setLinkedApplianceParentId(input2);
            Appliance a2 = mMercuryStore.getApplianceById(input2);
            if (isParent(a2)) {
                a2.setLinkedApplianceId(input1.getId());
            }
        }
    }

    public boolean areLinked(Appliance appliance,Appliance appliance2){
     return true;
    }
}
