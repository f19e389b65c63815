/*
 * Backs a searchable list of stains whose rows open a detail screen. StainGuideAdapter keeps the
 * full list in allStains but shows only filteredStains. getFilter builds a StainFilter over
 * allStains, and its publishResults copies the matches into filteredStains and refreshes the list.
 * Until a filter has run, filteredStains is empty, so the list shows no rows. Tapping a row starts
 * StainGuideDetailsActivity with the stain's id, its name and mApplianceId.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralrivia.android.smartgrid.util.WCloudUtils
import com.ralrivia.android.smartwp.R

class StainGuideAdapter(context: Context,
                        originalStains: ArrayList<Stain>,
                        val mApplianceId: Int,
                        val mCurrentApplianceId: String) : ArrayAdapter<Stain>(context, R.layout.listitem_stain_search, originalStains) {

    /**
     * These are the extra keys under which goToStainDetails puts the stain and appliance values.
     */
    val STAIN_ID = "STAIN_ID"
    val STAIN_NAME = "STAIN_NAME"
    val APPLIANCE_ID = "APPLIANCE_ID"

    var allStains: ArrayList<Stain> = originalStains
    var filteredStains: ArrayList<Stain> = ArrayList()

    private val inflater: LayoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    /**
     * Only filtered rows are counted, so the count is zero until publishResults has filled
     * filteredStains.
     */
    override fun getCount(): Int {
        return filteredStains.size
    }

    override fun getItem(position: Int): Stain {
        return filteredStains[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new row is inflated on every call, because convertView is never reused. The label lookup
     * key is the stain name plus ".Label", so "Coffee" becomes "Coffee.Label". A null stainName
     * throws at the !!.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var stain = Stain(this.context)
        stain = getItem(position)
        val rowView: View = inflater.inflate(R.layout.listitem_stain_search, parent, false)

        val nameView: TextView = rowView.findViewById<View>(R.id.stain_name_textview) as TextView
        val stainImageView: ImageView = rowView.findViewById<View>(R.id.stain_imageview) as ImageView
        val layout: RelativeLayout = rowView.findViewById<View>(R.id.stain_item_layout) as RelativeLayout

        nameView.text = WCloudUtils.getStainValueFromKey(context, stain.stainName!! + ".Label", stain.stainName!!)
        stainImageView.setImageBitmap(stain.stainImageBitmap)

        // The listener sits on the whole row layout and captures this row's stain, so each row
        // opens its own details.
        layout.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                goToStainDetails(stain.stainId, stain.stainName)
            }
        })

        return rowView
    }

    private fun goToStainDetails(stainId: String?, stainName: String?) {
        val i = Intent(context, StainGuideDetailsActivity::class.java)
        i.putExtra(STAIN_ID, stainId)
        i.putExtra(STAIN_NAME, stainName)
        i.putExtra(APPLIANCE_ID, mApplianceId)
        context.startActivity(i)
    }

    override fun getFilter(): Filter {
        return StainFilter(this, this.allStains)
    }

    /**
     * filteredList is reused across runs and cleared at the start of each performFiltering. Filter
     * runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    class StainFilter(var adapter: StainGuideAdapter, var originalList: ArrayList<Stain>) : Filter() {

        var filteredList: ArrayList<Stain> = ArrayList()

        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            filteredList.clear()
            val results = Filter.FilterResults()

            // The length check happens before trimming, so a constraint of "  " becomes the
            // pattern "". Every name contains "", so that constraint also keeps all stains.
            if (constraint == null || constraint.length == 0) {
                filteredList.addAll(originalList)
            } else {
                val filterPattern = constraint.toString().lowercase().trim()

                for (stain in originalList) {
                    // The match is a case-insensitive substring test, so "wine" matches "Red
                    // Wine". A stain with a null name throws at the !!.
                    if (stain.stainName?.lowercase()?.contains(filterPattern)!!) {
                        filteredList.add(stain)
                    }
                }
            }

            results.values = filteredList
            results.count = filteredList.size

            return results

        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            // The results are copied rather than aliased, because filteredList is cleared on the
            // next filtering pass.
            adapter.filteredStains.clear()
            adapter.filteredStains.addAll(results!!.values as ArrayList<Stain>)
            adapter.notifyDataSetChanged()

        }
    }

}
