/*
 * Shows a toast from ToastMessageShowWrapper over the main form and checks its place, alignment,
 * icon and text colours. It then checks that the toast closes by itself after its duration, and
 * early through ToastStop. toast() finds the first showing Popup, and describe() reads the Popup's
 * first HBox: an ImageView, then a VBox of Labels.
 */
package anywheresoftware.giuseppe.salvi.toast;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import anime.ygo.cm.App;
import anime.ygo.cm.main;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Popup;
import javafx.stage.Window;

class ToastMessageShowWrapperTest {
	static Popup toast() {
		return (Popup) Window.getWindows().stream().filter(w -> w instanceof Popup && w.isShowing()).findFirst().orElse(null);
	}

	/** Place relative to the owner, alignment, icon (width, and whether it is the one given), and each text with its colour. */
	static String describe(Popup p) {
		Window owner = main._mainform.stage;
		HBox box = (HBox) p.getContent().get(0);
		ImageView icon = (ImageView) box.getChildren().get(0);
		// Offsets are taken from the owner's top-left corner, so the result does not depend on
		// where the main form sits.
		return (p.getX() - owner.getX()) + "," + (p.getY() - owner.getY()) + " " + box.getAlignment() + " " + icon.getFitWidth() + " "
				+ (icon.getImage() == ToastMessageShowWrapper.TOAST_INFO_ICON) + ((VBox) box.getChildren().get(1)).getChildren().stream()
						.map(n -> " " + ((Label) n).getText() + "=" + ((Label) n).getTextFill()).collect(Collectors.joining());
	}

	@Test
	void toastShowsOverItsOwnerAndVanishesAfterItsDurationOrOnStop() throws Exception {
		App.start();
		ToastMessageShowWrapper t = new ToastMessageShowWrapper();
		String shown = App.fx(() -> {
			t.Initialize(main.ba, "testtoast");
			t.setToastLocation(ToastMessageShowWrapper.TOAST_TOP_LEFT);
			t.setToastNotificationOwner(main._mainform);
			t.setToastTextLocation(ToastMessageShowWrapper.TEXT_RIGHT);
			t.ToastIconSize16x16();
			t.setToastTitleColor(Color.RED);
			t.setToastMessageColor(Color.BLUE);
			t.setToastDuration(0.5);
			t.ToastShow4("Title", "Message", ToastMessageShowWrapper.TOAST_INFO_ICON);
			return describe(toast());
		});
		// Top-left puts the toast 20 pixels right of and below the owner's corner; the colours
		// print as RGBA hex, red as 0xff0000ff and blue as 0x0000ffff.
		assertEquals("20.0,20.0 CENTER_RIGHT 16.0 true Title=0xff0000ff Message=0x0000ffff", shown);
		App.waitFor(() -> toast() == null);
		App.fx(() -> {
			// With a much longer duration, the toast's disappearance in the next wait comes from
			// ToastStop rather than from the timer.
			t.setToastDuration(30);
			t.ToastShow("Again");
			return null;
		});
		App.waitFor(() -> toast() != null);
		App.fx(() -> {
			t.ToastStop();
			return null;
		});
		App.waitFor(() -> toast() == null);
	}
}
