/*
 * Shows the pretreatment steps for one stain and lets the user narrow them by stain, fabric and
 * load type before opening cycle selection with the matching stain-mapping id. onCreate reads the
 * intent, loads the stain, fabric and load lists from DBManager, resolves the product id, derives
 * stainMappingID and draws the steps as numbered rows whose keywords open a tip screen. Each
 * picker choice goes through updateAllIds, which maps the chosen label back to an id, recomputes
 * stainMappingID and the landscape image path, and then the steps are redrawn. The landscape image
 * comes from local storage when present; otherwise it is requested through mMercuryStore and shown
 * by onEvent(FileContentSuccessMessage). loadDBData must run before the default and picker methods
 * that read its lists, and initViews must run before any lateinit view is touched.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.afollestad.materialdialogs.MaterialDialog
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity
import com.ralrivia.android.smartgrid.controller.cycles.ComboCycleSelectionActivity
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetStepsStainSuccessMessage
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance
import com.ralrivia.android.smartgrid.persistence.DBManager
import com.ralrivia.android.smartgrid.util.WCloudUtils
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder
import com.ralrivia.android.smartwp.R

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * Listens for its own view clicks; onClick dispatches on the view id to the three pickers and to
 * the recommended-cycle action.
 */
class StainGuideDetailsActivity : WhirlpoolActivity(), View.OnClickListener {
    /**
     * Extra keys for StainGuideStepTip: the tapped keyword and its entry from keyword_description.
     */
    val EXTRA_TIP = "StainGuideStepTip.Tip"
    val EXTRA_TIP_VALUES = "StainGuideStepTip.VALUES"
    /**
     * STAIN_ID, STAIN_NAME and APPLIANCE_ID are read in getIntentData; STAIN_MAPPING_ID,
     * PRODUCT_ID and STAIN_GUIDE_FLAG are written into the cycle-selection intent in onClick.
     */
    val STAIN_ID = "STAIN_ID"
    val STAIN_NAME = "STAIN_NAME"
    val APPLIANCE_ID = "APPLIANCE_ID"
    val STAIN_MAPPING_ID = "STAIN_MAPPING_ID"
    val PRODUCT_ID = "PRODUCT_ID"
    val STAIN_GUIDE_FLAG = "STAIN_GUIDE_FLAG"
    /**
     * Remote folder passed to getFileContentForStainGuide when the steps are not yet stored
     * locally.
     */
    val FILE_NAME = "NAR/LAUNDRY/STAINGUIDE/"
    var mApplianceId = 0
    /**
     * fabricID and loadID start empty; the recommended-cycle action stays dimmed and inert until
     * both are filled.
     */
    var stainId = ""
    var fabricID: String = ""
    var loadID: String = ""
    /**
     * Starts as "sm1" and is replaced by the DB lookup in populateDefaultValues and updateAllIds.
     */
    var stainMappingID: String = "sm1"
    var stainName: String = ""
    var PRODUCT_ID_FOR_RADIANT = 1
    /**
     * Holds a full remote path; every local storage lookup strips the Landscape folder prefix so
     * that only the file name is passed.
     */
    var landscapeImagePath: String = "NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/P180167XL-003z.png"
    var productID: Int = 0
    protected var mAppliance: Appliance? = null
    /**
     * Filled by loadDBData; picker positions and the prev*Index fields index into these lists.
     */
    var stepsData = ArrayList<Step>()
    var stainData = ArrayList<Stain>()
    var fabricData = ArrayList<Fabric>()
    var mainLoadData = ArrayList<MainLoad>()
    /**
     * Preselected rows for the three picker dialogs, read by getPrevIndex; prevStainIndex starts
     * at the position of the incoming stainId.
     */
    var prevStainIndex: Int = 0
    var prevFabricIndex: Int = 0
    var prevMainLoadIndex: Int = 0
    /**
     * Assigned in initViews; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stainTypeTextView: TextView
    lateinit var FabricTypeTextView: TextView
    lateinit var MainLoadTypeTextView: TextView
    lateinit var stepsTextView: LinearLayout
    lateinit var landscapeImage: ImageView
    lateinit var user_instruction: TextView
    /**
     * Brand string passed together with productName to getProductIdForStainMapFromDB.
     */
    val WHIRLPOOL = "Whirlpool"
    val RADIENT_COMBO = "RadiantCombo"
    val JANUS_COMBO = "JanusCombo"
    val JANUS = "Janus"
    val VMAX = "VMAX"
    /**
     * Stays at the first product string unless setProductName finds a matching appliance model
     * check.
     */
    var productName = RADIENT_COMBO

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stain_guide_details)
        // Must run first, because stainId feeds the DB lookups in loadDBData and
        // populateDefaultValues.
        getIntentData()
        AnalyticsHelper.trackScreen(this, "StainGuideDetails")
        val manager = DBManager(this)
        // setProductName runs before the product id lookup so that the lookup uses the resolved
        // productName.
        setProductName()
        loadDBData()
        productID = manager.getProductIdForStainMapFromDB(this, productName, WHIRLPOOL)
        // Views are bound only after the data load, and before the listeners and texts below use
        // them.
        initViews()
        stainTypeTextView.setOnClickListener(this)
        MainLoadTypeTextView.setOnClickListener(this)
        FabricTypeTextView.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.set_recommended_layout)!!.setOnClickListener(this)
        stainTypeTextView.text = WCloudUtils.getDisplayString(stainName)
        populateDefaultValues()
        // Draws the steps for the stainMappingID that populateDefaultValues has just set.
        setStepsWithCustomUI(getStepsDataFromStainId())
        // Takes one of three image paths: with no stored steps, it shows a placeholder bitmap and
        // fetches the whole folder; with steps but no stored image, it re-reads the image path
        // from the DB and fetches that image; with both stored, it loads the image, caches the
        // bitmap on each Stain whose step image matches the path, and shows it.
        if (!WCloudUtils.ifStepExists(this)) {
            landscapeImage.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.sample_bitmap))
            mMercuryStore.getFileContentForStainGuide(FILE_NAME, mApplianceId.toString())
        } else {
            if (!WCloudUtils.ifStainGuideImagesExists(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", ""))) {
                landscapeImagePath = DBManager(this).getLandscapeImgFromDB(this, stainId)
                mMercuryStore.getFileContentForImageData(landscapeImagePath)
            } else {
                // Each use calls loadImageFromStorage again; a null first result leaves the
                // placeholder or current image in place.
                if (WCloudUtils.loadImageFromStorage(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", "")) != null) {
                    for (stain in stainData) {
                        if (stain.stainStepImage.toString() == landscapeImagePath) {
                            stain.landscapeImgBitmap = WCloudUtils.loadImageFromStorage(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", ""))
                        }
                    }
                    landscapeImage.setImageBitmap(WCloudUtils.loadImageFromStorage(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", "")))
                }
            }
        }
    }

    /**
     * The model checks are tried in order and the first match wins; with no appliance or no match,
     * productName keeps its current value.
     */
    private fun setProductName() {
        if (getAppliance() != null) {
            if (getAppliance()?.isRadiantCombo(getAppliance()?.dateModelKey)!!) {
                productName = RADIENT_COMBO
            } else if (getAppliance()?.isJanusCombo(getAppliance()?.dateModelKey)!!) {
                productName = JANUS_COMBO
            } else if (getAppliance()?.isJanusWasher(getAppliance()?.dateModelKey)!!) {
                productName = JANUS
            } else if (getAppliance()?.isVMAXWasher(getAppliance()?.dateModelKey)!!) {
                productName = VMAX
            }
        }
    }

    private fun initViews() {
        stainTypeTextView = findViewById<View>(R.id.stain_type_options) as TextView
        FabricTypeTextView = findViewById<View>(R.id.fabric_type_options) as TextView
        MainLoadTypeTextView = findViewById<View>(R.id.main_load_type_options) as TextView
        stepsTextView = findViewById<View>(R.id.steps_textView) as LinearLayout
        landscapeImage = findViewById<View>(R.id.landscapeImage) as ImageView
        user_instruction = findViewById<View>(R.id.user_instruction) as TextView
    }

    private fun getIntentData() {
        if (intent != null) {
            // A missing or blank STAIN_ID falls back to stain "s1" named "Blood"; otherwise
            // STAIN_NAME must also be present, because the !! throws if it is absent.
            if (intent.getStringExtra(STAIN_ID).isNullOrBlank()) {
                stainId = "s1"
                stainName = "Blood"
            } else {
                stainId = intent.getStringExtra(STAIN_ID)!!
                stainName = intent.getStringExtra(STAIN_NAME)!!
            }
            // Defaults to 0 when the extra is missing, and getAppliance then looks up id 0.
            mApplianceId = intent.getIntExtra(APPLIANCE_ID, 0)
        }
    }

    /**
     * Every menu item, including Up, acts as back and returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * relatedFabAndLoadTypeFromDB is read as fabric id at index 0 and load type id at index 1, so
     * a non-empty result needs at least two entries.
     */
    private fun populateDefaultValues() {
        val manager = DBManager(this)
        val relatedFabAndLoadTypeFromDB = manager.getRelatedFabAndLoadTypeFromDB(this, stainId)
        if (!relatedFabAndLoadTypeFromDB.isEmpty()) {
            for (i in fabricData.indices) {
                // On a match, the label is reset to the "select" string and the id is cleared, so
                // the user has to pick fabric and load explicitly.
                if (fabricData[i]?.fabric_id?.equals(relatedFabAndLoadTypeFromDB[0])!!) {
                    FabricTypeTextView.text = getString(R.string.select)
                    fabricID = ""
                }
            }
            for (i in mainLoadData.indices) {
                if (mainLoadData[i]?.load_type_id?.equals(relatedFabAndLoadTypeFromDB[1])!!) {
                    MainLoadTypeTextView.text = getString(R.string.select)
                    loadID = ""
                }
            }
        }
        // The lookup uses the current fabricID and loadID, which are empty on first launch, so the
        // result depends on how the DB treats empty ids.
        stainMappingID = manager.getStepsFromStainMappingFromDB(this, fabricID, loadID, stainId)
        // Alpha 1 doubles as the enabled flag, because onClick only acts on set_recommended_layout
        // when its alpha equals 1f.
        if (fabricID.isNotEmpty() && loadID.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.set_recommended_layout)!!.alpha = 1f
        } else {
            findViewById<LinearLayout>(R.id.set_recommended_layout)!!.alpha = 0.5f
        }
    }

    /**
     * Rebuilds the steps container from scratch; null or empty input leaves a single blank
     * TextView.
     */
    private fun setStepsWithCustomUI(selectedStep: String?) {
        stepsTextView.removeAllViews()
        if (selectedStep.isNullOrEmpty()) {
            val contentLength = TextView(this)
            stepsTextView.addView(contentLength)
        } else {
            // Each line becomes one numbered row, and the loop stops at the first empty line.
            // Because getStepsByStainMappingId appends "\n" after every step, "Rinse\nSoak\n"
            // splits into "Rinse", "Soak" and "", giving rows 1 and 2.
            var stringSplit = selectedStep.split("\n")
            for (i in stringSplit.indices) {
                if (stringSplit[i].isEmpty()) break

                // Both children use zero width with weights 0.1 and 0.9, so the number takes a
                // tenth of the row and the text takes the rest.
                val param1: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                param1.weight = 0.1f

                val layout_horizontal_1 = LinearLayout(this)
                layout_horizontal_1.orientation = LinearLayout.HORIZONTAL
                layout_horizontal_1.minimumHeight = LinearLayout.LayoutParams.WRAP_CONTENT

                val param2: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                param2.weight = 0.9f

                val stepNumberTxtView = TextView(this)
                stepNumberTxtView.textSize = 18f
                stepNumberTxtView.setTextColor(resources.getColor(R.color.branding_color_primary))
                stepNumberTxtView.setPadding(1, 1, 1, 1)
                stepNumberTxtView.text = "${(i + 1)} "
                stepNumberTxtView.layoutParams = param1

                val stepContentTxtView = TextView(this)
                var sValue = stringSplit[i]
                // Removes only one leading space; further leading spaces stay.
                if (sValue.startsWith(" ")) sValue = sValue.replaceFirst(" ", "")
                val contentLength = SpannableString("${WCloudUtils.getDisplayString(sValue)}\n")
                // A scale of 1f leaves the text size unchanged from index 1 onward.
                contentLength.setSpan(RelativeSizeSpan(1f), 1, contentLength.length, 0)

                // Keywords found in the step text open their tip when tapped
                for (k in resources.getStringArray(R.array.keywordsArray).indices) {
                    val values = resources.getStringArray(R.array.keywordsArray).get(k)
                    // keywordsArray and keyword_description are paired by index. Only the first
                    // case-insensitive occurrence of each keyword becomes clickable and opens
                    // StainGuideStepTip with the keyword and its description.
                    if (contentLength.contains(values, true)) {
                        val startIndex = contentLength.indexOf(values, 0, true)
                        val endIndex = contentLength.indexOf(values, 0, true) + values.length

                        val myClickableSpan: ClickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = Intent(applicationContext,
                                    StainGuideStepTip::class.java)
                                intent.putExtra(
                                    EXTRA_TIP_VALUES,
                                    values
                                )
                                intent.putExtra(
                                    EXTRA_TIP,
                                    resources.getStringArray(R.array.keyword_description)[k]
                                )
                                startActivity(intent)
                            }

                            // Removes the default link underline and tints the keyword in the
                            // brand colour; Context.getColor exists only from API 23, hence the
                            // version check.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ds.color = getColor(R.color.branding_color_primary)
                                } else {
                                    ds.color = resources.getColor(R.color.branding_color_primary)
                                }
                            }
                        }
                        // contains has already matched, so startIndex is at least 0 here.
                        if (startIndex >= 0 && endIndex >= 0) {
                            contentLength.setSpan(
                                myClickableSpan,
                                startIndex,
                                endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                // Without LinkMovementMethod, taps would not reach the ClickableSpan.
                stepContentTxtView.setMovementMethod(LinkMovementMethod.getInstance())
                stepContentTxtView.text = contentLength
                stepContentTxtView.setPadding(0, 0, 0, 20)
                stepContentTxtView.layoutParams = param2
                layout_horizontal_1.addView(stepNumberTxtView)
                layout_horizontal_1.addView(stepContentTxtView)
                stepsTextView.addView(layout_horizontal_1)
            }
        }
    }

    /**
     * Joins the stored steps with a trailing newline after each one; an empty list yields "",
     * which getStepsDataFromStainId treats as no steps.
     */
    private fun getStepsByStainMappingId(stainMappingId: String): String {
        val stepsFromFile = WCloudUtils.getStepsFromFile(this, stainMappingId)
        var stepList: String = ""
        for (i in stepsFromFile.indices) {
            stepList += stepsFromFile[i] + "\n"
        }
        return stepList
    }

    /**
     * Replaces all three lists from the DB on each call.
     */
    private fun loadDBData() {
        val dbManager = DBManager(this)
        stainData = dbManager.getStainImageAndTextFromDB(this)
        fabricData = dbManager.getFabricDataFromDB(this)
        mainLoadData = dbManager.getMainLoadDataFromDB(this)
        if (!stainData.isEmpty()) {
            // The image path is read from the DB only when stains exist; otherwise the default
            // path is kept.
            landscapeImagePath = dbManager.getLandscapeImgFromDB(this, stainId)
            for (j in stainData.indices) {
                // The loop does not break, so with duplicate stain ids the last matching position
                // becomes prevStainIndex.
                if (stainId == stainData[j].stainId) {
                    prevStainIndex = j
                }
            }
        }
    }

    /**
     * Toggles between the pretreat title and the user instruction: empty steps hide the title and
     * show the instruction, and any steps do the reverse.
     */
    private fun getStepsDataFromStainId(): String {
        val selectedStep = getStepsByStainMappingId(stainMappingID)
        return if (selectedStep.isEmpty()) {
            findViewById<TextView>(R.id.pretreat_title)!!.visibility = View.GONE
            user_instruction.visibility = View.VISIBLE
            ""
        } else {
            findViewById<TextView>(R.id.pretreat_title)!!.visibility = View.VISIBLE
            user_instruction.visibility = View.GONE
            selectedStep
        }
    }

    /**
     * With isDisplayList true it builds the labels shown in the dialog; with false it builds the
     * parallel labels that updateAllIds matches back to ids. Both lists are built in the same
     * order so that a dialog index picks the same entry in each.
     */
    private fun getPickersList(
        modelClass: ModelEnum,
        isDisplayList: Boolean
    ): ArrayList<String> {
        var listItems: ArrayList<String> = ArrayList()
        if (modelClass == ModelEnum.STAIN_TYPE) {
            listItems = getStainData(isDisplayList, listItems)
        } else if (modelClass == ModelEnum.FABRIC_TYPE) {
            listItems = getFabricData(isDisplayList, listItems)
        } else if (modelClass == ModelEnum.MAIN_LOAD_TYPE) {
            listItems = getMainLoadTypeData(isDisplayList, listItems)
        }
        return listItems
    }

    /**
     * The number of rows comes from the load type ids for fabricID, or for fabricData[1] when no
     * fabric is chosen, but each label is taken by position from mainLoadData. Both isDisplayList
     * branches add the same label.
     */
    private fun getMainLoadTypeData(
        isDisplayList: Boolean,
        listItems: ArrayList<String>
    ): ArrayList<String> {
        val mainLoadTypeList: ArrayList<String>
        if (fabricID == "") {
            // Needs at least two fabric entries whenever fabricID is empty.
            mainLoadTypeList = getLoadTypeListForFabricId(fabricData[1].fabric_id)
            for (i in mainLoadTypeList.indices) {
                if (isDisplayList) {
                    listItems.add(
                        WCloudUtils.getMainLoadValueFromKey(
                            this,
                            "${mainLoadData[i].load_type_name}.Label", mainLoadData[i].load_type_name!!
                        )
                    )
                } else {
                    listItems.add(
                        WCloudUtils.getMainLoadValueFromKey(
                            this,
                            "${mainLoadData[i].load_type_name}.Label", mainLoadData[i].load_type_name!!
                        )
                    )
                }
            }
        } else {
            mainLoadTypeList = getLoadTypeListForFabricId(fabricID)
            for (i in mainLoadTypeList.indices) {
                if (isDisplayList) {
                    listItems.add(
                        WCloudUtils.getMainLoadValueFromKey(
                            this,
                            "${mainLoadData[i].load_type_name}.Label", mainLoadData[i].load_type_name!!
                        )
                    )
                } else {
                    listItems.add(
                        WCloudUtils.getMainLoadValueFromKey(
                            this,
                            "${mainLoadData[i].load_type_name}.Label", mainLoadData[i].load_type_name!!
                        )
                    )
                }
            }
        }
        return listItems
    }

    /**
     * The row count comes from the fabric ids linked to stainId, while the labels are taken by
     * position from fabricData; only the display form goes through setSpecialcharactertext.
     */
    private fun getFabricData(
        isDisplayList: Boolean,
        listItems: ArrayList<String>
    ): ArrayList<String> {
        val fabricTypeListForStainId = getFabricTypeListForStainId(stainId)
        for (i in fabricTypeListForStainId.indices) {
            if (isDisplayList) {
                listItems.add(
                    setSpecialcharactertext(
                        WCloudUtils.getFabricValueFromKey(
                            this,
                            "${fabricData[i].fabric_type}.Label", fabricData[i].fabric_type!!
                        )
                    )
                )
            } else {
                listItems.add(
                    WCloudUtils.getFabricValueFromKey(
                        this,
                        "${fabricData[i].fabric_type}.Label", fabricData[i].fabric_type!!
                    )
                )
            }
        }
        return listItems
    }

    /**
     * Lists every stain. Display rows use the translated lookup, while option rows use the plain
     * lookup that updateAllIds compares against.
     */
    private fun getStainData(
        isDisplayList: Boolean,
        listItems: ArrayList<String>
    ): ArrayList<String> {
        for (i in stainData.indices) {
            if (isDisplayList) {
                listItems.add(
                    setSpecialcharactertext(
                        WCloudUtils.getStainValueFromKeyTranslate(
                            this,
                            "${stainData[i].stainName}.Label", stainData[i].stainName!!
                        )
                    )
                )
            } else {
                listItems.add(
                    WCloudUtils.getStainValueFromKey(
                        this,
                        "${stainData[i].stainName}.Label", stainData[i].stainName!!
                    )
                )
            }
        }
        return listItems
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun showDialogPicker(
        title: String?,
        displayOptions: ArrayList<String>,
        options: ArrayList<String>,
        type: ModelEnum
    ) {
        // Opens a single-choice list with the row from getPrevIndex preselected; the title must be
        // non-null because of the !!.
        WHPMaterialDialogBuilder(this)
            .title(title!!)
            .items(displayOptions)
            .itemsCallbackSingleChoice(
                getPrevIndex(type),
                object : MaterialDialog.ListCallbackSingleChoice {
                    override fun onSelection(
                        dialog: MaterialDialog?,
                        itemView: View?,
                        index: Int,
                        text: CharSequence?
                    ): Boolean {
                        // Each branch updates its label and stored index, then resolves ids from
                        // the matching option string and redraws the steps.
                        itemView!!.isSelected = true
                        if (type == ModelEnum.STAIN_TYPE) {
                            stainTypeTextView.text = displayOptions[index]
                            prevStainIndex = index
                            updateAllIds(options[index])
                            setStepsWithCustomUI(getStepsDataFromStainId())
                        } else if (type == ModelEnum.FABRIC_TYPE) {
                            FabricTypeTextView.text = displayOptions[index]
                            prevFabricIndex = index
                            updateAllIds(options[index])
                            setStepsWithCustomUI(getStepsDataFromStainId())
                        } else if (type == ModelEnum.MAIN_LOAD_TYPE) {
                            // Keeps only the text before the first "(", so a label such as "Small
                            // (1-2 items)" shows as "Small ".
                            MainLoadTypeTextView.text = displayOptions[index].substringBefore("(")
                            prevMainLoadIndex = index
                            updateAllIds(options[index])
                            setStepsWithCustomUI(getStepsDataFromStainId())
                        }
                        // Calls the steps lookup again and sets the pretreat title to match the
                        // result.
                        val check = getStepsDataFromStainId()
                        if (check.isEmpty()) {
                            findViewById<TextView>(R.id.pretreat_title)!!.visibility = View.GONE
                        } else findViewById<TextView>(R.id.pretreat_title)!!.visibility = View.VISIBLE
                        dialog!!.dismiss()
                        return true
                    }
                }
            )
            .show()
    }

    /**
     * One label is checked case-insensitively against all three lists, and whichever list holds it
     * has its id updated; the other ids stay unchanged unless the same label also appears there.
     * Choosing a fabric labelled "Cotton" sets only fabricID, and stainMappingID is then looked up
     * with the new triple.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun updateAllIds(stainName: String) {

        for (i in stainData.indices) {
            if (WCloudUtils.getStainValueFromKey(
                    this,
                    "${stainData[i].stainName}.Label",
                    stainData[i].stainName
                ).equals(stainName, true)
            ) {
                stainId = stainData[i].stainId!!
            }
        }

        for (i in fabricData.indices) {
            if (WCloudUtils.getFabricValueFromKey(
                    this,
                    "${fabricData[i].fabric_type}.Label",
                    fabricData[i].fabric_type
                ).equals(stainName, true)
            ) {
                fabricID = fabricData[i].fabric_id!!
            }
        }

        for (i in mainLoadData.indices) {
            if (WCloudUtils.getMainLoadValueFromKey(
                    this,
                    "${mainLoadData[i].load_type_name}.Label",
                    mainLoadData[i].load_type_name
                ).equals(stainName, true)
            ) {
                loadID = mainLoadData[i].load_type_id!!
            }
        }

        // Applies the same enable rule as populateDefaultValues, since a choice may have completed
        // or kept incomplete the fabric and load pair.
        if (fabricID.isNotEmpty() && loadID.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.set_recommended_layout)!!.alpha = 1f
        } else {
            findViewById<LinearLayout>(R.id.set_recommended_layout)!!.alpha = 0.5f
        }
        stainMappingID =
            DBManager(this).getStepsFromStainMappingFromDB(this, fabricID, loadID, stainId)

        // The image path always follows stainId, so a fabric or load change reloads the same stain
        // image. The fetch-or-show branches match those in onCreate.
        landscapeImagePath = DBManager(this).getLandscapeImgFromDB(this, stainId)
        if (!WCloudUtils.ifStainGuideImagesExists(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", ""))) {
           mMercuryStore.getFileContentForImageData(landscapeImagePath)
        } else {
            if (WCloudUtils.loadImageFromStorage(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", "")) != null) {
                for (stain in stainData) {
                    if (stain.stainStepImage.toString() == landscapeImagePath) {
                        stain.landscapeImgBitmap =
                            WCloudUtils.loadImageFromStorage(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", ""))
                    }
                }
                landscapeImage.setImageBitmap(
                    WCloudUtils.loadImageFromStorage(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", ""))
                )
            }
        }
    }

    /**
     * Returns 0 for a type outside the three branches.
     */
    private fun getPrevIndex(type: ModelEnum): Int {
        if (type == ModelEnum.STAIN_TYPE) {
            return prevStainIndex
        } else if (type == ModelEnum.FABRIC_TYPE) {
            return prevFabricIndex
        } else if (type == ModelEnum.MAIN_LOAD_TYPE) {
            return prevMainLoadIndex
        }
        return 0
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onClick(v: View?) {
        // The !! throws for a null view.
        when (v!!.id) {
            R.id.stain_type_options -> showDialogPicker(
                resources.getString(R.string.stain_type),
                getPickersList(ModelEnum.STAIN_TYPE, true),
                getPickersList(ModelEnum.STAIN_TYPE, false),
                ModelEnum.STAIN_TYPE
            )
            R.id.fabric_type_options -> showDialogPicker(
                resources.getString(R.string.fabric_type),
                getPickersList(ModelEnum.FABRIC_TYPE, true),
                getPickersList(ModelEnum.FABRIC_TYPE, false),
                ModelEnum.FABRIC_TYPE
            )
            R.id.main_load_type_options -> showDialogPicker(
                resources.getString(R.string.main_load_type),
                getPickersList(ModelEnum.MAIN_LOAD_TYPE, true),
                getPickersList(ModelEnum.MAIN_LOAD_TYPE, false),
                ModelEnum.MAIN_LOAD_TYPE
            )
            R.id.set_recommended_layout -> {
                // Acts only when the layout is fully opaque, meaning both fabricID and loadID are
                // set; the analytics event name depends on the appliance model check.
                if (findViewById<LinearLayout>(R.id.set_recommended_layout)!!.alpha == 1f) {
                    if (getAppliance()?.isVMAXWasher(getAppliance()?.dateModelKey) == true) {
                        AnalyticsHelper.logEvent(
                            "VmaxStainGuide",
                            "Vmax_StainGuide_SetRecommendedWashCycle",
                            "ClickSetRecommendedWashCycle",
                            "SetRecommendedWashCycle"
                        )
                    } else {
                        AnalyticsHelper.logEvent(
                            "StainGuide",
                            "StainGuide__SetRecommendedWashCycle",
                            "ClickSetRecommendedWashCycle",
                            "SetRecommendedWashCycle"
                        )
                    }
                    // The appliance id goes into newIntent and is also added under the
                    // "ComboCycleSelectionActivity.Appliance" key, together with the mapping id,
                    // the product id and the stain guide flag.
                    val intent: Intent = ComboCycleSelectionActivity.newIntent(this, mApplianceId)
                    intent.putExtra(STAIN_MAPPING_ID, stainMappingID)
                    intent.putExtra(PRODUCT_ID, productID)
                    intent.putExtra(STAIN_GUIDE_FLAG, true)
                    intent.putExtra("ComboCycleSelectionActivity.Appliance", mApplianceId)
                    startActivity(intent)
                }
            }
        }
    }

    private fun getFabricTypeListForStainId(stainId: String): ArrayList<String> {
        return DBManager(this).getListOfFabIDsFromDB(this, stainId)
    }

    private fun getLoadTypeListForFabricId(fabricId: String?): ArrayList<String> {
        // Throws if fabricId is null, for example when fabricData[1] has no id.
        return DBManager(this).getListOfLoadTypeIdsFromDB(this, fabricId!!)
    }

    /**
     * Names which picker a dialog serves; it drives getPickersList, getPrevIndex and the selection
     * branches.
     */
    enum class ModelEnum {
        STAIN_TYPE, FABRIC_TYPE, MAIN_LOAD_TYPE
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun onEvent(message: FileContentSuccessMessage) {
        // Acts only when the message carries an image URL, and reloads using the current
        // landscapeImagePath rather than that URL.
        if (message.getmImgUrl() != null) {
            if (WCloudUtils.loadImageFromStorage(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", "")) != null) {
                for (stain in stainData) {
                    if (stain.stainStepImage.toString() == landscapeImagePath) {
                        stain.landscapeImgBitmap = WCloudUtils.loadImageFromStorage(this,
                            landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", ""))
                    }
                }
                landscapeImage.setImageBitmap(WCloudUtils.loadImageFromStorage(this, landscapeImagePath.replace("NAR/LAUNDRY/STAINGUIDE/Docs/Images/Landscape/", "")))
            }
        }
    }

    /**
     * Queries the store on every call, so results follow the store's current data; it returns null
     * if the store is null.
     */
    private fun getAppliance(): Appliance? {
        if (mMercuryStore != null) {
            return mMercuryStore.getApplianceById(mApplianceId)
        }
        return null
    }

    /**
     * Receives the steps message without acting on it.
     */
    fun onEvent(message: GetStepsStainSuccessMessage) {}

    /**
     * Returns true from the base-class hook, alongside the onEvent handlers above.
     */
    override fun registerForEvents(): Boolean {
        return true
    }

    /**
     * Encodes the text with the platform default charset and decodes the bytes as UTF-8; when the
     * default is UTF-8, the string comes back unchanged.
     */
    private fun setSpecialcharactertext(key: String): String {
        var key1 = key
        try {
            // Get the default Charset
            val cs1 = Charset.defaultCharset()

            // Encode the String
            val byteBuffer = key.toByteArray(cs1)

            // Decode to get the string as per new charset
            val cs2 = StandardCharsets.UTF_8
            // If decoding fails with UnsupportedEncodingException, key1 keeps the original text.
            key1 = String(byteBuffer, cs2)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return key1
    }
}
