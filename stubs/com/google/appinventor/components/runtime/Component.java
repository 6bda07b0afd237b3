// Stand-in for the builder's runtime: com.google.appinventor.components.runtime.Component, what
// every component and the form are.
package com.google.appinventor.components.runtime;

public interface Component {
  /** The form whose events this component raises; a form is its own. */
  Form $form();
}
