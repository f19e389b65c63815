/*
 * Reads the stain guide's SQLite tables and returns their rows as lists, strings and ints. Each
 * method gets the database name from Utility, opens the database with StainGuideDB in read mode,
 * and runs one raw query. It then walks the cursor from its first row and closes it before
 * returning. The lookups chain by key: a stain type id gives fabric and load type ids, and those
 * three ids give a stain mapping id. A product name and brand give a product id, the mapping id
 * with the product id give a StainSolution, and that solution's cycle, temperature, soil, spin and
 * level ids are the keys for the M2M attribute lookups. Methods share only the column-name fields
 * below and keep no cursor or database handle between calls.
 */
package com.ralrivia.android.smartgrid.persistence

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException

import com.ralrivia.android.smartgrid.controller.burnertimer.Utility
import com.ralrivia.android.smartgrid.controller.stainguide.CycleMapping
import com.ralrivia.android.smartgrid.controller.stainguide.Fabric
import com.ralrivia.android.smartgrid.controller.stainguide.MainLoad
import com.ralrivia.android.smartgrid.controller.stainguide.ProductMapping
import com.ralrivia.android.smartgrid.controller.stainguide.SoilLevelMapping
import com.ralrivia.android.smartgrid.controller.stainguide.SpinSpeedMapping
import com.ralrivia.android.smartgrid.controller.stainguide.Stain
import com.ralrivia.android.smartgrid.controller.stainguide.StainSolution
import com.ralrivia.android.smartgrid.controller.stainguide.WaterLevelMapping
import com.ralrivia.android.smartgrid.controller.stainguide.WaterTempMapping

import java.util.ArrayList

/*
 * Class with operations on Stain Guide data stored in SQLite
 **/
class DBManager(val context: Context) {

    /**
     * Column names passed to Cursor.getColumnIndex. Each must match a column the query returns;
     * otherwise getColumnIndex gives -1 and the getString or getInt call that follows fails for
     * that row.
     */
    val STAIN_TYPE_ID = "stain_type_id"
    val STAIN_TYPE_NAME = "stain_type_name"
    val STAIN_TYPE_IMAGE = "stain_image"
    val STEP_TYPE_IMAGE = "stain_step_image"
    val DATABASE_KEY = "Key_Stain_Type_"
    /**
     * Used only when reading fabric_master rows. The Stain_mapping reads use
     * FABRIC_TYPE_ID_IN_MAPPING instead.
     */
    val FABRIC_TYPE_ID = "Fabric_id"
    val FABRIC_TYPE_ID_IN_MAPPING = "fabric_id"
    val FABRIC_TYPE_NAME = "fabric_type"
    val LOAD_TYPE_ID = "load_type_id"
    val LOAD_TYPE_NAME = "load_type_name"
    val PRODUCT_ID = "product_id"
    val CYCLE_ID = "cycle_id"
    val WATER_TEMP_ID = "water_temp_id"
    val WATER_TEMP_NAME = "water_temp_name"
    val SOIL_LEVEL_ID = "soil_level_id"
    val SOIL_LEVEL_NAME = "soil_level_name"
    val SPIN_SPEED_ID = "spin_speed_id"
    val SPIN_SPEED_NAME = "spin_speed_name"
    val WATER_LEVEL_ID = "water_level_id"
    val WATER_LEVEL_NAME = "water_level_name"
    /**
     * Read only when stain_solution_mapping actually has this column. Its value goes into
     * StainSolution.water_level_id, not a field of its own.
     */
    val DEEP_FILL_ID = "deep_fill_id"
    val PRESOAK = "presoak"
    val EXTRA_RINSE = "extra_rinse"
    val STAIN_SOLUTION_ID = "stain_solution_id"
    val EXTRA_POWER = "extra_power"
    val STEP_ID = "step_id"
    val STAIN_MAPPING_ID = "stain_mapping_id"
    val STEPS = "steps"
    /**
     * The attribute-name column shared by cycle_mapping and the water temperature, soil level,
     * spin speed and water level mapping tables.
     */
    val M2M_ATTRIBUTE_NAMES = "M2MAttributeName"
    val CYCLE_NAME = "cycle_name"
    val IMAGES = "images"
    /**
     * Spelled exactly like the Product_Master column that getProductIdForStainMapFromDB filters
     * on.
     */
    val PROUCT_NAME = "prouct_name"
    val BRAND_NAME = "brand_name"
    val LANGUAGE = "language"
    val REGION = "region"
    val PRESOAK_TIME = "presoak_time"
    val PRESOAK_QUERY = "SELECT presoak_time FROM 'presoak_mapping' where presoak_id = "
    val QUERY_END = ";"
    val TAG = "DBManager"


    /**
     * Get all stain images from DB
     *
     * @param context Application Context
     * @return ArrayList<String> stain images list
     */
    fun getStainImageFromDB(context: Context): ArrayList<String> {

        // This open sequence is repeated in every method. The database name comes from the context
        // passed in, not from the class property of the same name.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()

        val mListStainImage = ArrayList<String>()

        // Every Throwable is caught here, so a failing query or a missing column ends the read
        // early. The images gathered so far, possibly none, are returned instead of the error.
        try {
            val query = "SELECT stain_image FROM 'Stain_Type_Master'"
            val cursor = mSqLiteDatabase.rawQuery(query, null)

            // moveToFirst is false for an empty result, so no rows gives an empty list. When it is
            // true, the do-while visits each row exactly once.
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    val s = cursor.getString(cursor.getColumnIndex(STAIN_TYPE_IMAGE))
                    mListStainImage.add(s)
                } while (cursor.moveToNext())
            }
            // Reached only when no exception was thrown inside the try.
            cursor?.close()
        } catch (t: Throwable) {
            t.message
        }

        return mListStainImage
    }


    /**
     * Builds one Stain per Stain_Type_Master row, holding its id, name, list image and step image,
     * in stain_type_name order. Only SQLiteException is caught: on that error the stains read so
     * far are returned, and any other exception reaches the caller.
     */
    fun getStainImageAndTextFromDB(context: Context): ArrayList<Stain> {

        var stainGuideDB: StainGuideDB

        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        stainGuideDB = StainGuideDB(context, mDatabaseName)
        val mSqLiteDatabase = stainGuideDB.getInstance(context).getReadableDatabase()

        val listStain = ArrayList<Stain>()
        try {
            // ORDER BY stain_type_name puts the stains in name order under SQLite's default text
            // comparison, unlike the other master-table reads, which do not sort.
            val query = "SELECT * FROM 'Stain_Type_Master' ORDER BY stain_type_name"
            val cursor = mSqLiteDatabase.rawQuery(query, null)

            if (null != cursor && cursor.moveToFirst()) {
                do {
                    // A fresh Stain is built for each row, so each list entry holds its own
                    // values.
                    val stain = Stain(context)
                    stain.stainId = cursor.getString(cursor.getColumnIndex(STAIN_TYPE_ID))
                    stain.stainName = cursor.getString(cursor.getColumnIndex(STAIN_TYPE_NAME))
                    stain.stainImage = cursor.getString(cursor.getColumnIndex(STAIN_TYPE_IMAGE))
                    stain.stainStepImage = cursor.getString(cursor.getColumnIndex(STEP_TYPE_IMAGE))


                    listStain.add(stain)
                } while (cursor.moveToNext())
            }
            cursor?.close()

        } catch (e: SQLiteException) {
            e.message
        }

        return listStain
    }


    /**
     * Get all fabric details from DB
     *
     * @param context Application Context
     * @return ArrayList<Fabric> fabric list
     */
    fun getFabricDataFromDB(context: Context): ArrayList<Fabric> {
        // This method has no try block, so a query or column error reaches the caller. The same
        // holds for every method below.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()

        var fabricData: Fabric
        val listFabricData = ArrayList<Fabric>()
        // No ORDER BY, so fabrics come back in whatever order SQLite returns the rows.
        val query = "SELECT * FROM 'fabric_master'"
        val cursor = mSqLiteDatabase.rawQuery(query, null)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                fabricData = Fabric()

                // Read through the "Fabric_id" key that belongs to fabric_master; the
                // mapping-table reads further down use a different key.
                val fabric_id = cursor.getString(cursor.getColumnIndex(FABRIC_TYPE_ID))
                fabricData.fabric_id = fabric_id


                val fabric_type = cursor.getString(cursor.getColumnIndex(FABRIC_TYPE_NAME))
                fabricData.fabric_type = fabric_type


                listFabricData.add(fabricData)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return listFabricData
    }

    /**
     * Get all main load details from DB
     *
     * @param context Application Context
     * @return ArrayList<MainLoad> main load list
     */
    fun getMainLoadDataFromDB(context: Context): ArrayList<MainLoad> {

        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()

        var mainLoadData: MainLoad
        val listMainLoadData = ArrayList<MainLoad>()
        // Main_load_type is read whole and unsorted, one MainLoad per row.
        val query = "SELECT * FROM 'Main_load_type'"
        val cursor = mSqLiteDatabase.rawQuery(query, null)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                mainLoadData = MainLoad()

                val load_type_id = cursor.getString(cursor.getColumnIndex(LOAD_TYPE_ID))
                mainLoadData.load_type_id = load_type_id


                val load_type_name = cursor.getString(cursor.getColumnIndex(LOAD_TYPE_NAME))
                mainLoadData.load_type_name = load_type_name


                listMainLoadData.add(mainLoadData)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return listMainLoadData
    }

    /**
     * Get related fabric and load type for the stain selected
     *
     * @param context     Application Context
     * @param staintypeid Stain selected by user
     * @return ArrayList<String> fabric id and load type id
     */
    fun getRelatedFabAndLoadTypeFromDB(context: Context, staintypeid: String): ArrayList<String> {
        // Returns the first Stain_mapping row's fabric and load type ids for the given stain.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()

        val stainParameters = ArrayList<String>()

        // LIMIT 1 caps the result at one row, so the list is either empty or exactly [fabric_id,
        // load_type_id]. For example, a mapping row with fabric 3 and load 5 gives ["3", "5"], and
        // callers must read the two values by position.
        val query = "SELECT fabric_id ,load_type_id FROM Stain_mapping WHERE stain_type_id=? LIMIT 1"
        val selectionArgs = arrayOf(staintypeid.toString())
        // The ? placeholder is filled from selectionArgs, so SQLite handles the stain id as a
        // bound value rather than as SQL text.
        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                val fabric_id = cursor.getString(cursor.getColumnIndex(FABRIC_TYPE_ID_IN_MAPPING))
                // The !! makes a NULL fabric_id throw NullPointerException instead of adding null.
                // load_type_id below is treated the same way.
                stainParameters.add(fabric_id!!)

                val load_type = cursor.getString(cursor.getColumnIndex(LOAD_TYPE_ID))
                stainParameters.add(load_type!!)

            } while (cursor.moveToNext())
        }
        cursor?.close()

        return stainParameters
    }

    /**
     * Get list of fabric id for the selected stain
     *
     * @param context     Application Context
     * @param staintypeid Stain selected by user
     * @return ArrayList<String> fabric ids
     */
    fun getListOfFabIDsFromDB(context: Context, staintypeid: String): ArrayList<String> {
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()

        val stainFabricIds = ArrayList<String>()

        // DISTINCT collapses the many mapping rows one stain can have. For example, rows (stain 7,
        // fabric 2, load 1), (7, 2, 4) and (7, 3, 1) give ["2", "3"], in no guaranteed order.
        val query = "SELECT DISTINCT fabric_id FROM Stain_mapping WHERE stain_type_id=?"
        val selectionArgs = arrayOf(staintypeid.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                val fabric_id = cursor.getString(cursor.getColumnIndex(FABRIC_TYPE_ID_IN_MAPPING))
                // A NULL fabric_id throws through !! rather than entering the list.
                stainFabricIds.add(fabric_id!!)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return stainFabricIds
    }

    /**
     * Get the load types for the selected fabric
     *
     * @param context      Application Context
     * @param fabricTypeId Fabric type id
     * @return ArrayList<String> list of load type ids
     */
    fun getListOfLoadTypeIdsFromDB(context: Context, fabricTypeId: String): ArrayList<String> {
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()

        val stainLoadTypeIds = ArrayList<String>()

        // Filters on fabric only, so load types from every stain's mappings for this fabric are
        // included. A load id listed here may have no row for a particular stain, and in that case
        // getStepsFromStainMappingFromDB returns "".
        val query = "SELECT DISTINCT load_type_id FROM Stain_mapping WHERE fabric_id=?"
        val selectionArgs = arrayOf(fabricTypeId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                val load_type = cursor.getString(cursor.getColumnIndex(LOAD_TYPE_ID))
                stainLoadTypeIds.add(load_type!!)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return stainLoadTypeIds
    }

    /**
     * Get the stain mapping id based on selected stain
     *
     * @param context      Application Context
     * @param fabricTypeId fabric type id
     * @param loadTypeId   load type id
     * @param stainTypeId  stain type id
     * @return stain mapping id, or an empty string if none is found
     */
    fun getStepsFromStainMappingFromDB(context: Context, fabricTypeId: String,
                                       loadTypeId: String, stainTypeId: String): String {
        // Returns the Stain_mapping_id for one fabric, load and stain combination.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()

        val cursor: Cursor?

        val query = "SELECT Stain_mapping_id  FROM Stain_mapping WHERE fabric_id=? AND load_type_id=? AND  stain_type_id=?"

        // The argument order must follow the placeholders in the query: fabric, then load, then
        // stain.
        val selectionArgs = arrayOf(fabricTypeId.toString(), loadTypeId.toString(), stainTypeId.toString())

        cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        // Only the first matching row is read. If several rows share the three ids, SQLite decides
        // which one comes first.
        if (null != cursor && cursor.moveToFirst()) {
            val steps = cursor.getString(cursor.getColumnIndex(STAIN_MAPPING_ID))
            cursor.close()
            // The cursor is closed before returning, and !! turns a NULL id into a
            // NullPointerException.
            return steps!!
        }
        cursor?.close()

        // An empty string means no row matched all three ids.
        return ""
    }

    /**
     * Get landscape image based on the stain selected for display
     *
     * @param context     Application Context
     * @param staintypeid Stain type id
     * @return landscape image
     */
    fun getLandscapeImgFromDB(context: Context, staintypeid: String): String {
        // Looks up the stain_step_image of one Stain_Type_Master row by its stain type id.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()

        val cursor: Cursor?

        val query = "SELECT stain_step_image  FROM Stain_Type_Master WHERE stain_type_id=?"

        val selectionArgs = arrayOf(staintypeid.toString())

        cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        // Only the first row is read, and the cursor is closed on this path before returning.
        if (null != cursor && cursor.moveToFirst()) {
            val steps = cursor.getString(cursor.getColumnIndex(STEP_TYPE_IMAGE))
            cursor.close()
            return steps!!
        }
        cursor?.close()

        // An unknown stain type id gives an empty string rather than null.
        return ""
    }

    /**
     * Get the cycle details to read the values from selected M2M int
     *
     * @param context        Application Context
     * @param stainMappingId Stain mapping id
     * @param productId      product type id
     * @return ArrayList<StainSolution> the stain solution params based on selected attributes
     */
    fun getCycleDetailsFromDB(context: Context,
                              stainMappingId: String, productId: Int): ArrayList<StainSolution> {
        // Builds the StainSolution stored for one stain mapping and one product; its ids are the
        // keys for the cycle and attribute lookups below.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val mCycleSolutionData: ArrayList<StainSolution>
        var mStainSolutionData: StainSolution
        mCycleSolutionData = ArrayList<StainSolution>()

        // LIMIT 1 means the returned list holds zero or one StainSolution, even though the loop is
        // written for many. The placeholders take the product id first, then the mapping id.
        val query = "SELECT *  FROM stain_solution_mapping WHERE product_id=? AND stain_mapping_id=? LIMIT 1"
        // rawQuery accepts only String arguments, so productId is bound as its decimal text; for
        // example, 12 is bound as "12".
        var selectionArgs = arrayOf(productId.toString(), stainMappingId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                mStainSolutionData = StainSolution()

                // The id and flag columns are read as ints, while stain_solution_id and
                // stain_mapping_id keep their text form.
                mStainSolutionData.productId = (cursor.getInt(cursor.getColumnIndex(PRODUCT_ID)))
                mStainSolutionData.cycleId = (cursor.getInt(cursor.getColumnIndex(CYCLE_ID)))
                mStainSolutionData.water_temp_id = (cursor.getInt(cursor.getColumnIndex(WATER_TEMP_ID)))
                mStainSolutionData.soil_level_id = (cursor.getInt(cursor.getColumnIndex(SOIL_LEVEL_ID)))
                mStainSolutionData.spin_speed_id = (cursor.getInt(cursor.getColumnIndex(SPIN_SPEED_ID)))
                mStainSolutionData.presoak = (cursor.getInt(cursor.getColumnIndex(PRESOAK)))
                mStainSolutionData.extra_rinse = (cursor.getInt(cursor.getColumnIndex(EXTRA_RINSE)))
                mStainSolutionData.stain_solution_id = (cursor.getString(cursor.getColumnIndex(STAIN_SOLUTION_ID)))
                mStainSolutionData.extra_power = (cursor.getInt(cursor.getColumnIndex(EXTRA_POWER)))
                mStainSolutionData.stain_mapping_id = (cursor.getString(cursor.getColumnIndex(STAIN_MAPPING_ID)))
                // getColumnIndex returns -1 when the table has no deep_fill_id column. In that
                // case water_level_id is not set and keeps the value StainSolution starts with.
                // When set, it is an Int and fits the waterLevelId parameter of
                // getWaterLevelM2MKeysFromDB.
                if (cursor.getColumnIndex(DEEP_FILL_ID) != -1)
                    mStainSolutionData.water_level_id = (cursor.getInt(cursor.getColumnIndex(DEEP_FILL_ID)))

                mCycleSolutionData.add(mStainSolutionData)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return mCycleSolutionData
    }


    /**
     * Get cycle M2M keys for the selected products
     *
     * @param context   Application Context
     * @param cycleId   cycle id
     * @param productId product id
     * @return ArrayList<CycleMapping> the list of cycle details
     */
    fun getCycleM2MKeysFromDB(context: Context,
                              cycleId: Int, productId: Int): ArrayList<CycleMapping> {
        // Returns every cycle_mapping row for one cycle and product, each as a CycleMapping.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val mCycleData: ArrayList<CycleMapping>
        var mCycleSolutionData: CycleMapping
        mCycleData = ArrayList<CycleMapping>()

        // No LIMIT, so each matching row becomes one entry, which lets a cycle carry several M2M
        // attribute names.
        val query = "SELECT *  FROM cycle_mapping WHERE cycle_id=? AND product_id=?"

        val selectionArgs = arrayOf(cycleId.toString(), productId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                mCycleSolutionData = CycleMapping()

                // Both ids are bound from Ints but read back as strings; for example, cycleId 4 is
                // bound as "4" and stored as "4".
                mCycleSolutionData.productId = (cursor.getString(cursor.getColumnIndex(PRODUCT_ID)))
                mCycleSolutionData.cycleId = (cursor.getString(cursor.getColumnIndex(CYCLE_ID)))
                mCycleSolutionData.cycleName = (cursor.getString(cursor.getColumnIndex(CYCLE_NAME)))
                mCycleSolutionData.m2mAttributeName = (cursor.getString(cursor.getColumnIndex(M2M_ATTRIBUTE_NAMES)))


                mCycleData.add(mCycleSolutionData)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return mCycleData
    }


    fun getWaterTempM2MKeysFromDB(context: Context,
                                  waterTempId: Int): ArrayList<WaterTempMapping> {
        // Returns the water_temp_mapping rows for one water temperature id, with the name and M2M
        // attribute of each row.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val mWaterTempData: ArrayList<WaterTempMapping>
        var tempWaterTemp: WaterTempMapping
        mWaterTempData = ArrayList<WaterTempMapping>()

        // Filters on water_temp_id alone. The same table has a product_id column, which
        // getListOfWaterTempSG filters on, so rows from every product sharing this id are
        // returned.
        val query = "SELECT *  FROM water_temp_mapping WHERE water_temp_id=?"

        val selectionArgs = arrayOf(waterTempId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                tempWaterTemp = WaterTempMapping()

                tempWaterTemp.water_temp_id = (cursor.getInt(cursor.getColumnIndex(WATER_TEMP_ID)))
                tempWaterTemp.water_temp_name = (cursor.getString(cursor.getColumnIndex(WATER_TEMP_NAME)))
                tempWaterTemp.m2MAttributeName = (cursor.getString(cursor.getColumnIndex(M2M_ATTRIBUTE_NAMES)))


                mWaterTempData.add(tempWaterTemp)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return mWaterTempData
    }


    fun getSoilLevelM2MKeysFromDB(context: Context,
                                  soilLevelId: Int): ArrayList<SoilLevelMapping> {
        // Returns the soil_level_mapping rows for one soil level id, with the name and M2M
        // attribute of each row.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val mSoilLevelData: ArrayList<SoilLevelMapping>
        var tempSoilLevel: SoilLevelMapping
        mSoilLevelData = ArrayList<SoilLevelMapping>()

        // Filters on soil_level_id alone, while getListOfSoilSG shows the table is also keyed by
        // product_id, so rows for all products with this id come back.
        val query = "SELECT *  FROM soil_level_mapping WHERE soil_level_id=? "

        val selectionArgs = arrayOf(soilLevelId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                tempSoilLevel = SoilLevelMapping()

                tempSoilLevel.soil_level_id = (cursor.getInt(cursor.getColumnIndex(SOIL_LEVEL_ID)))
                tempSoilLevel.soil_level_name = (cursor.getString(cursor.getColumnIndex(SOIL_LEVEL_NAME)))
                tempSoilLevel.m2MAttributeName = (cursor.getString(cursor.getColumnIndex(M2M_ATTRIBUTE_NAMES)))


                mSoilLevelData.add(tempSoilLevel)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return mSoilLevelData
    }


    fun getSpinSpeedM2MKeysFromDB(context: Context,
                                  spinSpeedId: Int): ArrayList<SpinSpeedMapping> {
        // Returns the spin_speed_mapping rows for one spin speed id, with the name and M2M
        // attribute of each row.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val mSpinSpeedData: ArrayList<SpinSpeedMapping>
        var tempSpinSpeed: SpinSpeedMapping
        mSpinSpeedData = ArrayList<SpinSpeedMapping>()

        // Filters on spin_speed_id alone, without product_id, so one id can yield several rows.
        val query = "SELECT *  FROM spin_speed_mapping WHERE spin_speed_id=? "

        val selectionArgs = arrayOf(spinSpeedId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                tempSpinSpeed = SpinSpeedMapping()

                tempSpinSpeed.spin_speed_id = (cursor.getInt(cursor.getColumnIndex(SPIN_SPEED_ID)))
                tempSpinSpeed.spin_speed_name = (cursor.getString(cursor.getColumnIndex(SPIN_SPEED_NAME)))
                tempSpinSpeed.m2MAttributeName = (cursor.getString(cursor.getColumnIndex(M2M_ATTRIBUTE_NAMES)))


                mSpinSpeedData.add(tempSpinSpeed)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return mSpinSpeedData
    }

    fun getWaterLevelM2MKeysFromDB(context: Context,
                                   waterLevelId: Int): ArrayList<WaterLevelMapping> {
        // Returns the water_level_mapping rows for one water level id, with the name and M2M
        // attribute of each row.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val mWaterLevelData: ArrayList<WaterLevelMapping>
        var tempWaterLevel: WaterLevelMapping
        mWaterLevelData = ArrayList<WaterLevelMapping>()

        // Filters on water_level_id alone, without product_id, so one id can yield several rows.
        val query = "SELECT *  FROM water_level_mapping WHERE water_level_id=?"

        val selectionArgs = arrayOf(waterLevelId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {
                tempWaterLevel = WaterLevelMapping()

                tempWaterLevel.water_level_id = (cursor.getInt(cursor.getColumnIndex(WATER_LEVEL_ID)))
                tempWaterLevel.water_level_name = (cursor.getString(cursor.getColumnIndex(WATER_LEVEL_NAME)))
                tempWaterLevel.m2MAttributeName = (cursor.getString(cursor.getColumnIndex(M2M_ATTRIBUTE_NAMES)))


                mWaterLevelData.add(tempWaterLevel)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return mWaterLevelData
    }

    fun getListOfWaterTempSG(context: Context,
                             productId: Int): ArrayList<String> {
        // Lists the water temperature names stored for a product, one string per
        // water_temp_mapping row.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val mWaterLevelData = ArrayList<String>()

        // Without DISTINCT or ORDER BY, a repeated name stays in the list and the order follows
        // SQLite's row order.
        val query = "SELECT water_temp_name  FROM water_temp_mapping WHERE product_id=? "

        val selectionArgs = arrayOf(productId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {

                val tempWaterLevel = (cursor.getString(cursor.getColumnIndex(WATER_TEMP_NAME)))

                mWaterLevelData.add(tempWaterLevel)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return mWaterLevelData
    }

    fun getListOfWaterLevelSG(context: Context,
                              productId: Int): ArrayList<String> {
        // Lists the water level names for a product, one per water_level_mapping row, unsorted and
        // with repeats kept.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val listItems = ArrayList<String>()

        val query = "SELECT water_level_name  FROM water_level_mapping WHERE product_id=? "

        val selectionArgs = arrayOf(productId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {

                val temp = (cursor.getString(cursor.getColumnIndex(WATER_LEVEL_NAME)))

                listItems.add(temp)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return listItems
    }

    fun getListOfSoilSG(context: Context,
                        productId: Int): ArrayList<String> {
        // Lists the soil level names for a product, one per soil_level_mapping row, unsorted and
        // with repeats kept.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val listItems = ArrayList<String>()

        val query = "SELECT soil_level_name  FROM soil_level_mapping WHERE product_id=? "

        val selectionArgs = arrayOf(productId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {

                val temp = (cursor.getString(cursor.getColumnIndex(SOIL_LEVEL_NAME)))

                listItems.add(temp)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return listItems
    }


    fun getListOfSpinTempSG(context: Context,
                            productId: Int): ArrayList<String> {
        // Lists the spin speed names for a product from spin_speed_mapping, one per row, unsorted
        // and with repeats kept.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val listSpinTemp = ArrayList<String>()

        val query = "SELECT spin_speed_name  FROM spin_speed_mapping WHERE product_id=? "

        val selectionArgs = arrayOf(productId.toString())

        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)

        if (null != cursor && cursor.moveToFirst()) {
            do {

                val tempSpinSpeed = (cursor.getString(cursor.getColumnIndex(SPIN_SPEED_NAME)))

                listSpinTemp.add(tempSpinSpeed)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return listSpinTemp
    }


    fun getProductIdForStainMapFromDB(context: Context,
                                      productName: String, brandName: String): Int {
        // Finds the product id whose name and brand both match exactly; this id is the productId
        // the solution, cycle and name-list lookups take.
        val mDatabaseName = Utility.getStainGuideDataBaseName(context)
        val mSqLiteDatabase = StainGuideDB(context, mDatabaseName)
                .getInstance(context).getReadableDatabase()


        val mProductIdData: ProductMapping
        val productId: Int


        // Both conditions must hold, so a correct name with a different brand gives no row.
        val query = "SELECT product_id  FROM Product_Master WHERE prouct_name=? AND brand_name=?"
        val selectionArgs = arrayOf(productName.toString(), brandName.toString())
        val cursor = mSqLiteDatabase.rawQuery(query, selectionArgs)


        // Only the first matching row is used; the value passes through a ProductMapping and is
        // unwrapped with !! before the cursor is closed.
        if (null != cursor && cursor.moveToFirst()) {
            mProductIdData = ProductMapping()
            mProductIdData.productId = cursor.getInt(cursor.getColumnIndex(PRODUCT_ID))
            productId = mProductIdData.productId!!
            cursor.close()
            return productId
        }
        cursor?.close()


        // Returns 0 when no Product_Master row matches both the name and the brand.
        return 0

    }


}
