/*
 * ArrayAdapter that renders the BLE appliance-type choices as grid cells, each with the title
 * string and image of an AppliancesType item. Cells are inflated once and then reused through
 * convertView. Each call resets only the text, its bold typeface and the image.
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

import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningBLEApplianceSelectionFragment;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class CustomBLETypeGrid extends ArrayAdapter<ProvisioningBLEApplianceSelectionFragment.AppliancesType> {
    private Context mContext;

    public CustomBLETypeGrid(Context context, List<ProvisioningBLEApplianceSelectionFragment.AppliancesType> appliances) {
        super(context, 0, appliances);
        mContext = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;
        // convertView is null only when the grid has no recycled cell to offer, so inflation
        // happens once per new cell; attachToRoot is false because the grid attaches the returned
        // view itself.
        if (listItem == null) {
            listItem = LayoutInflater.from(mContext).inflate(R.layout.grid_vieew_item_appliances1_s2c, parent, false);
        }
        ProvisioningBLEApplianceSelectionFragment.AppliancesType current = getItem(position);

        // The title is resolved from the item's string resource id; a null item passes 0 in its
        // place, as does the image lookup below.
        String mApplianceName = getContext().getString((current != null) ? current.getTitleResId() : 0);
        TextView applianceTypeText = ((TextView) listItem.findViewById(R.id.grid_view_text));
        // The bold typeface is applied on every bind, which is where this adapter differs from
        // CustomGrid.
        applianceTypeText.setTypeface(FontUtils.getBoldTypeface(getContext()));
        applianceTypeText.setText(mApplianceName);

        ((ImageView) listItem.findViewById(R.id.grid_view_image)).setImageResource((current != null) ? current.getImage() : 0);
        return listItem;
    }

}
