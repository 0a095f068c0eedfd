/*
 * B4J static code module HttpUtils2Service: holds the folder where HttpJob saves downloads.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class httputils2service {
public static httputils2service mostCurrent = new httputils2service();
public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.httputils2service", null);
static {
// Registers this module's subs by reflection when the class is loaded.
ba.loadHtSubs(httputils2service.class);
// SHELL and CREATE are raised only when the BA's class name ends in ShellBA.
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.httputils2service", ba);
}
}
public static Class<?> getObject() {
return httputils2service.class;
}
public static anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Stays empty until _process_globals runs. httpjob._get creates its temp files in this folder, so
 * this must run before any download.
 */
public static String _tempfolder = "";
public static String  _process_globals() throws Exception{
// Uses the JVM's temporary directory.
_tempfolder = System.getProperty("java.io.tmpdir");
return "";
}
}
