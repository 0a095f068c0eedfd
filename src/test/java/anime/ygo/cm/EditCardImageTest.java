/*
 * Initializes the card resize form and checks that its stage is owned by the main form's stage and
 * that its root pane prefers 382 by 418.
 */
package anime.ygo.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import javafx.scene.layout.Pane;

class EditCardImageTest {
	@Test
	void initializeMakesTheCardResizeFormOwnedByTheGivenForm() throws Exception {
		App.start();
		editcardimage e = new editcardimage();
		App.fx(() -> e._initialize(main.ba, main._mainform));
		assertSame(main._mainform.stage, e._frm.stage.getOwner());
		Pane root = e._frm.getRootPane().getObject();
		assertEquals("382.0x418.0", root.getPrefWidth() + "x" + root.getPrefHeight());
	}
}
