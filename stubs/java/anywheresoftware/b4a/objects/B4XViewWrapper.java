// Stand-in for the B4J library class B4XViewWrapper, written from its callers: a view of any kind, its font type
// and the XUI colour constant the program uses.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.text.Font;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class B4XFont extends AbsObjectWrapper<Font> {
	}

	public static class XUI {
		/** Colours are ARGB ints. */
		public static final int Color_Black = 0xFF000000;
	}
}
