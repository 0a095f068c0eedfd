/*
 * B4J class module DragBoard: reads a JavaFX Dragboard (image, files as absolute paths, URL).
 */
package anime.ygo.cm;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.input.Dragboard;

/**
 * Calls on this wrapper are only valid after _initialize. dragevent._getdragboard builds a new
 * instance with a new Dragboard each time it is called.
 */
public class dragboard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	/**
	 * Each instance gets its own FxBA on its first call. The reflection sub table is loaded once
	 * per class and then shared through the static htSubs. class_globals is raised on every call,
	 * so it clears _db before _initialize stores the new board.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.dragboard", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public Dragboard _db = null;

public String  _class_globals() throws Exception{
_db = null;
return "";
}
/**
 * Every getter below reads _db directly, so this must run before any of them.
 */
public String  _initialize(BA _ba,Dragboard _board) throws Exception{
innerInitialize(_ba);
_db = _board;
return "";
}
public boolean  _hasimage() throws Exception{
return _db.hasImage();
}
/**
 * Check _hasimage first. The wrapper only holds whatever getImage returns for a board without an
 * image.
 */
public ImageViewWrapper.ImageWrapper  _getimage() throws Exception{
return (ImageViewWrapper.ImageWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper.ImageWrapper(), _db.getImage()));
}
public boolean  _hasfiles() throws Exception{
return _db.hasFiles();
}
/**
 * Builds a new B4X List of absolute path strings in the dragboard's order. Call _hasfiles first so
 * the loop has files to walk.
 */
public anywheresoftware.b4a.objects.collections.List  _getfiles() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
for (java.io.File _f : _db.getFiles()) _l.Add(_f.getAbsolutePath());
return _l;
}
public boolean  _hasurl() throws Exception{
return _db.hasUrl();
}
public String  _geturl() throws Exception{
return _db.getUrl();
}
/**
 * Records the sender and always answers SubNotFound, so this class runs no sub by name here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
