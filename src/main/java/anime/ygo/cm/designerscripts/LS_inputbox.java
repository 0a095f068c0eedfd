/*
 * Stacks the input box's controls upward from the bottom: btnsend first, then msginput above it,
 * then lblmsg above that, each reading the position set just before it, so the line order matters.
 */
package anime.ygo.cm.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_inputbox {
	public static void LS_general (LayoutBuilder.LayoutData ld, int width, int height, float scale) {
		// btnsend's bottom edge sits 10 scaled units above the bottom and its right edge 16 scaled
		// units from the right.
		ld.get("btnsend").setTop((int)((1d  *  height) - ((10d  *  scale) + ld.get("btnsend").getPrefHeight())));
		ld.get("btnsend").setLeft((int)((1d  *  width) - ((16d  *  scale) + ld.get("btnsend").getPrefWidth())));
		ld.get("msginput").setLeft((int)(16d  *  scale));
		ld.get("msginput").setPrefWidth((int)((1d  * width) - (16d  *  scale) - ((16d  *  scale))));
		// Leaves an 8-unit scaled gap between msginput's bottom and btnsend's top.
		ld.get("msginput").setTop((int)((ld.get("btnsend").getTop()-(8d  *  scale)) - ((ld.get("msginput").getPrefHeight()))));
		ld.get("lblmsg").setLeft((int)(16d  *  scale));
		ld.get("lblmsg").setPrefWidth((int)((1d  * width) - (16d  *  scale) - ((16d  *  scale))));
		ld.get("lblmsg").setTop((int)(ld.get("msginput").getTop()-ld.get("lblmsg").getPrefHeight()));
	}

}
