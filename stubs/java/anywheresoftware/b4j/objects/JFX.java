// Stand-in for the B4J library class JFX, written from its callers: images, fonts, colours, message box, screen.
package anywheresoftware.b4j.objects;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.stage.Screen;

/**
 * Wraps JavaFX objects for callers. Images and fonts are read from a stream that ImageWrapper.open
 * opens. Msgbox2 shows an Alert with its non-empty button texts and returns the POSITIVE, NEGATIVE
 * or CANCEL constant for the button's ButtonData.
 */
public class JFX {
	public static final ColorConstants Colors = new ColorConstants();
	public static final DialogResponses DialogResponse = new DialogResponses();
	public static final int MSGBOX_WARNING = Alert.AlertType.WARNING.ordinal();

	/** dir "" means file is a full path. */
	public static ImageViewWrapper.ImageWrapper LoadImage(String dir, String file) throws IOException {
		ImageViewWrapper.ImageWrapper img = new ImageViewWrapper.ImageWrapper();
		img.Initialize(dir, file);
		return img;
	}

	/** The image scaled down to fit width x height, keeping its ratio. */
	public ImageViewWrapper.ImageWrapper LoadImageSample(String dir, String file, double width, double height) throws IOException {
		try (InputStream in = ImageViewWrapper.ImageWrapper.open(dir, file)) {
			return (ImageViewWrapper.ImageWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper.ImageWrapper(),
					new Image(in, width, height, true, true));
		}
	}

	public FontWrapper LoadFont(String dir, String file, double size) throws IOException {
		try (InputStream in = ImageViewWrapper.ImageWrapper.open(dir, file)) {
			Font f = Font.loadFont(in, size);
			if (f == null)
				throw new IOException("Cannot load font " + file);
			return (FontWrapper) AbsObjectWrapper.ConvertToWrapper(new FontWrapper(), f);
		}
	}

	/** An alert with the given buttons (empty texts are left out); returns a DialogResponse value. */
	public int Msgbox2(Form owner, String message, String title, String positive, String negative, String cancel, int icon) {
		Alert a = new Alert(Alert.AlertType.values()[icon], message);
		a.setTitle(title);
		a.setHeaderText(null);
		a.getButtonTypes().clear();
		if (!positive.isEmpty())
			a.getButtonTypes().add(new ButtonType(positive, ButtonData.YES));
		if (!negative.isEmpty())
			a.getButtonTypes().add(new ButtonType(negative, ButtonData.NO));
		if (!cancel.isEmpty() || a.getButtonTypes().isEmpty())
			a.getButtonTypes().add(new ButtonType(cancel.isEmpty() ? "Cancel" : cancel, ButtonData.CANCEL_CLOSE));
		if (owner != null && owner.stage != null)
			a.initOwner(owner.stage);
		ButtonData d = a.showAndWait().map(ButtonType::getButtonData).orElse(ButtonData.CANCEL_CLOSE);
		return d == ButtonData.YES ? DialogResponse.POSITIVE : d == ButtonData.NO ? DialogResponse.NEGATIVE : DialogResponse.CANCEL;
	}

	public void ShowExternalDocument(String uri) {
		FxBA.application.getHostServices().showDocument(uri);
	}

	public ScreenWrapper getPrimaryScreen() {
		return (ScreenWrapper) AbsObjectWrapper.ConvertToWrapper(new ScreenWrapper(), Screen.getPrimary());
	}

	public static class ColorConstants {
		public final Color Black = Color.BLACK, Green = Color.GREEN, Red = Color.RED, Transparent = Color.TRANSPARENT,
				White = Color.WHITE;
	}

	public static class DialogResponses {
		public final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}

	public static class FontWrapper extends AbsObjectWrapper<Font> {
	}

	public static class PaintWrapper extends AbsObjectWrapper<Paint> {
	}

	public static class ScreenWrapper extends AbsObjectWrapper<Screen> {
		public double getMaxX() {
			return getObject().getVisualBounds().getMaxX();
		}

		public double getMaxY() {
			return getObject().getVisualBounds().getMaxY();
		}
	}
}
