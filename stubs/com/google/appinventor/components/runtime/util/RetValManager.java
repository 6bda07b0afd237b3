// Stand-in for the builder's runtime: RetValManager, which hands results and errors to the
// builder's live companion. Here the companion's side is the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  private static final String LOG_TAG = "RetValManager";

  public static void sendError(String error) {
    Log.e(LOG_TAG, "Error for the companion: " + error);
  }
}
