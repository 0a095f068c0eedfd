/*
 * Chooses and applies card frame templates to the controls held by main. _get maps a card type
 * name to a numeric template id, and _getcardnamebyid maps an id back to a display name. _set
 * applies an id: it loads that id's asset image into main's template view, shows or hides the
 * stat, attribute, level and pendulum controls through _togglefeatures, switches the DEF label
 * between link and normal layout, and then redraws ATK and DEF. _set stores the id in the template
 * view's tag and in _currenttemplate, and _refresh replays whatever id the tag holds.
 * _process_globals must run before _set, because it creates the JFX object used to load fonts and
 * sets the _t and _f flags used in the visibility arrays.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class settemplate {
	public static settemplate mostCurrent = new settemplate();
	/**
	 * Runtime context for this module, identified by package and class name; its class name is
	 * checked in the static block below.
	 */
	public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.settemplate", null);

static {
// Registers this class's subs with ba before any event can be raised through it.
ba.loadHtSubs(settemplate.class);
// Only when ba is a shell variant are SHELL and CREATE raised; CREATE passes the module name and
// ba itself.
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.settemplate", ba);
}
}

public static Class<?> getObject() {
return settemplate.class;
}

public static Common __c = null;
public static JFX _fx = null;
/**
 * Copy of main._locy taken at the start of each _set; it is the base top position of the DEF
 * label.
 */
public static int _locy = 0;
/**
 * False and true flags used to build the visibility arrays in _set; both are only assigned in
 * _process_globals.
 */
public static boolean _f = false;
public static boolean _t = false;
/**
 * Shared result slot written by every _get call, so a later call overwrites an earlier result.
 */
public static int _templateidnum = 0;
/**
 * Id most recently applied by _set; it starts at 1 until _set runs.
 */
public static int _currenttemplate = 0;
public static cssutils _cssutils = null;
public static dateutils _dateutils = null;
public static main _main = null;
public static config _config = null;
public static export _export = null;
public static setattribute _setattribute = null;
public static searchcards _searchcards = null;
public static setlevel _setlevel = null;
public static initiatelink _initiatelink = null;
public static reporting _reporting = null;
public static transfermode _transfermode = null;
public static httputils2service _httputils2service = null;
public static xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
_fx = new JFX();
_locy = (int) (0);
_f = __c.False;
_t = __c.True;
_templateidnum = (int) (0);
_currenttemplate = (int) (1);
return "";
}
public static String  _refresh() throws Exception{
// re-applies the template stored in the template view's tag
_set((int)(BA.ObjectToNumber(_main._template.getTag())));
return "";
}
// maps a card type name to its template id; unknown names give 1
public static int  _get(String _tname) throws Exception{
// switchObjectToInt returns the position of the matching entry, or -1 when nothing matches. For
// example, "Flip Effect Monster" at position 6 gives 2, and "Link Monster" at position 27 gives
// 30. The last entry, at position 28, has no case of its own, so both it and unmatched names reach
// default.
switch (BA.switchObjectToInt(_tname,"Normal Monster","Normal Tuner Monster","Effect Monster","Tuner Monster","Gemini Monster","Flip Monster","Flip Effect Monster","Flip Tuner Effect Monster","Spirit Monster","Union Effect Monster","Toon Monster","Ritual Monster","Ritual Effect Monster","Fusion Monster","Synchro Monster","Synchro Tuner Monster","XYZ Monster","Spell Card","Trap Card","Pendulum Normal Monster","Pendulum Effect Monster","Pendulum Tuner Effect Monster","Pendulum Flip Effect Monster","Token","Pendulum Effect Fusion Monster","Synchro Pendulum Effect Monster","XYZ Pendulum Effect Monster","Link Monster",BA.ObjectToString(__c.Null))) {
case 0: {
_templateidnum = (int) (1);
 break; }
case 1: {
_templateidnum = (int) (1);
 break; }
case 2: {
_templateidnum = (int) (2);
 break; }
case 3: {
_templateidnum = (int) (2);
 break; }
case 4: {
_templateidnum = (int) (2);
 break; }
case 5: {
_templateidnum = (int) (2);
 break; }
case 6: {
_templateidnum = (int) (2);
 break; }
case 7: {
_templateidnum = (int) (2);
 break; }
case 8: {
_templateidnum = (int) (2);
 break; }
case 9: {
_templateidnum = (int) (2);
 break; }
case 10: {
_templateidnum = (int) (2);
 break; }
case 11: {
_templateidnum = (int) (3);
 break; }
case 12: {
_templateidnum = (int) (3);
 break; }
case 13: {
_templateidnum = (int) (4);
 break; }
case 14: {
_templateidnum = (int) (5);
 break; }
case 15: {
_templateidnum = (int) (5);
 break; }
case 16: {
_templateidnum = (int) (6);
 break; }
case 17: {
_templateidnum = (int) (10);
 break; }
case 18: {
_templateidnum = (int) (11);
 break; }
case 19: {
_templateidnum = (int) (20);
 break; }
case 20: {
_templateidnum = (int) (21);
 break; }
case 21: {
_templateidnum = (int) (21);
 break; }
case 22: {
_templateidnum = (int) (21);
 break; }
case 23: {
_templateidnum = (int) (22);
 break; }
case 24: {
_templateidnum = (int) (26);
 break; }
case 25: {
_templateidnum = (int) (27);
 break; }
case 26: {
_templateidnum = (int) (28);
 break; }
case 27: {
_templateidnum = (int) (30);
 break; }
default: {
_templateidnum = (int) (1);
 break; }
}
;
// The result is returned and also stays in _templateidnum for other readers.
return _templateidnum;
}
public static String  _getcardnamebyid(int _id) throws Exception{
String _n = "";
// Each position equals its id, so case k names id k. Ids 0 and 1, and any id below 0 or above 33,
// all give "Normal Monster".
switch (BA.switchObjectToInt(_id,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29),(int) (30),(int) (31),(int) (32),(int) (33))) {
case 0: {
_n = "Normal Monster";
 break; }
case 1: {
_n = "Normal Monster";
 break; }
case 2: {
_n = "Effect Monster";
 break; }
case 3: {
_n = "Ritual Monster";
 break; }
case 4: {
_n = "Fusion Monster";
 break; }
case 5: {
_n = "Synchro Monster";
 break; }
case 6: {
_n = "XYZ Monster";
 break; }
case 7: {
_n = "The Winged Dragon of Ra";
 break; }
case 8: {
_n = "Obelisk the Tormentor";
 break; }
case 9: {
_n = "Slifer the Sky Dragon";
 break; }
case 10: {
_n = "Spell Card";
 break; }
case 11: {
_n = "Trap Card";
 break; }
case 12: {
_n = "Legendary Card";
 break; }
case 13: {
_n = "Normal 1-Box";
 break; }
case 14: {
_n = "Effect 1-Box";
 break; }
case 15: {
_n = "Alt. Ritual Monster";
 break; }
case 16: {
_n = "Alt. Fusion Monster";
 break; }
case 17: {
_n = "Token Card";
 break; }
case 18: {
_n = "Ra with Egyptian Hieroglyphics";
 break; }
case 19: {
_n = "Spell of Orichalcos";
 break; }
case 20: {
_n = "Pendulum Normal Monster";
 break; }
case 21: {
_n = "Pendulum Effect Monster";
 break; }
case 22: {
_n = "ATK/DEF Token Card";
 break; }
case 23: {
_n = "Dark Synchro Monster";
 break; }
case 24: {
_n = "Custom Normal Monster";
 break; }
case 25: {
_n = "Ritual Pendulum Monster";
 break; }
case 26: {
_n = "Pendulum Effect Fusion Monster";
 break; }
case 27: {
_n = "Synchro Pendulum Effect Monster";
 break; }
case 28: {
_n = "XYZ Pendulum Effect Monster";
 break; }
case 29: {
_n = "Dark Synchro Pendulum Monster";
 break; }
case 30: {
_n = "Link Monster";
 break; }
case 31: {
_n = "1-Box Winged Dragon of Ra";
 break; }
case 32: {
_n = "1-Box Obelisk the Tormentor";
 break; }
case 33: {
_n = "1-Box Slifer the Sky Dragon";
 break; }
default: {
_n = "Normal Monster";
 break; }
}
;
return _n;
}
public static boolean  _ispendulum(int _id) throws Exception{
// Ids 20, 21 and 25 to 29 are pendulum templates; every other id, including 22 and 24, returns
// false.
switch (BA.switchObjectToInt(_id,(int) (20),(int) (21),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: {
return __c.True;
 }
default: {
return __c.False;
 }
}
}
public static boolean  _islink(int _id) throws Exception{
// Only id 30 counts as a link template.
switch (BA.switchObjectToInt(_id,(int) (30))) {
case 0: {
return __c.True;
 }
default: {
return __c.False;
 }
}
}
public static String  _set(int _id) throws Exception{
// Re-read on each call, so the label's top position follows main's current value.
_locy = _main._locy;
// the link template (30) centres the attribute icon and uses a two-character link rating
if (_id==30) { 
// Centres the icon, then shifts it 1 pixel left. With a template width of 400 and an icon width of
// 40, this gives 200 - 20 - 1 = 179.
_main._attribicon.setLeft(((_main._template.getWidth()/(double)2))-(_main._attribicon.getWidth()/(double)2)-1);
_main._deflbl.setFont(_fx.LoadFont(__c.File.getDirAssets(),"EuroStyles.ttf",(double) (48)));
// Keeps at most two characters: "123" becomes "12". A single character stays as it is, and empty
// text is left untouched.
if (_main._deftext.getText().length()>1) { 
_main._deftext.setText(_main._deftext.getText().substring((int) (0),(int) (2)));
 }else {
if (_main._deftext.getText().length()>0) { 
_main._deftext.setText(_main._deftext.getText().substring((int) (0),(int) (1)));
 };
 };
// The link layout places the DEF label 3 pixels below _locy; top is only written when it differs.
if (_main._deflbl.getTop()!=_locy+3) { 
_main._deflbl.setTop(_locy+3);
 };
// Called with True here and with False in the non-link branch, so the link setup always matches
// the chosen template.
_initiatelink._initialise(__c.True);
 }else {
// Non-link templates use a fixed left position of 325, which undoes the link centring.
_main._attribicon.setLeft((double) (325));
_main._deflbl.setFont(_fx.LoadFont(__c.File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",(double) (48)));
// Restores the label top to _locy in case a link template had shifted it by 3.
if (_main._deflbl.getTop()!=_locy) { 
_main._deflbl.setTop(_locy);
 };
_initiatelink._initialise(__c.False);
 };
// Positions are id - 1, so case k loads the asset for id k + 1. For example, id 30 reaches case
// 29, the link frame. Id 0 or any id above 33 matches no case, so the previous image and control
// visibility remain, while the code after the switch still applies the level type, the tag and the
// redraw.
switch (BA.switchObjectToInt(_id,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29),(int) (30),(int) (31),(int) (32),(int) (33))) {
case 0: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"normal.png");
// Monster frames like this one show ATK/DEF text, their labels, the attribute and the level, and
// hide grad and the four red/blue controls.
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 1: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"effect.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 2: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"ritual.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 3: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"fusion.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 4: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"synchro.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 5: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"xyz.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 6: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"ra.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 7: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"obelisk.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 8: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"slifer.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 9: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"spell.png");
// Spell, trap and other non-monster frames hide every toggled control.
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 10: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"trap.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 11: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"legendary.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 12: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"normal_card.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 13: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"orange_card.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 14: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"ritual1.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 15: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"fusion1.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 16: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"token.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 17: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"raeh.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 18: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"soo.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 19: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"pendulum_normal.png");
// Pendulum normal and effect frames show all eleven controls, grad included.
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_t,_t,_t,_t,_t});
 break; }
case 20: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"pendulum_effect.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_t,_t,_t,_t,_t});
 break; }
case 21: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"token2.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 22: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"dark_synchro.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_f,_f,_f,_f});
 break; }
case 23: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"custom_normal.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 24: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"Pendulum_Ritual.png");
// The remaining pendulum frames show the red/blue controls but keep grad hidden.
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_t,_t,_t,_t});
 break; }
case 25: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"Pendulum_Fusion.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_t,_t,_t,_t});
 break; }
case 26: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"Pendulum_Synchro.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_t,_t,_t,_t});
 break; }
case 27: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"Pendulum_Xyz.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_t,_t,_t,_t});
 break; }
case 28: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"Pendulum_DarkSynchro.png");
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_t,_f,_t,_t,_t,_t});
 break; }
case 29: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"LINK Monster V2.png");
// The link frame keeps ATK/DEF and the attribute icon but hides the level image and all pendulum
// controls.
_togglefeatures(new boolean[]{_t,_t,_t,_t,_t,_f,_f,_f,_f,_f,_f});
 break; }
case 30: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"Ra_1-Box.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 31: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"Obelisk_1-Box.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
case 32: {
_main._templateimg.Initialize(__c.File.getDirAssets(),"Slifer_1-Box.png");
_togglefeatures(new boolean[]{_f,_f,_f,_f,_f,_f,_f,_f,_f,_f,_f});
 break; }
}
;
// XYZ templates use ranks instead of levels
if (_id==6 || _id==28) { 
_main._leveltype = (int) (2);
 }else {
_main._leveltype = (int) (0);
 };
// Applied after the switch, so the image just loaded into _templateimg is the one shown.
_main._template.SetImage(_main._templateimg.getObject());
// The tag is what _refresh reads back; _currenttemplate holds the same id.
_main._template.setTag((Object)(_id));
_currenttemplate = _id;
// Redrawing comes last, after visibility, fonts and positions are set; _drawdef is also told
// whether the id is the link template.
_main._drawatk(_main._atktext.getText());
_main._drawdef(_main._deftext.getText(),_islink(_id));
return "";
}
// order: atktext, deftext, atklbl, deflbl, attribicon, levelimage, grad, redtext, bluetext, redlbl, bluelbl
public static String  _togglefeatures(boolean[] _b) throws Exception{
// Arrays shorter than 10 leave every control unchanged; callers in this file always pass 11
// entries, in the order listed above.
if (_b.length>=10) { 
_main._atktext.setVisible(_b[(int) (0)]);
_main._deftext.setVisible(_b[(int) (1)]);
_main._atklbl.setVisible(_b[(int) (2)]);
_main._deflbl.setVisible(_b[(int) (3)]);
_main._attribicon.setVisible(_b[(int) (4)]);
_main._levelimage.setVisible(_b[(int) (5)]);
_main._grad.setVisible(_b[(int) (6)]);
_main._redtext.setVisible(_b[(int) (7)]);
_main._bluetext.setVisible(_b[(int) (8)]);
_main._redlbl.setVisible(_b[(int) (9)]);
_main._bluelbl.setVisible(_b[(int) (10)]);
 };
return "";
}
}
