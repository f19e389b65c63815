/*
 * Works out a laundry cycle's ready-at time from a bundled SQLite database. getReadyAtDataFromDB
 * runs a filtered join over the mapping tables to find a cycle-modifier row and its ETR. That
 * row's id then leads to presoak and dry ids, which are looked up in their own tables. Each query
 * opens the database through ReadyAtDB, and all results collect in one ReadyAtModel.
 */
package com.ralrivia.android.smartgrid.persistence

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils

import com.ralrivia.android.smartgrid.data.model.appliance.ReadyAtModel

import timber.log.Timber

class DBReadyAtManager(val context: Context) {
    val DATABASE_NAME = "LaundryETR"+"_ReadyAt_"
    val DATABASE_KEY = "Key_ReadyAt_Type_"
    val TAG = "DBReadyAtManager"

    fun getReadyAtDataFromDB(context: Context, product_id: String,
                             CycleName: String, SoilLevel: String, SpinSpeed: String,
                             WaterTemp: String, DeepFill: String, comboExtraPower: String,
                             comboExtraRinse: String, comboFabricSoftener: String,
                             comboSteamEnable: String, tumbleFresh: String): ReadyAtModel{
        // Each call builds a new ReadyAtDB, whose init copies the asset database into place when
        // the file is absent, before the readable database is opened.
        val database = ReadyAtDB(context, DATABASE_NAME).getInstance(context).getReadableDatabase()
        val readyAtModel = ReadyAtModel()
        try{
            // "0" (or anything but "1" for the combo flags) means the option is unset and matches NULL columns
            val isSoiloevelNull = if (!(SoilLevel.equals("0"))) "= " + DatabaseUtils.sqlEscapeString(SoilLevel) else "ISNULL"
            val isSpinSpeedNull = if (!(SpinSpeed.equals("0"))) "= " + DatabaseUtils.sqlEscapeString(SpinSpeed) else "ISNULL"
            val isTemperatureNull = if (!(WaterTemp.equals("0"))) "= " + DatabaseUtils.sqlEscapeString(WaterTemp) else "ISNULL"
            val isDeepFillNull = if (!(DeepFill.equals("0"))) "= " + DatabaseUtils.sqlEscapeString(DeepFill) else "ISNULL"
            val isExtraPower = if (!(comboExtraPower.equals("1"))) "ISNULL" else "= 1"
            val isSteamEnabele = if (!(comboSteamEnable.equals("1"))) "ISNULL" else "= 1"

            // Example: CycleName "Normal", SoilLevel "Heavy" and SpinSpeed "0" give cycle_name =
            // 'Normal', soil_level_name = 'Heavy' and spin_speed_name ISNULL. Names are quoted by
            // sqlEscapeString, and only product_id is bound through the ? placeholder. An "=" test
            // on a LEFT JOINed column drops rows whose join found nothing, while ISNULL lets both
            // NULL values and unmatched joins through.
            val query = "SELECT ETR_mapping.cyclemodifiers_id, ETR_mapping.ETR FROM cyclemodifiers_mapping LEFT JOIN cycle_mapping ON cyclemodifiers_mapping.cycle_id = cycle_mapping.cycle_id LEFT JOIN soil_level_mapping ON cyclemodifiers_mapping.soil_level_id = soil_level_mapping.soil_level_id LEFT JOIN spin_speed_mapping ON cyclemodifiers_mapping.spin_speed_id = spin_speed_mapping.spin_speed_id LEFT JOIN water_temp_mapping ON cyclemodifiers_mapping.water_temp_id = water_temp_mapping.water_temp_id LEFT JOIN deep_fill_mapping ON cyclemodifiers_mapping.deep_fill = deep_fill_mapping.deep_fill_id LEFT JOIN ETR_mapping ON cyclemodifiers_mapping.cyclemodifiers_id = ETR_mapping.cyclemodifiers_id WHERE cycle_mapping.cycle_name = " + DatabaseUtils.sqlEscapeString(CycleName) + " AND cycle_mapping.product_id = ? AND soil_level_mapping.soil_level_name " + isSoiloevelNull + " AND spin_speed_mapping.spin_speed_name " + isSpinSpeedNull + " AND water_temp_mapping.water_temp_name " + isTemperatureNull + " AND deep_fill_mapping.deep_fill_name " + isDeepFillNull + " AND extra_rinse " + (if (!(comboExtraRinse.equals("1"))) "ISNULL" else "= 1") + " AND extra_power " + isExtraPower + " AND fabric_softener " + (if (!(comboFabricSoftener.equals("1"))) "ISNULL" else "= 1") + " AND tumblefresh " + (if (!(tumbleFresh.equals("1"))) "ISNULL" else "= 1") + " AND steam " + isSteamEnabele

            val cursor = database.rawQuery(query, arrayOf(product_id))
            try {
                // Every matching row overwrites the model, so with several matches the last row's
                // id and ETR win; with none, the model is left untouched here.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val cycleModifyerId = cursor.getLong(cursor.getColumnIndex("cyclemodifiers_id"))
                        val etr = cursor.getLong(cursor.getColumnIndex("ETR"))
                        readyAtModel.cyclemodifiers_id = cycleModifyerId
                        readyAtModel.setETR(etr)

                    } while (cursor.moveToNext())
                }
            } finally {
                // In finally so the cursor is released even if a column read throws.
                cursor?.close()
            }

            if(readyAtModel.cyclemodifiers_id!=null){
                // The helper writes the presoak and dry ids straight into the model it is given
                // and returns that same object.
                val readlyAtModel = getReadyAtCycleModifyesFromDB(context, readyAtModel.cyclemodifiers_id, readyAtModel)
                readyAtModel.preSoak_id = readlyAtModel.preSoak_id
                readyAtModel.dry_id = readlyAtModel.dry_id
            }else{
                // No matching row: the ETR is forced to 0 and the presoak and dry ids keep
                // whatever values the model already had.
                readyAtModel.setETR(0L)
            }

            // These lookups run whether or not a row matched; an id with no row in its table
            // yields 0.
            readyAtModel.preSoak = getReadyAtPreSoakFromDB(context, readyAtModel.preSoak_id)
            readyAtModel.timeDryTime = getReadyAtTimeDryTimeFromDB(context, readyAtModel.dry_id)

        }catch (t: Throwable) {
            // Any error, such as a missing column or table, is caught here, so callers get a
            // partly filled model instead of an exception.
            Timber.e(TAG, t.message)
        }
        return readyAtModel

    }

    /**
     * Reads the presoak and dry ids for one cycle-modifier id into readyAtModel; with no matching
     * row the model comes back unchanged, and with several the last row wins.
     */
    fun getReadyAtCycleModifyesFromDB(context: Context, cyclemId: Long, readyAtModel: ReadyAtModel): ReadyAtModel {

        var cursor: Cursor ?= null
        val sqLiteDatabase = ReadyAtDB(context, DATABASE_NAME).getInstance(context).getReadableDatabase()
        cursor = sqLiteDatabase.rawQuery("SELECT *  FROM cyclemodifiers_mapping WHERE cyclemodifiers_id=?", arrayOf(cyclemId.toString()))
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val presoakId = cursor.getLong(cursor.getColumnIndex("presoak"))
                val dryId = cursor.getLong(cursor.getColumnIndex("dry_id"))
                readyAtModel.preSoak_id = presoakId
                readyAtModel.dry_id = dryId

            } while (cursor.moveToNext())
        }
        cursor?.close()
        return readyAtModel
    }

    /**
     * Returns presoak_time for the id: 0 when no row matches, the last row's value when several
     * do.
     */
    fun getReadyAtPreSoakFromDB(context: Context, presId: Long): Long {
        val sqLiteDatabase = ReadyAtDB(context, DATABASE_NAME).getInstance(context).getReadableDatabase()
        var preSoakValue: Long = 0
        val cursor = sqLiteDatabase.rawQuery("SELECT *  FROM presoak_mapping WHERE presoak_id=?", arrayOf(presId.toString()))
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val value = cursor.getLong(cursor.getColumnIndex("presoak_time"))
                preSoakValue = value
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return preSoakValue
    }

    /**
     * Same pattern for dry_time in dry_mapping, giving 0 for an unknown id.
     */
    fun getReadyAtTimeDryTimeFromDB(context: Context, timedryId: Long): Long {
        val sqLiteDatabase = ReadyAtDB(context, DATABASE_NAME).getInstance(context).getReadableDatabase()
        var timeDryValue: Long = 0
        val cursor = sqLiteDatabase.rawQuery("SELECT *  FROM dry_mapping WHERE dry_id=?", arrayOf(timedryId.toString()))
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val presoktime = cursor.getLong(cursor.getColumnIndex("dry_time"))
                timeDryValue = presoktime
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return timeDryValue
    }
}
