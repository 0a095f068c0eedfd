// Stand-in for the B4J library class ImageViewWrapper, written from its callers: an ImageView and its images.
package anywheresoftware.b4j.objects;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ImageViewWrapper extends NodeWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new ImageView());
		wire(ba, eventName, getObject());
	}

	public void SetImage(Image image) {
		getObject().setImage(image);
	}

	public ImageWrapper GetImage() {
		return (ImageWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageWrapper(), getObject().getImage());
	}

	public static class ImageWrapper extends AbsObjectWrapper<Image> {
		/** dir "" means name is a full path; name "" means dir is one. */
		static InputStream open(String dir, String name) throws IOException {
			if (File.getDirAssets().equals(dir))
				return File.OpenInput(dir, name).getObject();
			if (dir.isEmpty() || name.isEmpty())
				return new FileInputStream(dir + name);
			return new FileInputStream(new java.io.File(dir, name));
		}

		public void Initialize(String dir, String name) throws IOException {
			try (InputStream in = open(dir, name)) {
				setObject(new Image(in));
			}
			if (getObject().isError())
				throw new IOException("Cannot read image " + name, getObject().getException());
		}

		public double getWidth() {
			return getObject().getWidth();
		}

		public double getHeight() {
			return getObject().getHeight();
		}

		/** Writes the image as PNG, as the B4J method does (the stream gives no file name to pick another format). */
		public void WriteToStream(OutputStream out) throws IOException {
			ImageIO.write(SwingFXUtils.fromFXImage(getObject(), null), "png", out);
		}
	}
}
