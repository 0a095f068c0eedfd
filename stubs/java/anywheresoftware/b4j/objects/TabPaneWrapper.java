// Stand-in for the B4J library class TabPaneWrapper, written from its callers: a TabPane whose tabs hold layouts.
package anywheresoftware.b4j.objects;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.Pane;

public class TabPaneWrapper extends NodeWrapper<TabPane> {
	/** Adds a tab titled title holding a Pane with the layout, sized as the tab's content area. */
	public void LoadLayout(BA ba, String layout, String title) throws IOException {
		TabPane tp = getObject();
		Pane p = new Pane();
		Tab tab = new Tab(title, p);
		tab.setClosable(false);
		tp.getTabs().add(tab);
		tp.applyCss();
		tp.layout();
		double w = p.getWidth() > 0 ? p.getWidth() : getWidth(), h = p.getHeight() > 0 ? p.getHeight() : getHeight() - 30;
		LayoutBuilder.loadLayout(ba, layout, p, w, h);
	}

	public void setSelectedIndex(int index) {
		getObject().getSelectionModel().select(index);
	}
}
