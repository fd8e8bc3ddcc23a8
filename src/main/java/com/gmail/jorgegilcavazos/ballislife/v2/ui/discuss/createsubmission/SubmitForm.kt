/*
 * The two post shapes the view model can submit; only SelfPost lets its body text be null.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

sealed class SubmitForm {

  data class SelfPost(
    val title: String,
    val selfText: String?,
    val sendRepliesToInbox: Boolean
  ) : SubmitForm()

  data class LinkPost(
    val title: String,
    val link: String,
    val sendRepliesToInbox: Boolean
  ) : SubmitForm()
}
