/*
 * Builds and runs one App Inventor screen holding a web viewer, a row of four buttons, a sharing
 * component and a notifier. The constructor wraps each event handler and property thunk in a
 * ModuleMethod that Screen5Frame dispatches by selector. run() then does one of two things: in the
 * REPL it applies each step at once; otherwise it queues components, events and property promises
 * in lists. $define replays those queues in order, binds global variables, runs init thunks and
 * calls Initialize on each component. Events later reach handlers through dispatchEvent, which
 * looks them up by name in the form environment.
 */
package valvadex.ai_logospapalogopoulos.KASTORIANIESTIA;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import com.puravidaapps.TaifunSharing.TaifunSharing;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * A Form that is also a Runnable. The no-argument run() executes the setup body through a Kawa
 * CallContext. Instance fields hold the live components and the registration queues. Static fields
 * hold interned symbols, coercion type lists and the thunks that Screen5Frame routes back here.
 */
public class Screen5 extends Form implements Runnable {
  /**
   * Set to null at the start of run() and to this instance in $define once run() has finished or
   * failed.
   */
  public static Screen5 Screen5;
  /**
   * Bound to *the-null-value* in the global-variable environment; it calls returnNull, so that
   * variable evaluates to null. Like the thunk fields below, it is static but assigned in the
   * constructor. A later Screen5 instance therefore replaces the thunks of an earlier one, and
   * run() needs the constructor to have executed first.
   */
  static ModuleMethod nullValueThunk = null;
  /**
   * Each visual component has two property thunks. The Repl one is handed to
   * addComponentWithinRepl, and the other is queued in components$Mnto$Mncreate for $define to
   * run.
   */
  static ModuleMethod screen3ButtonThunk = null;
  static ModuleMethod exitButtonReplThunk = null;
  static ModuleMethod exitButtonThunk = null;
  static ModuleMethod webViewerReplThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod arrangementReplThunk = null;
  static ModuleMethod arrangementThunk = null;
  static ModuleMethod homeButtonReplThunk = null;
  static ModuleMethod homeButtonThunk = null;
  static ModuleMethod screen2ButtonReplThunk = null;
  static ModuleMethod screen2ButtonThunk = null;
  static ModuleMethod screen3ButtonReplThunk = null;
  /**
   * Type tags such as any, text, number and boolean travel with each value. The runtime calls use
   * them to coerce every argument or property; for example, AppName goes through text coercion
   * because of textTypeSymbol.
   */
  static final SimpleSymbol anyTypeSymbol;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  static final SimpleSymbol afterChoosingSymbol;
  static final SimpleSymbol notifier1AfterChoosingSymbol;
  /**
   * Two tags (any any), one for each value compared by yail-equal in Notifier1$AfterChoosing.
   */
  static final PairWithPosition afterChoosingEqualTypes;
  static final SimpleSymbol choiceSymbol;
  /**
   * Each plain and Repl pair names the same class. run() passes the Repl one to
   * addComponentWithinRepl and the other to addToComponents, and $define later hands that one to
   * Invoke.make to construct the component.
   */
  static final FString notifierType;
  static final FString notifierReplType;
  static final FString taifunSharingType;
  static final FString taifunSharingReplType;
  static final FString webViewerType;
  static final FString webViewerReplType;
  static final SimpleSymbol btnExitClickSymbol;
  static final SimpleSymbol textTypeSymbol;
  /**
   * A single text tag, matching the one argument btnExit$Click passes to ShareMessage.
   */
  static final PairWithPosition shareMessageArgTypes;
  static final SimpleSymbol shareMessageSymbol;
  static final SimpleSymbol taifunSharing1Symbol;
  static final FString btnExitType;
  /**
   * Width 50 and height 40 for btnExit. The exit-button thunks apply both together with its image.
   */
  static final IntNum exitButtonWidth;
  static final SimpleSymbol imageSymbol;
  static final IntNum exitButtonHeight;
  static final SimpleSymbol heightSymbol;
  static final SimpleSymbol btnExitSymbol;
  static final FString btnExitReplType;
  static final SimpleSymbol btnScreen3ClickSymbol;
  static final PairWithPosition btnScreen3OpenTypes;
  static final FString btnScreen3Type;
  static final SimpleSymbol btnScreen3Symbol;
  static final FString btnScreen3ReplType;
  static final SimpleSymbol btnScreen2ClickSymbol;
  static final PairWithPosition btnScreen2OpenTypes;
  static final FString btnScreen2Type;
  static final SimpleSymbol btnScreen2Symbol;
  static final FString btnScreen2ReplType;
  static final SimpleSymbol clickSymbol;
  static final SimpleSymbol btnHomeClickSymbol;
  static final PairWithPosition btnHomeOpenTypes;
  static final FString btnHomeType;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol fontBoldSymbol;
  static final SimpleSymbol btnHomeSymbol;
  static final FString btnHomeReplType;
  static final FString horizontalArrangementType;
  static final SimpleSymbol numberTypeSymbol;
  /**
   * Width value written to HorizontalArrangement1 by both arrangement thunks, tagged as a number.
   */
  static final IntNum fillParent;
  static final SimpleSymbol widthSymbol;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString horizontalArrangementReplType;
  static final SimpleSymbol backPressedSymbol;
  static final SimpleSymbol screenBackPressedSymbol;
  static final SimpleSymbol goBackSymbol;
  static final SimpleSymbol booleanTypeSymbol;
  /**
   * Five tags (text, text, text, text, boolean), lined up element by element with the argument
   * list that Screen5$BackPressed builds for ShowChooseDialog.
   */
  static final PairWithPosition chooseDialogArgTypes;
  static final SimpleSymbol showChooseDialogSymbol;
  static final SimpleSymbol notifier1Symbol;
  /**
   * Tags (any any) for comparing WebViewer1's CurrentUrl with its HomeUrl in Screen5$BackPressed.
   */
  static final PairWithPosition urlEqualTypes;
  static final SimpleSymbol homeUrlSymbol;
  static final SimpleSymbol currentUrlSymbol;
  static final SimpleSymbol webViewer1Symbol;
  static final SimpleSymbol initializeSymbol;
  static final SimpleSymbol screenInitializeSymbol;
  static final SimpleSymbol titleVisibleSymbol;
  static final SimpleSymbol themeSymbol;
  static final SimpleSymbol sizingSymbol;
  static final SimpleSymbol showListsAsJsonSymbol;
  static final SimpleSymbol scrollableSymbol;
  static final SimpleSymbol screenOrientationSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol theNullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol screenNameSymbol;
  public Boolean $Stdebug$Mnform$St;
  /**
   * $define fills the component fields by name through SlotSet. Each field name must therefore
   * equal the component symbol given to addToComponents, e.g. btnHome for btnHomeSymbol. run()
   * nulls each field before queuing it.
   */
  public HorizontalArrangement HorizontalArrangement1;
  public Notifier Notifier1;
  public TaifunSharing TaifunSharing1;
  public WebViewer WebViewer1;
  public Button btnExit;
  public Button btnHome;
  public Button btnScreen2;
  public Button btnScreen3;
  /**
   * Queue of four-element lists (container, type, name, init thunk). It is built by prepending, so
   * it holds the newest component first until $define reverses it.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pairs of (component symbol . event symbol), newest first. Outside the REPL, $define registers
   * each pair with EventDispatcher.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Promises to force after creation. Outside the REPL, run() queues the form-property promise
   * here, and $define forces the entries in the order they were added.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the screen itself, each component object and each event handler. dispatchEvent
   * uses it both to confirm the component and to find the handler.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variables. $define fills it by calling each value thunk from
   * global$Mnvars$Mnto$Mncreate.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * (variable thunk) pairs, newest first. $define adds the *the-null-value* entry just before
   * reading the list.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Kawa procedure wrappers for this screen's methods, created in the constructor. Each carries a
   * selector that Screen5Frame maps back to the matching Java method.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Screen5$Initialize;
  public final ModuleMethod Screen5$BackPressed;
  public final ModuleMethod btnHome$Click;
  public final ModuleMethod btnScreen2$Click;
  public final ModuleMethod btnScreen3$Click;
  public final ModuleMethod btnExit$Click;
  public final ModuleMethod Notifier1$AfterChoosing;

  static {
    try {
      // readResolve returns the interned symbol for the name, so these constants are the same
      // objects the runtime finds when it looks names up.
      anyTypeSymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      afterChoosingSymbol = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
      notifier1AfterChoosingSymbol = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
      // Type lists are Kawa lists built from nested pairs. Each pair carries a file name and
      // position alongside its tag.
      afterChoosingEqualTypes = PairWithPosition.make(anyTypeSymbol,
          PairWithPosition.make(anyTypeSymbol, LList.Empty,
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          385138),
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          385133);
      choiceSymbol = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
      notifierType = new FString("com.google.appinventor.components.runtime.Notifier");
      notifierReplType = new FString("com.google.appinventor.components.runtime.Notifier");
      taifunSharingType = new FString("com.puravidaapps.TaifunSharing.TaifunSharing");
      taifunSharingReplType = new FString("com.puravidaapps.TaifunSharing.TaifunSharing");
      webViewerType = new FString("com.google.appinventor.components.runtime.WebViewer");
      webViewerReplType = new FString("com.google.appinventor.components.runtime.WebViewer");
      btnExitClickSymbol = (SimpleSymbol) new SimpleSymbol("btnExit$Click").readResolve();
      textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      shareMessageArgTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          307319);
      shareMessageSymbol = (SimpleSymbol) new SimpleSymbol("ShareMessage").readResolve();
      taifunSharing1Symbol = (SimpleSymbol) new SimpleSymbol("TaifunSharing1").readResolve();
      btnExitType = new FString("com.google.appinventor.components.runtime.Button");
      exitButtonWidth = IntNum.make(50);
      imageSymbol = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
      exitButtonHeight = IntNum.make(40);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      btnExitSymbol = (SimpleSymbol) new SimpleSymbol("btnExit").readResolve();
      btnExitReplType = new FString("com.google.appinventor.components.runtime.Button");
      btnScreen3ClickSymbol = (SimpleSymbol) new SimpleSymbol("btnScreen3$Click").readResolve();
      btnScreen3OpenTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          254125);
      btnScreen3Type = new FString("com.google.appinventor.components.runtime.Button");
      btnScreen3Symbol = (SimpleSymbol) new SimpleSymbol("btnScreen3").readResolve();
      btnScreen3ReplType = new FString("com.google.appinventor.components.runtime.Button");
      btnScreen2ClickSymbol = (SimpleSymbol) new SimpleSymbol("btnScreen2$Click").readResolve();
      btnScreen2OpenTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          209069);
      btnScreen2Type = new FString("com.google.appinventor.components.runtime.Button");
      btnScreen2Symbol = (SimpleSymbol) new SimpleSymbol("btnScreen2").readResolve();
      btnScreen2ReplType = new FString("com.google.appinventor.components.runtime.Button");
      clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      btnHomeClickSymbol = (SimpleSymbol) new SimpleSymbol("btnHome$Click").readResolve();
      btnHomeOpenTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          164013);
      btnHomeType = new FString("com.google.appinventor.components.runtime.Button");
      textSymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      btnHomeSymbol = (SimpleSymbol) new SimpleSymbol("btnHome").readResolve();
      btnHomeReplType = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangementType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      fillParent = IntNum.make(-2);
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      horizontalArrangementReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      screenBackPressedSymbol = (SimpleSymbol) new SimpleSymbol("Screen5$BackPressed").readResolve();
      goBackSymbol = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      booleanTypeSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      // Five nested pairs build the list (text text text text boolean), working outwards from the
      // innermost boolean.
      chooseDialogArgTypes = PairWithPosition.make(textTypeSymbol,
          PairWithPosition.make(textTypeSymbol,
          PairWithPosition.make(textTypeSymbol,
          PairWithPosition.make(textTypeSymbol,
          PairWithPosition.make(booleanTypeSymbol, LList.Empty,
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          90592),
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          90587),
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          90582),
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          90577),
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          90571);
      showChooseDialogSymbol = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
      notifier1Symbol = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      urlEqualTypes = PairWithPosition.make(anyTypeSymbol,
          PairWithPosition.make(anyTypeSymbol, LList.Empty,
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          90256),
          "/tmp/1708171534831_0.9763540622493359-0/youngandroidproject/../src/valvadex/ai_sampleuser/NEWSAPP/Screen5.yail",
          90251);
      homeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      currentUrlSymbol = (SimpleSymbol) new SimpleSymbol("CurrentUrl").readResolve();
      webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("WebViewer1").readResolve();
      initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      screenInitializeSymbol = (SimpleSymbol) new SimpleSymbol("Screen5$Initialize").readResolve();
      titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      themeSymbol = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
      sizingSymbol = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      showListsAsJsonSymbol = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
      scrollableSymbol = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
      screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      screenNameSymbol = (SimpleSymbol) new SimpleSymbol("Screen5").readResolve();
    } catch (Throwable thrown) {
      // A failure while creating these constants escapes unchecked through rethrow, which leaves
      // the class unusable under Java's rules for static initialisers.
      throw rethrow(thrown);
    }
  }

  /**
   * Setup body called by run(). In the REPL each step takes effect immediately and its value is
   * written to the caller's consumer; otherwise each step is only queued, and $define carries it
   * out after the form exists. The REPL flag is tested separately for every step. Containers are
   * queued before the components placed in them, because $define resolves each container by name
   * when it constructs the children.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer result = context.consumer;
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    SimpleSymbol formName = screenNameSymbol;
    // Two environments named from the screen symbol: Screen5 for components and handlers, and
    // Screen5-global-vars for global variables.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
    global$Mnvar$Mnenvironment = Environment.make(
        strings.stringAppend(misc.symbol$To$String(formName), "-global-vars").toString());
    Screen5 = null;
    form$Mnname$Mnsymbol = formName;
    // The queues start empty on every run, so a rerun does not carry over earlier entries.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the properties are applied at once, otherwise after the form is created.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(formName, appNameSymbol, "NEWSAPP", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formName, screenOrientationSymbol, "unspecified", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formName, scrollableSymbol, Boolean.TRUE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formName, showListsAsJsonSymbol, Boolean.FALSE, booleanTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formName, sizingSymbol, "Fixed", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(formName, themeSymbol, "Classic", textTypeSymbol);
      // In the REPL only the value of the last property call is written to the consumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol), result);
    } else {
      // Wrapping the thunk in a Promise defers initFormProperties until $define forces it. That
      // happens after events are registered and before any component is constructed.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Each handler is bound under its full name, e.g. Screen5$Initialize, which is the name
      // lookupHandler later builds from Screen5 and Initialize.
      runtime.addToCurrentFormEnvironment(screenInitializeSymbol, Screen5$Initialize);
    } else {
      addToFormEnvironment(screenInitializeSymbol, Screen5$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL, delegation is registered at once on the current form. Otherwise addToEvents
      // queues the pair, and $define registers it with this screen.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen5",
          "Initialize");
    } else {
      addToEvents(formName, initializeSymbol);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(screenBackPressedSymbol, Screen5$BackPressed);
    } else {
      addToFormEnvironment(screenBackPressedSymbol, Screen5$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen5",
          "BackPressed");
    } else {
      addToEvents(formName, backPressedSymbol);
    }
    // Nulled before queuing, so the field stays empty until $define assigns the constructed
    // object.
    HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // HorizontalArrangement1 sits directly in the screen, so the screen symbol is its container.
      Values.writeValues(runtime.addComponentWithinRepl(formName, horizontalArrangementReplType, horizontalArrangement1Symbol, arrangementReplThunk), result);
    } else {
      addToComponents(formName, horizontalArrangementType, horizontalArrangement1Symbol, arrangementThunk);
    }
    btnHome = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // All four buttons name HorizontalArrangement1 as container, which is why the arrangement is
      // queued before them.
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, btnHomeReplType, btnHomeSymbol, homeButtonReplThunk), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, btnHomeType, btnHomeSymbol, homeButtonThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(btnHomeClickSymbol, btnHome$Click);
    } else {
      addToFormEnvironment(btnHomeClickSymbol, btnHome$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "btnHome",
          "Click");
    } else {
      addToEvents(btnHomeSymbol, clickSymbol);
    }
    btnScreen2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, btnScreen2ReplType, btnScreen2Symbol, screen2ButtonReplThunk), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, btnScreen2Type, btnScreen2Symbol, screen2ButtonThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(btnScreen2ClickSymbol, btnScreen2$Click);
    } else {
      addToFormEnvironment(btnScreen2ClickSymbol, btnScreen2$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "btnScreen2", "Click");
    } else {
      addToEvents(btnScreen2Symbol, clickSymbol);
    }
    btnScreen3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, btnScreen3ReplType, btnScreen3Symbol, screen3ButtonReplThunk), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, btnScreen3Type, btnScreen3Symbol, screen3ButtonThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(btnScreen3ClickSymbol, btnScreen3$Click);
    } else {
      addToFormEnvironment(btnScreen3ClickSymbol, btnScreen3$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "btnScreen3", "Click");
    } else {
      addToEvents(btnScreen3Symbol, clickSymbol);
    }
    btnExit = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, btnExitReplType, btnExitSymbol, exitButtonReplThunk), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, btnExitType, btnExitSymbol, exitButtonThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(btnExitClickSymbol, btnExit$Click);
    } else {
      addToFormEnvironment(btnExitClickSymbol, btnExit$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "btnExit",
          "Click");
    } else {
      addToEvents(btnExitSymbol, clickSymbol);
    }
    WebViewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // WebViewer1 is placed in the screen itself and queued after the arrangement and its
      // buttons.
      Values.writeValues(runtime.addComponentWithinRepl(formName, webViewerReplType, webViewer1Symbol, webViewerReplThunk), result);
    } else {
      addToComponents(formName, webViewerType, webViewer1Symbol, webViewerThunk);
    }
    TaifunSharing1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE in place of a thunk means the component has no design properties to set.
      // $define skips such entries when it runs init thunks.
      Values.writeValues(runtime.addComponentWithinRepl(formName, taifunSharingReplType, taifunSharing1Symbol, Boolean.FALSE), result);
    } else {
      addToComponents(formName, taifunSharingType, taifunSharing1Symbol, Boolean.FALSE);
    }
    Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, notifierReplType, notifier1Symbol, Boolean.FALSE), result);
    } else {
      addToComponents(formName, notifierType, notifier1Symbol, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(notifier1AfterChoosingSymbol, Notifier1$AfterChoosing);
    } else {
      addToFormEnvironment(notifier1AfterChoosingSymbol, Notifier1$AfterChoosing);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1",
          "AfterChoosing");
    } else {
      addToEvents(notifier1Symbol, afterChoosingSymbol);
    }
    runtime.initRuntime();
  }

  /**
   * Applies the screen's design properties when $define forces the promise, with the same values
   * that run() sets directly in the REPL. TitleVisible starts FALSE here. The result of the last
   * call is returned.
   */
  static Object initFormProperties() throws Throwable {
    SimpleSymbol formName = screenNameSymbol;
    runtime.setAndCoerceProperty$Ex(formName, appNameSymbol, "NEWSAPP", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formName, screenOrientationSymbol, "unspecified", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formName, scrollableSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formName, showListsAsJsonSymbol, Boolean.FALSE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formName, sizingSymbol, "Fixed", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(formName, themeSymbol, "Classic", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(formName, titleVisibleSymbol, Boolean.FALSE, booleanTypeSymbol);
  }

  /**
   * Handles the screen's Initialize event. The design sets TitleVisible to FALSE, and this handler
   * switches it to TRUE once the screen has initialised; runtime.setThisForm is called before
   * anything else.
   */
  public Object Screen5$Initialize() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(screenNameSymbol, titleVisibleSymbol, Boolean.TRUE, booleanTypeSymbol);
  }

  /**
   * Handles the back button. The result is whatever the chosen component call returns: either
   * ShowChooseDialog or GoBack.
   */
  public Object Screen5$BackPressed() throws Throwable {
    runtime.setThisForm();
    Object result;
    // On the home page ask before closing, otherwise go back in the web viewer.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.get$Mnproperty.apply2(webViewer1Symbol, currentUrlSymbol),
        runtime.get$Mnproperty.apply2(webViewer1Symbol, homeUrlSymbol)), urlEqualTypes, "=")
        != Boolean.FALSE) {
      // list1 makes a one-element list holding the message. chain4 appends four more cells to it
      // in place, giving five arguments: the message, an empty title, two button labels and FALSE.
      // These line up with chooseDialogArgTypes.
      Pair arguments = LList.list1("\u0398\u03ad\u03bb\u03b5\u03c4\u03b5 \u03bd\u03b1 \u03ba\u03bb\u03b5\u03af\u03c3\u03b5\u03c4\u03b5 \u03c4\u03b7\u03bd \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae;");
      // The first label string here is the one Notifier1$AfterChoosing compares the choice
      // against, so the two must stay identical.
      LList.chain4(arguments, "", "\u039d\u03b1\u03b9", "\u038c\u03c7\u03b9", Boolean.FALSE);
      result = runtime.callComponentMethod(notifier1Symbol, showChooseDialogSymbol, arguments, chooseDialogArgTypes);
    } else {
      // GoBack takes no arguments, so both the argument list and the type list are empty.
      result = runtime.callComponentMethod(webViewer1Symbol, goBackSymbol, LList.Empty, LList.Empty);
    }
    return result;
  }

  /**
   * The REPL thunk (selector 23). setArrangementWidth (selector 24) is used outside the REPL,
   * and both must set the same values.
   */
  static Object setArrangementWidthInRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParent, numberTypeSymbol);
  }

  /**
   * Queued with HorizontalArrangement1 in components$Mnto$Mncreate and run by $define after every
   * component has been constructed.
   */
  static Object setArrangementWidth() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParent, numberTypeSymbol);
  }

  /**
   * The REPL thunk (selector 25). setHomeButtonProperties (selector 26) serves the built app,
   * and both must stay identical.
   */
  static Object setHomeButtonPropertiesInRepl() throws Throwable {
    SimpleSymbol button = btnHomeSymbol;
    runtime.setAndCoerceProperty$Ex(button, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button, textSymbol, "Home", textTypeSymbol);
  }

  static Object setHomeButtonProperties() throws Throwable {
    SimpleSymbol button = btnHomeSymbol;
    runtime.setAndCoerceProperty$Ex(button, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button, textSymbol, "Home", textTypeSymbol);
  }

  /**
   * Opens Screen2 only when get start value returns something other than FALSE. Otherwise it
   * returns Values.empty and no screen opens.
   */
  public Object btnHome$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value")
        != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen2"), btnHomeOpenTypes,
        "open another screen") : Values.empty;
  }

  /**
   * The REPL thunk (selector 28). setScreen2ButtonProperties (selector 29) serves the built app,
   * and both must stay identical.
   */
  static Object setScreen2ButtonPropertiesInRepl() throws Throwable {
    SimpleSymbol button = btnScreen2Symbol;
    runtime.setAndCoerceProperty$Ex(button, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button, textSymbol, "About", textTypeSymbol);
  }

  static Object setScreen2ButtonProperties() throws Throwable {
    SimpleSymbol button = btnScreen2Symbol;
    runtime.setAndCoerceProperty$Ex(button, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button, textSymbol, "About", textTypeSymbol);
  }

  /**
   * Same pattern as btnHome$Click, but the screen opened is Screen3.
   */
  public Object btnScreen2$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value")
        != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen3"), btnScreen2OpenTypes,
        "open another screen") : Values.empty;
  }

  /**
   * The REPL thunk (selector 31). setScreen3ButtonProperties (selector 32) serves the built app,
   * and both must stay identical.
   */
  static Object setScreen3ButtonPropertiesInRepl() throws Throwable {
    SimpleSymbol button = btnScreen3Symbol;
    runtime.setAndCoerceProperty$Ex(button, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button, textSymbol, "Contact", textTypeSymbol);
  }

  static Object setScreen3ButtonProperties() throws Throwable {
    SimpleSymbol button = btnScreen3Symbol;
    runtime.setAndCoerceProperty$Ex(button, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button, textSymbol, "Contact", textTypeSymbol);
  }

  /**
   * Same pattern again; the string passed to open another screen makes this button open Screen4.
   */
  public Object btnScreen3$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value")
        != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen4"), btnScreen3OpenTypes,
        "open another screen") : Values.empty;
  }

  /**
   * The REPL thunk (selector 34), setting height 40, the image and width 50 in that order.
   * setExitButtonProperties (selector 35) must match.
   */
  static Object setExitButtonPropertiesInRepl() throws Throwable {
    SimpleSymbol button = btnExitSymbol;
    runtime.setAndCoerceProperty$Ex(button, heightSymbol, exitButtonHeight, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button, imageSymbol, "share.png", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button, widthSymbol, exitButtonWidth, numberTypeSymbol);
  }

  /**
   * The non-REPL counterpart, run by $define. It sets Height, Image and Width in the same order as
   * the REPL thunk.
   */
  static Object setExitButtonProperties() throws Throwable {
    SimpleSymbol button = btnExitSymbol;
    runtime.setAndCoerceProperty$Ex(button, heightSymbol, exitButtonHeight, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button, imageSymbol, "share.png", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button, widthSymbol, exitButtonWidth, numberTypeSymbol);
  }

  // Shares the web viewer's current URL.
  public Object btnExit$Click() throws Throwable {
    runtime.setThisForm();
    // ShareMessage receives a one-element list holding the current URL, coerced as text through
    // shareMessageArgTypes. The URL is read at click time, so it is whatever WebViewer1 shows at
    // that moment.
    return runtime.callComponentMethod(taifunSharing1Symbol, shareMessageSymbol,
        LList.list1(runtime.get$Mnproperty.apply2(webViewer1Symbol, currentUrlSymbol)), shareMessageArgTypes);
  }

  /**
   * Sets HomeUrl, which Screen5$BackPressed compares with CurrentUrl to choose between the choose
   * dialog and GoBack.
   */
  static Object setWebViewerPropertiesInRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://www.news-portal.example/", textTypeSymbol);
  }

  /**
   * Same HomeUrl value for the built app. $define runs it after WebViewer1 is constructed.
   */
  static Object setWebViewerProperties() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://www.news-portal.example/", textTypeSymbol);
  }

  /**
   * Handles Notifier1's AfterChoosing event, where choice is the label of the button pressed. A
   * value that is a Package after sanitizing raises an Unbound Variable runtime error naming
   * $choice instead of being compared. If the choice equals the first button label from
   * Screen5$BackPressed, the application closes; any other choice returns Values.empty.
   */
  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    // Sanitizing runs before setThisForm here, whereas the other handlers call setThisForm first.
    Object sanitizedChoice = runtime.sanitizeComponentData(choice);
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(sanitizedChoice instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
        runtime.getDisplayRepresentation(choiceSymbol), " is not bound in the current context"), "Unbound Variable")
        : sanitizedChoice, "\u039d\u03b1\u03b9"), afterChoosingEqualTypes, "=") != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application")
        : Values.empty;
  }

  /**
   * Returns the class name without its package, e.g. Button for a Button component;
   * dispatchGenericEvent builds handler names from it. A null argument throws
   * NullPointerException.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /**
   * Classic mode is switched on before super.onCreate, so it is already set while the base Form
   * runs its own onCreate. This matches the Classic theme in the design properties.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  // Intentionally does nothing.
  public void androidLogForm(Object message) {}

  /**
   * The log message is still formatted even though androidLogForm discards it. Environment.put
   * replaces any earlier value bound to the same symbol.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    form$Mnenvironment.put(name, object);
  }

  /**
   * Returns default$Mnvalue when the environment has not been created yet or the name is unbound.
   * A bound value, even FALSE or null, is returned as is.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    Environment environment = form$Mnenvironment;
    return environment != null && environment.isBound(name) ? environment.get(name) : default$Mnvalue;
  }

  /**
   * Unlike lookupInFormEnvironment, there is no null check here, so run() must have created
   * form$Mnenvironment before this is called.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Same as addToFormEnvironment but for global variables. $define calls it with each variable's
   * evaluated value.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
        object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair, so the list is newest first.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
  }

  /**
   * Prepends (container type name thunk). $define reads these positions with car, cadr, caddr and
   * cadddr.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
      Object init$Mnthunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
        init$Mnthunk), components$Mnto$Mncreate);
  }

  /**
   * Prepends (var thunk). The thunk is called in $define, not here, so its value is computed only
   * after components exist.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends the entry. $define reverses the list and forces each entry in insertion order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as null rather than as the text null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reads the message through Kawa named-part access to getMessage, so any object with that method
   * works. It then raises a runtime error alert, passing either the YailRuntimeError's error type
   * or Runtime Error, plus End Application, as the remaining arguments. Any failure inside is
   * rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the block handler for an event reported by EventDispatcher. It returns true only when the
   * handler completes normally; StopBlocksExecution, PermissionException or any other exception
   * leaves it false. Example: for btnHome and Click, the name btnHome must be bound to this very
   * component, and the handler is looked up as btnHome$Click.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
      Object[] args) {
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    boolean boundInFormEnvironment = isBoundInFormEnvironment(registeredObject);
    boolean handled = false;
    if (boundInFormEnvironment) {
      // Identity check: a component whose name is bound to a different object is ignored. The
      // method returns false without unregistering it.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        boolean isForm = true;
        try {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (StopBlocksExecution execution) {} catch (PermissionException exception) {
          exception.printStackTrace();
          if (this != componentObject) {
            isForm = false;
          }
          if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(exception);
          } else {
            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          }
        } catch (Throwable exception) {
          // Other failures are logged, printed and reported through processException, and handled
          // stays false.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    } else {
      // A name no longer bound in the form environment is taken off event delegation for that
      // component and event.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  /**
   * Handles an event through a generic handler named any$, then the class simple name, then $ and
   * the event, e.g. any$Button$Click for a Button's Click. The handler receives the component,
   * notAlreadyHandled as TRUE or FALSE, and then the event arguments. When nothing is bound under
   * that name, the lookup yields FALSE and the event is ignored; run() itself binds no name of
   * that shape.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    boolean isForm = false;
    SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(componentObject),
        "$", eventName));
    Object handler = lookupInFormEnvironment(handler$Mnsymbol);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler,
            lists.cons(componentObject,
            lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (StopBlocksExecution execution) {} catch (PermissionException exception) {
        exception.printStackTrace();
        // Here isForm starts false and becomes true only when the component is this screen; the
        // permission rule is otherwise the same as in dispatchEvent.
        if (this == componentObject) {
          isForm = true;
        }
        if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(exception);
        } else {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Builds the full event name from the two parts and looks it up, returning FALSE when it is
   * unbound. Null parts are passed to makeFullEventName as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Completes screen creation. run() executes first; an Exception from it is logged and reported
   * but does not stop the remaining steps. They follow a fixed order: bind the screen, register
   * queued events, force the after-creation promises, and construct each component inside its
   * already bound container. Then global variables are bound, each non-FALSE init thunk runs, and
   * Initialize is called on every component. A YailRuntimeError in those steps goes to
   * processException; any other Throwable is rethrown unchecked.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Screen5 = this;
      // The screen is bound under Screen5 before any component is created, because top-level
      // components name Screen5 as their container and are resolved through this binding.
      addToFormEnvironment(screenNameSymbol, this);
      Pair eventPair;
      // Events are registered in list order, newest first, each with its component and event names
      // converted to strings.
      for (Object eventList = events$Mnto$Mnregister; eventList != LList.Empty; eventList = eventPair.getCdr()) {
        try {
          eventPair = (Pair) eventList;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, eventList);
        }
        Object event$Mninfo = eventPair.getCar();
        Object componentName = lists.car.apply1(event$Mninfo);
        String componentNameText = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(event$Mninfo);
        EventDispatcher.registerEventForDelegation(this, componentNameText, eventName == null ? null : eventName.toString());
      }
      try {
        // Reversal restores the order in which run() queued the components, so containers come
        // before their children.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // Added here so *the-null-value* is always created, whatever run() queued.
        addToGlobalVars(theNullValueSymbol, nullValueThunk);
        Pair thunkPair;
        for (Object thunkList = lists.reverse(form$Mndo$Mnafter$Mncreation); thunkList != LList.Empty; thunkList = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) thunkList;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, thunkList);
          }
          // Forcing evaluates each promise once; outside the REPL this is where initFormProperties
          // applies the screen's design properties.
          misc.force(thunkPair.getCar());
        }
        Pair componentPair;
        for (Object componentList = components; componentList != LList.Empty; componentList = componentPair.getCdr()) {
          try {
            componentPair = (Pair) componentList;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, componentList);
          }
          Object component$Mninfo = componentPair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object containerName = lists.car.apply1(component$Mninfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // The container must already be bound: either the screen itself or a component
          // constructed earlier in this loop. An unbound name yields FALSE from the lookup.
          Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
          // Invoke.make constructs the class named by the type string, passing the container
          // object as the constructor argument. For example, btnHome is created as a Button with
          // HorizontalArrangement1.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // Assigns the new object to the public field of the same name, so that field must exist.
          // The object is then bound in the form environment for later container lookups and event
          // dispatch.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) component$Mnname;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
          }
          addToFormEnvironment(componentSymbol, component$Mnobject);
        }
        // Global variables are bound in insertion order, each by calling its thunk with no
        // arguments.
        Object var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object varList = var$Mnval$Mnpairs; varList != LList.Empty; varList = varPair.getCdr()) {
          try {
            varPair = (Pair) varList;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, varList);
          }
          Object var$Mnval = varPair.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
        }
        // Reuses the list reversed above, so both later passes follow creation order. Init thunks
        // run only after every component and global exists.
        Object remaining = components;
        WrongType type;
        while (true) {
          // First run every component's init thunk, then call Initialize on each component.
          if (remaining != LList.Empty) {
            Pair pair;
            try {
              pair = (Pair) remaining;
            } catch (ClassCastException e) {
              type = new WrongType(e, "arg0", -2, remaining);
              break;
            }
            Object component$Mninfo = pair.getCar();
            Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
            // FALSE marks a component without design properties, such as TaifunSharing1 and
            // Notifier1.
            if (init$Mnthunk != Boolean.FALSE) {
              Scheme.applyToArgs.apply1(init$Mnthunk);
            }
            remaining = pair.getCdr();
            continue;
          }
          remaining = components;
          while (true) {
            if (remaining == LList.Empty) {
              return;
            }
            Pair pair;
            try {
              pair = (Pair) remaining;
            } catch (ClassCastException e) {
              type = new WrongType(e, "arg0", -2, remaining);
              break;
            }
            Object component$Mninfo = pair.getCar();
            Object component$Mnname = lists.caddr.apply1(component$Mninfo);
            // SlotGet reads the public field named by the symbol, the same field SlotSet filled in
            // the first pass.
            callInitialize(SlotGet.field.apply2(this, component$Mnname));
            remaining = pair.getCdr();
          }
          break;
        }
        // Reached only when a list cell is not a Pair; the WrongType built in the loop is thrown
        // here.
        throw type;
      } catch (YailRuntimeError exception) {
        // Only YailRuntimeError is caught here; other failures reach the outer catch and are
        // rethrown.
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Concatenates symbol names into a new symbol, e.g. btnHome and $Click give btnHome$Click. The
   * names are collected in reverse order. A non-symbol argument raises WrongType for
   * symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    Object result = LList.Empty;
    Object remaining = LList.makeList(argsArray, 0);
    while (remaining != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) remaining;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, remaining);
      }
      remaining = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      result = Pair.make(misc.symbol$To$String(symbol), result);
    }
    // Reversing in place restores the original argument order before string-append joins the
    // names.
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(result));
    CharSequence sequence;
    try {
      sequence = (CharSequence) joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Body of nullValueThunk, so the value of *the-null-value*.
   */
  static Object returnNull() {
    return null;
  }

  /**
   * mainScreen is set before any ModuleMethod is created, so every wrapper dispatches to this
   * instance. The last ModuleMethod argument packs the argument count as minimum plus maximum
   * times 4096. So 4097 means exactly one, 8194 exactly two, 16388 exactly four and 0 none. 8193
   * means one to two, which is why Screen5Frame handles selector 5 in both its one- and
   * two-argument methods.
   */
  public Screen5() {
    ModuleInfo.register(this);
    Screen5Frame screen5Frame = new Screen5Frame();
    screen5Frame.mainScreen = this;
    get$Mnsimple$Mnname = new ModuleMethod(screen5Frame, 1, getSimpleNameSymbol, 4097);
    onCreate = new ModuleMethod(screen5Frame, 2, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(screen5Frame, 3, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(screen5Frame, 4, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(screen5Frame, 5, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(screen5Frame, 7, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(screen5Frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(screen5Frame, 9, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(screen5Frame, 10, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(screen5Frame, 11, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(screen5Frame, 12, addToFormDoAfterCreationSymbol, 4097);
    send$Mnerror = new ModuleMethod(screen5Frame, 13, sendErrorSymbol, 4097);
    process$Mnexception = new ModuleMethod(screen5Frame, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(screen5Frame, 15, dispatchEventSymbol, 16388);
    dispatchGenericEvent = new ModuleMethod(screen5Frame, 16, dispatchGenericEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(screen5Frame, 17, lookupHandlerSymbol, 8194);
    // Selector 18 maps to returnNull in Screen5Frame.apply0.
    nullValueThunk = new ModuleMethod(screen5Frame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime5860819313654648773.scm:634");
    $define = new ModuleMethod(screen5Frame, 19, "$define", 0);
    formPropertiesThunk = new ModuleMethod(screen5Frame, 20, null, 0);
    Screen5$Initialize = new ModuleMethod(screen5Frame, 21, screenInitializeSymbol, 0);
    Screen5$BackPressed = new ModuleMethod(screen5Frame, 22, screenBackPressedSymbol, 0);
    arrangementReplThunk = new ModuleMethod(screen5Frame, 23, null, 0);
    arrangementThunk = new ModuleMethod(screen5Frame, 24, null, 0);
    homeButtonReplThunk = new ModuleMethod(screen5Frame, 25, null, 0);
    homeButtonThunk = new ModuleMethod(screen5Frame, 26, null, 0);
    btnHome$Click = new ModuleMethod(screen5Frame, 27, btnHomeClickSymbol, 0);
    screen2ButtonReplThunk = new ModuleMethod(screen5Frame, 28, null, 0);
    screen2ButtonThunk = new ModuleMethod(screen5Frame, 29, null, 0);
    btnScreen2$Click = new ModuleMethod(screen5Frame, 30, btnScreen2ClickSymbol, 0);
    screen3ButtonReplThunk = new ModuleMethod(screen5Frame, 31, null, 0);
    screen3ButtonThunk = new ModuleMethod(screen5Frame, 32, null, 0);
    btnScreen3$Click = new ModuleMethod(screen5Frame, 33, btnScreen3ClickSymbol, 0);
    exitButtonReplThunk = new ModuleMethod(screen5Frame, 34, null, 0);
    exitButtonThunk = new ModuleMethod(screen5Frame, 35, null, 0);
    btnExit$Click = new ModuleMethod(screen5Frame, 36, btnExitClickSymbol, 0);
    webViewerReplThunk = new ModuleMethod(screen5Frame, 37, null, 0);
    webViewerThunk = new ModuleMethod(screen5Frame, 38, null, 0);
    Notifier1$AfterChoosing = new ModuleMethod(screen5Frame, 39, notifier1AfterChoosingSymbol, 4097);
  }

  /**
   * One-argument form that uses FALSE as the default, which is why handler lookups return FALSE
   * when nothing is bound.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Runnable entry point. The caller's consumer is swapped for VoidConsumer, so values written by
   * run(CallContext) are discarded. runCleanup then receives the original consumer together with
   * any Throwable caught from the run.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable thrown;
    try {
      run(instance);
      thrown = null;
    } catch (Throwable e) {
      thrown = e;
    }
    ModuleBody.runCleanup(instance, thrown, consumer);
  }

  /**
   * Throws any Throwable without declaring it by casting to an inferred unchecked type. It never
   * returns normally; its RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
