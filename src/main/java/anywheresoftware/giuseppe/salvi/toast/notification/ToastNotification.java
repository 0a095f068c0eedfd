/*
 * Toast popups for ToastMessageShowWrapper: ToastNotifier.INSTANCE shows one small popup (icon, title,
 * message) over the owner window at popupLocation, and hides it after the popup lifetime or on stop().
 * The four icons are flat-colour placeholder images.
 */
package anywheresoftware.giuseppe.salvi.toast.notification;

import javafx.animation.PauseTransition;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.util.Duration;

public class ToastNotification {

	/**
	 * The four icons are built once at class load. Each comes from icon() with a single colour.
	 */
	public static final Image ERROR_ICON = icon(Color.CRIMSON);
	public static final Image INFO_ICON = icon(Color.DODGERBLUE);
	public static final Image SUCCESS_ICON = icon(Color.SEAGREEN);
	public static final Image WARNING_ICON = icon(Color.ORANGE);

	/** Which ToastShow variant made the last call (1 to 6); informational only. */
	public static int display;

	/**
	 * Fills all 48×48 pixels, which is 2304 writes, with one colour, giving a solid square.
	 * ImageView scales it to ICON_WIDTH × ICON_HEIGHT.
	 */
	private static Image icon(Color c) {
		WritableImage img = new WritableImage(48, 48);
		for (int x = 0; x < 48; x++)
			for (int y = 0; y < 48; y++) img.getPixelWriter().setColor(x, y, c);
		return img;
	}

	public enum ToastNotifier {
		INSTANCE;

		/**
		 * These settings are static and shared by every toast. A change applies to the next notify
		 * call, not to a toast already showing.
		 */
		public static Pos popupLocation = Pos.BOTTOM_RIGHT;
		public static Pos text_and_icon_Location = Pos.CENTER_LEFT;
		public static double ICON_WIDTH = 32, ICON_HEIGHT = 32;
		public static Color messageColor = Color.WHITE, titleColor = Color.WHITE;
		/**
		 * Only setPopupLocation sets this. While it is null or hidden, notify falls back to the
		 * first showing window.
		 */
		private static Window owner;
		private static Popup popup;
		private static PauseTransition timer;
		/**
		 * Unlike the static fields, the lifetime belongs to the single INSTANCE. It is read only
		 * when a toast starts.
		 */
		private Duration lifetime = Duration.seconds(2);

		public void setPopupLifetime(Duration d) {
			lifetime = d;
		}

		public static void setPopupLocation(Stage stage, Pos pos) {
			owner = stage;
			popupLocation = pos;
		}

		/**
		 * Can be called more than once and with nothing showing. It clears popup but keeps the
		 * stopped timer.
		 */
		public static void stop() {
			if (timer != null) timer.stop();
			if (popup != null) popup.hide();
			popup = null;
		}

		/** Shows the toast; an empty title or message and a null icon are left out. */
		public void notify(String title, String message, Image icon) {
			// Clearing the previous toast first means at most one is on screen. A new notify
			// cancels the old timer, so that timer cannot hide the new popup.
			stop();
			Window w = owner != null && owner.isShowing() ? owner
					: Window.getWindows().stream().filter(Window::isShowing).findFirst().orElse(null);
			// With no showing window, nothing is displayed and no timer starts.
			if (w == null) return;
			VBox text = new VBox(4);
			text.setAlignment(text_and_icon_Location);
			if (title != null && !title.isEmpty()) text.getChildren().add(label(title, titleColor, "-fx-font-weight: bold;"));
			if (message != null && !message.isEmpty()) text.getChildren().add(label(message, messageColor, ""));
			HBox box = new HBox(10);
			box.setAlignment(text_and_icon_Location);
			box.setStyle("-fx-background-color: rgba(30,30,30,0.85); -fx-background-radius: 8; -fx-padding: 12;");
			if (icon != null) {
				ImageView iv = new ImageView(icon);
				iv.setFitWidth(ICON_WIDTH);
				iv.setFitHeight(ICON_HEIGHT);
				box.getChildren().add(iv);
			}
			box.getChildren().add(text);
			Popup p = new Popup();
			p.getContent().add(box);
			// The popup is shown before it is placed, because its width and height are only known
			// after it is laid out on show.
			p.show(w);
			double m = 20, pw = p.getWidth(), ph = p.getHeight();
			// Keeps a margin of 20 px from the window's edge. For RIGHT with window x=100,
			// width=800 and popup width 300, x = 100+800-300-20 = 580. CENTER and BASELINE fall to
			// the centring default.
			double x = switch (popupLocation.getHpos()) {
				case LEFT -> w.getX() + m;
				case RIGHT -> w.getX() + w.getWidth() - pw - m;
				default -> w.getX() + (w.getWidth() - pw) / 2;
			};
			double y = switch (popupLocation.getVpos()) {
				case TOP -> w.getY() + m;
				case BOTTOM -> w.getY() + w.getHeight() - ph - m;
				default -> w.getY() + (w.getHeight() - ph) / 2;
			};
			p.setX(x);
			p.setY(y);
			popup = p;
			// A new timer for each toast. When it ends, stop() hides this popup. The default
			// lifetime is 2 s.
			timer = new PauseTransition(lifetime);
			timer.setOnFinished(e -> stop());
			timer.play();
		}

		/**
		 * Labels wrap at a maximum width of 400 px, so long messages grow taller instead of wider.
		 */
		private static Label label(String s, Color c, String style) {
			Label l = new Label(s);
			l.setTextFill(c);
			l.setStyle(style);
			l.setWrapText(true);
			l.setMaxWidth(400);
			return l;
		}
	}
}
