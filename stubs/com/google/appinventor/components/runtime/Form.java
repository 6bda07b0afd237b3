// Stand-in for the builder's runtime: com.google.appinventor.components.runtime.Form, the activity
// of a screen. Its content is a vertical layout; the screen's code defines the components in it.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import gnu.mapping.Symbol;
import org.json.JSONException;
import org.json.JSONTokener;

public abstract class Form extends AppInventorCompatActivity implements ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout content;
  private Object startValue;
  private String appName;
  private boolean showListsAsJson;
  private String sizing;
  private String theme;

  /** Queues, creates and sets up the screen's components. */
  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name, Object defaultValue);

  public abstract void addToFormEnvironment(Symbol name, Object object);

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    Scrollable(false);
    String start = getIntent().getStringExtra("APP_INVENTOR_START");
    try {
      startValue = start == null || start.isEmpty() ? "" : new JSONTokener(start).nextValue();
    } catch (JSONException e) {
      // Text that is no JSON is taken as it is.
      startValue = start;
    }
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Coming back to the front, this is the form whose blocks run again. */
  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  /** Raises BackPressed; with no handler to take it, back does what it does on Android. */
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public ViewGroup $layout() {
    return content;
  }

  /** Calls the component's Initialize(), where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException e) {
      // It has none.
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  public void AppName(String appName) {
    this.appName = appName;
  }

  public void ScreenOrientation(String orientation) {
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  /** While scrollable, the content stands in a ScrollView. */
  public void Scrollable(boolean scrollable) {
    ViewGroup parent = (ViewGroup) content.getParent();
    if (parent != null) {
      parent.removeView(content);
    }
    if (scrollable) {
      ScrollView scroll = new ScrollView(this);
      scroll.addView(content);
      setContentView(scroll);
    } else {
      setContentView(content);
    }
  }

  public void ShowListsAsJson(boolean showListsAsJson) {
    this.showListsAsJson = showListsAsJson;
  }

  public void Sizing(String sizing) {
    this.sizing = sizing;
  }

  public void Theme(String theme) {
    this.theme = theme;
  }

  /** Shows or hides the title bar. */
  public void TitleVisible(boolean visible) {
    if (visible) {
      getActionBar().show();
    } else {
      getActionBar().hide();
    }
  }

  /** The decoded JSON value that started this screen, "" when there is none. */
  public Object startValue() {
    return startValue;
  }

  /** Opens the screen of that name, an activity of this app's package. */
  public void switchForm(String screenName) {
    startActivity(new Intent().setClassName(this, getPackageName() + "." + screenName));
  }

  public void finishApplication() {
    finish();
  }
}
