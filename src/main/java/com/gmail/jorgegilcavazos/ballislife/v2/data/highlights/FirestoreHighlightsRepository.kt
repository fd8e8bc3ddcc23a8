/*
 * Loads highlights from Firestore in successive pages and marks each one as saved or not through
 * FavoriteHighlightsRepository. reset must run before next, because it sets the lateinit params
 * and clears the cursor held in last. next builds a collection path from the range and sorts by
 * timestamp or score, descending. It continues past the cursor when there is one, then maps the
 * entities to Highlight on the io scheduler.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.highlights

import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.entity.highlights.HighlightEntity
import com.gmail.jorgegilcavazos.ballislife.v2.entity.highlights.toHighlight
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import io.reactivex.Single

@Suppress("NewApi")
class FirestoreHighlightsRepository(
  private val firestore: FirebaseFirestore,
  private val favoritesRepository: FavoriteHighlightsRepository,
  private val schedulerProvider: BaseSchedulerProvider)
  : HighlightsRepository {

  /**
   * Set only by reset; calling next first throws UninitializedPropertyAccessException.
   */
  private lateinit var params: HighlightsRepository.Params

  /**
   * Sort value of the last document returned so far, either created_utc or score depending on
   * orderBy; null means start from the top.
   */
  private var last: Long? = null

  override fun reset(params: HighlightsRepository.Params) {
    this.params = params
    last = null
  }

  /**
   * The result is moved to the io scheduler before mapping, so the isSaved DAO lookup for each
   * entity runs there and not on the thread that delivers the Firestore callback.
   */
  override fun next(): Single<List<Highlight>> {
    return Single.create<List<HighlightEntity>> { emitter ->
      // Remembers the sort value of the last document so the next page starts after it.
      val onSuccess = OnSuccessListener<QuerySnapshot> { snapshot ->
        if (snapshot.isEmpty || snapshot.documents.isEmpty()) {
          // An empty result leaves last unchanged and completes with an empty list.
          emitter.onSuccess(emptyList())
        } else {
          val lastEntity = snapshot.documents[snapshot.size() - 1]
              .toObject(HighlightEntity::class.java) as HighlightEntity
          last = when (params.orderBy) {
            HighlightsRepository.OrderBy.TIMESTAMP -> lastEntity.created_utc
            HighlightsRepository.OrderBy.SCORE -> lastEntity.score.toLong()
          }
          emitter.onSuccess(snapshot.toObjects(HighlightEntity::class.java))
        }
      }

      // A null range falls back to the season collection and a fixed default document.
      val query = firestore.collection(params.range?.getField() ?: "season")
          .document(params.range?.getValue() ?: "2018")
          .collection("aa")

      if (params.orderBy == HighlightsRepository.OrderBy.TIMESTAMP) {
        if (last == null) {
          query.orderBy("created_utc", Query.Direction.DESCENDING)
              .get()
              .addOnSuccessListener(onSuccess)
              .addOnFailureListener { emitter.tryOnError(it) }
        } else {
          query.orderBy("created_utc", Query.Direction.DESCENDING)
              .startAfter(last)
              .get()
              .addOnSuccessListener(onSuccess)
              .addOnFailureListener { emitter.tryOnError(it) }
        }
      } else {
        if (last == null) {
          query
              .orderBy("score", Query.Direction.DESCENDING)
              .get()
              .addOnSuccessListener(onSuccess)
              .addOnFailureListener { emitter.tryOnError(it) }
        } else {
          // Score paging uses a strict less-than filter on the previous page's lowest score
          // instead of startAfter.
          query
              .orderBy("score", Query.Direction.DESCENDING)
              .whereLessThan("score", last ?: 0)
              .get()
              .addOnSuccessListener(onSuccess)
              .addOnFailureListener { emitter.tryOnError(it) }
        }
      }
    }.observeOn(schedulerProvider.io())
      .map { it.map { entity -> entity.toHighlight(favoritesRepository.isSaved(entity.id)) } }
  }

  /**
   * Maps each Range subtype to the collection name it is stored under; getValue below gives the
   * matching document id.
   */
  private fun HighlightsRepository.Range.getField(): String {
    return when (this) {
      is HighlightsRepository.Range.Day -> "day"
      is HighlightsRepository.Range.Week -> "week"
      is HighlightsRepository.Range.Season -> "season"
    }
  }

  private fun HighlightsRepository.Range.getValue(): String {
    return when (this) {
      is HighlightsRepository.Range.Day -> day
      is HighlightsRepository.Range.Week -> week
      is HighlightsRepository.Range.Season -> season
    }
  }

}
