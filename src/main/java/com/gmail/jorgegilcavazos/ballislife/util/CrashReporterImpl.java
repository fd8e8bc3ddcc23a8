/*
 * Reports throwables as non-fatal exceptions in Firebase Crashlytics, using the instance fetched
 * once at construction.
 */
package com.gmail.jorgegilcavazos.ballislife.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public final class CrashReporterImpl implements CrashReporter {

  public final FirebaseCrashlytics crashlitycs;

  @Inject
  public CrashReporterImpl() {
    crashlitycs = FirebaseCrashlytics.getInstance();
  }

  @Override
  public void report(Throwable e) {
    crashlitycs.recordException(e);
  }
}
