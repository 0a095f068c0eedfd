/*
 * Pins viewer at the top-left corner and makes it fill the passed width and height.
 */
package anime.ygo.cm.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_cardlibrary {
	public static void LS_general (LayoutBuilder.LayoutData ld, int width, int height, float scale) {
		ld.get("viewer").setTop((0d));
		ld.get("viewer").setPrefHeight((int)((1d  * height) - (0d)));
		ld.get("viewer").setLeft((0d));
		ld.get("viewer").setPrefWidth((int)((1d  * width) - (0d)));
	}

}
