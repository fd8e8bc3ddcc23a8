package com.gmail.jorgegilcavazos.ballislife.v2.data.highlights

import com.gmail.jorgegilcavazos.ballislife.v2.room.HighlightDao

class FavoriteHighlightsRepository(
  private val highlightDao: HighlightDao
) {

  /**
   * Starts at -1, which is never a valid list position, until something assigns it.
   */
  var lastIndex: Int = -1

}
