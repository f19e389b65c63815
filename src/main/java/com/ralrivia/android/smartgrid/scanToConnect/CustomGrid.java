/*
 * ArrayAdapter that renders the appliance-type choices of the non-BLE selection flow as grid
 * cells, each showing the AppliancesType title string and image. It shares its cell layout with
 * CustomBLETypeGrid but keeps the layout's default typeface.
 */
package com.ralrivia.android.smartgrid.scanToConnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningApplianceSelectionFragment;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class CustomGrid extends ArrayAdapter<ProvisioningApplianceSelectionFragment.AppliancesType> {
    private Context mContext;

    public CustomGrid(Context c, List<ProvisioningApplianceSelectionFragment.AppliancesType> appliances) {
        super(c, 0, appliances);
        mContext = c;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;
        // A cell is inflated only when no recycled one is offered; attachToRoot is false because
        // the grid attaches the returned view itself.
        if (listItem == null) {
            listItem = LayoutInflater.from(mContext).inflate(R.layout.grid_vieew_item_appliances1_s2c, parent, false);
        }
        ProvisioningApplianceSelectionFragment.AppliancesType current = getItem(position);

        // Both title and image come from resource ids on the item; a null item substitutes 0 for
        // each.
        String mApplianceName = getContext().getString((current != null) ? current.getTitleResId() : 0);
        ((TextView) listItem.findViewById(R.id.grid_view_text)).setText(mApplianceName);

        ((ImageView) listItem.findViewById(R.id.grid_view_image)).setImageResource((current != null) ? current.getImage() : 0);
        return listItem;
    }

}
