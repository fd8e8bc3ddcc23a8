/*
 * Tests highlight paging. The Firestore repository pages a day or season collection, orders it by
 * score or time, and marks entries that are stored in the Room-backed favourites. The favourites
 * repository pages its saved items by itself. page() subscribes, drains the main looper, waits for
 * one emission, and reduces each highlight to its id, with an asterisk when saved.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data

import android.content.Context
import android.os.Looper
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DatabaseModule
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DatabaseModule_ProvideHighlightDaoFactory
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DatabaseModule_ProvideRoomDatabaseFactory
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.SchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FavoriteHighlightsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.FirestoreHighlightsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.data.highlights.HighlightsRepository
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HighlightsDataTest {
  /**
   * Keys are document paths: two highlights under one day's collection and one under a season's.
   * Each carries a score and created_utc for the two orderings.
   */
  private val firestore = FirebaseFirestore("""{
    "day/2019-03-15/aa/h1": {"id": "h1", "title": "Dunk", "score": 10, "created_utc": 300},
    "day/2019-03-15/aa/h2": {"id": "h2", "title": "Block", "score": 30, "created_utc": 200},
    "season/2018/aa/h3": {"id": "h3", "title": "Old", "score": 5, "created_utc": 100}}""")
  private val dao = DatabaseModule_ProvideHighlightDaoFactory(DatabaseModule(),
      DatabaseModule_ProvideRoomDatabaseFactory(DatabaseModule()) { RuntimeEnvironment.getApplication() as Context }).get()
  private val favorites = FavoriteHighlightsRepository(dao)
  private val repository = FirestoreHighlightsRepository(firestore, favorites, SchedulerProvider())

  private fun page(single: Single<List<Highlight>>): List<String> {
    val observer = single.test()
    shadowOf(Looper.getMainLooper()).idle()
    // awaitCount waits for work on other threads, such as the io scheduler used by the favourites
    // calls. single() then demands exactly one emitted page, so "h2" saved becomes "h2*".
    return observer.awaitCount(1).values().single().map { it.id + if (it.saved) "*" else "" }
  }

  @Test
  fun pagesFollowTheOrderAndTheCursor() {
    favorites.save(Highlight("h2", "Block", null, null, 30, null, 200, false)).subscribeOn(Schedulers.io()).blockingAwait()
    repository.reset(HighlightsRepository.Params(HighlightsRepository.OrderBy.SCORE, HighlightsRepository.Range.Day("2019-03-15")))
    // Ordered by score, h2 (30) comes before h1 (10). h2 shows as saved because it was stored in
    // favourites first.
    assertEquals(listOf("h2*", "h1"), page(repository.next()))
    firestore.collection("day").document("2019-03-15").collection("aa").document("h4").set(mapOf("id" to "h4", "score" to 1))
    // The next page continues past the previous cursor, so a document added afterwards with score
    // 1, below both, is the only new result.
    assertEquals(listOf("h4"), page(repository.next()))
    repository.reset(HighlightsRepository.Params(HighlightsRepository.OrderBy.TIMESTAMP, null))
    // A null range yields the season item h3. The following call returns an empty page once
    // nothing is left.
    assertEquals(listOf("h3"), page(repository.next()))
    assertEquals(listOf<String>(), page(repository.next()))
  }

  @Test
  fun failedPageEndsInError() {
    firestore.failWith(FirebaseFirestoreException("offline", FirebaseFirestoreException.Code.UNAVAILABLE))
    repository.reset(HighlightsRepository.Params(HighlightsRepository.OrderBy.TIMESTAMP, null))
    val observer = repository.next().test()
    shadowOf(Looper.getMainLooper()).idle()
    observer.awaitTerminalEvent()
    observer.assertError(FirebaseFirestoreException::class.java)
  }

  @Test
  fun savedFavoritesArePagedLatestFirstUntilUnsaved() {
    val h1 = Highlight("h1", "Dunk", null, null, 10, "u1", 300, false)
    val h2 = Highlight("h2", "Block", null, null, 30, "u2", 200, false)
    // h1 is saved, unsaved and saved again, which must place it after h2 in save order. The
    // latest-first page therefore lists h1 before h2.
    favorites.save(h1).andThen(favorites.save(h2)).andThen(favorites.unsave(h1)).andThen(favorites.save(h1))
        .subscribeOn(Schedulers.io()).blockingAwait()
    assertEquals(listOf("h1*", "h2*"), page(favorites.next().subscribeOn(Schedulers.io())))
    assertEquals(listOf<String>(), page(favorites.next().subscribeOn(Schedulers.io())))
    favorites.unsave(h2).subscribeOn(Schedulers.io()).blockingAwait()
    // Resetting lastIndex to -1 restarts paging from the newest entry. The exhausted position gave
    // an empty page just above.
    favorites.lastIndex = -1
    assertEquals(listOf("h1*"), page(favorites.next().subscribeOn(Schedulers.io())))
  }
}
