/*
 * Positions the about screen's views for the current size: imageview1 spans 10% to 90% of the
 * width and 2% to 50% of the height.
 */
package anime.ygo.cm.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_about {
	public static void LS_general (LayoutBuilder.LayoutData ld, int width, int height, float scale) {
		ld.get("imageview1").setLeft((int)(0.1d  *  width));
		ld.get("imageview1").setPrefWidth((int)((0.9d  *  width) - (0.1d  *  width)));
		ld.get("imageview1").setTop((int)(0.02d  *  height));
		ld.get("imageview1").setPrefHeight((int)((0.5d  *  height) - (0.02d  *  height)));
		// copyview starts where imageview1 ends and takes the rest of the height, so imageview1
		// must be placed first; for height 1000 that is top 500, height 500.
		ld.get("copyview").setTop((int)(ld.get("imageview1").getTop() + ld.get("imageview1").getPrefHeight()));
		ld.get("copyview").setPrefHeight((int)((1d  *  height) - ((ld.get("imageview1").getTop() + ld.get("imageview1").getPrefHeight()))));
		ld.get("copyview").setLeft((0d));
		ld.get("copyview").setPrefWidth((int)((1d  * width) - (0d)));
	}

}
