/*
 * Resolves the application's LAUNCHER activity through the package manager and starts it under
 * Robolectric, with native graphics on a fixed 411x731dp xhdpi screen. It lets the main looper
 * run, prints the text of every visible view, then draws the decor view into a PNG. The path comes
 * from the start.screenshot property that AppStart sets, or falls back to target/start.png.
 */
package com.gmail.jorgegilcavazos.ballislife.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Launches the app's LAUNCHER activity, prints the visible text and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartedApp {

  @Test
  public void start() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
    // Only the first match is used. If nothing declares the launcher category, found is empty and
    // get(0) throws.
    Class<? extends Activity> activityClass =
        Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    // Robolectric's activity contexts are not tied to a display as a device's are; the home screen
    // sizes its banner ad from the display, so the context that activities derive from is marked as
    // an activity's (ContextImpl.CONTEXT_TYPE_ACTIVITY).
    ReflectionHelpers.setField(RuntimeEnvironment.getApplication().getBaseContext(), "mContextType", 2);
    Activity activity = Robolectric.buildActivity(activityClass).setup().get();
    // Twenty idle steps of 100 ms advance the looper clock by two seconds in total, so posted and
    // delayed tasks run before the capture.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
    View root = activity.getWindow().getDecorView().getRootView();
    printText(root);
    // The bitmap takes the root's laid-out size. A zero width or height would make createBitmap
    // throw IllegalArgumentException.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String path = System.getProperty("start.screenshot", "target/start.png");
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + path);
  }

  private static void printText(View view) {
    // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
    // skipped entirely.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printText(group.getChildAt(i));
      }
    }
  }
}
