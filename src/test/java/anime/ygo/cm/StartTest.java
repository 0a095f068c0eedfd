/*
 * Starts the app through App.start and, reading JavaFX state on the FX thread via App.fx, checks
 * three things: the main tab pane's five tab names in order, that the window title ends with the
 * version from the bundled version.txt, and that startup made the settings file and the card
 * library folder under the user's home.
 */
package anime.ygo.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

class StartTest {
	@Test
	void startShowsTheFiveTabsAndMakesTheUserFolders() throws Exception {
		App.start();
		String tabs = App.fx(() -> ((TabPane) main._tabpane1.getObject()).getTabs().stream().map(Tab::getText)
				.collect(Collectors.joining(",")));
		assertEquals("Card Maker,Search Tool,News Page,Settings,About", tabs);
		String version = Files.readString(Path.of("src/main/resources/Files/version.txt"));
		assertTrue(App.fx(() -> main._mainform.getTitle()).endsWith("| Java Edition | Version " + version));
		File home = new File(System.getProperty("user.home"), "AYGO Java");
		assertTrue(new File(home, "Configs/Settings.aygo").isFile());
		assertTrue(new File(home, "Card Library").isDirectory());
	}
}
