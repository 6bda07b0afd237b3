// Stand-in for the builder's runtime: com.google.appinventor.components.runtime.WebViewer, an
// Android WebView across the screen that keeps the pages it opens.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent<WebView> {
  private String homeUrl = "";

  public WebViewer(ComponentContainer container) {
    super(container, new WebView(container.$form()));
    // Links open in this view, not in a browser.
    view.setWebViewClient(new WebViewClient());
    Width(-2);
  }

  public void HomeUrl(String url) {
    homeUrl = url;
    view.loadUrl(url);
  }

  public String HomeUrl() {
    return homeUrl;
  }

  /** The page shown now, "" before any. */
  public String CurrentUrl() {
    String url = view.getUrl();
    return url == null ? "" : url;
  }

  public void GoBack() {
    if (view.canGoBack()) {
      view.goBack();
    }
  }
}
