/*
 * Declares the Room database that holds saved highlights.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Version 1 with no exported schema. Changing SavedHighlight's columns requires a new version and
 * a migration.
 */
@Database(entities = {SavedHighlight.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract HighlightDao highlightDao();
}
