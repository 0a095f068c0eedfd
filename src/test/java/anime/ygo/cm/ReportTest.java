/*
 * Tests the report label of the main form. With a card ID in the search box, a click opens a modal
 * "Report Card: <id>" box, and its button mails a report to App's test mail server. The tests
 * check the mail's subject, headers and body, the toasts, and the cases that mail nothing. The
 * click handler waits inside the modal box, so clicks are posted with Platform.runLater while the
 * test thread polls for the box. Each test clears the search box afterwards.
 */
package anime.ygo.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.objects.streams.File;
import jakarta.mail.internet.MimeMessage;
import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

class ReportTest {
	/**
	 * The card ID typed into the search box before each report.
	 */
	private static final String CARD = "41230002";

	private static void clickReport() {
		// A primary single click at point 5, 5 on the report label.
		main._lblreport.getObject().fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 5, 5, 5, 5, MouseButton.PRIMARY, 1, false,
				false, false, false, true, false, false, false, false, false, null));
	}

	/** The input box, if one is showing. */
	private static Stage box() {
		return (Stage) Window.getWindows().stream()
				.filter(w -> w.isShowing() && w instanceof Stage s && String.valueOf(s.getTitle()).startsWith("Report Card: ")).findFirst()
				.orElse(null);
	}

	/** With the card in the search box, clicks the report label (its handler waits in the modal box) and returns the box. */
	private static Stage open(String card) throws Exception {
		App.fx(() -> {
			main._search_txt.setText(card);
			return null;
		});
		// Posted rather than run through App.fx, because the handler does not return until the
		// modal box closes, and App.fx would block on it.
		Platform.runLater(ReportTest::clickReport);
		App.waitFor(() -> box() != null);
		return App.fx(ReportTest::box);
	}

	private static <T> T view(Stage box, Class<T> type) {
		// Returns the root's first child of the given type; get() throws if there is none.
		return type.cast(box.getScene().getRoot().getChildrenUnmodifiable().stream().filter(type::isInstance).findFirst().get());
	}

	private static void send(Stage box, String text) throws Exception {
		App.fx(() -> {
			view(box, TextArea.class).setText(text);
			view(box, Button.class).fire();
			return null;
		});
	}

	/** The texts of the toast showing now. */
	private static String toast() {
		return Window.getWindows().stream().filter(w -> w instanceof Popup && w.isShowing())
				.flatMap(w -> w.getScene().getRoot().lookupAll(".label").stream()).map(n -> ((Label) n).getText())
				.collect(Collectors.joining("|"));
	}

	private static int mails() throws Exception {
		return App.fx(() -> App.server().received().length); // after the FX thread has finished the handler
	}

	@Test
	void theReportIsMailedWithVersionOsCardAndMessage() throws Exception {
		App.start();
		int before = mails();
		Stage box = open(CARD);
		assertEquals("Report Card: " + CARD, box.getTitle());
		assertEquals(Modality.APPLICATION_MODAL, box.getModality());
		assertSame(main._mainform.stage, box.getOwner());
		send(box, "The ATK is wrong.");
		// The toast's title and message are joined with '|'.
		App.waitFor(() -> toast().equals("Thank You!|Report sent successfully."));
		assertNull(App.fx(ReportTest::box));
		MimeMessage[] sent = App.server().received();
		// Exactly one new message was received; it sits at index before.
		assertEquals(before + 1, sent.length);
		MimeMessage m = sent[before];
		assertEquals("Automated Card Error Report", m.getSubject());
		assertEquals("sender@reports.example", m.getHeader("From", null));
		assertTrue(m.getHeader("To", null).contains("project-<PROJECT_ID>@debugle.email"));
		// Line breaks are normalized, so the body compares the same whatever line endings it was
		// sent with.
		String body = String.valueOf(m.getContent()).replace("\r\n", "\n");
		assertEquals("AYGOCM Java Version: " + File.ReadString(File.getDirAssets(), "version.txt") + "\nOS Name: "
				+ System.getProperty("os.name") + "\n\nError Title: Issue with Card from Search Tool\n\nCard ID (if applicable): " + CARD
				+ "\n\nError Message: The ATK is wrong.", body.strip());
		App.fx(() -> {
			main._search_txt.setText("");
			return null;
		});
	}

	@Test
	void nothingIsMailedWithoutCardOrTextAndAFailedSendShowsTheError() throws Exception {
		App.start();
		int before = mails();
		App.fx(() -> {
			main._search_txt.setText("");
			clickReport(); // would wait here if a box opened
			return null;
		});
		assertNull(App.fx(ReportTest::box));
		Stage closed = open(CARD);
		App.fx(() -> {
			view(closed, TextArea.class).setText("Closed without Send.");
			// Closing the box through a close request, and then sending an empty text, must both
			// mail nothing.
			closed.fireEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSE_REQUEST));
			return null;
		});
		send(open(CARD), "");
		assertEquals(before, mails());
		assertNull(App.fx(ReportTest::box));
		// With the mail server stopped, sending fails and the error toast must appear.
		App.stopServer();
		try {
			send(open(CARD), "The mail server is down.");
			App.waitFor(() -> toast().equals("Error!|There was an error sending your report. Please try again."));
		} finally {
			App.server();
			App.fx(() -> {
				main._search_txt.setText("");
				return null;
			});
		}
	}
}
