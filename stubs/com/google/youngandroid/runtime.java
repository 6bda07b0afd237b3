// Stand-in for the block builder's compiled YAIL runtime, com.google.youngandroid.runtime: the
// calls that the screen's blocks make on their form, its components and the primitives.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.Arrays;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();
  /** Not FALSE only inside the builder's live companion. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The current form. */
  public static Object $Stthis$Mnform$St;
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 8194);
  public static final ModuleMethod get$Mnproperty = new ModuleMethod($instance, 2, "get-property", 8194);
  public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 3, "get-start-value", 0);
  public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 4, "open-another-screen", 4097);
  public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 5, "close-application", 0);
  /** What a coercion gives for a value that can't take the type. */
  private static final Object NOT_COERCIBLE = new Object();

  /** The module's top level: its definitions are the static fields, so nothing is left to run. */
  public void run() {}

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  private static Form form() {
    return (Form) $Stthis$Mnform$St;
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
      throws Throwable {
    return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
  }

  /** The component is the object itself or the symbol it is bound under in the current form. */
  public static Object callComponentMethod(Object component, Object method, Object args, Object types)
      throws Throwable {
    Object[] values = coerceArgs(method, (LList) args, (LList) types);
    Object object = component instanceof Symbol ? form().lookupInFormEnvironment((Symbol) component, Boolean.FALSE)
        : component;
    return ((Procedure) GetNamedPart.getNamedPart.apply2(object, method)).applyN(values);
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) procedure).applyN(coerceArgs(name, (LList) args, (LList) types));
  }

  /** Each argument coerced to its type; one that can't be signals a runtime error naming the call. */
  private static Object[] coerceArgs(Object name, LList args, LList types) {
    Object[] values = args.toArray();
    Object[] typeNames = types.toArray();
    for (int i = 0; i < values.length; i++) {
      Object coerced = coerce(values[i], typeNames[i].toString());
      if (coerced == NOT_COERCIBLE) {
        signalRuntimeError("The operation " + name + " cannot accept the arguments: " + Arrays.toString(args.toArray()),
            "Bad arguments to " + name);
      }
      values[i] = coerced;
    }
    return values;
  }

  private static Object coerce(Object value, String type) {
    switch (type) {
      case "text":
        return value == null ? NOT_COERCIBLE : getDisplayRepresentation(value);
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          return value instanceof CharSequence ? Double.valueOf(value.toString()) : NOT_COERCIBLE;
        } catch (NumberFormatException e) {
          return NOT_COERCIBLE;
        }
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCIBLE;
      default:
        return value;
    }
  }

  /** Texts are equal by their characters, numbers by their value. */
  private static boolean yailEqual(Object a, Object b) {
    if (a instanceof Number && b instanceof Number) {
      return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    }
    return IsEqual.apply(a, b);
  }

  /** Component data as the blocks see it: a text as a String, other values as they are. */
  public static Object sanitizeComponentData(Object value) {
    return value instanceof CharSequence ? value.toString() : value;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message.toString(), errorType.toString());
  }

  /** A symbol shows its name, any other value its text. */
  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    form().addToFormEnvironment(name, value);
  }

  /** Creates the component in its container, binds it, then sets it up as $define would. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk)
      throws Throwable {
    Form form = form();
    Object component = Invoke.make.apply2(type, form.lookupInFormEnvironment((Symbol) containerName, Boolean.FALSE));
    form.addToFormEnvironment((Symbol) name, component);
    SlotSet.set$Mnfield$Ex.apply3(form, name, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    form.callInitialize(component);
    return component;
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 3:
        return sanitizeComponentData(form().startValue());
      case 5:
        form().finishApplication();
        return Values.empty;
      default:
        return super.apply0(method);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object screenName) throws Throwable {
    if (method.selector != 4) {
      return super.apply1(method, screenName);
    }
    form().switchForm(screenName.toString());
    return Values.empty;
  }

  @Override
  public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable {
    switch (method.selector) {
      case 1:
        return yailEqual(a, b) ? Boolean.TRUE : Boolean.FALSE;
      case 2:
        return sanitizeComponentData(callComponentMethod(a, b, LList.Empty, LList.Empty));
      default:
        return super.apply2(method, a, b);
    }
  }
}
