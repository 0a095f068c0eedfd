/*
 * B4J static code module XUIViewsUtils: no globals the program uses; only Process_Globals is called.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class xuiviewsutils {
public static xuiviewsutils mostCurrent = new xuiviewsutils();
public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.xuiviewsutils", null);
static {
// Registers subs by reflection at class load.
ba.loadHtSubs(xuiviewsutils.class);
// SHELL and CREATE are raised only when the BA's class name ends in ShellBA.
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.xuiviewsutils", ba);
}
}
public static Class<?> getObject() {
return xuiviewsutils.class;
}
public static anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Does nothing and returns the empty string, as every B4J sub here does.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
