/*
 * Checks three things in DateFormatUtil: conversion of Eastern start times into the default time
 * zone, same-day comparison, and relative formatting of a past millisecond timestamp. The default
 * zone is captured when the test instance is built and restored after each test.
 */
package com.gmail.jorgegilcavazos.ballislife.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateFormatUtilTest {
  private val zone = TimeZone.getDefault()

  @After
  fun restoreZone() = TimeZone.setDefault(zone)

  @Test
  fun localizesEasternStartTimesAndKeepsOtherText() {
    Locale.setDefault(Locale.US)
    TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
    // Eastern to Pacific is a three-hour shift, so 7:30 PM becomes 4:30 PM. The next check shifts
    // by one hour for Central, turning 12:05 PM into 11:05 AM. Text without a time passes through
    // unchanged.
    assertEquals("4:30 PM", DateFormatUtil.localizeGameTime("7:30 PM ET"))
    TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
    assertEquals("11:05 AM", DateFormatUtil.localizeGameTime("12:05 PM ET"))
    assertEquals("TBD", DateFormatUtil.localizeGameTime("TBD"))
  }

  @Test
  fun comparesCalendarDaysAndFormatsRedditDatesRelatively() {
    val morning = Calendar.getInstance().apply { set(2024, 0, 5, 1, 0) }
    assertTrue(DateFormatUtil.areDatesEqual(morning, Calendar.getInstance().apply { set(2024, 0, 5, 23, 0) }))
    assertFalse(DateFormatUtil.areDatesEqual(morning, Calendar.getInstance().apply { set(2023, 0, 5, 1, 0) }))
    assertEquals("5 minutes ago", DateFormatUtil.formatRedditDate(System.currentTimeMillis() - 5 * 60_000))
  }
}
