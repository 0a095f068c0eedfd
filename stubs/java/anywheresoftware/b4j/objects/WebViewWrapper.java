// Stand-in for the B4J library class WebViewWrapper, written from its callers: a WebView (raises PageFinished).
package anywheresoftware.b4j.objects;

import javafx.scene.web.WebView;

public class WebViewWrapper extends NodeWrapper<WebView> {
	public void LoadUrl(String url) {
		getObject().getEngine().load(url);
	}
}
