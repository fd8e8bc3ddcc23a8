/*
 * Keeps the highlights the user has saved in a Room DAO and reads them back page by page. next
 * advances a running offset held in lastIndex. save copies a Highlight into a SavedHighlight
 * stamped with the current time. unsave and isSaved look rows up by highlight id.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.highlights

import com.gmail.jorgegilcavazos.ballislife.v2.room.HighlightDao
import com.gmail.jorgegilcavazos.ballislife.v2.room.SavedHighlight
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight
import io.reactivex.Completable
import io.reactivex.Single

class FavoriteHighlightsRepository(
  private val highlightDao: HighlightDao
) {

  /**
   * Offset of the last row already returned; -1 means nothing has been read yet.
   */
  var lastIndex: Int = -1

  /** The next page of saved highlights, the latest saved first. */
  fun next(): Single<List<Highlight>> = Single.fromCallable {
    // The first call reads from offset 0. If it gets 20 rows, lastIndex becomes 19, so the next
    // call reads from 20.
    val page = highlightDao.getPage(lastIndex + 1, PAGE_SIZE)
    lastIndex += page.size
    page.map { Highlight(it.id, it.title, it.thumbnail, it.hdThumbnail, it.score, it.url, it.createdAt, true) }
  }

  fun save(highlight: Highlight): Completable = Completable.fromAction {
    highlightDao.insert(SavedHighlight().apply {
      id = highlight.id
      title = highlight.title
      thumbnail = highlight.thumbnail
      hdThumbnail = highlight.hdThumbnail
      score = highlight.score
      url = highlight.url
      createdAt = highlight.createdAt
      savedAt = System.currentTimeMillis()
    })
  }

  fun unsave(highlight: Highlight): Completable = Completable.fromAction { highlightDao.delete(highlight.id) }

  fun isSaved(id: String): Boolean = highlightDao.count(id) > 0

  companion object {
    const val PAGE_SIZE = 20
  }
}
