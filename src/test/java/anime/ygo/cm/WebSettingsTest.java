/*
 * Drives the started app through its main module's static fields. It covers the update check and
 * its sliding notification, a version answer that is not newer, the news and about pages, dark
 * mode, and the settings checkboxes. Every test first calls App.start, and clicks and most reads
 * go through App.fx so they run on the FX thread and hand back their result. settings() rereads
 * the settings file on each call, so a check right after a click sees what the program wrote at
 * that moment. The dark-mode and settings tests end with the controls as they began.
 */
package anime.ygo.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.Form;
import b4j.example.jnotifications;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TabPane;
import javafx.scene.image.Image;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.web.WebView;

class WebSettingsTest {
	/**
	 * This is the same file StartTest checks for; it is parsed as a java.util.Properties file, so
	 * each saved key comes back as a plain string such as "true".
	 */
	private static final Path SETTINGS = Path.of(System.getProperty("user.home"), "AYGO Java", "Configs", "Settings.aygo");

	/**
	 * The file is read fresh on every call and nothing is cached, so two calls around a click show
	 * the file before and after the save.
	 */
	private static Properties settings() throws Exception {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(SETTINGS)) {
			p.load(r);
		}
		return p;
	}

	/**
	 * Because App.fx hands back the callable's result, the button's action handlers have finished
	 * when this returns, and the save checks right after a click depend on that.
	 */
	private static void fire(ButtonBase b) throws Exception {
		App.fx(() -> {
			b.fire();
			return null;
		});
	}

	private static Object script(WebView w, String js) throws Exception {
		return App.fx(() -> w.getEngine().executeScript(js));
	}

	@Test
	void updateCheckShowsTheNotificationWhichCloseAndClickHide() throws Exception {
		App.start();
		// Runs the check twice: the first notification is closed with its close button, and the
		// second stays up so the click on its pane can be tested.
		for (int i = 0; i < 2; i++) {
			// Captured so the wait below can tell a freshly built notification form from the one
			// already shown.
			Form before = App.fx(() -> main._notify._form());
			fire(main._btncheckupdates.getObject());
			App.waitFor(() -> main._notify._form() != before && main._notify._toast_is_visible); // risen to its place
			assertEquals("Update 2.2 is available! (You have version 2.1)", App.fx(() -> main._notify._lbltitle.getObject().getText()));
			// The notification's top edge must sit 25 pixels plus its own height above the
			// screen's bottom; for a screen whose maxY is 1080 and a form 100 high, the top is
			// 955.
			assertEquals(App.fx(() -> main._notify._mainscreen.getMaxY() - 25 - main._notify._frm.getHeight()),
					App.fx(() -> main._notify._frm.getWindowTop()));
			if (i == 0) {
				fire(main._notify._btnclose.getObject());
				App.waitFor(() -> main._notify._frm.getWindowTop() > main._notify._mainscreen.getMaxY()); // slid off the screen
			}
		}
		Form shown = App.fx(() -> main._notify._form());
		App.fx(() -> { // opens the download page (no browser here) and closes the notification
			// A synthetic single primary-button click at (5, 5) on the notification's root pane,
			// fired on the FX thread.
			main._notify._apmain.getObject().fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 5, 5, 5, 5, MouseButton.PRIMARY, 1,
					false, false, false, false, true, false, false, false, false, false, null));
			return null;
		});
		// Waits on the captured form rather than on main._notify, whose current form could change.
		App.waitFor(() -> !shown.stage.isShowing());
		jnotifications plain = new jnotifications(); // no colours set: the layout's own
		App.fx(() -> {
			// Initialised against the main module and form like main._notify, but as a separate
			// instance with the event name "plain".
			plain._initialize(main.ba, main.getObject(), "plain", main._mainform);
			plain._settitle("Plain");
			return plain._show();
		});
		App.waitFor(() -> plain._toast_is_visible);
		App.fx(plain::_show); // shown again: slides off, then back
		// _toast_hide_then_show marks the slide-off-then-back sequence, so the flag clearing while
		// the toast is visible means the second show has completed.
		App.waitFor(() -> !plain._toast_hide_then_show && plain._toast_is_visible);
		// Closed so its window does not stay among the open windows that other tests search
		// through Window.getWindows().
		App.fx(() -> { plain._form().Close(); return null; });
	}

	@Test
	void aVersionThatIsNotNewerIsOnlyLogged() throws Exception {
		App.start();
		// The answer file gets the bundled version text itself, so the version the job reports
		// equals the installed one and no notification should be built.
		java.io.File answer = java.io.File.createTempFile("version", ".txt");
		Files.writeString(answer.toPath(), File.ReadString(File.getDirAssets(), "version.txt"));
		Form before = App.fx(() -> main._notify._form());
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Common.LogImpl prints with System.out.println, so stdout is swapped for a buffer here
		// and restored in finally even if _jobdone throws.
		System.setOut(new PrintStream(log, true));
		try {
			App.fx(() -> {
				// A job marked successful with the temporary file as its download, passed straight
				// to _jobdone with no network request.
				httpjob job = new httpjob();
				job._initialize(main.ba, "Job1", main.getObject());
				job._success = true;
				job._file = answer;
				return main._jobdone(job);
			});
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString().contains("App up to date"), log.toString());
		// Getting the same notification form as before means no new one was built.
		assertSame(before, App.fx(() -> main._notify._form()));
	}

	@Test
	void newsAndAboutLoadTheirPagesAndRaisePageFinishedWithTheUrl() throws Exception {
		App.start();
		CompletableFuture<Object> news = new CompletableFuture<Object>(), about = new CompletableFuture<Object>();
		App.fx(() -> {
			// Both waits are registered before the pages start loading, because BA.raiseEvent2
			// hands an event only to the waits registered when it is raised and then removes them.
			Common.WaitFor("webview1_pagefinished", main.ba, resumed(news), null);
			Common.WaitFor("copyview_pagefinished", main.ba, resumed(about), null);
			main._setdarkmode(config._darkmode); // loads both pages, as at start
			return null;
		});
		// The first event argument, the finished URL, arrives through resumed(); the 20 second
		// limit makes a page that never loads fail instead of hanging.
		assertEquals("https://cardmaker.example/html/javanews", news.get(20, TimeUnit.SECONDS));
		assertEquals("https://cardmaker.example/html/copyrightinfo", about.get(20, TimeUnit.SECONDS));
		assertEquals("News", script(main._webview1.getObject(), "document.title"));
		assertEquals("About", script(main._copyview.getObject(), "document.title"));
	}

	/**
	 * Adapts a future to a resumable sub: the event's arguments arrive as result, and the first
	 * one completes the future.
	 */
	private static BA.ResumableSub resumed(CompletableFuture<Object> f) {
		return new BA.ResumableSub() {
			@Override
			public void resume(BA ba, Object[] result) {
				f.complete(result[0]);
			}
		};
	}

	@Test
	void darkModeRestylesTheWindowAndTheNewsPageAndOffClearsIt() throws Exception {
		App.start();
		WebView news = main._webview1.getObject();
		// Dark mode must start off; the settings test leaves it off when it finishes.
		assertFalse(main._tgldarkmode.getObject().isSelected());
		fire(main._tgldarkmode.getObject());
		assertEquals("true", settings().getProperty("DarkMode"));
		assertTrue(App.fx(() -> main._mainform.stage.getScene().getStylesheets().get(0)).endsWith("TabStyle.css"));
		assertEquals("RootPane", App.fx(() -> main._mainform.getRootPane().getObject().getId()));
		assertEquals(Color.web("#2b2b2b"), App.fx(() -> {
			TabPane tabs = main._tabpane1.getObject();
			// applyCss resolves the stylesheet now, so the background read next is the one dark
			// mode set rather than a stale one.
			tabs.applyCss();
			return tabs.getBackground().getFills().get(0).getFill();
		}));
		// Polled, since the news page is restyled asynchronously after the toggle's handler
		// returns.
		App.waitFor(() -> "rgb(34, 34, 34)".equals(news.getEngine().executeScript("document.body.style.backgroundColor")));
		fire(main._tgldarkmode.getObject());
		assertEquals("false", settings().getProperty("DarkMode"));
		// Turning dark mode off removes the stylesheet entirely rather than swapping in another.
		assertTrue(App.fx(() -> main._mainform.stage.getScene().getStylesheets().isEmpty()));
		App.waitFor(() -> "rgb(255, 255, 255)".equals(news.getEngine().executeScript("document.body.style.backgroundColor")));
	}

	@Test
	void eachSettingIsSavedAtOnceAndReadBackAtTheNextStart() throws Exception {
		App.start();
		CheckBox[] boxes = { main._chk_updates.getObject(), main._chk_newsonstartup.getObject(), main._chk_useoldfont.getObject(),
				main._chk_englishattrib.getObject() };
		String[] keys = { "CheckUpdates", "SwitchTabOnStartup", "UseOldFont", "UseEnglishAttributes", "DarkMode" };
		ButtonBase[] controls = { boxes[0], boxes[1], boxes[2], boxes[3], main._tgldarkmode.getObject() };
		for (int i = 0; i < controls.length; i++) {
			// A missing key parses as false, so the value expected after the click is then "true";
			// for a saved "true" it is "false".
			String was = settings().getProperty(keys[i]);
			fire(controls[i]);
			assertEquals(String.valueOf(!Boolean.parseBoolean(was)), settings().getProperty(keys[i]), keys[i]);
		}
		// The flipped file, kept both as text and as parsed values, to restore and compare after
		// the reload.
		String saved = Files.readString(SETTINGS);
		Properties want = settings();
		for (ButtonBase c : controls) // back as the program starts; then the saved file is read as _appstart does
			fire(c);
		// Puts the flipped file back after the second round of clicks saved the original values
		// over it.
		Files.writeString(SETTINGS, saved);
		App.fx(() -> {
			// The path is the same one as SETTINGS, built with the program's own folder separator;
			// _readconfig then applies the map to the flags and controls.
			config._map = File.ReadMap(main._diruserdefault(), "AYGO Java" + main._dir() + "Configs" + main._dir() + "Settings.aygo");
			return config._readconfig();
		});
		// Reading the config back leaves the file with the same keys and values.
		assertEquals(want, settings());
		boolean[] read = { config._updatechecker, config._switchtabonstartup, config._useoldfont, config._useenglishattributes,
				config._darkmode };
		for (int i = 0; i < keys.length; i++) {
			assertEquals(want.getProperty(keys[i]), String.valueOf(read[i]), keys[i]);
			// The first four keys belong to the checkboxes in order, and the fifth to the dark
			// mode toggle.
			assertEquals(read[i], i < 4 ? boxes[i].isSelected() : main._tgldarkmode.getObject().isSelected(), keys[i]);
		}
		assertEquals(config._useoldfont, main._atklbl.getObject().isVisible());
		// The icon file name is the selected attribute's name followed by _Eng.png when English
		// attributes are on, and by .png otherwise.
		String icon = setattribute._getnamebyid(setattribute._selectedattribute) + (config._useenglishattributes ? "_Eng.png" : ".png");
		Image iconImage = new Image(main.class.getResourceAsStream("/Files/" + icon));
		// Compares one pixel of each image, since the image shown and the one loaded here are
		// separate objects.
		assertEquals(iconImage.getPixelReader().getArgb(1, 1), App.fx(() -> main._attribicon.getObject().getImage().getPixelReader().getArgb(1, 1)));
		// A third click on each control returns the controls and the saved file to their values
		// before the test.
		for (ButtonBase c : controls)
			fire(c);
		assertFalse(main._tgldarkmode.getObject().isSelected());
	}
}
