/*
 * Opens the ready-at SQLite database at version 3 from a file copied out of the app's assets, so
 * its schema and data come wholly from that file.
 */
package com.ralrivia.android.smartgrid.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.ralrivia.android.smartgrid.controller.burnertimer.Utility

// The database file name always comes from Utility; name is not used.
class ReadyAtDB(context: Context, name: String): SQLiteOpenHelper(context, Utility.getReadyAtDataBaseName(context), null, 3)
{
    /**
     * Runs before any open call, so the helper finds the copied file instead of creating an empty
     * database.
     */
    init {
        shipWithApp(context, context.getDatabasePath(Utility.getReadyAtDataBaseName(context)), "StainGuideDB")
    }

    private var INSTANCE: ReadyAtDB ?= null

    fun getInstance(context: Context): ReadyAtDB {
        if (INSTANCE == null) {
            INSTANCE = ReadyAtDB(context, Utility.getReadyAtDataBaseName(context))
        }
        return INSTANCE as ReadyAtDB
    }

    override fun onCreate(db: SQLiteDatabase?) {
    }

    /**
     * onCreate is empty, so an upgrade leaves the existing file's tables as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }
}
