/*
 * Maps each name=file argument onto a system property, starts the streamable server, and runs
 * StartedApp through JUnit. The process exits with 0 only when that run passes, and with 1
 * otherwise.
 */
package com.gmail.jorgegilcavazos.ballislife.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import streamable.StreamableServer;

/**
 * Starts the app as a person would, under Robolectric (see README): the stand-ins load the JSON
 * files given as name=file arguments, then StartedApp launches the LAUNCHER activity.
 */
public final class AppStart {
  public static void main(String[] args) {
    for (String arg : args) {
      // Splitting at the first '=' keeps any later '=' inside the file path. A known name given
      // without '=' leaves a single element, so pair[1] throws ArrayIndexOutOfBoundsException.
      String[] pair = arg.split("=", 2);
      switch (pair[0]) {
        case "firestore": System.setProperty("firebase.firestore.json", pair[1]); break;
        case "database": System.setProperty("firebase.database.json", pair[1]); break;
        case "remoteconfig": System.setProperty("firebase.remoteconfig.json", pair[1]); break;
        case "reddit": System.setProperty("reddit.data", pair[1]); break;
        case "billing": System.setProperty("billing.catalogue", pair[1]); break;
        case "streamable": System.setProperty(StreamableServer.DATA_PROPERTY, pair[1]); break;
        case "screenshot": System.setProperty("start.screenshot", pair[1]); break;
        default: throw new IllegalArgumentException("Unknown argument " + arg);
      }
    }
    // Every property is set before this point, so the server and the test run that follows read
    // the values given on the command line.
    StreamableServer.start();
    Result result = JUnitCore.runClasses(StartedApp.class);
    // JUnitCore.runClasses collects failures instead of reporting them, so their traces are
    // printed here before the exit code is chosen.
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
