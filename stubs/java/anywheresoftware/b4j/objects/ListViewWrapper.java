// Stand-in for the B4J library class ListViewWrapper, written from its callers (a field type only).
package anywheresoftware.b4j.objects;

import javafx.scene.control.ListView;

public class ListViewWrapper extends NodeWrapper<ListView<Object>> {
}
