// Stand-in for the B4J library class PaneWrapper, written from its callers: panes with absolutely placed views.
package anywheresoftware.b4j.objects;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Paint;

/**
 * Adds child nodes at absolute positions and sizes, loads layouts at the pane's size, and
 * snapshots the pane's own rectangle over a fill.
 */
public abstract class PaneWrapper<T extends Pane> extends NodeWrapper<T> {
	public void AddNode(Node node, double left, double top, double width, double height) {
		getObject().getChildren().add(node);
		node.setLayoutX(left);
		node.setLayoutY(top);
		setSize(node, width, height);
	}

	public void LoadLayout(BA ba, String name) throws IOException {
		LayoutBuilder.loadLayout(ba, name, getObject(), getWidth(), getHeight());
	}

	public ImageViewWrapper.ImageWrapper Snapshot() {
		return Snapshot2(new SnapshotParameters().getFill());
	}

	/** The pane's own rectangle (views reaching past its edges are cut), drawn over fill. */
	public ImageViewWrapper.ImageWrapper Snapshot2(Paint fill) {
		SnapshotParameters p = new SnapshotParameters();
		p.setFill(fill);
		T pane = getObject();
		p.setViewport(new Rectangle2D(pane.getLayoutX(), pane.getLayoutY(), getWidth(), getHeight()));
		return (ImageViewWrapper.ImageWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper.ImageWrapper(), pane.snapshot(p, null));
	}

	public static class ConcretePaneWrapper extends PaneWrapper<Pane> {
		public void Initialize(BA ba, String eventName) {
			setObject(new Pane());
			wire(ba, eventName, getObject());
		}
	}

	public static class AnchorPaneWrapper extends PaneWrapper<AnchorPane> {
	}
}
