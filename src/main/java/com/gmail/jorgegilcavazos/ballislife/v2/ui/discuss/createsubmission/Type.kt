package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

/**
 * The kind of post being created: a text (self) post or a link post.
 */
enum class Type { SELF, LINK }
