package com.ralrivia.android.smartgrid.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.ralrivia.android.smartgrid.controller.burnertimer.Utility

import java.io.File

// The database file name always comes from Utility; name is not used.
class StainGuideDB(context: Context, name: String): SQLiteOpenHelper(context, Utility.getStainGuideDataBaseName(context), null, 3)
{
    init {
        shipWithApp(context, context.getDatabasePath(Utility.getStainGuideDataBaseName(context)), "StainGuideDB")
        shipWithApp(context, File(context.filesDir, "STAIN_ENG_"), "STAIN_ENG_")
    }

    /**
     * Each helper object has its own field, so getInstance reuses a helper only on the object it
     * is called on.
     */
    private var INSTANCE: StainGuideDB ?= null

    fun getInstance(context: Context): StainGuideDB {
        if (INSTANCE == null) {
            INSTANCE = StainGuideDB(context, Utility.getStainGuideDataBaseName(context))
        }
        return INSTANCE as StainGuideDB
    }

    /**
     * No tables are made here; the data must already exist in the named file.
     */
    override fun onCreate(db: SQLiteDatabase?) {
    }

    /**
     * Calls only the empty onCreate, so an upgrade changes no tables.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

}

/**
 * Puts the copy shipped in assets where a downloaded one is stored, when none is there yet.
 */
fun shipWithApp(context: Context, file: File, asset: String) {
    if (!file.exists()) {
        file.parentFile?.mkdirs()
        context.assets.open(asset).use { input -> file.outputStream().use { input.copyTo(it) } }
    }
}
