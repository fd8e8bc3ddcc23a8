/*
 * Pairs a pinned classic with its comment count and submission preview.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.model

data class PinnedClassicInstance(
        val pinnedClassic: PinnedClassic,
        val comments: Int,
        val preview: SubmissionPreview)
