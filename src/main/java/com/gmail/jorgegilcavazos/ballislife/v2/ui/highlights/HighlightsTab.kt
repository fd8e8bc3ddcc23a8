/*
 * The two tabs of the Highlights screen; sorting is shown only on HOME.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights

enum class HighlightsTab { HOME, FAVORITES }
