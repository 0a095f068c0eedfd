/*
 * B4J static code module CSSUtils: no globals the program uses; only Process_Globals is called.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class cssutils {
public static cssutils mostCurrent = new cssutils();
public static BA ba = new FxBA("b4j.example", "b4j.example.cssutils", null);
static {
ba.loadHtSubs(cssutils.class);
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.cssutils", ba);
}
}
public static Class<?> getObject() {
return cssutils.class;
}
public static anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
