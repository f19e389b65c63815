package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured affresh status.
 *
 */
public interface DishwasherAffreshAppliance extends Serializable {

    enum DishwasherAffreshStatus {
        /*"GOOD" means affresh status is good*/
        GOOD("Good"),
        /*"REPLACE" means affresh status is replace*/
        REPLACE("Replace");

        private String mServerValue;

        DishwasherAffreshStatus(String value) {
            this.mServerValue = value;
        }

        /**
         * Walks values() in declaration order and ignores case, so "replace" gives REPLACE. Null
         * or an unknown string gives GOOD.
         */
        public static DishwasherAffreshStatus serverValueToAffreshStatus(String value) {
            for (DishwasherAffreshStatus affreshStatus : DishwasherAffreshStatus.values()) {
                if (affreshStatus.getServerValue().equalsIgnoreCase(value)) {
                    return affreshStatus;
                }
            }

            return GOOD;
        }

        /**
         * The string the server uses, e.g. "Replace" for REPLACE. This enum has no toString
         * override, so toString still returns the constant name.
         */
        public final String getServerValue() {
            return mServerValue;
        }
    }

    boolean isAffreshNeeded();

    DishwasherAffreshStatus getDishwasherAffreshStatus();

    SupplyItemLiteral getAffreshSupply();

    void setDishwasherAffreshStatus(DishwasherAffreshStatus dishwasherAffreshStatus);
}
