// Stand-in for the B4J library class Form, written from its callers: a Stage with a Scene over a root Pane.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.Scene;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Paint;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form extends AbsObjectWrapper<Stage> {
	public Stage stage;
	private final PaneWrapper.ConcretePaneWrapper rootPane = new PaneWrapper.ConcretePaneWrapper();

	/** The main form: wraps the stage JavaFX gives the application. */
	public void initWithStage(BA ba, Stage stage, double width, double height) {
		init(ba, "mainform", stage, width, height);
	}

	/** A new window; -1 as width or height means the size of its content. */
	public void Initialize(BA ba, String eventName, double width, double height) {
		init(ba, eventName, new Stage(), width, height);
	}

	private void init(BA ba, String eventName, Stage stage, double width, double height) {
		this.stage = stage;
		setObject(stage);
		Pane root = new Pane();
		rootPane.setObject(root);
		if (width >= 0 && height >= 0)
			root.setPrefSize(width, height);
		stage.setScene(new Scene(root));
		String ev = eventName.toLowerCase() + "_closerequest";
		stage.setOnCloseRequest(e -> ba.raiseEvent(this, ev, AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteEventWrapper(), e)));
	}

	public PaneWrapper.ConcretePaneWrapper getRootPane() {
		return rootPane;
	}

	/** One of the StageStyle names (DECORATED, UNDECORATED, TRANSPARENT, UTILITY, UNIFIED); only before the first Show. */
	public void SetFormStyle(String style) {
		stage.initStyle(StageStyle.valueOf(style));
	}

	public void setResizable(boolean b) {
		stage.setResizable(b);
	}

	public void setBackColor(Paint p) {
		stage.getScene().setFill(p);
		rootPane.getObject().setBackground(new Background(new BackgroundFill(p, null, null)));
	}

	public void Show() {
		stage.show();
	}

	/** Shows the form and waits until it closes; a form with an owner is modal. */
	public void ShowAndWait() {
		if (stage.getOwner() != null && stage.getModality() == Modality.NONE)
			stage.initModality(Modality.APPLICATION_MODAL);
		stage.showAndWait();
	}

	public void Close() {
		stage.close();
	}

	public String getTitle() {
		return stage.getTitle() == null ? "" : stage.getTitle();
	}

	public void setTitle(String title) {
		stage.setTitle(title);
	}

	public void SetOwner(Form owner) {
		stage.initOwner(owner.stage);
	}

	@SuppressWarnings("unchecked")
	public List getStylesheets() {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), stage.getScene().getStylesheets());
	}

	public double getWidth() {
		return Double.isNaN(stage.getWidth()) ? stage.getScene().getWidth() : stage.getWidth();
	}

	public double getHeight() {
		return Double.isNaN(stage.getHeight()) ? stage.getScene().getHeight() : stage.getHeight();
	}

	public double getWindowTop() {
		return stage.getY();
	}

	public void setWindowTop(double top) {
		stage.setY(top);
	}

	public void setWindowLeft(double left) {
		stage.setX(left);
	}

	public void setWindowWidth(double width) {
		stage.setWidth(width);
	}
}
