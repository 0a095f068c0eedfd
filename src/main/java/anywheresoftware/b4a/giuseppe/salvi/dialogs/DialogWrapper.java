/*
 * JavaFX dialogs for BetterDialogsWrapper: information, warning and error alerts (an optional
 * exception's stack trace in an expandable area), confirm, text input, choice input and a custom dialog
 * around a given node. Every dialog is owned by the given stage when it is not null and waits for the
 * user; confirm and custom dialogs answer which button was pressed, or CLOSED when none was.
 */
package anywheresoftware.b4a.giuseppe.salvi.dialogs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.Dialog;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextInputDialog;
import javafx.stage.Stage;
import javafx.util.Callback;

public class DialogWrapper {

	public enum DialogResponse { YES, NO, CANCEL, OK, CLOSED }

	public enum DialogOptions { YES_NO_CANCEL, OK_CANCEL }

	/** Texts of the login dialog's prompts. */
	public static class DialogResources {
		private static final Map<String, String> MESSAGES = Map.of(
				"username.prompt.text", "Username", "password.prompt.text", "Password");

		public static String getMessage(String key) {
			return MESSAGES.getOrDefault(key, key);
		}
	}

	/** Sets owner, title, header (message) and content text (info) of any dialog. */
	static <D extends Dialog<?>> D prepare(D d, Stage owner, String message, String info, String title) {
		if (owner != null) d.initOwner(owner);
		d.setTitle(title);
		d.setHeaderText(message);
		d.setContentText(info);
		return d;
	}

	static void show(Alert.AlertType type, Stage owner, String message, String info, String title, Throwable t) {
		Alert a = prepare(new Alert(type), owner, message, info, title);
		if (t != null) {
			StringWriter w = new StringWriter();
			t.printStackTrace(new PrintWriter(w));
			TextArea area = new TextArea(w.toString());
			area.setEditable(false);
			a.getDialogPane().setExpandableContent(area);
		}
		a.showAndWait();
	}

	/** Shows the dialog and answers the button the user pressed (Escape presses Cancel), CLOSED for none. */
	static DialogResponse respond(Dialog<?> d, DialogOptions options) {
		Map<ButtonType, DialogResponse> buttons = options == DialogOptions.OK_CANCEL
				? Map.of(ButtonType.OK, DialogResponse.OK, ButtonType.CANCEL, DialogResponse.CANCEL)
				: Map.of(ButtonType.YES, DialogResponse.YES, ButtonType.NO, DialogResponse.NO, ButtonType.CANCEL, DialogResponse.CANCEL);
		d.getDialogPane().getButtonTypes().setAll(buttons.keySet());
		DialogResponse[] pressed = { DialogResponse.CLOSED };
		buttons.forEach((bt, r) -> d.getDialogPane().lookupButton(bt).addEventFilter(ActionEvent.ACTION, e -> pressed[0] = r));
		d.showAndWait();
		return pressed[0];
	}

	public static void showInformationDialog(Stage owner, String message, String info, String title) {
		show(Alert.AlertType.INFORMATION, owner, message, info, title, null);
	}

	public static void showWarningDialog(Stage owner, String message, String info, String title) {
		show(Alert.AlertType.WARNING, owner, message, info, title, null);
	}

	public static void showErrorDialog(Stage owner, String message, String info, String title) {
		show(Alert.AlertType.ERROR, owner, message, info, title, null);
	}

	public static void showErrorDialog(Stage owner, String message, String info, String title, Throwable t) {
		show(Alert.AlertType.ERROR, owner, message, info, title, t);
	}

	public static DialogResponse showConfirmDialog(Stage owner, String message, String info, String title) {
		return showConfirmDialog(owner, message, info, title, DialogOptions.YES_NO_CANCEL);
	}

	public static DialogResponse showConfirmDialog(Stage owner, String message, String info, String title,
			DialogOptions options) {
		return respond(prepare(new Alert(Alert.AlertType.CONFIRMATION), owner, message, info, title), options);
	}

	/** The typed text, or null when cancelled. */
	public static String showInputDialog(Stage owner, String message, String info, String title) {
		return prepare(new TextInputDialog(), owner, message, info, title).showAndWait().orElse(null);
	}

	/** The chosen item, or null when cancelled. */
	public static Object showInputDialog(Stage owner, String message, String info, String title,
			Object defaultChoice, List<Object> choices) {
		return prepare(new ChoiceDialog<>(defaultChoice, choices), owner, message, info, title).showAndWait().orElse(null);
	}

	/** Shows content under the message; onOk is called when OK is pressed. */
	public static DialogResponse showCustomDialog(Stage owner, Node content, String message, String title,
			DialogOptions options, Callback<Void, Void> onOk) {
		Dialog<ButtonType> d = prepare(new Dialog<>(), owner, message, null, title);
		d.getDialogPane().setContent(content);
		DialogResponse r = respond(d, options);
		if (r == DialogResponse.OK && onOk != null) onOk.call(null);
		return r;
	}
}
