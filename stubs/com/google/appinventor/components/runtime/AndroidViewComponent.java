// Stand-in for the builder's runtime: a component that shows an Android view in its container,
// sized in pixels.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent<V extends View> implements Component {
  protected final Form form;
  protected final V view;

  protected AndroidViewComponent(ComponentContainer container, V view) {
    form = container.$form();
    this.view = view;
    container.$layout().addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  @Override
  public Form $form() {
    return form;
  }

  /** Pixels; -1 is automatic and -2 fills the parent. */
  public void Width(int width) {
    view.getLayoutParams().width = layoutSize(width);
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = layoutSize(height);
    view.requestLayout();
  }

  private static int layoutSize(int size) {
    return size == -1 ? LayoutParams.WRAP_CONTENT : size == -2 ? LayoutParams.MATCH_PARENT : size;
  }
}
