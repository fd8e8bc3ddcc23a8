package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.post

/**
 * On error, puts back the opposite of the save state the UI was given.
 */
class SaveChangeErrorHandler(
    private val model: PostViewModel,
    private val commentId: String,
    private val saved: Boolean
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // In case of an error, revert the UI.
        model.changeCommentSaveStateAndUpdateUI(commentId, !saved)
    }
}
