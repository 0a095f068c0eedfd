/*
 * Stretches imageview1 over the whole splash layout, at the origin with the full width and height
 * passed in.
 */
package anime.ygo.cm.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_splash {
	public static void LS_general (LayoutBuilder.LayoutData ld, int width, int height, float scale) {
		ld.get("imageview1").setLeft((0d));
		ld.get("imageview1").setTop((0d));
		ld.get("imageview1").setPrefWidth((int)(1d  * width));
		ld.get("imageview1").setPrefHeight((int)(1d  * height));
	}

}
