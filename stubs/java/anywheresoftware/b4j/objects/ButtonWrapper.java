// Stand-in for the B4J library class ButtonWrapper, written from its callers: a Button (raises Click and Action).
package anywheresoftware.b4j.objects;

import javafx.scene.control.Button;
import javafx.scene.control.ToggleButton;

public class ButtonWrapper extends NodeWrapper<Button> {
	public void setText(String text) {
		getObject().setText(text);
	}

	public static class ToggleButtonWrapper extends NodeWrapper<ToggleButton> {
		public void setSelected(boolean b) {
			getObject().setSelected(b);
		}
	}
}
