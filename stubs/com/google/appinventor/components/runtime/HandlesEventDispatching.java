// Stand-in for the builder's runtime: com.google.appinventor.components.runtime.HandlesEventDispatching,
// what runs the handlers of a form's events.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
  /** Runs the handler of eventName registered under componentName; true when it ran. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
