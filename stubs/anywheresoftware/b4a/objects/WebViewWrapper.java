// Stand-in for the BASIC-to-Android runtime: a WebView that opens the links inside itself.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(BA ba, String eventName) {
		WebView webView = new WebView(ba.context);
		// eventName is ignored here: no PageFinished event, unlike B4A.
		webView.setWebViewClient(new WebViewClient());
		setObject(webView);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
