// Stand-in for the B4J library class CheckboxWrapper, written from its callers: a CheckBox (raises CheckedChange).
package anywheresoftware.b4j.objects;

import javafx.scene.control.CheckBox;

public class CheckboxWrapper extends NodeWrapper<CheckBox> {
	public boolean getChecked() {
		return getObject().isSelected();
	}

	public void setChecked(boolean b) {
		getObject().setSelected(b);
	}
}
