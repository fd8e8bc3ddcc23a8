package com.gmail.jorgegilcavazos.ballislife.features.gamethread.review

import com.gmail.jorgegilcavazos.ballislife.v2.data.local.InAppReviewPrefs

/**
 * The counters the in-app review prompt is decided on.
 */
class ReviewConditions(val inAppReviewPrefs: InAppReviewPrefs)
