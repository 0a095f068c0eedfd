package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class config {
    public static config mostCurrent = new config();
    public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.config", null);
    static {
        ba.loadHtSubs(config.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.config", ba);
        }
        
    }
    public static Class<?> getObject() {
        return config.class;
    }

public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static anywheresoftware.b4a.objects.collections.Map _map = null;
public static boolean _updatechecker = false;
public static boolean _switchtabonstartup = false;
public static boolean _darkmode = false;
public static boolean _useoldfont = false;
public static boolean _useenglishattributes = false;
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
public static anime.ygo.cm.main _main = null;
public static anime.ygo.cm.export _export = null;
public static anime.ygo.cm.settemplate _settemplate = null;
public static anime.ygo.cm.setattribute _setattribute = null;
public static anime.ygo.cm.searchcards _searchcards = null;
public static anime.ygo.cm.setlevel _setlevel = null;
public static anime.ygo.cm.initiatelink _initiatelink = null;
public static anime.ygo.cm.reporting _reporting = null;
public static anime.ygo.cm.transfermode _transfermode = null;
public static anime.ygo.cm.httputils2service _httputils2service = null;
public static anime.ygo.cm.xuiviewsutils _xuiviewsutils = null;
public static String  _createinitialconfig() throws Exception{
 //BA.debugLine="Public Sub CreateInitialConfig";
 //BA.debugLine="map.Put(\"CheckUpdates\", True)";
_map.Put((Object)("CheckUpdates"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 //BA.debugLine="map.Put(\"SwitchTabOnStartup\", True)";
_map.Put((Object)("SwitchTabOnStartup"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 //BA.debugLine="map.Put(\"DarkMode\", False)";
_map.Put((Object)("DarkMode"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 //BA.debugLine="map.Put(\"UseOldFont\", False)";
_map.Put((Object)("UseOldFont"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 //BA.debugLine="map.Put(\"LibraryLocation\", main.DirUserDefault &";
_map.Put((Object)("LibraryLocation"),(Object)(_main._diruserdefault()+_main._dir()+"AYGO Java"+_main._dir()+"Card Library"));
 //BA.debugLine="map.Put(\"UseEnglishAttributes\", False)";
_map.Put((Object)("UseEnglishAttributes"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 //BA.debugLine="File.WriteMap(main.DirUserDefault, \"AYGO Java\" &";
anywheresoftware.b4a.keywords.Common.File.WriteMap(_main._diruserdefault(),"AYGO Java"+_main._dir()+"Configs"+_main._dir()+"Settings.aygo",_map);
 //BA.debugLine="ReadConfig";
_readconfig();
 //BA.debugLine="End Sub";
return "";
}
public static String  _createsettingslist() throws Exception{
 //BA.debugLine="Public Sub CreateSettingsList";
 //BA.debugLine="map.Put(\"CheckUpdates\", updatechecker)";
_map.Put((Object)("CheckUpdates"),(Object)(_updatechecker));
 //BA.debugLine="map.Put(\"SwitchTabOnStartup\", switchtabonstartup)";
_map.Put((Object)("SwitchTabOnStartup"),(Object)(_switchtabonstartup));
 //BA.debugLine="map.Put(\"LibraryLocation\", main.DirUserDefault &";
_map.Put((Object)("LibraryLocation"),(Object)(_main._diruserdefault()+_main._dir()+"AYGO Java"+_main._dir()+"Card Library"));
 //BA.debugLine="map.Put(\"DarkMode\", darkmode)";
_map.Put((Object)("DarkMode"),(Object)(_darkmode));
 //BA.debugLine="map.Put(\"UseOldFont\", useoldfont)";
_map.Put((Object)("UseOldFont"),(Object)(_useoldfont));
 //BA.debugLine="map.Put(\"UseEnglishAttributes\", useenglishattribu";
_map.Put((Object)("UseEnglishAttributes"),(Object)(_useenglishattributes));
 //BA.debugLine="End Sub";
return "";
}
public static String  _getappversion() throws Exception{
 //BA.debugLine="Public Sub GetAppVersion As String";
 //BA.debugLine="Return File.ReadString(File.DirAssets, \"version.t";
if (true) return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"version.txt");
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Public fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Dim map As Map";
_map = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim updatechecker As Boolean = True";
_updatechecker = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Dim switchtabonstartup As Boolean = True";
_switchtabonstartup = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Dim darkmode As Boolean = False";
_darkmode = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Dim useoldfont As Boolean = False";
_useoldfont = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Dim useenglishattributes As Boolean = False";
_useenglishattributes = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="End Sub";
return "";
}
public static String  _readconfig() throws Exception{
 //BA.debugLine="Sub ReadConfig";
 //BA.debugLine="updatechecker = map.GetDefault(\"CheckUpdates\", Tr";
_updatechecker = BA.ObjectToBoolean(_map.GetDefault((Object)("CheckUpdates"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLine="switchtabonstartup = map.GetDefault(\"SwitchTabOnS";
_switchtabonstartup = BA.ObjectToBoolean(_map.GetDefault((Object)("SwitchTabOnStartup"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLine="useoldfont = map.GetDefault(\"UseOldFont\", False)";
_useoldfont = BA.ObjectToBoolean(_map.GetDefault((Object)("UseOldFont"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 //BA.debugLine="useenglishattributes = map.GetDefault(\"UseEnglish";
_useenglishattributes = BA.ObjectToBoolean(_map.GetDefault((Object)("UseEnglishAttributes"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 //BA.debugLine="darkmode = map.GetDefault(\"DarkMode\", False)";
_darkmode = BA.ObjectToBoolean(_map.GetDefault((Object)("DarkMode"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 // every value is read before a control is set: their change events save the settings from these fields
 //BA.debugLine="main.chk_updates.Checked = updatechecker";
_main._chk_updates.setChecked(_updatechecker);
 //BA.debugLine="main.chk_newsonstartup.Checked = switchtabonstart";
_main._chk_newsonstartup.setChecked(_switchtabonstartup);
 //BA.debugLine="main.chk_useoldfont.Checked = useoldfont";
_main._chk_useoldfont.setChecked(_useoldfont);
 //BA.debugLine="main.chk_englishattrib.Checked = useenglishattrib";
_main._chk_englishattrib.setChecked(_useenglishattributes);
 //BA.debugLine="main.tglDarkMode.Selected = darkmode";
_main._tgldarkmode.setSelected(_darkmode);
 //BA.debugLine="End Sub";
return "";
}
public static String  _savesettings() throws Exception{
 //BA.debugLine="Public Sub SaveSettings";
 //BA.debugLine="CreateSettingsList";
_createsettingslist();
 //BA.debugLine="File.WriteMap(main.DirUserDefault, \"AYGO Java\" & m";
anywheresoftware.b4a.keywords.Common.File.WriteMap(_main._diruserdefault(),"AYGO Java"+_main._dir()+"Configs"+_main._dir()+"Settings.aygo",_map);
 //BA.debugLine="End Sub";
return "";
}
}
