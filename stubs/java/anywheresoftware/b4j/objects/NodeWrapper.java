// Stand-in for the B4J library class NodeWrapper, written from its callers: the members shared by the views,
// and the wiring of their events.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Pagination;
import javafx.scene.control.Slider;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.ToggleButton;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Region;
import javafx.scene.web.WebView;
import javafx.concurrent.Worker;

public abstract class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {

	/** Raises the node's events as eventName_xxx (lower case) on ba, with the node as sender. */
	public static void wire(BA ba, String eventName, Node n) {
		if (ba == null || eventName == null || eventName.isEmpty())
			return;
		String ev = eventName.toLowerCase() + "_";
		// Only these five mouse events are hooked, so a view wired here never raises MouseEntered
		// or MouseExited, which B4J's Node does raise.
		mouse(ba, ev + "mouseclicked", n, MouseEvent.MOUSE_CLICKED);
		mouse(ba, ev + "mousemoved", n, MouseEvent.MOUSE_MOVED);
		mouse(ba, ev + "mousepressed", n, MouseEvent.MOUSE_PRESSED);
		mouse(ba, ev + "mousereleased", n, MouseEvent.MOUSE_RELEASED);
		mouse(ba, ev + "mousedragged", n, MouseEvent.MOUSE_DRAGGED);
		if (n instanceof ToggleButton t)
			t.selectedProperty().addListener((o, a, b) -> ba.raiseEvent(n, ev + "selectedchange", b));
		else if (n instanceof CheckBox c)
			c.selectedProperty().addListener((o, a, b) -> ba.raiseEvent(n, ev + "checkedchange", b));
		else if (n instanceof ButtonBase b)
			b.setOnAction(e -> {
				ba.raiseEvent(n, ev + "click");
				ba.raiseEvent(n, ev + "action");
			});
		if (n instanceof ChoiceBox<?> c)
			c.getSelectionModel().selectedIndexProperty().addListener((o, a, b) -> ba.raiseEvent(n,
					ev + "selectedindexchanged", b.intValue(), b.intValue() < 0 ? null : c.getItems().get(b.intValue())));
		if (n instanceof Slider s)
			s.valueProperty().addListener((o, a, b) -> ba.raiseEvent(n, ev + "valuechange", b.doubleValue()));
		if (n instanceof TextInputControl t)
			t.textProperty().addListener((o, a, b) -> ba.raiseEvent(n, ev + "textchanged", a, b));
		if (n instanceof Pagination p) {
			p.currentPageIndexProperty().addListener((o, a, b) -> ba.raiseEvent(n, ev + "pagechanged", b.intValue()));
			p.widthProperty().addListener((o, a, b) -> ba.raiseEvent(n, ev + "resize", p.getWidth(), p.getHeight()));
			p.heightProperty().addListener((o, a, b) -> ba.raiseEvent(n, ev + "resize", p.getWidth(), p.getHeight()));
		}
		if (n instanceof WebView w)
			w.getEngine().getLoadWorker().stateProperty().addListener((o, a, b) -> {
				if (b == Worker.State.SUCCEEDED)
					ba.raiseEvent(n, ev + "pagefinished", w.getEngine().getLocation());
			});
	}

	private static void mouse(BA ba, String event, Node n, EventType<MouseEvent> type) {
		n.addEventHandler(type, e -> ba.raiseEvent(n, event, AbsObjectWrapper.ConvertToWrapper(new MouseEventWrapper(), e)));
	}

	static double width(Node n) {
		if (n instanceof ImageView v)
			return v.getFitWidth() > 0 || v.getImage() == null ? v.getFitWidth() : v.getLayoutBounds().getWidth();
		if (n instanceof Region r)
			return r.getWidth() > 0 ? r.getWidth() : Math.max(0, r.getPrefWidth());
		if (n instanceof WebView w)
			return w.getWidth() > 0 ? w.getWidth() : Math.max(0, w.getPrefWidth());
		return n.getLayoutBounds().getWidth();
	}

	static double height(Node n) {
		if (n instanceof ImageView v)
			return v.getFitHeight() > 0 || v.getImage() == null ? v.getFitHeight() : v.getLayoutBounds().getHeight();
		if (n instanceof Region r)
			return r.getHeight() > 0 ? r.getHeight() : Math.max(0, r.getPrefHeight());
		if (n instanceof WebView w)
			return w.getHeight() > 0 ? w.getHeight() : Math.max(0, w.getPrefHeight());
		return n.getLayoutBounds().getHeight();
	}

	/** Sets the size of a view placed absolutely: fit size for an ImageView, preferred (and current) size otherwise. */
	static void setSize(Node n, double w, double h) {
		if (n instanceof ImageView v) {
			v.setFitWidth(w);
			v.setFitHeight(h);
		} else if (n instanceof Region r) {
			r.setMinSize(Region.USE_PREF_SIZE, Region.USE_PREF_SIZE);
			r.setPrefSize(w, h);
			r.resize(w, h);
		} else if (n instanceof WebView v) {
			v.setMinSize(w, h);
			v.setPrefSize(w, h);
			v.resize(w, h);
		}
	}

	public double getLeft() {
		return getObject().getLayoutX();
	}

	public void setLeft(double d) {
		getObject().setLayoutX(d);
	}

	public double getTop() {
		return getObject().getLayoutY();
	}

	public void setTop(double d) {
		getObject().setLayoutY(d);
	}

	public double getWidth() {
		return width(getObject());
	}

	public void setWidth(double d) {
		setSize(getObject(), d, height(getObject()));
	}

	public double getHeight() {
		return height(getObject());
	}

	public void setHeight(double d) {
		setSize(getObject(), width(getObject()), d);
	}

	public void SetSize(double w, double h) {
		setSize(getObject(), w, h);
	}

	public boolean getVisible() {
		return getObject().isVisible();
	}

	public void setVisible(boolean b) {
		getObject().setVisible(b);
	}

	public void setEnabled(boolean b) {
		getObject().setDisable(!b);
	}

	public Object getTag() {
		return getObject().getUserData();
	}

	public void setTag(Object tag) {
		getObject().setUserData(tag);
	}

	public void setId(String id) {
		getObject().setId(id);
	}

	public void setAlpha(double a) {
		getObject().setOpacity(a);
	}

	public void setStyle(String css) {
		getObject().setStyle(css);
	}

	@SuppressWarnings("unchecked")
	public List getStyleClasses() {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getStyleClass());
	}

	public void RemoveNodeFromParent() {
		if (getObject().getParent() instanceof javafx.scene.layout.Pane p)
			p.getChildren().remove(getObject());
	}

	public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
	}

	public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
		public double getX() {
			return getObject().getX();
		}

		public double getY() {
			return getObject().getY();
		}

		public int getClickCount() {
			return getObject().getClickCount();
		}
	}

	public static class ConcreteEventWrapper extends AbsObjectWrapper<Event> {
	}
}
