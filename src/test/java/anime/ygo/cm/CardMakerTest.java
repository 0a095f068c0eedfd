/*
 * Tests the card maker tab by firing mouse, drag and robot events on the views of the running
 * program, always on the FX thread through App.fx. Images are compared by the single pixel at (1,
 * 1), against the images bundled under /Files/. inked measures how much was drawn by counting
 * non-transparent pixels, drag builds drag events over a proxied clipboard, and toast reads the
 * labels of the showing popups. All tests share one program state, so each test puts back the
 * template, texts and sliders it changed, mostly by clicking card_1 and clearing the fields.
 */
package anime.ygo.cm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.javafx.scene.input.DragboardHelper;
import com.sun.javafx.tk.TKClipboard;

import anywheresoftware.b4j.objects.ImageViewWrapper;
import javafx.event.EventType;
import javafx.geometry.Point2D;
import javafx.scene.control.Labeled;
import javafx.scene.image.Image;
import javafx.scene.input.DataFormat;
import javafx.scene.input.DragEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.stage.Popup;
import javafx.stage.Window;

/** The card maker: each test fires the real JavaFX events on the views of the running program. */
class CardMakerTest {
	@BeforeAll
	static void start() throws Exception {
		// Starts the program once, before any test in this class runs.
		App.start();
	}

	static void mouse(ImageViewWrapper v, EventType<MouseEvent> type, double x, double y, int clicks) {
		Point2D p = v.getObject().localToScene(x, y); // a fired event's x, y are recomputed from its scene point
		// The screen point is always 500, 300 with the primary button down; the drag test depends
		// on that point for its expected position.
		v.getObject().fireEvent(new MouseEvent(type, p.getX(), p.getY(), 500, 300, MouseButton.PRIMARY, clicks, false,
				false, false, false, true, false, false, false, false, false, null));
	}

	static void click(ImageViewWrapper v) {
		// A single primary click at local point 5, 5.
		mouse(v, MouseEvent.MOUSE_CLICKED, 5, 5, 1);
	}

	static int px(Image img) {
		// Two images count as the same when their ARGB value at (1, 1) matches.
		return img.getPixelReader().getArgb(1, 1);
	}

	static int px(ImageViewWrapper v) {
		return px(v.getObject().getImage());
	}

	static int asset(String name) {
		// Loads a bundled asset from the classpath folder /Files/ and returns its probe pixel.
		return px(new Image(CardMakerTest.class.getResourceAsStream("/Files/" + name)));
	}

	static long inked(ImageViewWrapper v) {
		Image img = v.getObject().getImage();
		long n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				n += img.getPixelReader().getArgb(x, y) >>> 24 > 0 ? 1 : 0;
		return n;
	}

	@Test
	void templateClickSetsTheCardAndHoverShowsThePreview() throws Exception {
		App.fx(() -> {
			main._deftext.setText("1234");
			click(main._card_6);
			// card_6 selects the XYZ template.
			assertEquals(asset("xyz.png"), px(main._template));
			assertEquals(2, main._leveltype); // XYZ: the slider now gives ranks
			main._levelslider.setValue(4);
			assertEquals(asset("Rank4.png"), px(main._levelimage));
			click(main._card_30);
			assertEquals(asset("LINK Monster V2.png"), px(main._template));
			assertEquals("12", main._deftext.getText()); // the Link rating keeps two characters
			assertTrue(main._link_u.getVisible() && !main._levelimage.getVisible());
			assertEquals(500, main._defimg.getTop()); // drawn with the Link rating's font and place
			// Hovering over a template thumbnail fills the preview label and shows the thumbnail's
			// own Image instance in the preview.
			mouse(main._card_20, MouseEvent.MOUSE_MOVED, 10, 10, 0);
			assertEquals("Pendulum Normal Monster", main._tempcardlbl.getText());
			assertSame(main._card_20.getObject().getImage(), main._tempcardprev.getObject().getImage());
			assertTrue(main._tempcardprev.getVisible());
			assertTrue(main._card_2.getObject().contains(22, 33)); // a thumbnail's art window takes the mouse
			assertFalse(main._template.getObject().contains(200, 200)); // the card's own lets it through to cardimage
			mouse(main._card_2, MouseEvent.MOUSE_MOVED, 0, 10, 0); // on the edge: not inside
			assertEquals("Pendulum Normal Monster", main._tempcardlbl.getText());
			click(main._card_1);
			assertFalse(main._link_u.getVisible());
			// Leaving the Link template moves the DEF image back from 500 to 502.
			assertEquals(502, main._defimg.getTop());
			// Resets the level and DEF so later tests start from a plain card.
			main._levelslider.setValue(0);
			main._deftext.setText("");
			return null;
		});
	}

	@Test
	void attributeClickSetsTheIconAndHoverShowsTheBlob() throws Exception {
		App.fx(() -> {
			click(main._att_fire);
			assertEquals(asset("Fire.png"), px(main._attribicon));
			// The selected attribute is drawn fully opaque and the others at 0.6.
			assertEquals(1, main._att_fire.getObject().getOpacity());
			assertEquals(0.6, main._att_earth.getObject().getOpacity());
			// Toggling the English box swaps the icon to the English version of the current
			// attribute without another click.
			main._chk_englishattrib.setChecked(true);
			assertEquals(asset("Fire_Eng.png"), px(main._attribicon));
			main._chk_englishattrib.setChecked(false);
			assertEquals(asset("Fire.png"), px(main._attribicon));
			mouse(main._att_water, MouseEvent.MOUSE_MOVED, 5, 5, 0);
			assertEquals(asset("waterblob.png"), px(main._colourblob));
			assertEquals("Water", main._bloblbl.getText());
			// Puts EARTH back as the selected attribute.
			click(main._att_earth);
			return null;
		});
	}

	@Test
	void levelSliderAndTypeButtonsSetTheLevelImage() throws Exception {
		App.fx(() -> {
			main._levelslider.setValue(7);
			// label2 shows the slider value as text.
			assertEquals("7", main._label2.getText());
			assertEquals(asset("Level7.png"), px(main._levelimage));
			click(main._type_neg);
			assertEquals(asset("Neg7.png"), px(main._levelimage));
			click(main._type_xyz);
			assertEquals(asset("Rank7.png"), px(main._levelimage));
			main._levelslider.setValue(0);
			// Level 0 clears the level image.
			assertNull(main._levelimage.getObject().getImage());
			click(main._type_norm);
			return null;
		});
	}

	@Test
	void atkDefAreDrawnAndTooLongValuesRefused() throws Exception {
		App.fx(() -> {
			main._atktext.setText("2500");
			long drawn = inked(main._atkimg);
			assertTrue(drawn > 0);
			main._atktext.setText("25000");
			// A five-character value is refused: the text stays "2500" and the drawn image keeps
			// the same count of inked pixels.
			assertEquals("2500", main._atktext.getText());
			assertEquals(drawn, inked(main._atkimg));
			// With the old font, ATK is shown in a label and the drawn image is cleared;
			// unchecking draws the same image again.
			main._chk_useoldfont.setChecked(true);
			assertEquals("2500", main._atklbl.getText());
			assertTrue(main._atklbl.getVisible());
			assertNull(main._atkimg.getObject().getImage());
			main._chk_useoldfont.setChecked(false);
			assertEquals(drawn, inked(main._atkimg));
			click(main._card_30);
			main._deftext.setText("12");
			// On the Link template a third character is refused, so "123" stays "12".
			main._deftext.setText("123");
			assertEquals("12", main._deftext.getText());
			assertTrue(inked(main._defimg) > 0);
			click(main._card_1);
			main._deftext.setText("");
			main._atktext.setText("");
			return null;
		});
	}

	@Test
	void pendulumScalesShowAndLinkArrowsToggle() throws Exception {
		App.fx(() -> {
			click(main._card_21);
			assertTrue(main._redlbl.getVisible() && main._bluetext.getVisible());
			main._redtext.setText("10");
			main._bluetext.setText("3");
			main._redtext.setText("100");
			// "100" is refused, so the red scale keeps "10".
			assertEquals("10", main._redlbl.getText());
			assertEquals("3", main._bluelbl.getText());
			click(main._card_30);
			assertFalse(main._redlbl.getVisible());
			assertTrue(settemplate._ispendulum(25) && settemplate._ispendulum(29)); // ritual and dark synchro pendulum
			click(main._link_u);
			// Each click flips the arrow's Tag between true and false and swaps in the matching on
			// or off picture.
			assertEquals(true, main._link_u.getTag());
			assertEquals(asset("Link_U.png"), px(main._link_u));
			click(main._link_u);
			assertEquals(false, main._link_u.getTag());
			assertEquals(asset("Link_U_Off.png"), px(main._link_u));
			click(main._card_1);
			main._redtext.setText("");
			main._bluetext.setText("");
			return null;
		});
	}

	/** A drag event over a dragboard holding the given content (JavaFX makes real dragboards only for real drags). */
	static DragEvent drag(EventType<DragEvent> type, DataFormat f, Object content) {
		Map<DataFormat, Object> m = Map.of(f, content);
		// A dynamic proxy answers only the four clipboard calls through which the dragboard is
		// read; every other call returns null.
		TKClipboard peer = (TKClipboard) Proxy.newProxyInstance(TKClipboard.class.getClassLoader(),
				new Class<?>[] { TKClipboard.class }, (p, method, a) -> switch (method.getName()) {
				case "getContentTypes" -> m.keySet();
				case "hasContent" -> m.containsKey(a[0]);
				case "getContent" -> m.get(a[0]);
				case "getTransferModes" -> java.util.Set.of(TransferMode.COPY_OR_MOVE);
				default -> null;
				});
		// Local and screen points are all 5, the mode is COPY, and there is no gesture source,
		// target or pick result.
		return new DragEvent(type, DragboardHelper.createDragboard(peer), 5, 5, 5, 5, TransferMode.COPY, null, null, null);
	}

	@Test
	void droppedImageFilesBecomeTheArt() throws Exception {
		// The .bmp temp file stays empty; a drag over the template carrying it is refused.
		File png = File.createTempFile("art", ".png"), bmp = File.createTempFile("art", ".bmp");
		Files.copy(CardMakerTest.class.getResourceAsStream("/Files/Fire.png"), png.toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		App.fx(() -> {
			mouse(main._addicon, MouseEvent.MOUSE_MOVED, 100, 100, 0);
			// Hovering over the add icon shows its highlighted picture, and releasing the mouse
			// puts the plain one back.
			assertEquals(asset("AddIconHighLight.png"), px(main._addicon));
			mouse(main._addicon, MouseEvent.MOUSE_RELEASED, 100, 100, 1);
			assertEquals(asset("AddIcon.png"), px(main._addicon));
			DragEvent over = drag(DragEvent.DRAG_OVER, DataFormat.FILES, List.of(png));
			main._cardimage.getObject().fireEvent(over);
			// A drag carrying the PNG over the art is accepted for copying.
			assertEquals(TransferMode.COPY, over.getAcceptedTransferMode());
			over = drag(DragEvent.DRAG_OVER, DataFormat.FILES, List.of(bmp));
			main._template.getObject().fireEvent(over);
			assertFalse(over.isAccepted());
			DragEvent drop = drag(DragEvent.DRAG_DROPPED, DataFormat.FILES, List.of(png));
			// Dropping on the add icon completes the drop, makes the file the card art and hides
			// the icon.
			main._addicon.getObject().fireEvent(drop);
			assertTrue(drop.isDropCompleted());
			assertEquals(asset("Fire.png"), px(main._cardimage));
			assertFalse(main._addicon.getVisible());
			double left = main._cardimagebackground.getLeft(), top = main._cardimagebackground.getTop();
			mouse(main._cardimagebounds, MouseEvent.MOUSE_DRAGGED, 2, 2, 0); // screen point 500, 300
			// The background's left edge goes to the screen x minus 16, 500 - 16 = 484; the top
			// follows the same way, 300 - 16 = 284.
			assertEquals(500 - 16, main._cardimagebackground.getLeft());
			assertEquals(300 - 16, main._cardimagebackground.getTop());
			// Puts the position, art and icon back for the other tests.
			main._cardimagebackground.setLeft(left);
			main._cardimagebackground.setTop(top);
			main._cardimage.SetImage(null);
			main._addicon.setVisible(true);
			return null;
		});
		png.delete();
		bmp.delete();
	}

	/** A real drag by the robot's mouse; the test switches the tab during the drag (a user drags onto a second window). */
	@Test
	void searchCardImageDragsOntoTheCard() throws Exception {
		// Water is scaled to 300 by 300 with no ratio kept and no smoothing, so its probe pixel is
		// stable.
		Image water = new Image(CardMakerTest.class.getResourceAsStream("/Files/Water.png"), 300, 300, false, false);
		// The Robot is built inside App.fx, on the FX thread, where JavaFX requires a Robot to be
		// created and used.
		javafx.scene.robot.Robot robot = App.fx(() -> new javafx.scene.robot.Robot());
		javafx.scene.control.SingleSelectionModel<?> tabs = main._tabpane1.getObject().getSelectionModel();
		int tab = App.fx(() -> tabs.getSelectedIndex());
		Image old = App.fx(() -> main._search_cardimg.getObject().getImage());
		Point2D from = App.fx(() -> {
			main._search_cardimg.SetImage(water);
			tabs.select(1);
			return main._search_cardimg.getObject().localToScreen(150, 150);
		});
		for (int i = 0; i <= 20; i++) { // press, drag past the threshold, switch tab, move over the template's edge, drop
			double n = i;
			// Sleeping 60 ms between the 21 steps, about 1.3 s in all, spaces the robot's moves
			// out in time.
			Thread.sleep(60);
			App.fx(() -> {
				if (n == 10)
					tabs.select(0);
				Point2D to = main._template.getObject().localToScreen(4, 300), at = from.add(50, 50);
				// Steps 0 to 10 move 5 px a step down and right, from the press point to from +
				// (50, 50); steps 11 to 20 interpolate from there to the template's point (4,
				// 300), so step 15 is halfway.
				robot.mouseMove(n <= 10 ? from.add(n * 5, n * 5) : at.add(to.subtract(at).multiply((n - 10) / 10)));
				if (n == 0)
					robot.mousePress(MouseButton.PRIMARY);
				if (n == 20)
					robot.mouseRelease(MouseButton.PRIMARY);
				return null;
			});
		}
		// The art is polled for, because the drop is handled after the robot's release event.
		App.waitFor(() -> main._cardimage.getObject().getImage() != null);
		App.fx(() -> {
			assertEquals(px(water), px(main._cardimage));
			assertFalse(main._addicon.getVisible());
			main._cardimage.SetImage(null);
			main._addicon.setVisible(true);
			main._search_cardimg.SetImage(old);
			tabs.select(tab);
			return null;
		});
	}

	static List<String> toast() {
		// Collects the label texts of every popup that is showing, which is where toasts appear.
		return Window.getWindows().stream().filter(w -> w instanceof Popup && w.isShowing())
				.flatMap(w -> w.getScene().getRoot().lookupAll(".label").stream())
				.map(n -> ((Labeled) n).getText()).collect(Collectors.toList());
	}

	@Test
	void exportWritesTheCardWithItsArtIntoTheLibraryWithAToast() throws Exception {
		File card = new File(System.getProperty("user.home"), "AYGO Java/Card Library/cardmaker-test.jpg");
		// Deleted first, so the first export does not meet the overwrite question.
		card.delete();
		int art = asset("Fire.png");
		int beside = App.fx(() -> {
			main._tabpane1.setSelectedIndex(0);
			main._cardimage.SetImage(new Image(CardMakerTest.class.getResourceAsStream("/Files/Fire.png")));
			main._cardimage.setWidth(464); // widened as openFileImg does for a wide image
			main._exporttext.setText("cardmaker-test");
			// Index 1 writes a .jpg, matching the file that is checked.
			main._exporttype.setSelectedIndex(1);
			main._exportbutton.getObject().fire();
			assertTrue(toast().contains("Card successfully exported into your Card Library."));
			Point2D p = main._pane1.getObject().localToScene(402, 200); // beside the card, between it and the controls
			// Reads the scene's pixel beside the card; it must differ from the art, so the widened
			// art does not spill past the card.
			return main._mainform.stage.getScene().snapshot(null).getPixelReader().getArgb((int) p.getX(), (int) p.getY());
		});
		assertNotEquals(art, beside);
		byte[] first = Files.readAllBytes(card.toPath());
		var img = ImageIO.read(card);
		// Exported cards are 400 by 583.
		assertEquals(400, img.getWidth());
		assertEquals(583, img.getHeight());
		assertEquals(art, img.getRGB(200, 200)); // the art shows through the template's art window
		// Runs the export under a helper that answers the confirmation dialog that opens.
		anywheresoftware.b4a.giuseppe.salvi.dialogs.BetterDialogsWrapperTest.dialog(() -> {
			main._cardimage.SetImage(null);
			main._exportbutton.getObject().fire(); // the same name again: asks before overwriting
			return null;
		}, p -> {
			((javafx.scene.control.Button) p.lookupButton(p.getButtonTypes().get(1))).fire(); // No
			return "";
		});
		App.fx(() -> {
			assertTrue(toast().contains("Export has been cancelled by user."));
			// A name through folders that do not exist makes the export fail with an Error toast.
			main._exporttext.setText("no/such/folder");
			main._exportbutton.getObject().fire();
			assertTrue(toast().contains("Error"));
			main._exporttype.setSelectedIndex(0);
			main._exporttext.setText("");
			main._cardimage.setWidth(382);
			return null;
		});
		// After the cancel and the failure, the file still holds the bytes of the first export.
		assertArrayEquals(first, Files.readAllBytes(card.toPath()));
		assertTrue(card.delete());
	}
}
