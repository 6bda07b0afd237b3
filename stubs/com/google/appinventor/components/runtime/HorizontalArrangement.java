// Stand-in for the builder's runtime: com.google.appinventor.components.runtime.HorizontalArrangement,
// a row of components.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HorizontalArrangement extends AndroidViewComponent<LinearLayout> implements ComponentContainer {
  public HorizontalArrangement(ComponentContainer container) {
    super(container, new LinearLayout(container.$form()));
  }

  @Override
  public ViewGroup $layout() {
    return view;
  }
}
