/*
 * View contract for the subreddit picker sheet; the owner sets a nullable listener that receives
 * the chosen Subreddit.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditselection

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit

interface SubredditSelectionBottomSheetView : MVXView {
  var onSubredditSelectedListener: ((Subreddit) -> Unit)?
}
