/*
 * Makes webview1 fill the entire layout, from the top-left corner to the full width and height
 * given.
 */
package anime.ygo.cm.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_news {
	public static void LS_general (LayoutBuilder.LayoutData ld, int width, int height, float scale) {
		ld.get("webview1").setLeft((0d));
		ld.get("webview1").setPrefWidth((int)((1d  * width) - (0d)));
		ld.get("webview1").setTop((0d));
		ld.get("webview1").setPrefHeight((int)((1d  * height) - (0d)));
	}

}
