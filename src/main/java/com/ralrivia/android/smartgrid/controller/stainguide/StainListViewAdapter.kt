/*
 * Shows a fixed, unfiltered list of stains, each row with a localized label and an image. getCount
 * and getItem read allStains directly, which is the list passed to the constructor. Positions
 * serve as item ids. Rows get no click handling here.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager
import com.ralrivia.android.smartgrid.util.WCloudUtils
import com.ralrivia.android.smartwp.R

import javax.inject.Inject

class StainListViewAdapter : ArrayAdapter<Stain> {


    /**
     * This holds the same dataSource list that is handed to the ArrayAdapter constructor.
     */
    val allStains: List<Stain>

    val mCurrentApplianceId: String
    @Inject
    protected var mApplianceManager: ApplianceManager? = null
    private val inflater: LayoutInflater

    constructor(context: Context,
                dataSource: ArrayList<Stain>,
                currentApplianceId: String) : super(context, R.layout.list_item_stain, dataSource) {
        this.allStains = dataSource
        inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.mCurrentApplianceId = currentApplianceId

    }


    override fun getCount(): Int {
        return allStains.size
    }

    override fun getItem(position: Int): Stain {
        return allStains[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new row is inflated on every call. The label is looked up under the stain name plus
     * ".Label" and then passed through getDisplayString. A null stainName throws at the !!.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView: View = inflater.inflate(R.layout.list_item_stain, parent, false)

        val nameView: TextView = rowView.findViewById<View>(R.id.stain_name_textview) as TextView
        val stainImageView: ImageView = rowView.findViewById<View>(R.id.stain_imageview) as ImageView

        var stain = Stain(this.context)
        stain = getItem(position)



        nameView.text = WCloudUtils.getDisplayString(WCloudUtils.getStainValueFromKey(context, stain.stainName!! + ".Label", stain.stainName!!))
        stainImageView.setImageBitmap(stain.stainImageBitmap)
        return rowView

    }
}
