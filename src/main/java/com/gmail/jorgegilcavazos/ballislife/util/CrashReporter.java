/*
 * Contract for sending a caught Throwable to crash reporting.
 */
package com.gmail.jorgegilcavazos.ballislife.util;

public interface CrashReporter {
  void report(Throwable cause);
}
