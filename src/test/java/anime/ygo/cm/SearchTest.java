/*
 * Tests the search tool through the main form's buttons. The end of a search is detected by
 * capturing System.out: a "JobName = b, Success = true" line means the card art arrived, and
 * "JobName = c, Success = false" means nothing matched. The setup wraps System.out and saves the
 * card maker's state into an array, and the cleanup restores both. Searching, setting a card,
 * exporting, YDK batch import and command-line arguments are each driven through the same program
 * state.
 */
package anime.ygo.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.image.Image;

/** Search tool over the stand-in card API (stubs/cards.jsonl): search, set card, export, YDK import, command line. */
class SearchTest {
	/**
	 * Synchronized because lines are printed from whichever thread runs a job while the test
	 * thread reads them.
	 */
	static final List<String> log = Collections.synchronizedList(new ArrayList<>());
	/**
	 * The first System.out is kept so that restore can put it back; the wrapper still forwards
	 * each line to it.
	 */
	static PrintStream out = System.out;
	/**
	 * Read by position in restore: 0 template tag, 1 attribute, 2 and 3 ATK and DEF, 4 level, 5 to
	 * 7 art and its size, 8 add icon, 9 and 10 the scales.
	 */
	static Object[] saved;
	/**
	 * The order is up-left clockwise to left, so index 4 is bottom-right and 6 is bottom-left.
	 */
	static ImageViewWrapper[] arrows;

	@BeforeAll
	static void start() throws Exception {
		App.start();
		// Only println(String) is captured; other print calls pass through without being logged.
		System.setOut(new PrintStream(out, true) {
			@Override
			public void println(String x) {
				log.add(x);
				super.println(x);
			}
		});
		arrows = new ImageViewWrapper[] { main._link_ul, main._link_u, main._link_ur, main._link_r, main._link_br, main._link_b,
				main._link_bl, main._link_l };
		saved = App.fx(() -> new Object[] { main._template.getTag(), setattribute._selectedattribute, main._atktext.getText(),
				main._deftext.getText(), main._levelslider.getObject().getValue(), img(main._cardimage), main._cardimage.getWidth(),
				main._cardimage.getHeight(), main._addicon.getVisible(), main._redtext.getText(), main._bluetext.getText() });
	}

	@AfterAll
	static void restore() throws Exception {
		System.setOut(out);
		App.fx(() -> {
			main._atktext.setText((String) saved[2]);
			main._deftext.setText((String) saved[3]);
			main._redtext.setText((String) saved[9]);
			main._bluetext.setText((String) saved[10]);
			// The tag is parsed through its text, so both "21" and "21.0" give template 21.
			settemplate._set((int) Double.parseDouble(String.valueOf(saved[0])));
			main._template.setTag(saved[0]);
			setattribute._set((int) saved[1]);
			main._levelslider.setValue((double) saved[4]);
			main._cardimage.SetImage((Image) saved[5]);
			main._cardimage.setWidth((double) saved[6]);
			main._cardimage.setHeight((double) saved[7]);
			main._addicon.setVisible((boolean) saved[8]);
			// Turns all eight Link arrows off.
			for (int i = 0; i < 8; i++)
				initiatelink._toggle(i, false);
			return null;
		});
	}

	/** Types the text, sets the exact-name box and clicks Search; true when the card art arrived, false when nothing matched. */
	static boolean search(String text, boolean exact) throws Exception {
		// Only lines printed after this index count for this search.
		int from = log.size();
		App.fx(() -> {
			main._search_txt.setText(text);
			((CheckBox) main._chkexactsearch.getObject()).setSelected(exact);
			((Button) main._btnsearch.getObject()).fire();
			return null;
		});
		App.waitFor(() -> logged(from, "JobName = b, Success = true") || logged(from, "JobName = c, Success = false"));
		App.fx(() -> {
			((CheckBox) main._chkexactsearch.getObject()).setSelected(false);
			return null;
		});
		return logged(from, "JobName = b, Success = true");
	}

	static boolean logged(int from, String line) {
		synchronized (log) {
			// Reading a subList iterates it, which the synchronized wrapper does not guard, so the
			// list's own lock is held.
			return log.subList(from, log.size()).contains(line);
		}
	}

	static Image img(ImageViewWrapper v) {
		return v.getObject().getImage();
	}

	static String info() throws Exception {
		return App.fx(() -> main._search_info_label.getText());
	}

	static Object tag() { // the template id
		return main._template.getTag();
	}

	/** Clicks Set card and waits for the art (openFileImg, called later through CallSubDelayed2). */
	static void setCard() throws Exception {
		App.fx(() -> {
			// Clearing the art first means the wait below can only match the new image.
			main._cardimage.SetImage(null);
			((Button) main._btnsetcard_search.getObject()).fire();
			return null;
		});
		// Done when the card shows the very Image instance shown in the search tool.
		App.waitFor(() -> img(main._cardimage) == img(main._search_cardimg));
	}

	static <T> void check(T expected, Callable<T> actual) throws Exception {
		assertEquals(expected, App.fx(actual));
	}

	@Test
	void searchByIdByPartOfANameAndByExactName() throws Exception {
		assertTrue(search("41230006", false));
		assertTrue(info().contains("ID: 41230006") && info().contains("Type: XYZ Monster"), info());
		assertTrue(search("pendulum MAGISTER", false));
		assertTrue(info().contains("ID: 41230004") && info().contains("Special Value: 3"), info());
		check(400.0, () -> main._search_cardimg.GetImage().getWidth()); // the pendulum art is wider than high
		assertTrue(search("salt+cinder", false)); // a name with a '+' (also '&', '#') is sent URL-encoded
		assertTrue(info().contains("ID: 41230009"), info());
		assertTrue(search("circuit lynx relay", true));
		assertTrue(info().contains("ID: 41230005") && info().contains("Type: Link Monster"), info());
	}

	@Test
	void aSearchThatMatchesNothingLeavesTheProgramAsItWas() throws Exception {
		assertTrue(search("Copperhand", false));
		String info = info();
		Image art = App.fx(() -> img(main._search_cardimg));
		assertFalse(search("Copperhand Golem", true)); // exact name: part of a name matches nothing; logged "Success = false"
		assertEquals(info, info());
		assertSame(art, App.fx(() -> img(main._search_cardimg)));
	}

	@Test
	void setCardFillsTheCardMaker() throws Exception {
		search("41230004", false); // pendulum
		setCard();
		check(21, SearchTest::tag);
		check(5, () -> setattribute._selectedattribute); // DARK
		// The slider reports a double, hence "5.0".
		check("2100/1000/3/3/5.0", () -> main._atktext.getText() + "/" + main._deftext.getText() + "/" + main._redtext.getText()
				+ "/" + main._bluetext.getText() + "/" + main._levelslider.getObject().getValue());
		assertTrue(App.fx(() -> main._cardimage.getWidth() > main._cardimage.getHeight()));

		search("41230005", false); // link: rating 2, arrows bottom-left and bottom-right
		setCard();
		check(30, SearchTest::tag);
		check("2", () -> main._deftext.getText());
		List<String> on = App.fx(() -> {
			List<String> l = new ArrayList<>();
			for (int i = 0; i < 8; i++) // on: red, off: grey (Link_*.png)
				if (img(arrows[i]).getPixelReader().getColor(5, 5).getRed() > 0.5)
					l.add(String.valueOf(i));
			return l;
		});
		// Indexes 4 and 6 are bottom-right and bottom-left in the arrows order.
		assertEquals(List.of("4", "6"), on);
		assertEquals(on, App.fx(() -> { // each arrow's Tag holds its state, so the next click flips the picture
			List<String> l = new ArrayList<>();
			for (int i = 0; i < 8; i++)
				if (BA.ObjectToBoolean(arrows[i].getTag()))
					l.add(String.valueOf(i));
			return l;
		}));

		search("41230007", false); // CaseFiles.txt: 41230007=?,?
		setCard();
		check("?/?", () -> main._atktext.getText() + "/" + main._deftext.getText());
		search("41230008", false); // 41230008=?
		setCard();
		check("?/2000", () -> main._atktext.getText() + "/" + main._deftext.getText());

		search("41230003", false); // a spell keeps the monster fields
		setCard();
		check(10, SearchTest::tag);
		check("?/2000", () -> main._atktext.getText() + "/" + main._deftext.getText());
	}

	@Test
	void exportFromSearchNamesTheCardByItsId() throws Exception {
		// An export from the search tool names the file by the card's ID.
		File png = new File(main._diruserdefault(), "AYGO Java/Card Library/41230001.png");
		png.delete();
		search("Lantern Moth", false);
		setCard();
		App.fx(() -> {
			((Button) main._btnexport_2.getObject()).fire();
			return null;
		});
		assertEquals(400, ImageIO.read(png).getWidth());
	}

	@Test
	void importYdkExportsEachCardOnceIntoTheDeckFolder() throws Exception {
		// from export.BatchExport on: the Import button only adds a file chooser in front
		File deck = new File("target/ydk/Test Deck.ydk"), folder = new File(main._diruserdefault(), "AYGO Java/Card Library/Test Deck.ydk");
		deck.getParentFile().mkdirs();
		// The main deck repeats 41230001 and holds an unknown ID, 99999999, and the extra deck
		// adds 41230005: five distinct IDs, so five progress steps.
		Files.writeString(deck.toPath(), "#created by SearchTest\n#main\n41230001\n41230002\n41230001\n99999999\n41230006\n#extra\n41230005\n!side\n");
		// Clears an earlier run; the empty folder at 41230002.png is removed as well.
		if (folder.isDirectory())
			for (File f : folder.listFiles())
				f.delete();
		new File(folder, "41230002.png").mkdirs(); // a folder where a card goes: that card fails, the batch goes on
		List<String> texts = Collections.synchronizedList(new ArrayList<>());
		App.fx(() -> {
			((Button) main._btnimportydk.getObject()).textProperty().addListener((o, a, b) -> texts.add(b));
			main._tabpane1.setSelectedIndex(1); // the Search Tool tab, where the Import button is
			export._batchexport(deck.getAbsolutePath());
			return null;
		});
		// Polls until the batch mode flag drops.
		App.waitFor(() -> !export._batchmode);
		assertEquals(List.of("1/5 Completed.", "2/5 Completed.", "3/5 Completed.", "4/5 Completed.", "5/5 Completed.",
				"Import YGOPRO Deck"), new ArrayList<>(new java.util.LinkedHashSet<>(texts)));
		check(1.0, () -> main._progbar.getObject().getProgress());
		List<String> files = new ArrayList<>(List.of(folder.list()));
		Collections.sort(files);
		// 41230002.png is the folder made above; the unknown ID leaves no file.
		assertEquals(List.of("41230001.png", "41230002.png", "41230005.png", "41230006.png"), files);
		// each card drawn from its own template (a border pixel), not the card last shown
		assertEquals(CardMakerTest.asset("normal.png"), ImageIO.read(new File(folder, "41230001.png")).getRGB(2, 440));
		assertEquals(CardMakerTest.asset("LINK Monster V2.png"), ImageIO.read(new File(folder, "41230005.png")).getRGB(2, 440));
	}

	@Test
	void commandLineSearchesOrCreatesACard() throws Exception {
		App.fx(() -> {
			main._cardimage.SetImage(null);
			// "-s" searches for the named card and sets it on the card maker.
			main._checkcmdargs(new String[] { "-s", "Glacial Rank Sentinel" });
			return null;
		});
		App.waitFor(() -> img(main._cardimage) != null && img(main._cardimage) == img(main._search_cardimg));
		check(6, SearchTest::tag);
		check("Glacial Rank Sentinel/2300/1900/4.0/2", () -> main._search_txt.getText() + "/" + main._atktext.getText() + "/"
				+ main._deftext.getText() + "/" + main._levelslider.getObject().getValue() + "/" + main._leveltype);

		App.fx(() -> {
			main._checkcmdargs(new String[] { "-create", "12345678", "2500", "2000", "7", "3", "2", "0" });
			return null;
		});
		// The create arguments set template 2, FIRE, ATK 2500, DEF 2000 and level 7.
		check(2, SearchTest::tag);
		check(3, () -> setattribute._selectedattribute); // FIRE
		check("2500/2000/7.0", () -> main._atktext.getText() + "/" + main._deftext.getText() + "/" + main._levelslider.getObject().getValue());
	}
}
