package com.gmail.jorgegilcavazos.ballislife.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class UnitUtils {

  /**
   * Converts a value in density independent pixels to device specific pixels.
   *
   * @param dp      A value in dp (density independent pixels) unit. Which we need to convert.
   * @param context Context to get resources and device specific density.
   * @return A float value to represent px equivalent to
   * dp value
   */
  public static float convertDpToPixel(float dp, Context context) {
    // The float cast avoids integer division: 420 / 160 gives 2.625, not 2. At 480 dpi the factor
    // is 3, so 16 dp becomes 48 px.
    return dp *
        ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
  }
}
