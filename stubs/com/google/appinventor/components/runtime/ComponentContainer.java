// Stand-in for the builder's runtime: a component that holds others, the form or an arrangement.
// The components' constructors take it.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

public interface ComponentContainer extends Component {
  /** The layout that the views of the components inside go into. */
  ViewGroup $layout();
}
