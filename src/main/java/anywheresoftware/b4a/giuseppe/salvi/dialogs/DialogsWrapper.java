/*
 * Short JavaFX alerts for BetterDialogsWrapper: title and message only (a throwable's stack trace in an
 * expandable area), owned by the given stage when it is not null.
 */
package anywheresoftware.b4a.giuseppe.salvi.dialogs;

import javafx.scene.control.Alert.AlertType;
import javafx.stage.Stage;

public class DialogsWrapper {

	public static void showInfo(String title, String message, Stage owner) {
		DialogWrapper.show(AlertType.INFORMATION, owner, null, message, title, null);
	}

	public static void showWarning(String title, String message, Stage owner) {
		DialogWrapper.show(AlertType.WARNING, owner, null, message, title, null);
	}

	public static void showError(String title, String message, Stage owner) {
		DialogWrapper.show(AlertType.ERROR, owner, null, message, title, null);
	}

	public static void showThrowable(String title, String message, Throwable t, Stage owner) {
		DialogWrapper.show(AlertType.ERROR, owner, null, message, title, t);
	}
}
