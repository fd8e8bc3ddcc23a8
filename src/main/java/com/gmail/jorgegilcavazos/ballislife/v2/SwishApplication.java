/*
 * Sets up process-wide services once, when the process starts. Crash logging comes first, then the
 * Firebase handles and the account helper, and then the dependency graph from its five modules.
 * The graph is stored in static fields that the rest of the app reads directly. Last, the
 * application registers itself with the process lifecycle so that each return to the foreground
 * reaches the in-app review preferences. That callback depends on the component already being
 * built.
 */
package com.gmail.jorgegilcavazos.ballislife.v2;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.gmail.jorgegilcavazos.ballislife.crashreporting.CrashlyticsTree;
import com.gmail.jorgegilcavazos.ballislife.dagger.component.AppComponent;
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent;
import com.gmail.jorgegilcavazos.ballislife.dagger.module.AppModule;
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModule;
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DataModuleV2;
import com.gmail.jorgegilcavazos.ballislife.dagger.module.DatabaseModule;
import com.gmail.jorgegilcavazos.ballislife.dagger.module.RedditModule;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;

import net.zenvora.jraw.oauth.AccountHelper;

import timber.log.Timber;

/**
 * Builds the app component at start. Callers reach it as _appComponent, appComponent or
 * getAppComponent(); all three give the same component.
 */
public class SwishApplication extends Application implements LifecycleObserver {
  /**
   * Set only in onCreate, so it is null before the application is created.
   */
  public static AppComponent _appComponent;
  /**
   * Assigned the same instance as _appComponent right after it is built.
   */
  public static AppComponent appComponent;
  /**
   * Static, so it can be reached without a Context. It is null until onCreate runs.
   */
  public static AccountHelper accountHelper;

  public FirebaseAnalytics firebaseAnalytics;
  public FirebaseMessaging firebaseMessaging;
  public FirebaseStorage firebaseStorage;

  public static AppComponent getAppComponent() {
    return _appComponent;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Planted before anything else so that logging from the rest of onCreate already goes through
    // CrashlyticsTree.
    Timber.plant(new CrashlyticsTree(FirebaseCrashlytics.getInstance()));
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    firebaseMessaging = FirebaseMessaging.getInstance();
    firebaseStorage = FirebaseStorage.getInstance();
    accountHelper = AccountHelper.create(this);
    // All modules are passed in explicitly. Only AppModule receives the application, as its
    // Context.
    _appComponent = new DaggerAppComponent(new AppModule(this), new DatabaseModule(),
        new DataModule(), new DataModuleV2(), new RedditModule());
    appComponent = _appComponent;
    // Registered after the component exists, because the ON_START callback reads _appComponent. An
    // observer added while the process is already started is still brought up to the current
    // state.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** Each return of the app to the foreground counts as a new session for the review prompt. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onEnterForeground() {
    ((DaggerAppComponent) _appComponent).inAppReviewPrefsImplProvider.get().onNewSession();
  }
}
