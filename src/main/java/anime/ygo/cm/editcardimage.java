/*
 * Builds a child window: _initialize sets up the class runtime, then creates a 382 by 418 form
 * from the "CardResize" layout and sets a parent form as its owner. Callers must go through
 * _initialize before using _frm, which is otherwise an uninitialized Form.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class editcardimage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup map, filled by the first instance and reused by every later one so the class is
     * scanned once.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Runtime setup runs only when ba is still null, so a repeat call skips it and only reruns
        // the globals.
        if (ba == null) {
            ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.editcardimage", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals sub is invoked through reflection; otherwise it is raised as
        // an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", anime.ygo.cm.editcardimage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public b4j.example.cssutils _cssutils = null;
public b4j.example.dateutils _dateutils = null;
public anime.ygo.cm.main _main = null;
public anime.ygo.cm.config _config = null;
public anime.ygo.cm.export _export = null;
public anime.ygo.cm.settemplate _settemplate = null;
public anime.ygo.cm.setattribute _setattribute = null;
public anime.ygo.cm.searchcards _searchcards = null;
public anime.ygo.cm.setlevel _setlevel = null;
public anime.ygo.cm.initiatelink _initiatelink = null;
public anime.ygo.cm.reporting _reporting = null;
public anime.ygo.cm.transfermode _transfermode = null;
public anime.ygo.cm.httputils2service _httputils2service = null;
public anime.ygo.cm.xuiviewsutils _xuiviewsutils = null;
/**
 * Replaces _fx and _frm with fresh objects, so rerunning it drops any earlier form.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parentfrm) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",(double)(382),(double)(418));
_frm.getRootPane().LoadLayout(ba,"CardResize");
_frm.SetOwner(_parentfrm);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Stores the sender, then reports every sub name as not found.
return BA.SubDelegator.SubNotFound;
}
}
