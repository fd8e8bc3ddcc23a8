/*
 * A paged source of highlights. Callers call reset with an ordering and an optional range, then
 * call next again and again to get each following page.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.highlights

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight

import io.reactivex.Single

interface HighlightsRepository {
  fun reset(params: Params)
  fun next(): Single<List<Highlight>>
  data class Params(val orderBy: OrderBy, val range: Range?)
  sealed class Range {
    data class Day(val day: String) : Range()
    data class Week(val week: String) : Range()
    data class Season(val season: String) : Range()
  }
  enum class OrderBy {
      TIMESTAMP,
      SCORE
  }
}
