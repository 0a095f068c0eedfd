/*
 * Drives the eight link-arrow image views that main holds (_link_ul through _link_l), which can be
 * shown, hidden or switched between an on and an off image. Both _getmarkers and _toggle use the
 * same index for each direction: 0 top-left, 1 top, 2 top-right, 3 right, 4 bottom-right, 5
 * bottom, 6 bottom-left, 7 left. A list of names from _getmarkers can therefore be fed index by
 * index to _toggle. _toggle stores each arrow's boolean state in its Tag. _reset switches all
 * eight off, and _initialise only changes visibility, never images or Tags.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class initiatelink  {
	public static initiatelink mostCurrent = new initiatelink();
	/**
	 * The runtime object must exist before the static block below, which uses it to scan this
	 * class for its subs.
	 */
	public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.initiatelink", null);

	static {
		ba.loadHtSubs(initiatelink.class);
		// Only a runtime whose class name ends in ShellBA gets the SHELL and CREATE events raised
		// here; a normal run skips them.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.initiatelink", ba);
		}
	}

	public static Common __c = null;
public static JFX _fx = null;
public static cssutils _cssutils = null;
public static dateutils _dateutils = null;
public static main _main = null;
public static config _config = null;
public static export _export = null;
public static settemplate _settemplate = null;
public static setattribute _setattribute = null;
public static searchcards _searchcards = null;
public static setlevel _setlevel = null;
public static reporting _reporting = null;
public static transfermode _transfermode = null;
public static httputils2service _httputils2service = null;
public static xuiviewsutils _xuiviewsutils = null;

	public static Class<?> getObject() {
		return anime.ygo.cm.initiatelink.class;
	}
// Maps direction names to marker indexes 0-7; an unknown direction yields a Null list.
public static List  _getmarkers(anywheresoftware.b4a.objects.collections.List _directions) throws Exception{
List _markers = null;
// The list is initialized before the loop, so an empty directions list returns an initialized
// empty list rather than Null.
_markers = new List();
_markers.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group = _directions;
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
// switchObjectToInt gives the position of the matching name in the listed order, and that position
// is also the marker index. For example, ["Top", "Left"] matches cases 1 and 7, giving [1, 7].
switch (BA.switchObjectToInt(BA.ObjectToString(group.Get(index)),"Top-Left","Top","Top-Right","Right","Bottom-Right","Bottom","Bottom-Left","Left")) {
case 0: {
_markers.Add((Object)(0));
 break; }
case 1: {
_markers.Add((Object)(1));
 break; }
case 2: {
_markers.Add((Object)(2));
 break; }
case 3: {
_markers.Add((Object)(3));
 break; }
case 4: {
_markers.Add((Object)(4));
 break; }
case 5: {
_markers.Add((Object)(5));
 break; }
case 6: {
_markers.Add((Object)(6));
 break; }
case 7: {
_markers.Add((Object)(7));
 break; }
default: {
// A single unrecognised name discards any markers already collected and returns a Null-wrapped
// list, so callers must check for Null rather than for a short list.
return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(__c.Null));
 }
}
 }
};
return _markers;
}
/**
 * Affects all eight arrows together and leaves their images and Tags untouched.
 */
public static String  _initialise(boolean _visible) throws Exception{
_main._link_ul.setVisible(_visible);
_main._link_u.setVisible(_visible);
_main._link_ur.setVisible(_visible);
_main._link_r.setVisible(_visible);
_main._link_br.setVisible(_visible);
_main._link_b.setVisible(_visible);
_main._link_bl.setVisible(_visible);
_main._link_l.setVisible(_visible);
return "";
}
public static String  _process_globals() throws Exception{
// _fx must be created here before _toggle runs, because each image load goes through it.
_fx = new JFX();
return "";
}
public static String  _reset() throws Exception{
Object _i = null;
anywheresoftware.b4a.objects.collections.List _indexes = null;
_indexes = new anywheresoftware.b4a.objects.collections.List();
// The eight indexes cover every case in _toggle, so each arrow is set off and gets a False Tag.
_indexes = Common.ArrayToList(new int[]{(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7)});
{
final anywheresoftware.b4a.BA.IterableList group = _indexes;
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_i = group.Get(index);
// The list holds boxed values, so each one is converted back to a number before the int cast.
_toggle((int) (BA.ObjectToNumber(_i)),__c.False);
 }
};
return "";
}
// Sets the on/off image of one link arrow and keeps the state in its Tag.
public static String  _toggle(int _direction,boolean _state) throws Exception{
// An index outside 0-7 matches no case, so nothing changes and the call still returns an empty
// string.
switch (_direction) {
case 0: {
if (_state) { 
// The image is reloaded from the assets folder on every call. Each direction uses a base file for
// on and the same name with _Off for off.
_main._link_ul.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_UL.png")).getObject());
 }else {
_main._link_ul.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_UL_Off.png")).getObject());
 };
// The Tag is written after the image in both branches, so it always matches the image just shown.
_main._link_ul.setTag((Object)(_state));
 break; }
case 1: {
if (_state) { 
_main._link_u.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_U.png")).getObject());
 }else {
_main._link_u.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_U_Off.png")).getObject());
 };
_main._link_u.setTag((Object)(_state));
 break; }
case 2: {
if (_state) { 
_main._link_ur.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_UR.png")).getObject());
 }else {
_main._link_ur.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_UR_Off.png")).getObject());
 };
_main._link_ur.setTag((Object)(_state));
 break; }
case 3: {
if (_state) { 
_main._link_r.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_R.png")).getObject());
 }else {
_main._link_r.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_R_Off.png")).getObject());
 };
_main._link_r.setTag((Object)(_state));
 break; }
case 4: {
if (_state) { 
_main._link_br.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_BR.png")).getObject());
 }else {
_main._link_br.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_BR_Off.png")).getObject());
 };
_main._link_br.setTag((Object)(_state));
 break; }
case 5: {
if (_state) { 
_main._link_b.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_B.png")).getObject());
 }else {
_main._link_b.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_B_Off.png")).getObject());
 };
_main._link_b.setTag((Object)(_state));
 break; }
case 6: {
if (_state) { 
_main._link_bl.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_BL.png")).getObject());
 }else {
_main._link_bl.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_BL_Off.png")).getObject());
 };
_main._link_bl.setTag((Object)(_state));
 break; }
case 7: {
if (_state) { 
_main._link_l.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_L.png")).getObject());
 }else {
_main._link_l.SetImage((_fx.LoadImage(__c.File.getDirAssets(),"Link_L_Off.png")).getObject());
 };
_main._link_l.setTag((Object)(_state));
 break; }
}
;
return "";
}
}
