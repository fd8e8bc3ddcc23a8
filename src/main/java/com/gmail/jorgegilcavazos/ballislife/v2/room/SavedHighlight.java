/*
 * Defines a Room entity row for a saved highlight. The fields become table columns.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A highlight saved as a favourite, with the time it was saved.
 */
@Entity(tableName = "highlights")
public class SavedHighlight {
    /**
     * Non-null and defaulting to an empty string, as Room requires of a primary key.
     */
    @PrimaryKey
    @NonNull
    public String id = "";
    @NonNull
    public String title = "";
    public String thumbnail;
    public String hdThumbnail;
    public int score;
    public String url;
    public long createdAt;
    public long savedAt;
}
