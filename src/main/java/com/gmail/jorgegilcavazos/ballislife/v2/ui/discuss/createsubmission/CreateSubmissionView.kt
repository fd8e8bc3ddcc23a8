/*
 * View contract for the create-post screen: the caller pushes loading, subreddit and post type in,
 * and receives back and submit taps through listeners.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit

interface CreateSubmissionView : MVXView {
  fun setLoading(loading: Boolean)
  fun setOnBackButtonClickListener(onClickListener: () -> Unit)
  fun setOnSubmitClickListener(onClickListener: (SubmitForm) -> Unit)
  fun setSubreddit(subreddit: Subreddit)
  fun setType(type: Type)
}
