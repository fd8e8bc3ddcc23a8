/*
 * Passes each report as a Triple of thing type, id and reason through a PublishRelay that keeps no
 * past reports.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Carries a report of a post or a comment: its type, its id and the reason given.
 */
class ReportThingBus {
  enum class ThingType { SUBMISSION, COMMENT }
  val _reports = PublishRelay.create<Triple<ThingType, String, String>>()
  val reports: Observable<Triple<ThingType, String, String>> = _reports
}
