/*
 * Shows a card's level indicator in main's level image view. A level of 0 clears the view. Any
 * other level loads an asset picture whose name is a prefix picked by main._leveltype, followed by
 * the level number. The picture is read from the assets folder into main._levelimg before it is
 * put in the view.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

import javafx.scene.image.Image;

public class setlevel {
    public static setlevel mostCurrent = new setlevel();
    public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.setlevel", null);
    public static Common __c;
    public static JFX _fx;
    
	public static cssutils _cssutils;
	public static dateutils _dateutils;
	public static main _main;
	public static config _config;
	public static export _export;
	public static settemplate _settemplate;
	public static setattribute _setattribute;
	public static searchcards _searchcards;
	public static initiatelink _initiatelink;
	public static reporting _reporting;
	public static transfermode _transfermode;
	public static httputils2service _httputils2service;
	public static xuiviewsutils _xuiviewsutils;

	static {
		// Registers this class's subs with ba. Under a ShellBA it raises SHELL, then CREATE with
		// this class name and ba, before every module reference is set to null.
		ba.loadHtSubs(setlevel.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.setlevel", ba);
		}
		__c = null;
		_fx = null;
		_cssutils = null;
		_dateutils = null;
		_main = null;
		_config = null;
		_export = null;
		_settemplate = null;
		_setattribute = null;
		_searchcards = null;
		_initiatelink = null;
		_reporting = null;
		_transfermode = null;
		_httputils2service = null;
		_xuiviewsutils = null;
	}

	public static Class<?> getObject() {
		return setlevel.class;
	}

	public static String  _process_globals() throws Exception{
		// _fx is null from the static initializer until this runs.
		_fx = new JFX();
		return "";
	}
    public static String  _set(int _level) throws Exception{
        if (_level==0) {
            // Setting a null image empties the view, so level 0 never builds a file name.
            main._levelimage.SetImage((Image)(Common.Null));
        }
        else {
            // Type 0 uses the Level prefix, 1 uses Neg and 2 uses Rank. For example, level 4 with
            // type 2 loads Rank4.png. Any other type matches no case, so main._levelimg keeps its
            // previous picture and that picture is shown again.
            switch (BA.switchObjectToInt(main._leveltype,0,1,2)) {
                case 0:
                    main._levelimg.Initialize(File.getDirAssets(),"Level" +BA.NumberToString(_level) +".png");
                    break;
                case 1:
                    main._levelimg.Initialize(File.getDirAssets(),"Neg" +BA.NumberToString(_level) +".png");
                    break;
                case 2:
                    main._levelimg.Initialize(File.getDirAssets(),"Rank" +BA.NumberToString(_level) +".png");
                    break;
            }
            main._levelimage.SetImage(main._levelimg.getObject());
        }
        return "";
    }
}
