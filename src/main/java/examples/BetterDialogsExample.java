// Example of BetterDialogsWrapper: shows each dialog in turn, owned by a small window, and prints the answers.
package examples;

import anywheresoftware.b4a.giuseppe.salvi.dialogs.BetterDialogsWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import javafx.application.Platform;

public class BetterDialogsExample {
	public static void main(String[] args) {
		// Starts the JavaFX toolkit without an Application. The empty runnable is needed because
		// nothing must happen at start-up.
		Platform.startup(() -> {
		});
		Platform.runLater(() -> { // after start-up, so that the dialogs are drawn
			try {
				show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after the dialogs whether show() finished or threw, so the toolkit shuts down
			// and the JVM can end.
			Platform.exit();
		});
	}

	static void show() throws Exception {
		Form owner = new Form();
		// A Form needs a BA, so a new FxBA is made for this class with no target object.
		owner.Initialize(new FxBA("examples", "examples.BetterDialogsExample", null), "owner", 360, 120);
		owner.setTitle("BetterDialogs example");
		// The window has to be showing to serve as the owner of the dialogs.
		owner.Show();
		BetterDialogsWrapper d = new BetterDialogsWrapper();
		// The owner is set before any dialog, so every later instance call is owned by the example
		// window.
		d.setSetOwner(owner);
		// Each call waits for the user, so the dialogs appear one after another on the FX thread.
		d.ShowInformation("Information", "Dialogs are owned by the example window.", "ShowInformation");
		d.ShowWarning("Warning", "Something to look at.", "ShowWarning");
		d.ShowError("Error", "Something went wrong.", "ShowError");
		d.ShowErrorWithException("Error with exception", "Expand to see the trace.", "ShowErrorWithException", "card.png");
		System.out.println("ShowConfirm (-1 yes, -2 no, -3 cancel, 0 closed): " + BetterDialogsWrapper.ShowConfirm("Export the card?", "Yes, no or cancel.", "ShowConfirm"));
		System.out.println("ShowConfirmWithOptions (-1 ok, -2 cancel, 0 closed): " + BetterDialogsWrapper.ShowConfirmWithOptions("Go on?", "OK or cancel.", "ShowConfirmWithOptions"));
		System.out.println("ShowInput: " + BetterDialogsWrapper.ShowInput("Card name", "Type a name.", "ShowInput"));
		System.out.println("ShowInputWithChoices: " + BetterDialogsWrapper.ShowInputWithChoices("Attribute", "Pick one.", "ShowInputWithChoices", "Dark", "Light", "Fire"));
		System.out.println("showLogin: " + d.showLogin());
	}
}
