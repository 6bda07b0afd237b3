// Stand-in for the builder's runtime: com.google.appinventor.components.runtime.AppInventorCompatActivity,
// the screens' activity. AppCompat can't be had here, so it is a plain Activity, always classic.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
