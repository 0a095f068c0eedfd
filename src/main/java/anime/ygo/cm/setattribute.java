/*
 * Maps the seven card attribute ids to names, asset images and the highlight state of the
 * attribute buttons held in main. The ids run 1 Earth, 2 Water, 3 Fire, 4 Wind, 5 Dark, 6 Light
 * and 7 Divine. _set handles a choice: it loads the icon picture, picked by
 * config._useenglishattributes, then dims every button except the chosen one, records the id in
 * _selectedattribute and shows the picture. _get and _getnamebyid convert between names and ids,
 * and _getblob loads a separate per-attribute image. Apart from _get and _setopacity, an id
 * outside 1 to 7 falls back to Earth.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class setattribute {
    public static setattribute mostCurrent = new setattribute();
    public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.setattribute", null);
	public static Common __c;
	public static JFX _fx;
    
	/**
	 * Id of the attribute last passed to _set. It is 0 until one is chosen, because both the
	 * static initializer and _process_globals reset it.
	 */
	public static int _selectedattribute;
	public static cssutils _cssutils;
	public static dateutils _dateutils;
	public static main _main;
	public static config _config;
	public static export _export;
	public static settemplate _settemplate;
	public static searchcards _searchcards;
	public static setlevel _setlevel;
	public static initiatelink _initiatelink;
	public static reporting _reporting;
	public static transfermode _transfermode;
	public static httputils2service _httputils2service;
	public static xuiviewsutils _xuiviewsutils;

	static {
		// Registers this class's subs with ba. When ba is a ShellBA, the SHELL event is raised,
		// then CREATE with this class name and ba.
		ba.loadHtSubs(setattribute.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.setattribute", ba);
		}
		// Every shared reference starts out null here. _fx is only created later, in
		// _process_globals.
		__c = null;
		_fx = null;
		_selectedattribute = 0;
		_cssutils = null;
		_dateutils = null;
		_main = null;
		_config = null;
		_export = null;
		_settemplate = null;
		_searchcards = null;
		_setlevel = null;
		_initiatelink = null;
		_reporting = null;
		_transfermode = null;
		_httputils2service = null;
		_xuiviewsutils = null;
	}

	public static Class<?> getObject() {
		return setattribute.class;
	}

	/**
	 * Creates the JFX helper and clears the selection back to 0. Until this runs, _fx stays null.
	 */
	public static String  _process_globals() throws Exception{
		_fx = new JFX();
		_selectedattribute = 0;
		return "";
	}
/**
 * The button matching the id gets full opacity and the other six get 0.6, so one button looks
 * active. An id outside 1 to 7 matches no branch and leaves all seven dimmed.
 */
public static String  _setopacity(int _attribid) throws Exception{
		if (_attribid==1) {
			main._att_earth.setAlpha((double) (1));
		}
		else {
			main._att_earth.setAlpha((double) (0.6));
		}
		if (_attribid==2) {
			main._att_water.setAlpha((double) (1));
		}
		else {
			main._att_water.setAlpha((double) (0.6));
		}
		if (_attribid==3) {
			main._att_fire.setAlpha((double) (1));
		}
		else {
			main._att_fire.setAlpha((double) (0.6));
		}
		if (_attribid==4) {
			main._att_wind.setAlpha((double) (1));
		}
		else {
			main._att_wind.setAlpha((double) (0.6));
		}
		if (_attribid==5) {
			main._att_dark.setAlpha((double) (1));
		}
		else {
			main._att_dark.setAlpha((double) (0.6));
		}
		if (_attribid==6) {
			main._att_light.setAlpha((double) (1));
		}
		else {
			main._att_light.setAlpha((double) (0.6));
		}
		if (_attribid==7) {
			main._att_divine.setAlpha((double) (1));
		}
		else {
			main._att_divine.setAlpha((double) (0.6));
		}
		return "";
	}
	public static String  _setselectedattribute(int _attribid) throws Exception{
		_selectedattribute = _attribid;
		return "";
	}
    /**
     * The icon is set last, from the picture just initialised into main._attrimg. An id outside 1
     * to 7 still shows the Earth picture. _setopacity and _setselectedattribute receive the raw
     * id, though, so no button is highlighted and that raw id is stored.
     */
    public static String  _set(int _attribid) throws Exception{
    		if (_attribid==1) {
    			// Each branch chooses between two asset files. For example, id 3 loads
    			// Fire_Eng.png when config._useenglishattributes is true and Fire.png when it is
    			// false.
    			main._attrimg.Initialize(File.getDirAssets(),BA.ObjectToString((config._useenglishattributes ? "Earth_Eng.png" : "Earth.png")));
    		}
    		else if (_attribid==2) {
    			main._attrimg.Initialize(File.getDirAssets(),BA.ObjectToString((config._useenglishattributes ? "Water_Eng.png" : "Water.png")));
    		}
    		else if (_attribid==3) {
    			main._attrimg.Initialize(File.getDirAssets(),BA.ObjectToString((config._useenglishattributes ? "Fire_Eng.png" : "Fire.png")));
    		}
    		else if (_attribid==4) {
    			main._attrimg.Initialize(File.getDirAssets(),BA.ObjectToString((config._useenglishattributes ? "Wind_Eng.png" : "Wind.png")));
    		}
    		else if (_attribid==5) {
    			main._attrimg.Initialize(File.getDirAssets(),BA.ObjectToString((config._useenglishattributes ? "Dark_Eng.png" : "Dark.png")));
    		}
    		else if (_attribid==6) {
    			main._attrimg.Initialize(File.getDirAssets(),BA.ObjectToString((config._useenglishattributes ? "Light_Eng.png" : "Light.png")));
    		}
    		else if (_attribid==7) {
    			main._attrimg.Initialize(File.getDirAssets(),BA.ObjectToString((config._useenglishattributes ? "Divine_Eng.png" : "Divine.png")));
    		}
    		else {
    			main._attrimg.Initialize(File.getDirAssets(),BA.ObjectToString((config._useenglishattributes ? "Earth_Eng.png" : "Earth.png")));
    		}
    		// Dimming and recording the selection happen before the new picture is put into
    		// main._attribicon.
    		_setopacity(_attribid);
    		_setselectedattribute(_attribid);
    		main._attribicon.SetImage(main._attrimg.getObject());
    		return "";
    }
    /**
     * Returns the capitalised name. Any id outside 1 to 7, such as 0 or 8, gives Earth, matching
     * the fallback in _set and _getblob.
     */
    public static String  _getnamebyid(int _attribid) throws Exception{
    		String _attrib = "";
    		if (_attribid==1) {
    			_attrib = "Earth";
    		}
    		else if (_attribid==2) {
    			_attrib = "Water";
    		}
    		else if (_attribid==3) {
    			_attrib = "Fire";
    		}
    		else if (_attribid==4) {
    			_attrib = "Wind";
    		}
    		else if (_attribid==5) {
    			_attrib = "Dark";
    		}
    		else if (_attribid==6) {
    			_attrib = "Light";
    		}
    		else if (_attribid==7) {
    			_attrib = "Divine";
    		}
    		else {
    			_attrib = "Earth";
    		}
    		return _attrib;
    }
    /**
     * Looks the name up in the upper-case list. For example, "DARK" sits at index 4 and yields id
     * 5, while a string matching none of the seven names skips every case and keeps the initial 1.
     */
    public static int  _get(String _attribname) throws Exception{
    		// unknown names fall back to Earth (1)
    		int _result = 1;
    		switch (BA.switchObjectToInt(_attribname,"EARTH","WATER","FIRE","WIND","DARK","LIGHT","DIVINE")) {
    			case 0:/*EARTH*/
    			case 1:/*WATER*/
    			case 2:/*FIRE*/
    		case 3:/*WIND*/
    			case 4:/*DARK*/
    			case 5:/*LIGHT*/
    			case 6:/*DIVINE*/
    				// attribute ids are the list position plus one
    				_result = BA.switchObjectToInt(_attribname,"EARTH","WATER","FIRE","WIND","DARK","LIGHT","DIVINE")+1;
    				break;
    		}
    		return _result;
    }
    /**
     * Loads a fresh image from the assets folder on every call. Ids outside 1 to 7 load
     * earthblob.png, the same file as id 1.
     */
    public static ImageViewWrapper.ImageWrapper  _getblob(int _attribid) throws Exception{
    		switch (_attribid) {
    			case 1: {
    				return JFX.LoadImage(File.getDirAssets(),"earthblob.png");
    			}
    			case 2: {
    				return JFX.LoadImage(File.getDirAssets(),"waterblob.png");
    			}
    			case 3: {
    				return JFX.LoadImage(File.getDirAssets(),"fireblob.png");
    			}
    			case 4: {
    				return JFX.LoadImage(File.getDirAssets(),"windblob.png");
    			}
    			case 5: {
    				return JFX.LoadImage(File.getDirAssets(),"darkblob.png");
    			}
    			case 6: {
    				return JFX.LoadImage(File.getDirAssets(),"lightblob.png");
    			}
    			case 7: {
    				return JFX.LoadImage(File.getDirAssets(),"divineblob.png");
    			}
    			default: {
    				return JFX.LoadImage(File.getDirAssets(),"earthblob.png");
    			}
    		}
    }

}
