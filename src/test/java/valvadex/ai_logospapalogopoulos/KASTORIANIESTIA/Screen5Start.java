/*
 * Starts Screen5 as Android would, prints its view tree and saves what it draws as a PNG. It
 * prints the title bar state first, then walks the content views depth first, then draws the
 * window's decor view into a bitmap and compresses it to the file.
 */
package valvadex.ai_logospapalogopoulos.KASTORIANIESTIA;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts Screen5 the way Android does, prints what it shows and saves a picture of it as
 * target/screen5.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen5Start {
  @Test
  public void start() throws Exception {
    // setup() runs create, start and resume, so the views exist and are laid out before they are
    // measured and drawn.
    Screen5 screen = Robolectric.buildActivity(Screen5.class).setup().get();
    System.out.println("Screen5, title bar " + (screen.getActionBar().isShowing() ? "shown: " + screen.getTitle() : "hidden"));
    print(screen.findViewById(android.R.id.content), "");
    View decor = screen.getWindow().getDecorView();
    // The size is read from the decor after setup's layout, and Bitmap.createBitmap throws on a
    // width or height of 0, so the picture depends on that layout having run.
    Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(picture));
    // The relative path resolves against the working directory, and FileOutputStream throws
    // FileNotFoundException if target does not exist.
    try (OutputStream out = new FileOutputStream("target/screen5.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("saved target/screen5.png, " + decor.getWidth() + " x " + decor.getHeight());
  }

  /**
   * Prints one line per view, then recurses into ViewGroup children with two more spaces of
   * indent. For example, a column holding a row of three buttons prints the row at depth 1 and
   * each button at depth 2.
   */
  private static void print(View view, String indent) {
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName())
        .append(" ").append(view.getWidth()).append(" x ").append(view.getHeight());
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      line.append(" \"").append(text.getText()).append('"');
      // getTypeface() can be null, so it is checked before isBold().
      if (text.getTypeface() != null && text.getTypeface().isBold()) {
        line.append(" bold");
      }
    }
    // Because of the else, a WebView is never reported as having an image background.
    if (view instanceof WebView) {
      line.append(" at ").append(((WebView) view).getUrl());
    } else if (view.getBackground() instanceof android.graphics.drawable.BitmapDrawable) {
      line.append(" with an image");
    }
    System.out.println(line);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
