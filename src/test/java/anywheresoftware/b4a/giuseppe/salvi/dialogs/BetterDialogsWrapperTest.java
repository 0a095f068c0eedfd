/*
 * Tests BetterDialogsWrapper's message, confirm and input dialogs by showing each one and
 * answering it as a user would. dialog() starts the dialog on the FX thread, waits for a showing
 * window whose root is a DialogPane, then runs an answer on the FX thread. The answer helpers
 * press a button, close the window or record what is shown. Each returns a string that is appended
 * to the dialog's own result. Before each test the app is started and the wrapper's owner is set
 * to the main form.
 */
package anywheresoftware.b4a.giuseppe.salvi.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import anime.ygo.cm.App;
import anime.ygo.cm.main;
import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

public class BetterDialogsWrapperTest {
	/** Shows a (modal) dialog later on the FX thread, answers it from here; show's result + answer's. */
	public static String dialog(Callable<Object> show, Function<DialogPane, String> answer) throws Exception {
		CompletableFuture<Object> result = new CompletableFuture<Object>();
		// Posted with runLater rather than App.fx, because the modal call does not return until
		// the dialog is answered, and the answer can only be given once this method has control
		// back.
		Platform.runLater(() -> {
			try {
				result.complete(show.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		// pane() gives null until the dialog's window is showing, so this polls until the dialog
		// appears.
		App.waitFor(() -> pane() != null);
		String seen = App.fx(() -> answer.apply(pane()));
		// For ShowWarning, the null result, the seen string "|true|Title|Message|Info" and press's
		// empty string give "null|true|Title|Message|Info".
		return result.get(10, TimeUnit.SECONDS) + seen;
	}

	static DialogPane pane() {
		// Takes the first showing window whose root is a DialogPane, so it assumes a single dialog
		// is open at a time.
		return Window.getWindows().stream().filter(w -> w.isShowing() && w.getScene().getRoot() instanceof DialogPane)
				.map(w -> (DialogPane) w.getScene().getRoot()).findFirst().orElse(null);
	}

	static String press(DialogPane p, ButtonType b) {
		((Button) p.lookupButton(b)).fire();
		// Returns an empty string so that pressing adds nothing to the compared text.
		return "";
	}

	/** Whether the main form owns it, title, header and content. */
	static String seen(DialogPane p) {
		Stage s = (Stage) p.getScene().getWindow();
		return "|" + (s.getOwner() == main._mainform.stage) + "|" + s.getTitle() + "|" + p.getHeaderText() + "|" + p.getContentText();
	}

	/** The window's close button. */
	static String close(DialogPane p) {
		Window w = p.getScene().getWindow();
		// Runs the dialog's close-request handler rather than hiding the window, so the dialog's
		// own handling of a close is what gets tested; the dialog must have set that handler.
		w.getOnCloseRequest().handle(new WindowEvent(w, WindowEvent.WINDOW_CLOSE_REQUEST));
		return "";
	}

	final BetterDialogsWrapper d = new BetterDialogsWrapper();

	@BeforeEach
	void ownedByTheMainForm() throws Exception {
		App.start();
		d.setSetOwner(main._mainform);
	}

	@Test
	void messageDialogsAreOwnedByTheGivenForm() throws Exception {
		assertEquals("null|true|Title|Message|Info",
				dialog(() -> { d.ShowWarning("Message", "Info", "Title"); return null; }, p -> seen(p) + press(p, ButtonType.OK)));
		assertEquals("null|true|Title|null|Message",
				dialog(() -> { BetterDialogsWrapper.ShowError2("Message", "Title"); return null; }, p -> seen(p) + press(p, ButtonType.OK)));
		// Only the first line of the expanded text is checked: the exception's own line, built
		// from the message boom.
		assertEquals("nulljava.io.FileNotFoundException: boom", dialog(() -> { d.ShowErrorWithException("M", "I", "T", "boom"); return null; },
				p -> ((TextArea) p.getExpandableContent()).getText().lines().findFirst().get() + press(p, ButtonType.OK)));
	}

	@Test
	void confirmDialogsAnswerTheButtonPressedOrZeroWhenClosed() throws Exception {
		Callable<Object> confirm = () -> BetterDialogsWrapper.ShowConfirm("M", "I", "T");
		Callable<Object> options = () -> BetterDialogsWrapper.ShowConfirmWithOptions("M", "I", "T");
		// Yes, No and Cancel give -1, -2 and -3, and closing the window gives 0; each answer adds
		// an empty string to the number.
		assertEquals("-1 -2 -3 0", String.join(" ", dialog(confirm, p -> press(p, ButtonType.YES)),
				dialog(confirm, p -> press(p, ButtonType.NO)), dialog(confirm, p -> press(p, ButtonType.CANCEL)), dialog(confirm, p -> close(p))));
		assertEquals("-1 -2 0", String.join(" ", dialog(options, p -> press(p, ButtonType.OK)),
				dialog(options, p -> press(p, ButtonType.CANCEL)), dialog(options, p -> close(p))));
	}

	@Test
	@SuppressWarnings("unchecked")
	void inputDialogsReturnTheEntry() throws Exception {
		assertEquals("Blue Dragon", dialog(() -> BetterDialogsWrapper.ShowInput("M", "I", "T"), p -> {
			((TextField) p.lookup(".text-field")).setText("Blue Dragon");
			return press(p, ButtonType.OK);
		}));
		assertEquals("Two", dialog(() -> BetterDialogsWrapper.ShowInputWithChoices("M", "I", "T", "One", "Two"), p -> {
			((ComboBox<Object>) p.lookup(".combo-box")).getSelectionModel().select("Two");
			return press(p, ButtonType.OK);
		}));
		// The login dialog's two text fields are filled in lookup order, and the result is both
		// entries joined by a comma.
		assertEquals("user,secret", dialog(d::showLogin, p -> {
			Object[] fields = p.lookupAll(".text-field").toArray();
			((TextField) fields[0]).setText("user");
			((TextField) fields[1]).setText("secret");
			return press(p, ButtonType.OK);
		}));
	}
}
