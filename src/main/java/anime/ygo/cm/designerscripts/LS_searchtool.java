/*
 * Arranges the search tool's lower controls around btnimportydk, which copies its left edge from
 * search_txt, a view not positioned here; every later view reads btnimportydk's final values, so
 * it must be placed first.
 */
package anime.ygo.cm.designerscripts;

import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_searchtool {
	public static void LS_general (LayoutBuilder.LayoutData ld, int width, int height, float scale) {
		// Leaves half the button's height free below it: height 600 and preferred height 40 give
		// top 600 - (20 + 40) = 540.
		ld.get("btnimportydk").setTop((int)((1d  *  height) - ((ld.get("btnimportydk").getPrefHeight()/2d) + ld.get("btnimportydk").getPrefHeight())));
		ld.get("btnimportydk").setLeft((int)ld.get("search_txt").getLeft());
		ld.get("exportext_2").setLeft((int)ld.get("btnimportydk").getLeft());
		ld.get("exportext_2").setTop((int)((ld.get("btnimportydk").getTop()-8d) - (ld.get("exportext_2").getPrefHeight())));
		ld.get("btnexport_2").setLeft((int)((ld.get("btnimportydk").getLeft() + ld.get("btnimportydk").getPrefWidth()) - (ld.get("btnexport_2").getPrefWidth())));
		ld.get("btnexport_2").setTop((int)ld.get("exportext_2").getTop());
		// extraspane's bottom edge ends 8 units below the button's bottom, while progbar's bottom
		// lines up with it and progbar starts 8 units to its right.
		ld.get("extraspane").setTop((int)((ld.get("btnimportydk").getTop() + ld.get("btnimportydk").getPrefHeight()+8d) - (ld.get("extraspane").getPrefHeight())));
		ld.get("progbar").setTop((int)((ld.get("btnimportydk").getTop() + ld.get("btnimportydk").getPrefHeight()) - (ld.get("progbar").getPrefHeight())));
		ld.get("progbar").setLeft((int)((ld.get("btnimportydk").getLeft() + ld.get("btnimportydk").getPrefWidth())+8d));
		// label1 straddles extraspane's top edge by half its own height.
		ld.get("label1").setTop((int)(ld.get("extraspane").getTop()-(ld.get("label1").getPrefHeight()/2d)));
	}

}
