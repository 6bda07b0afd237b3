// Stand-in for the builder's runtime: com.google.appinventor.components.runtime.Button, an Android
// button that raises Click when tapped.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import java.io.IOException;
import java.io.InputStream;

public class Button extends AndroidViewComponent<android.widget.Button> {
  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.$form()));
    view.setOnClickListener(tapped -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void FontBold(boolean bold) {
    view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
  }

  /** The asset at path becomes the button's look. */
  public void Image(String path) throws IOException {
    try (InputStream image = form.getAssets().open(path)) {
      view.setBackground(Drawable.createFromStream(image, path));
    }
  }
}
