// Stand-in for the B4J library class ProgressIndicatorWrapper, written from its callers: a progress bar.
package anywheresoftware.b4j.objects;

import javafx.scene.control.ProgressIndicator;

public class ProgressIndicatorWrapper extends NodeWrapper<ProgressIndicator> {
	public void setProgress(double progress) {
		getObject().setProgress(progress);
	}
}
