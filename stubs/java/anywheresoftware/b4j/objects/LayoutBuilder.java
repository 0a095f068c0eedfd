// Stand-in for the B4J library class LayoutBuilder, written from its callers: builds a layout from
// Files/<name>.json (format in notes/CONTRACT.md), binds its views to the module's fields, wires their events
// and runs the layout's designer script.
package anywheresoftware.b4j.objects;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.collections.JSONParser;
import javafx.beans.InvalidationListener;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.ListView;
import javafx.scene.control.Pagination;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Slider;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.ToggleButton;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Rectangle;
import javafx.scene.web.WebView;

public class LayoutBuilder {
	private static final String SCRIPTS = "anime.ygo.cm.designerscripts.LS_";

	/** Loads the layout into parent; width and height (the parent's size) go to the designer script. */
	public static void loadLayout(BA ba, String name, Pane parent, double width, double height) throws IOException {
		JSONParser json = new JSONParser();
		// B4J itself loads layouts from the binary .bjl files its designer saves; this stub reads
		// a JSON description instead.
		json.Initialize(File.ReadString(File.getDirAssets(), name + ".json"));
		LayoutData ld = new LayoutData();
		addViews(ba, json.NextObject().Get("views"), parent, ld);
		Class<?> script;
		try {
			script = Class.forName(SCRIPTS + name.toLowerCase());
		} catch (ClassNotFoundException e) {
			return;
		}
		runScript(script, ld, width, height);
		// the script runs again whenever the parent (e.g. a resized window's root pane) changes size
		InvalidationListener resized = o -> runScript(script, ld, parent.getWidth(), parent.getHeight());
		parent.widthProperty().addListener(resized);
		parent.heightProperty().addListener(resized);
	}

	private static void runScript(Class<?> script, LayoutData ld, double width, double height) {
		try {
			Method m = script.getMethod("LS_general", LayoutData.class, int.class, int.class, float.class);
			m.invoke(null, ld, (int) width, (int) height, 1f);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void addViews(BA ba, Object views, Pane parent, LayoutData ld) {
		if (views == null)
			return;
		for (Object o : (java.util.List<?>) views) {
			Map.MyMap v = (Map.MyMap) o;
			String name = (String) v.get("name");
			Node n = create((String) v.get("type"));
			parent.getChildren().add(n);
			n.setLayoutX(num(v, "left", 0));
			n.setLayoutY(num(v, "top", 0));
			NodeWrapper.setSize(n, num(v, "width", 0), num(v, "height", 0));
			Object text = v.get("text");
			if (text != null && n instanceof Labeled l)
				l.setText(String.valueOf(text));
			if (text != null && n instanceof TextInputControl t)
				t.setText(String.valueOf(text));
			if (v.get("image") != null && n instanceof ImageView iv) {
				ImageViewWrapper.ImageWrapper img = new ImageViewWrapper.ImageWrapper();
				try {
					img.Initialize(File.getDirAssets(), (String) v.get("image"));
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
				iv.setImage(img.getObject());
			}
			if (n instanceof Slider s) {
				s.setMin(num(v, "min", 0));
				s.setMax(num(v, "max", 100));
				s.setValue(num(v, "value", s.getMin()));
			}
			n.setUserData(v.get("tag"));
			n.setVisible(!Boolean.FALSE.equals(v.get("visible")));
			if (n instanceof Pane p)
				addViews(ba, v.get("children"), p, ld);
			if (Boolean.TRUE.equals(v.get("clip"))) // nothing of its views is drawn outside its own rectangle
				n.setClip(new Rectangle(num(v, "width", 0), num(v, "height", 0)));
			if (Boolean.TRUE.equals(v.get("pickOnBounds"))) // the mouse hits its whole rectangle, not only its opaque pixels
				n.setPickOnBounds(true);
			ld.views.put(name.toLowerCase(), n);
			bind(ba, name, n);
			Object ev = v.get("eventName");
			NodeWrapper.wire(ba, ev == null ? name : (String) ev, n);
		}
	}

	private static double num(Map.MyMap v, String key, double dflt) {
		Object o = v.get(key);
		return o == null ? dflt : ((Number) o).doubleValue();
	}

	private static Node create(String type) {
		switch (type) {
		case "ImageView": return new ImageView();
		case "Label": return new Label();
		case "TextField": return new TextField();
		case "TextArea": return new TextArea();
		case "Button": return new Button();
		case "ToggleButton": return new ToggleButton();
		case "CheckBox": return new CheckBox();
		case "ChoiceBox": return new ChoiceBox<Object>();
		case "TabPane": return new TabPane();
		case "ScrollPane": return new ScrollPane();
		case "WebView": return new WebView();
		case "Slider": return new Slider();
		case "ProgressBar": return new ProgressBar(0);
		case "Pane": return new Pane();
		case "AnchorPane": return new AnchorPane();
		case "Pagination": return PaginationWrapper.create();
		case "ListView": return new ListView<Object>();
		default: throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}

	/** Puts the view into the field _<name lower case> of the module (static) or instance that owns ba. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void bind(BA ba, String name, Node n) {
		Field f;
		try {
			f = ba.getTargetClass().getDeclaredField("_" + name.toLowerCase());
		} catch (NoSuchFieldException e) {
			return;
		}
		if (!AbsObjectWrapper.class.isAssignableFrom(f.getType()))
			return;
		try {
			f.setAccessible(true);
			Object owner = Modifier.isStatic(f.getModifiers()) ? null : ba.eventsTarget;
			AbsObjectWrapper w = (AbsObjectWrapper) f.get(owner);
			if (w == null) {
				w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
				f.set(owner, w);
			}
			w.setObject(n);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The views of a loaded layout, for its designer script; names in any case. */
	public static class LayoutData {
		final HashMap<String, Node> views = new HashMap<String, Node>();

		public ViewData get(String name) {
			Node n = views.get(name.toLowerCase());
			if (n == null)
				throw new IllegalArgumentException("No view named " + name);
			return new ViewData(n);
		}
	}

	public static class ViewData {
		private final Node n;

		ViewData(Node n) {
			this.n = n;
		}

		public double getLeft() {
			return n.getLayoutX();
		}

		public void setLeft(double d) {
			n.setLayoutX(d);
		}

		public double getTop() {
			return n.getLayoutY();
		}

		public void setTop(double d) {
			n.setLayoutY(d);
		}

		public double getPrefWidth() {
			return NodeWrapper.width(n);
		}

		public void setPrefWidth(double d) {
			NodeWrapper.setSize(n, d, NodeWrapper.height(n));
		}

		public double getPrefHeight() {
			return NodeWrapper.height(n);
		}

		public void setPrefHeight(double d) {
			NodeWrapper.setSize(n, NodeWrapper.width(n), d);
		}
	}
}
