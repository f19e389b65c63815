/*
 * Shows a searchable list of stains for one appliance and opens a details screen for the tapped
 * stain. On create it either reads stain records from an already stored stain guide database on a
 * background task, or, when none exists, derives database names from CMS paths for the appliance's
 * model key and asks the store to download the database. Downloads finish as
 * FileContentSuccessMessage events handled by onEvent, which loads the records once a sqlite file
 * arrives and then requests stain images one at a time, using stainCount as a cursor. Each load
 * step replaces or enriches allStainAvailableDB, and loadDefaultUI rebuilds both adapters from it.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ListView

import androidx.annotation.RequiresApi

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage
import com.ralrivia.android.smartgrid.persistence.DBManager
import com.ralrivia.android.smartgrid.persistence.StainGuideDB
import com.ralrivia.android.smartgrid.util.WCloudUtils
import com.ralrivia.android.smartwp.R

import java.util.ArrayList

import timber.log.Timber

class StainGuideActivity : WhirlpoolActivity() {
    /**
     * Stain records currently shown. The database reads in onEvent and AsyncTaskDatabaseLoad
     * replace the whole list, and fetchAllImagesFromStorage adds bitmaps to its entries.
     */
    var allStainAvailableDB = ArrayList<Stain>()
    /**
     * Intent extra keys. onCreate reads APPLIANCE_ID, and goToStainDetails writes all three for
     * the details screen.
     */
    val STAIN_ID = "STAIN_ID"
    val STAIN_NAME = "STAIN_NAME"
    val APPLIANCE_ID = "APPLIANCE_ID"

    /**
     * Index of the stain whose image was last requested in onEvent. It advances once per image
     * event and goes back to 0 after the last record.
     */
    var stainCount = 0
    /**
     * Stays 0 when the intent carries no appliance extra, and loadDefaultUI then builds no
     * adapters.
     */
    var mApplianceId: Int = 0
    val context: Context = this
    lateinit var stainListView: ListView

    @RequiresApi(api = Build.VERSION_CODES.N)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stain_guide)
        mApplianceId = intent.getIntExtra(APPLIANCE_ID, 0)
        setActionBarTitle(true)
        AnalyticsHelper.trackScreen(this, "Stain Guide")

        // Loading must follow setContentView, because loadDefaultUI looks up the search field and
        // list view by id.
        loadDataInHandler()
    }

    private fun loadDataInHandler() {
        // Puts the database shipped with the app in place when none has been downloaded
        StainGuideDB(this, Utility.getStainGuideDataBaseName(this))
        val stainguideDB = WCloudUtils.ifStainGuideDBExists(this)
        //check if db exists
        if (!stainguideDB) {
            // The appliance's model key selects which CMS paths name the databases.
            val mAppliance = mApplianceManager.getApplianceById(mApplianceId)
            val dateModelKeyVal = mAppliance.dateModelKey
            //Get the CMS paths used to name the databases
            val paths = WCloudUtils.getDAPathsFromCMS(context, dateModelKeyVal, "ReadyAt")
            // Slashes in a path become underscores to form the stored database name, so a path
            // "A/B/C" gives "A_B_C".
            Utility.setReadyAtDataBaseName(context, paths.replace("/", "_"))
            val stainDbPaths = WCloudUtils.getDAPathsFromCMS(context, dateModelKeyVal, "StainGuideDB")
            Utility.setStainGuideDataBaseName(context, stainDbPaths.replace("/", "_"))

            val staingguidePaths = WCloudUtils.getDAPathsFromCMS(context, dateModelKeyVal, "StainGuideDB")
            // The download result is not returned here; it arrives later as a
            // FileContentSuccessMessage handled by onEvent.
            mMercuryStore.getFileContentForAboutPage(staingguidePaths, Utility.getStainGuideDataBaseName(context))
        } else {
            // A database is already present, so its records are read off the main thread.
            AsyncTaskDatabaseLoad(this).execute()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun getStainGuideImage() {
        try {
            val stainImage = allStainAvailableDB[allStainAvailableDB.size].stainImage.toString()
            val imageName = stainImage.substring(33, allStainAvailableDB[stainCount].stainImage.toString().length)
            //if images not exist fetch.

            if (!WCloudUtils.ifStainGuideImagesExists(context, imageName)) {
                mMercuryStore.getFileContentForImageData(allStainAvailableDB[allStainAvailableDB.size].stainImage.toString())
                // The remaining image references from the database are requested on a worker
                // thread, which closes the progress dialog when its loop ends.
                Thread(Runnable {
                    val stainImageFromDB = DBManager(this).getStainImageFromDB(context)
                    if (stainImageFromDB.isNotEmpty()) {
                        for (stainImage in stainImageFromDB) {
                            mMercuryStore.getFileContentForImageData(stainImage)
                        }
                    }
                    dismissProgressDialog()
                }).start()
            }
            //load the Stain & image from db
            fetchAllImagesFromStorage()
            //set Data to Ui
            loadDefaultUI()
        } catch (e: IndexOutOfBoundsException) {
            // On an index error the stored images are still loaded and the list refreshed, so the
            // screen is filled either way.
            e.message
            fetchAllImagesFromStorage()
            loadDefaultUI()
        }
    }

    /**
     * Loads the stored image of each stain, stopping at the first one that is missing
     */
    private fun fetchAllImagesFromStorage() {
        for (stainrecord in allStainAvailableDB) {
            // The file name is the stored image reference with its first 33 characters dropped.
            // The image is loaded twice, once for the null check and once for the assignment.
            if (WCloudUtils.loadImageFromStorage(context, stainrecord.stainImage.toString().substring(33, stainrecord.stainImage.toString().length)) != null) {
                stainrecord.stainImageBitmap = WCloudUtils.loadImageFromStorage(context, stainrecord.stainImage.toString().substring(33, stainrecord.stainImage.toString().length))
            } else {
                break
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    fun onEvent(message: FileContentSuccessMessage) {

        // Only a message with mimeType "text/sqlite" reloads the records. Image messages go
        // straight on to the step check and the UI refresh.
        if (message.mimeType != null) {
            if (message.mimeType == "text/sqlite") {
                //fetch the available stain from db to display on UI
                allStainAvailableDB = DBManager(this).getStainImageAndTextFromDB(this)

                //get Images one by one by iterating stain record
                if (allStainAvailableDB.isNotEmpty()) {
                    // Only the first image is requested here. Each later image event advances
                    // stainCount and requests the next, so the images download one after another.
                    mMercuryStore.getFileContentForImageData(allStainAvailableDB[0].stainImage.toString())
                }

            }
        }

        //load the stain guide steps if they are not stored yet
        if (!WCloudUtils.ifStepExists(this)) {
            // The steps are requested on every event until they are stored.
            mMercuryStore.getFileContentForStainGuide("NAR/LAUNDRY/STAINGUIDE/", "STEP_KEY")
        }

        //set Ui with Text  step etc
        loadDefaultUI()

        // Example: with 3 records and stainCount 0, one image event moves to 1 and requests image
        // 1, the next moves to 2, and the one after finds 2 is not below 2 and resets to 0.
        if (allStainAvailableDB.isNotEmpty() && message.getmImgUrl() != null) {
            //move on to the next stain image
            if (stainCount < (allStainAvailableDB.size - 1)) {
                stainCount++

                val imageName = allStainAvailableDB[stainCount].stainImage.toString().substring(33, allStainAvailableDB[stainCount].stainImage.toString().length)
                //if images not exist fetch.
                if (!WCloudUtils.ifStainGuideImagesExists(this, imageName)) {
                    mMercuryStore.getFileContentForImageData(allStainAvailableDB[stainCount].stainImage.toString())
                }

                //load the Stain & image from db
                fetchAllImagesFromStorage()
                //set Data to Ui
                loadDefaultUI()
            } else {
                stainCount = 0
            }
        }
    }

    private fun loadDefaultUI() {

        // The search adapter gets its own list but the same Stain objects, so the renaming below
        // also changes the names the list view shows.
        val stainModelList = ArrayList<Stain>()

        for (stain in allStainAvailableDB) {

            // The label is looked up under the key stainName + ".Label", with the current name as
            // the fallback.
            val preference = WCloudUtils.getStainValueFromKey(context, stain.stainName!! + ".Label", stain.stainName!!)

            stain.stainName = preference
            stainModelList.add(stain)
        }

        // Adapters are built only when there is an appliance id and the manager can find that
        // appliance.
        if (mApplianceId != 0 && mApplianceManager != null && mApplianceManager.getApplianceById(mApplianceId) != null) {
            //set Ui elements for Auto Complete Text View
            val stainAdapter = StainGuideAdapter(context, stainModelList, mApplianceId, mApplianceManager.getApplianceById(mApplianceId).dateModelKey)
            val autoCompleteTextView1 = findViewById<AutoCompleteTextView>(R.id.stain_search)
            autoCompleteTextView1!!.setAdapter(stainAdapter)

            // set Ui element for stainListView
            val listViewAdapter = StainListViewAdapter(context, allStainAvailableDB, mApplianceManager.getApplianceById(mApplianceId).dateModelKey)
            stainListView = findViewById(R.id.stain_listview)!!
            stainListView.adapter = listViewAdapter
            // The position indexes allStainAvailableDB directly, the same list given to the list
            // view adapter, so rows and records line up.
            InstrumentationCallbacks.setOnItemClickListenerCalled(stainListView, AdapterView.OnItemClickListener { _, _, position, _ ->
                // Open the details of the selected stain
                goToStainDetails(allStainAvailableDB[position].stainId, WCloudUtils.getStainValueFromKey(context, allStainAvailableDB[position].stainName!! + ".Label", allStainAvailableDB[position].stainName!!))

            })
        }
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.stain_guide)
    }

    private fun goToStainDetails(stainId: String?, stainName: String?) {

        val intent = Intent(context, StainGuideDetailsActivity::class.java)
        intent.putExtra(STAIN_ID, stainId)
        intent.putExtra(STAIN_NAME, stainName)
        // The appliance id is resolved again through the appliance's model key rather than passing
        // mApplianceId unchanged.
        intent.putExtra(APPLIANCE_ID, mApplianceManager.getApplianceIdByDataModelKey(mApplianceManager.getApplianceById(mApplianceId).dateModelKey))
        context.startActivity(intent)
    }

    override fun registerForEvents(): Boolean {
        return true
    }

    class AsyncTaskDatabaseLoad(activity: StainGuideActivity?) : AsyncTask<String, String, String>() {

        /**
         * Nullable reference to the activity. Every step reaches it through a safe call or a
         * non-null assertion.
         */
        private var activity: StainGuideActivity? = activity

        override fun onPreExecute() {
            super.onPreExecute()

            activity?.showProgressDialog(R.string.please_wait, R.string.loading, false)

        }

        /**
         * Returns "stainguide_" only when records were read, and an empty string when there are
         * none or any exception is caught. onPostExecute uses this as the success flag.
         */
        override fun doInBackground(vararg data: String?): String {
            var value = ""
            try {
                val stainDB = activity?.let { DBManager(it.context) }
                activity?.allStainAvailableDB = stainDB!!.getStainImageAndTextFromDB(activity!!.context)

                if (activity!!.allStainAvailableDB.isNotEmpty()) {
                    // Bitmaps are loaded here on the background thread, before onPostExecute
                    // builds the UI.
                    activity?.fetchAllImagesFromStorage()
                    value = "stainguide_"
                }


            } catch (e: Exception) {
                Timber.d("", "Error in doInBackground " + e.message)
            }

            return value
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            if (result == "") {
                Timber.d("", "Error in onPostExecute $result")
            } else {
                //set Data to Ui
                activity?.loadDefaultUI()
            }

            // The dialog opened in onPreExecute is closed whether loading succeeded or not.
            activity?.dismissProgressDialog()
        }
    }
}
