/*
 * Lays out the card gallery: cardpager fills the whole area, and btnshowfolder sits 8 scaled units
 * from the left with its bottom edge 24 scaled units above the bottom.
 */
package anime.ygo.cm.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_cardgallery {
	public static void LS_general (LayoutBuilder.LayoutData ld, int width, int height, float scale) {
		ld.get("cardpager").setLeft((0d));
		ld.get("cardpager").setPrefWidth((int)((1d  * width) - (0d)));
		ld.get("cardpager").setTop((0d));
		ld.get("cardpager").setPrefHeight((int)((1d  * height) - (0d)));
		ld.get("btnshowfolder").setTop((int)((1d  *  height) - ((24d  *  scale) + ld.get("btnshowfolder").getPrefHeight())));
		ld.get("btnshowfolder").setLeft((int)(8d  *  scale));
	}

}
