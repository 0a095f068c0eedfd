// Stand-in for the B4J library class ChoiceBoxWrapper, written from its callers: a ChoiceBox (raises
// SelectedIndexChanged).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ChoiceBox;

public class ChoiceBoxWrapper extends NodeWrapper<ChoiceBox<Object>> {
	@SuppressWarnings("unchecked")
	public List getItems() {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems());
	}

	public void setSelectedIndex(int index) {
		getObject().getSelectionModel().select(index);
	}
}
