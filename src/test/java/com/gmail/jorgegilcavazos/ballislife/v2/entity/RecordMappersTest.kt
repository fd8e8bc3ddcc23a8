/*
 * Checks three one-to-one mappers. Team season records copy all thirteen fields unchanged,
 * highlights gain the saved flag passed in, and game threads keep only their id and title.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity

import com.gmail.jorgegilcavazos.ballislife.v2.entity.gamethread.GameThreadEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.gamethread.toGameThread
import com.gmail.jorgegilcavazos.ballislife.v2.entity.highlights.HighlightEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.highlights.toHighlight
import com.gmail.jorgegilcavazos.ballislife.v2.entity.stats.records.TeamSeasonEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.stats.records.toTeamSeasonStats
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.GameThread
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.TeamSeasonStats
import org.junit.Assert.assertEquals
import org.junit.Test

class RecordMappersTest {
  @Test
  fun mapsSeasonRecordHighlightAndThreadFields() {
    // Both constructors take the same values in the same positions, so any field the mapper moved
    // or dropped would fail the equality.
    assertEquals(TeamSeasonStats("BOS", 50, 20, ".714", "W2", "7-3", "30-5", "20-15", "10-2", "35-10", "115.1", "108.0", "+7.1"),
        TeamSeasonEntity("BOS", 50, 20, ".714", "W2", "7-3", "30-5", "20-15", "10-2", "35-10", "115.1", "108.0", "+7.1")
            .toTeamSeasonStats())
    // The entity has seven fields and toHighlight(true) supplies the eighth, so the same values
    // with true as saved are expected.
    assertEquals(Highlight("h", "t", null, "hd", 4, "u", 77, true),
        HighlightEntity("h", "t", null, "hd", 4, "u", 77).toHighlight(true))
    assertEquals(GameThread("abc", "GAME THREAD"), GameThreadEntity(1, "abc", "GAME THREAD").toGameThread())
  }
}
