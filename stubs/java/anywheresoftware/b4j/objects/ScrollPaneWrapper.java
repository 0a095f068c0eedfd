// Stand-in for the B4J library class ScrollPaneWrapper, written from its callers: a ScrollPane over a layout.
package anywheresoftware.b4j.objects;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;

public class ScrollPaneWrapper extends NodeWrapper<ScrollPane> {
	/** Loads the layout into a new content Pane of width x height. */
	public void LoadLayout(BA ba, String layout, double width, double height) throws IOException {
		Pane p = new Pane();
		p.setPrefSize(width, height);
		getObject().setContent(p);
		LayoutBuilder.loadLayout(ba, layout, p, width, height);
	}
}
