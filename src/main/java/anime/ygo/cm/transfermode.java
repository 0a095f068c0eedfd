/*
 * B4J static code module TransferMode: the JavaFX transfer modes used with DragAndDrop and DragEvent.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class transfermode {
public static transfermode mostCurrent = new transfermode();
public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.transfermode", null);
static {
// The sub table is loaded once, when the class is loaded.
ba.loadHtSubs(transfermode.class);
// The extra events are raised only under a BA whose class name ends in ShellBA.
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.transfermode", ba);
}
}
public static Class<?> getObject() {
return transfermode.class;
}
public static anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These are Object arrays, not TransferMode arrays, so B4J code can pass them as they are.
 * draganddrop._setdragmodeanddata and dragevent._accepttransfermodes cast each element back. Both
 * arrays are null until _process_globals runs.
 */
public static Object[] _copy = null;
public static Object[] _any = null;
public static String  _process_globals() throws Exception{
_copy = new Object[]{javafx.scene.input.TransferMode.COPY};
// COPY, MOVE and LINK together, which lets the target accept whichever mode it wants.
_any = new Object[]{javafx.scene.input.TransferMode.COPY,javafx.scene.input.TransferMode.MOVE,javafx.scene.input.TransferMode.LINK};
return "";
}
}
