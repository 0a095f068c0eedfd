// Stand-in for the B4J library class LabelWrapper, written from its callers: a Label.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Label;
import javafx.scene.paint.Paint;

public class LabelWrapper extends NodeWrapper<Label> {
	public String getText() {
		return getObject().getText();
	}

	public void setText(String text) {
		getObject().setText(text);
	}

	public void setFont(JFX.FontWrapper font) {
		getObject().setFont(font.getObject());
	}

	public void setTextColor(Paint p) {
		getObject().setTextFill(p);
	}
}
