/*
 * Tests Screen5 under Robolectric by starting it with or without a start value and reaching its
 * views by position. The helpers assume content → ScrollView → column, whose child 0 is the menu
 * row (three menu buttons, then share) and child 1 the web viewer. Tests tap buttons, press back
 * and read started intents and dialogs through Robolectric shadows. Other tests call the form's
 * dispatch and environment methods directly, binding recording handlers under interned symbols,
 * and probe the generated frame's argument matching.
 */
package valvadex.ai_logospapalogopoulos.KASTORIANIESTIA;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen5Test {
  /**
   * The page the web viewer opens at start; other pages are built by appending a path to it.
   */
  private static final String HOME = "https://www.news-portal.example/";
  /**
   * Form.switchForm names the started class as package + "." + screen name, so expected class
   * names are built the same way.
   */
  private static final String PACKAGE = "valvadex.ai_logospapalogopoulos.KASTORIANIESTIA";

  /**
   * With null no extra is put, so Form.onCreate stores "" as the start value; the text "false" is
   * decoded by JSONTokener to Boolean.FALSE.
   */
  private static Screen5 start(String startValue) {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    if (startValue != null) {
      intent.putExtra("APP_INVENTOR_START", startValue);
    }
    return Robolectric.buildActivity(Screen5.class, intent).setup().get();
  }

  /** The screen's column of views: the menu row, then the web viewer. */
  private static ViewGroup column(Screen5 screen) {
    // Form.Scrollable puts the content into a ScrollView only when scrollable is true, so this
    // cast throws ClassCastException if the screen is not scrollable.
    ScrollView scroll = (ScrollView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    return (ViewGroup) scroll.getChildAt(0);
  }

  private static Button button(Screen5 screen, int index) {
    // Indexes 0 to 2 are the menu buttons and 3 is the share button.
    return (Button) ((ViewGroup) column(screen).getChildAt(0)).getChildAt(index);
  }

  private static WebView webView(Screen5 screen) {
    return (WebView) column(screen).getChildAt(1);
  }

  private static String startedClass(Screen5 screen) {
    // getNextStartedActivity removes the intent it returns, so each call sees only activities
    // started since the last one, and null when there are none.
    Intent started = shadowOf(screen).getNextStartedActivity();
    return started == null ? null : started.getComponent().getClassName();
  }

  private static void idle() {
    // AlertDialog button clicks are delivered through the main looper, so tests idle it before
    // checking isFinishing().
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static SimpleSymbol symbol(String name) {
    // readResolve gives the interned symbol for the name, so bindings made with it match the
    // form's own and assertSame can compare results.
    return (SimpleSymbol) new SimpleSymbol(name).readResolve();
  }

  /** A handler that records its arguments, then throws what it is given, if anything. */
  private static Procedure handler(List<Object[]> calls, RuntimeException thrown) {
    // Only applyN is overridden; the runtime passes handler arguments as one array, which is
    // recorded as it arrives.
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        calls.add(args);
        if (thrown != null) {
          throw thrown;
        }
        return null;
      }
    };
  }

  @Test
  public void opensTheScreenWithItsComponents() {
    Screen5 screen = start(null);
    ViewGroup row = (ViewGroup) column(screen).getChildAt(0);
    assertEquals(LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
    assertEquals(4, row.getChildCount());
    String[] texts = {"Home", "About", "Contact"};
    for (int i = 0; i < texts.length; i++) {
      assertEquals(texts[i], button(screen, i).getText().toString());
      assertTrue(button(screen, i).getTypeface().isBold());
    }
    Button share = button(screen, 3);
    // The share button has no text; its look comes from an image background, and its 50 by 40 size
    // is in pixels.
    assertEquals("", share.getText().toString());
    assertTrue(share.getBackground() instanceof BitmapDrawable);
    assertEquals(50, share.getLayoutParams().width);
    assertEquals(40, share.getLayoutParams().height);
    assertEquals(HOME, webView(screen).getUrl());
    assertTrue(screen.getActionBar().isShowing());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.getRequestedOrientation());
  }

  @Test
  public void menuButtonsOpenTheirScreens() {
    Screen5 screen = start(null);
    String[] screens = {"Screen2", "Screen3", "Screen4"};
    for (int i = 0; i < screens.length; i++) {
      button(screen, i).performClick();
      // Each click's intent is consumed before the next button is tapped, so the class read here
      // belongs to this button.
      assertEquals(PACKAGE + "." + screens[i], startedClass(screen));
    }
  }

  @Test
  public void aFalseStartValueOpensNothing() {
    // With the start value Boolean.FALSE, none of the three menu taps starts an activity.
    Screen5 screen = start("false");
    for (int i = 0; i < 3; i++) {
      button(screen, i).performClick();
    }
    assertNull(startedClass(screen));
  }

  @Test
  public void shareSendsTheUrlShownAtTheClick() {
    ActivityController<Screen5> controller = Robolectric.buildActivity(Screen5.class).setup();
    // The controller's get() is called again after every step, because a configuration change can
    // replace the activity instance.
    webView(controller.get()).loadUrl(HOME + "sport");
    assertEquals(HOME + "sport", share(controller.get()));

    // Turning the device keeps the page.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange();
    assertEquals(HOME + "sport", share(controller.get()));

    // Another screen opens over this one, then the user comes back.
    controller.pause();
    // Form.onCreate of this second screen makes it the active form; the first screen's onResume
    // makes itself active again before the next share.
    Robolectric.buildActivity(Screen5.class).setup();
    controller.resume();
    assertEquals(HOME + "sport", share(controller.get()));
  }

  /** Taps the share button, and gives the text of the chooser's ACTION_SEND, text/plain intent. */
  private static String share(Screen5 screen) {
    button(screen, 3).performClick();
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the actual send intent in EXTRA_INTENT.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    return send.getStringExtra(Intent.EXTRA_TEXT);
  }

  @Test
  public void backGoesBackAwayFromHomeAndAsksOnHome() {
    Screen5 screen = start(null);
    WebView web = webView(screen);
    web.loadUrl(HOME + "sport");
    // Two history entries make the WebView able to go back, so the first back press steps back to
    // the home page instead of asking.
    shadowOf(web).pushEntryToHistory(HOME);
    shadowOf(web).pushEntryToHistory(HOME + "sport");
    screen.onBackPressed();
    assertEquals(1, shadowOf(web).getGoBackInvocations());
    assertEquals(HOME, web.getUrl());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // On the home page the second back press opens the choose dialog; it cannot be cancelled, so
    // the app stays open until an answer is given.
    screen.onBackPressed();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("\u0398\u03ad\u03bb\u03b5\u03c4\u03b5 \u03bd\u03b1 \u03ba\u03bb\u03b5\u03af\u03c3\u03b5\u03c4\u03b5"
        + " \u03c4\u03b7\u03bd \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae;", shadowOf(dialog).getMessage());
    assertEquals("\u039d\u03b1\u03b9", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    assertEquals("\u038c\u03c7\u03b9", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    assertFalse(shadowOf(dialog).isCancelable());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void theFirstAnswerClosesTheAppAndTheSecondDoesNot() {
    Screen5 screen = start(null);
    screen.onBackPressed();
    // Per Notifier, the negative button carries the dialog's second choice and the positive button
    // the first.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle();
    assertFalse(screen.isFinishing());

    screen.onBackPressed();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void anErrorInAHandlerShowsTheRuntimeErrorAlert() {
    Screen5 screen = start(null);
    // The package object is an argument the AfterChoosing handler fails on; dispatchEvent then
    // reports false and the runtime error alert is shown instead.
    assertFalse(screen.dispatchEvent(screen.Notifier1, "Notifier1", "AfterChoosing",
        new Object[] {Object.class.getPackage()}));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Unbound Variable", shadowOf(alert).getTitle());
    Button end = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
    assertEquals("End Application", end.getText().toString());
    // RuntimeErrorAlert's neutral button finishes the activity.
    end.performClick();
    idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void sendErrorLogsTheTextAsAnError() {
    Screen5 screen = start(null);
    // sendError ends in RetValManager, which logs at error level with the text inside the message,
    // so the last log entry is checked.
    screen.sendError("lost connection");
    ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
    assertEquals(Log.ERROR, item.type);
    assertTrue(item.msg.contains("lost connection"));
  }

  @Test
  public void symbolAppendJoinsNamesIntoOneInternedSymbol() throws Throwable {
    // symbolAppend joins the symbols' names into one interned symbol; a plain String among them
    // fails with WrongType from symbol->string.
    assertSame(symbol("Screen5$Initialize"), Screen5.symbolAppend(new Object[] {symbol("Screen5"), symbol("$Initialize")}));
    try {
      Screen5.symbolAppend(new Object[] {symbol("Screen5"), "$Initialize"});
      fail();
    } catch (WrongType expected) {
      assertTrue(expected.getMessage().contains("symbol->string"));
    }
  }

  @Test
  public void aHandlerRunsOnlyForTheObjectBoundUnderItsName() {
    Screen5 screen = start(null);
    // btnHome's handler runs only when the component passed is the object bound as btnHome, so
    // offering it btnScreen2 returns false and opens nothing.
    assertFalse(screen.dispatchEvent(screen.btnScreen2, "btnHome", "Click", new Object[0]));
    assertNull(startedClass(screen));
  }

  @Test
  public void anUnboundNameIsUnregisteredSoTheNextEventMissesIt() {
    Screen5 screen = start(null);
    EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
    // This click offers Click under "ghost" while nothing is bound to that name, and the form
    // unregisters it.
    button(screen, 0).performClick();
    List<Object[]> calls = new ArrayList<>();
    screen.addToFormEnvironment(symbol("ghost"), screen.btnHome);
    screen.addToFormEnvironment(symbol("ghost$Click"), handler(calls, null));
    // "ghost" and its handler are bound now, but the name is no longer registered, so the handler
    // is never called.
    button(screen, 0).performClick();
    assertTrue(calls.isEmpty());
  }

  @Test
  public void genericHandlersGetTheComponentAndWhetherNoOtherTookTheEvent() {
    Screen5 screen = start(null);
    List<Object[]> calls = new ArrayList<>();
    screen.addToFormEnvironment(symbol("any$Button$Click"), handler(calls, null));
    button(screen, 0).performClick();
    // A generic handler gets the component, the not-already-handled flag, then the event
    // arguments. The first click was taken by btnHome's own handler, giving FALSE; this call
    // passes true itself.
    screen.dispatchGenericEvent(screen.btnExit, "Click", true, new Object[] {"extra"});
    assertArrayEquals(new Object[] {screen.btnHome, Boolean.FALSE}, calls.get(0));
    assertArrayEquals(new Object[] {screen.btnExit, Boolean.TRUE, "extra"}, calls.get(1));
  }

  @Test
  public void failingHandlersStopSilentlyRaisePermissionDeniedOrShowTheAlert() {
    Screen5 screen = start(null);
    List<Object[]> denied = new ArrayList<>();
    screen.addToFormEnvironment(symbol("any$Screen5$PermissionDenied"), handler(denied, null));

    screen.addToFormEnvironment(symbol("btnHome$Click"), handler(new ArrayList<>(), new StopBlocksExecution()));
    // A StopBlocksExecution ends the handler quietly, with no alert.
    assertFalse(screen.dispatchEvent(screen.btnHome, "btnHome", "Click", new Object[0]));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    screen.addToFormEnvironment(symbol("btnHome$Click"), handler(new ArrayList<>(), new PermissionException("CAMERA")));
    // A PermissionException from a component's handler becomes the screen's PermissionDenied:
    // screen, TRUE, the component, the event name as function name, and the permission.
    button(screen, 0).performClick();
    assertArrayEquals(new Object[] {screen, Boolean.TRUE, screen.btnHome, "Click", "CAMERA"}, denied.get(0));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    screen.addToFormEnvironment(symbol("Screen5$PermissionNeeded"), handler(new ArrayList<>(), new PermissionException("CAMERA")));
    // The same failure in the screen's own PermissionNeeded handler adds no PermissionDenied call;
    // it shows the Runtime Error alert instead.
    screen.dispatchEvent(screen, "Screen5", "PermissionNeeded", new Object[0]);
    assertEquals(1, denied.size());
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
  }

  @Test
  public void lookupGivesTheDefaultForAnUnboundName() {
    Screen5 screen = start(null);
    assertEquals("fallback", screen.lookupInFormEnvironment(symbol("nothing-here"), "fallback"));
  }

  @Test
  public void theFrameMatchesWhatItAppliesAndRejectsAnUnroutedSelectorAndAWrongType() throws Throwable {
    Screen5 screen = start(null);
    Screen5Frame frame = new Screen5Frame();
    CallContext context = CallContext.getInstance();
    // match1 and match4 return 0 when the arguments fit what the frame applies for that method.
    assertEquals(0, frame.match1(screen.onCreate, new Bundle(), context));
    assertEquals(0, frame.match1(screen.process$Mnexception, new IllegalStateException(), context));
    assertEquals(0, frame.match4(screen.dispatchEvent, screen.btnHome, "btnHome", "Click", new Object[0], context));
    assertEquals(0, frame.match4(screen.dispatchGenericEvent, screen.btnHome, "Click", Boolean.TRUE, new Object[0], context));
    // The fourth argument of dispatchEvent is the event's argument array.
    assertEquals(-786428, frame.match4(screen.dispatchEvent, screen.btnHome, "btnHome", "Click", "Click", context));
    try {
      new ModuleMethod(frame, 6, null, 4097).apply1("x");
      fail();
    } catch (IllegalArgumentException expected) {
      // Selector 6 has no procedure.
    }
    try {
      // A String instead of a Symbol raises WrongType naming lookup-in-form-environment.
      screen.lookup$Mnin$Mnform$Mnenvironment.apply1("btnHome");
      fail();
    } catch (WrongType expected) {
      assertTrue(expected.getMessage().contains("lookup-in-form-environment"));
    }
  }
}
