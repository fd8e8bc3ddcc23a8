package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditselection

import android.view.View
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit

interface SubredditSelectionBottomSheetView {
  var onSubredditSelectedListener: ((Subreddit) -> Unit)?
  fun getRootView(): View
}
