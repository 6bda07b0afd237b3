// Stand-in for the third-party sharing extension com.puravidaapps.TaifunSharing.TaifunSharing: a
// non-visible component that shares text through Android's share chooser.
package com.puravidaapps.TaifunSharing;

import android.content.Intent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;

public class TaifunSharing implements Component {
  private final Form form;

  public TaifunSharing(ComponentContainer container) {
    form = container.$form();
  }

  @Override
  public Form $form() {
    return form;
  }

  public void ShareMessage(String message) {
    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
    form.startActivity(Intent.createChooser(send, null));
  }
}
