/*
 * Each call opens the app-private mcgc.db, creates the achievement_info table if it is absent, and
 * closes the database before returning, so no connection is held between calls. One method checks
 * whether any row exists; the other rewrites the whole table inside one transaction.
 */
package com.my.mcgc;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** MCGC's SQLite database: the achievement-info list, a row an achievement. */
class MCGCDatabaseHelper {

    private static SQLiteDatabase open() {
        SQLiteDatabase db = MCGC.appContext().openOrCreateDatabase("mcgc.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS achievement_info (id INTEGER PRIMARY KEY, name TEXT, description TEXT)");
        return db;
    }

    static boolean hasAchievementInfoList() {
        try (SQLiteDatabase db = open()) {
            return DatabaseUtils.queryNumEntries(db, "achievement_info") > 0;
        }
    }

    /** Stores the list in place of the old one, which stays when a row is bad. */
    static void storeAchievementInfoList(JSONArray list) throws JSONException {
        try (SQLiteDatabase db = open()) {
            db.beginTransaction();
            try {
                // Deleting first means an id left out of the new list disappears, and an empty
                // array leaves the table empty.
                db.delete("achievement_info", null, null);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject info = list.getJSONObject(i);
                    // A repeated id breaks the primary key, so execSQL throws and endTransaction
                    // rolls back the delete and every insert.
                    db.execSQL("INSERT INTO achievement_info VALUES (?, ?, ?)", new Object[] {
                            info.getInt("id"), info.getString("name"), info.getString("description")});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
