// Stand-in for the B4J library class B4XCanvas, written from its callers: a Canvas laid over a pane, as big as it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import javafx.geometry.VPos;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;

public class B4XCanvas {
	private GraphicsContext gc;

	/** view holds a Pane; the canvas is added to it and follows its size. */
	public void Initialize(BA ba, B4XViewWrapper view) {
		Pane pane = (Pane) view.getObject();
		Canvas c = new Canvas();
		c.setManaged(false);
		c.widthProperty().bind(pane.widthProperty());
		c.heightProperty().bind(pane.heightProperty());
		pane.getChildren().add(c);
		gc = c.getGraphicsContext2D();
	}

	public void ClearRect(B4XRect r) {
		gc.clearRect(r.Left, r.Top, r.Right - r.Left, r.Bottom - r.Top);
	}

	/** Draws text with its baseline at y, aligned on x; color is ARGB. */
	public void DrawText(String text, double x, double y, B4XViewWrapper.B4XFont font, int color, TextAlignment align) {
		gc.setFont(font.getObject());
		gc.setFill(Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, ((color >>> 24) & 0xFF) / 255.0));
		gc.setTextAlign(align);
		gc.setTextBaseline(VPos.BASELINE);
		gc.fillText(text, x, y);
	}

	public static class B4XRect {
		public float Left, Top, Right, Bottom;

		public void Initialize(float left, float top, float right, float bottom) {
			Left = left;
			Top = top;
			Right = right;
			Bottom = bottom;
		}
	}
}
