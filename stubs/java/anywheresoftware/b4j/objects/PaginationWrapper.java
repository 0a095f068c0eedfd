// Stand-in for the B4J library class PaginationWrapper, written from its callers: a Pagination whose pages are
// the nodes of its Panes list.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.Pagination;
import javafx.scene.layout.Pane;

public class PaginationWrapper extends NodeWrapper<Pagination> {
	private static final String PANES = "b4j.panes";

	/** A Pagination showing the nodes of its pane list, one a page (each in a Pane, so Left/Top place it). */
	static Pagination create() {
		Pagination p = new Pagination(1);
		ObservableList<Object> panes = FXCollections.observableArrayList();
		p.getProperties().put(PANES, panes);
		p.setPageFactory(i -> page(panes, i));
		panes.addListener((ListChangeListener<Object>) c -> {
			p.setPageCount(Math.max(1, panes.size()));
			p.setPageFactory(i -> page(panes, i));
		});
		return p;
	}

	private static Node page(ObservableList<Object> panes, int i) {
		return i < panes.size() ? new Pane((Node) panes.get(i)) : new Pane();
	}

	@SuppressWarnings("unchecked")
	public List getPanes() {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getProperties().get(PANES));
	}

	public void setPageIndicatorCount(int count) {
		getObject().setMaxPageIndicatorCount(Math.max(1, count));
	}
}
