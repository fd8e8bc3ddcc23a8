/*
 * Builds the UI highlight from a stored one plus a newness flag the caller supplies.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.entity.highlights

import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Highlight

fun HighlightEntity.toHighlight(isNew: Boolean): Highlight =
    Highlight(id, title, thumbnail, hdThumbnail, score, url, created_utc, isNew)
