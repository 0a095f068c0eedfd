/*
 * Opens the card gallery window through the main form's button, first over an empty library folder
 * and then over one holding three images and two subfolders. It checks the window title, the
 * folder button text, the page count and the page indicator count, then pages and resizes the
 * window to check the images' fit widths. The user's real library folder is moved aside for the
 * test, and the finally block deletes the test folder and moves the real one back. Both windows
 * are closed by calling their close request handler directly.
 */
package anime.ygo.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Pagination;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

class CardGalleryTest {
	@Test
	void galleryPagesThroughTheLibraryFilesAndClosesByItsHandler() throws Exception {
		App.start();
		Path lib = Path.of(System.getProperty("user.home"), "AYGO Java", "Card Library");
		Path aside = lib.resolveSibling("Card Library.aside");
		Files.move(lib, aside); // the test's own library, the other tests' cards put back afterwards
		try {
			Files.createDirectories(lib);
			Stage empty = open();
			// An empty folder gives a title with no card name, no panes and a maximum of one page
			// indicator.
			assertEquals("Card Gallery|Open Library Folder|0|1", App.fx(() -> describe(empty)));
			close(empty);
			for (String n : new String[] { "a.png", "b.png", "c.png" })
				Files.copy(Path.of("src/main/resources/Files/Earth.png"), lib.resolve(n));
			Files.createDirectories(lib.resolve("Deck"));
			Files.createDirectories(lib.resolve("Deck 2"));
			Stage s = open();
			// Only the three images become panes; the two subfolders are not counted.
			assertEquals("Card Gallery | a.png|Open Library Folder|3|3", App.fx(() -> describe(s))); // an indicator a card
			Pagination pager = (Pagination) s.getScene().getRoot().getChildrenUnmodifiable().get(0);
			// Page index 2 is the third card, so the title follows the current page to c.png.
			App.fx(() -> { pager.setCurrentPageIndex(2); s.setWidth(250); return null; });
			assertEquals("Card Gallery | c.png", App.fx(s::getTitle));
			// Polls rather than asserting at once, because the fit width of the first pane's image
			// must settle at 100 once the window is 250 wide.
			App.waitFor(() -> ((ImageView) panes(pager).get(0)).getFitWidth() == 100.0); // window, pager, images under 300 wide
			App.fx(() -> { s.setWidth(1100); return null; }); // wide but not high: the 400 wide size
			App.waitFor(() -> ((ImageView) panes(pager).get(0)).getFitWidth() == 400.0);
			close(s);
		} finally {
			// Sorting in reverse order puts each file before its parent folder, so every folder is
			// already empty when it is deleted.
			try (Stream<Path> w = Files.walk(lib)) {
				w.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
			Files.move(aside, lib);
		}
	}

	private static Stage open() throws Exception {
		return App.fx(() -> {
			((Button) main._button1.getObject()).fire();
			// The first window whose title starts with "Card Gallery" is taken; get() throws if
			// the button opened none.
			return (Stage) Window.getWindows().stream().filter(w -> w instanceof Stage st && st.getTitle() != null
					&& st.getTitle().startsWith("Card Gallery")).findFirst().get();
		});
	}

	/** Title, folder button text, number of pages and of page indicators. */
	private static String describe(Stage s) {
		// Relies on the root's child order: the Pagination is first and the folder button second.
		java.util.List<Node> views = s.getScene().getRoot().getChildrenUnmodifiable();
		return s.getTitle() + "|" + ((Button) views.get(1)).getText() + "|" + panes((Pagination) views.get(0)).size() + "|"
				+ ((Pagination) views.get(0)).getMaxPageIndicatorCount();
	}

	private static java.util.List<?> panes(Pagination pager) {
		// The pager's panes are read from the list stored under the "b4j.panes" key of its
		// properties; the test counts them as pages.
		return (java.util.List<?>) pager.getProperties().get("b4j.panes");
	}

	/** The form's close request handler alone (no default hiding after it): CardGallery_CloseRequest closes it. */
	private static void close(Stage s) throws Exception {
		App.fx(() -> { s.getOnCloseRequest().handle(new WindowEvent(s, WindowEvent.WINDOW_CLOSE_REQUEST)); return null; });
		assertFalse(App.fx(s::isShowing));
	}
}
