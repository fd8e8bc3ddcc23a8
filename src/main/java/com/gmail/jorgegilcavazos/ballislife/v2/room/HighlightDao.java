/*
 * Provides paged reads and single-id operations over the highlights table.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HighlightDao {
    /**
     * Newest saves first, with rowid breaking ties. For example, offset 20 and limit 10 return the
     * 21st to 30th most recently saved.
     */
    @Query("SELECT * FROM highlights ORDER BY savedAt DESC, rowid DESC LIMIT :limit OFFSET :offset")
    List<SavedHighlight> getPage(int offset, int limit);

    /**
     * Returns 0 or 1, because id is the primary key.
     */
    @Query("SELECT COUNT(*) FROM highlights WHERE id = :id")
    int count(String id);

    /**
     * Saving an id again overwrites the row, including its savedAt, which moves it to the top of
     * getPage.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SavedHighlight highlight);

    /**
     * Removing an id that is absent deletes nothing and does not fail.
     */
    @Query("DELETE FROM highlights WHERE id = :id")
    void delete(String id);
}
