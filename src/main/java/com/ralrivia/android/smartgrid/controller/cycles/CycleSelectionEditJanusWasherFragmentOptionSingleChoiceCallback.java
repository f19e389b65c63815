/*
 * Callback for a MaterialDialog single-choice list, bound to one setting and the list row it was
 * opened for. Each selection forwards the setting and row, with the dialog, the clicked view, the
 * chosen index and the item text, to the fragment's static onDialogListChoice. The dialog receives
 * that method's boolean unchanged.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

class CycleSelectionEditJanusWasherFragmentOptionSingleChoiceCallback implements MaterialDialog . ListCallbackSingleChoice {

        private final CycleSelectionEditJanusWasherFragment fragment;
        private final StringSetting setting ;
        private final CycleSettingListItemView itemView ;


        public CycleSelectionEditJanusWasherFragmentOptionSingleChoiceCallback
                (CycleSelectionEditJanusWasherFragment fragment, StringSetting setting, CycleSettingListItemView itemView) {

                this.fragment = fragment;
                this.setting = setting;
                this.itemView = itemView;
        }


        @Override
        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // which is the dialog's own index of the chosen item and is not remapped here.
                return CycleSelectionEditJanusWasherFragment.onDialogListChoice(fragment, setting, itemView, dialog, view, which, text);
        }
}
