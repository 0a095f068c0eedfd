/*
 * Exposes JavaFX information, warning, error, confirm, input and login dialogs to B4J code by
 * forwarding to DialogsWrapper and DialogWrapper. All methods, static or not, share one static
 * owner stage that setSetOwner fills; until then stage stays null and is passed on as it is.
 * Confirm dialogs turn their responses into small ints, and showLogin collects a username and
 * password through a custom dialog and returns them as one string.
 */
package anywheresoftware.b4a.giuseppe.salvi.dialogs;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javafx.util.Callback;

@BA.ShortName("jBetterDialogs")
@BA.Author("Alex Example")
@BA.Version(1.2F)

public class BetterDialogsWrapper {


	/**
	 * Shared by every instance and every static call; replaced only when a non-null owner is
	 * given.
	 */
	static javafx.stage.Stage stage;

	public static void LIBRARY_DOC() {
	}

	private Credentials credentials;

	public String getVersion() {
		return "jBetterDialog v1.20\n By Alex Example";
	}

	@BA.RaisesSynchronousEvents
	public void Initialize(BA ba, String EventName)
    {
        // Raises the named event right away during Initialize, with the sender taken from ba.
        ba.raiseEventFromUI(ba.getSender(), EventName);
    }

	@BA.RaisesSynchronousEvents
	public void setSetOwner(Form owner) {
		// A null owner is ignored, leaving any earlier stage in place.
		if (owner != null) {
			stage = owner.stage;

		}
	}
	

	public static void ShowInformation2(String message, String title,
			String buttonLabel) {
		// DialogsWrapper takes the title before the message, the reverse of this method's
		// parameter order.
		DialogsWrapper.showInfo(title, message, stage);

	}

	public static void ShowWarning2(String message, String title, String buttonLabel) {
		DialogsWrapper.showWarning(title, message, stage);

	}

	public static void ShowError2(String message, String title) {
		DialogsWrapper.showError(title, message, stage);

	}

	public static void ShowErrorWithException2(String message, String title,
			String ex) {
		// The text is wrapped in a new NullPointerException so it can be handed over as a
		// throwable.
		DialogsWrapper.showThrowable(title, message, new NullPointerException(
				ex), stage);

	}
	

	public void ShowInformation(String message, String info, String title) {
		DialogWrapper.showInformationDialog(stage, message, info, title);
	}

	public void ShowWarning(String message, String info, String title) {
		DialogWrapper.showWarningDialog(stage, message, info, title);
	}

	public void ShowError(String message, String info, String title) {
		DialogWrapper.showErrorDialog(stage, message, info, title);
	}

	public void ShowErrorWithException(String message, String info,
			String title, String ex) {
		// The text is wrapped in a new FileNotFoundException so it can be passed as the exception
		// to show.
		DialogWrapper.showErrorDialog(stage, message, info, title,
				new FileNotFoundException(ex));
	}

	public static int ShowConfirm(String message, String info, String title) {
		DialogWrapper.DialogResponse response = DialogWrapper
				.showConfirmDialog(stage, message, info, title);

		System.out.println("ConfirmDialog Response: " + response);
		// YES maps to -1, NO to -2 and CANCEL to -3; CLOSED and any other response give 0.
		if (response == DialogWrapper.DialogResponse.YES) {
			return -1;
		} else if (response == DialogWrapper.DialogResponse.NO) {
			return -2;
		} else if (response == DialogWrapper.DialogResponse.CANCEL) {
			return -3;
		} else if (response == DialogWrapper.DialogResponse.CLOSED) {
			return 0;
		}
		return 0;
	}

	public static int ShowConfirmWithOptions(String message, String info,
			String title) {

		DialogWrapper.DialogResponse response = DialogWrapper
				.showConfirmDialog(
						stage,
						message,
						info,
						title,
						DialogWrapper.DialogOptions.OK_CANCEL);

		System.out.println("ConfirmDialog Response: " + response);
		// With OK_CANCEL options, OK gives -1 and CANCEL gives -2, unlike the -3 that ShowConfirm
		// returns for CANCEL; closing or anything else gives 0.
		if (response == DialogWrapper.DialogResponse.OK) {
			return -1;
		} else if (response == DialogWrapper.DialogResponse.CANCEL) {
			return -2;
		} else if (response == DialogWrapper.DialogResponse.CLOSED) {
			return 0;
		}
		return 0;
	}

	public static String ShowInput(String message, String info, String title) {
		String input = DialogWrapper.showInputDialog(stage, message, info, title);
		System.out.println("InputDialog Result: " + input);
		return input;
	}

	public static Object ShowInputWithChoices(String message, String info,
			String title, Object... obj) {
		List<Object> choices = new ArrayList<>();
		for (int n = 0; n < obj.length; ++n) {
			choices.add(obj[n]);
		}

		 // The first choice becomes the preselected default; with no choices there is none.
		 Object input = DialogWrapper.showInputDialog(stage, message,
				info, title, choices.isEmpty() ? null : choices.get(0), choices);
		System.out.println("InputDialog Result: " + input);
		return input;
	}

	/**
	 * Inner, non-static class holding one login attempt; toString joins the two values with a
	 * comma, so user and secret become "user,secret".
	 */
	private class Credentials {

		private String username, password;

		public Credentials(String username, String password) {
			this.username = username;
			this.password = password;

		}

		@Override
		public String toString() {
			return username + "," + password;
		}
	}

	public String showLogin() {
		javafx.scene.layout.GridPane grid = new javafx.scene.layout.GridPane();
		grid.setHgap(10);
		grid.setVgap(10);
		grid.setPadding(new javafx.geometry.Insets(0, 10, 0, 10));

		final javafx.scene.control.TextField username = new javafx.scene.control.TextField();
		username.setPromptText(DialogWrapper.DialogResources
				.getMessage("username.prompt.text"));
		final javafx.scene.control.PasswordField password = new javafx.scene.control.PasswordField();
		password.setPromptText(DialogWrapper.DialogResources
				.getMessage("password.prompt.text"));

		grid.add(new javafx.scene.control.Label(DialogWrapper.DialogResources
				.getMessage("username.prompt.text")), 0, 0);
		grid.add(username, 1, 0);
		grid.add(new javafx.scene.control.Label(DialogWrapper.DialogResources
				.getMessage("password.prompt.text")), 0, 1);
		grid.add(password, 1, 1);

		// Callback that stores the entered username and password in the credentials field

		Callback<Void, Void> myCallback = new Callback<Void, Void>() {
			// Runs when the dialog invokes it and overwrites the credentials field with the
			// current text of both fields.
			@Override
			public Void call(Void param) {

				credentials = new Credentials(username.getText(),
						password.getText());
				return null;
			}
		};

		// Show Custom Dialog

		DialogWrapper.DialogResponse response = DialogWrapper
				.showCustomDialog(stage, grid, "Please log in", "Login",
						DialogWrapper.DialogOptions.OK_CANCEL, myCallback);

		System.out.println("Custom Dialog: User clicked: " + response);
		System.out
				.println("Custom Dialog: Field 'credentials' set from custom dialog: "
						+ (credentials == null ? null : credentials.username));

		// On OK both stored values must be non-empty; otherwise the dialog is shown again by
		// recursion, each retry adding a stack frame, until valid input, cancel or close.
		if (response == DialogWrapper.DialogResponse.OK) {

			// Reads the credentials the callback stored, not the text fields directly.
			if (credentials.username.length() > 0
					&& credentials.password.length() > 0) {
				return credentials.toString();

			} else {
				return showLogin();
			}
		} else if (response == DialogWrapper.DialogResponse.CANCEL
				|| response == DialogWrapper.DialogResponse.CLOSED) {

			// Cancel or close returns an empty string, the same as any other response below.
			return "";

		}

		return "";
	}

}
