/*
 * Routes calls on Screen5's ModuleMethod wrappers back to Java methods on the screen. matchN
 * checks the arguments' types, stores them in the CallContext and returns 0 on success. applyN
 * casts the arguments and calls the screen method chosen by the wrapper's selector. N is the
 * number of arguments, so each selector appears only in the arities its ModuleMethod allows. Every
 * call goes to the Screen5 in mainScreen, which the Screen5 constructor sets, and unknown
 * selectors fall through to ModuleBody.
 */
package valvadex.ai_logospapalogopoulos.KASTORIANIESTIA;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Extends ModuleBody so that Kawa can call back into it through the ModuleMethods that name this
 * frame as their module.
 */
public class Screen5Frame extends ModuleBody {
    /**
     * Set once by the Screen5 constructor. Every case forwards to it, so it must be set before any
     * wrapper is invoked.
     */
    Screen5 mainScreen;

    /**
     * One-argument calls. A failed cast raises WrongType naming the Scheme procedure and argument
     * position 1. Void methods answer Values.empty, and the boolean from isBoundInFormEnvironment
     * becomes Boolean.TRUE or Boolean.FALSE.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return this.mainScreen.getSimpleName(obj);
            // Only onCreate takes a Bundle; any other argument fails the cast with WrongType.
            case 2:
                {
                    Bundle bundle;
                    try {
                        bundle = (Bundle) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "onCreate", 1, obj);
                    }
                    this.mainScreen.onCreate(bundle);
                    return Values.empty;
                }
            case 3:
                this.mainScreen.androidLogForm(obj);
                return Values.empty;
            // With one argument, selector 5 uses the FALSE default of lookupInFormEnvironment. The
            // two-argument form is in apply2.
            case 5:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    return this.mainScreen.lookupInFormEnvironment(symbol);
                }
            case 7:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                    }
                    return this.mainScreen.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
            case 12:
                this.mainScreen.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 13:
                this.mainScreen.sendError(obj);
                return Values.empty;
            case 14:
                this.mainScreen.processException(obj);
                return Values.empty;
            // Selector 39 passes the chosen value to Notifier1$AfterChoosing unchanged; sanitizing
            // happens there.
            case 39:
                return this.mainScreen.Notifier1$AfterChoosing(obj);
            // Selectors not listed here are left to ModuleBody's own apply1.
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * The type checks mirror the casts in apply1: Bundle for selector 2 and Symbol for selectors 5
     * and 7; other one-argument selectors accept any object. On success the argument and procedure
     * are stored, pc is set to the argument count 1, and 0 is returned.
     */
    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                // A wrong type returns a nonzero code instead of storing anything. The codes in
                // this file rise by one per argument position, from -786431 for the first argument
                // to -786428 for the fourth.
                if (!(obj instanceof Bundle)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 3:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 5:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 14:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 39:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    /**
     * Two-argument calls. Selectors 4 and 8 bind a name in the form or global environment, 5 looks
     * a name up with a caller default, 9 and 11 queue events and global variables, and 17 resolves
     * a handler.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 4:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, obj);
                    }
                    this.mainScreen.addToFormEnvironment(symbol, obj2);
                    return Values.empty;
                }
            // Here the caller supplies the default returned when the symbol is unbound.
            case 5:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    return this.mainScreen.lookupInFormEnvironment(symbol, obj2);
                }
            case 8:
                {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                    }
                    this.mainScreen.addToGlobalVarEnvironment(symbol, obj2);
                    return Values.empty;
                }
            case 9:
                this.mainScreen.addToEvents(obj, obj2);
                return Values.empty;
            case 11:
                this.mainScreen.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 17:
                return this.mainScreen.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    /**
     * Only the first argument is checked, and only for the selectors that cast it to Symbol (4, 5
     * and 8). The second is stored as given, and pc is set to 2.
     */
    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 5:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 11:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 17:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    /**
     * Four-argument calls. addToComponents takes its arguments unchecked, while both dispatch
     * methods cast each argument. The boolean from dispatchEvent becomes Boolean.TRUE or
     * Boolean.FALSE.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        // Stays true unless the third argument of selector 16 is exactly Boolean.FALSE, so any
        // other value, null included, counts as true.
        boolean notAlreadyHandled = true;
        switch (moduleMethod.selector) {
            case 10:
                this.mainScreen.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 15:
                {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        // WrongType reports the procedure name and the 1-based position of the
                        // argument whose cast failed, from 1 to 4 in this case.
                        throw new WrongType(e, "dispatchEvent", 1, obj);
                    }
                    String componentName;
                    try {
                        componentName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, obj2);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, obj3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, obj4);
                    }
                    return this.mainScreen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
            case 16:
                {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                    }
                    if (obj3 == Boolean.FALSE) {
                        notAlreadyHandled = false;
                    }
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                    }
                    // The converted boolean, not the raw third argument, is what
                    // dispatchGenericEvent receives.
                    this.mainScreen.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                }
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    /**
     * Types are checked in argument order and matching stops at the first mismatch. Arguments
     * checked earlier may already be stored in the CallContext when an error code is returned.
     */
    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 16:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                // The third argument is stored without a check because apply4 reads it only by
                // comparing it with Boolean.FALSE.
                callContext.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * No-argument calls: the null-value thunk, $define, the form-property thunk, the event
     * handlers and the component property thunks. Static thunks are called on Screen5 directly;
     * instance handlers go through mainScreen.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 18:
                // Selector 18 yields null, the value of *the-null-value*.
                return Screen5.returnNull();
            case 19:
                this.mainScreen.$define();
                return Values.empty;
            // Selector 20 is the thunk inside the form-property promise that $define forces.
            case 20:
                return Screen5.initFormProperties();
            case 21:
                return this.mainScreen.Screen5$Initialize();
            case 22:
                return this.mainScreen.Screen5$BackPressed();
            case 23:
                return Screen5.setArrangementWidthInRepl();
            // Selectors 23 to 38 group each component's REPL and non-REPL property thunks, with a
            // button's Click handler after its pair, following the numbering set in the Screen5
            // constructor.
            case 24:
                return Screen5.setArrangementWidth();
            case 25:
                return Screen5.setHomeButtonPropertiesInRepl();
            case 26:
                return Screen5.setHomeButtonProperties();
            case 27:
                return this.mainScreen.btnHome$Click();
            case 28:
                return Screen5.setScreen2ButtonPropertiesInRepl();
            case 29:
                return Screen5.setScreen2ButtonProperties();
            case 30:
                return this.mainScreen.btnScreen2$Click();
            case 31:
                return Screen5.setScreen3ButtonPropertiesInRepl();
            case 32:
                return Screen5.setScreen3ButtonProperties();
            case 33:
                return this.mainScreen.btnScreen3$Click();
            case 34:
                return Screen5.setExitButtonPropertiesInRepl();
            case 35:
                return Screen5.setExitButtonProperties();
            case 36:
                return this.mainScreen.btnExit$Click();
            case 37:
                return Screen5.setWebViewerPropertiesInRepl();
            case 38:
                return Screen5.setWebViewerProperties();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Every selector from 18 to 38 takes no arguments, so matching only records the procedure and
     * sets pc to 0.
     */
    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
