/*
 * Shows a borderless, always-on-top notification window that slides up from below the bottom-right
 * corner of the primary screen and later slides back down. Initialize builds the form and two
 * timers. The setters only store title, message, colours, image, offset, duration and speed; Show
 * applies them to the layout's labels and icon, then starts the animation timer. Animation_tick
 * moves the window on each tick in the direction given by anim_type, and Duration_tick calls Hide
 * once the duration has passed. The toast flags let a Show that arrives mid-animation hide first
 * and re-show afterwards; clicks and the close button raise the caller's <event>_Action and
 * <event>_Closed subs.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class jnotifications extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static and shared by every instance: the first instance loads the sub table and later
     * instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only on the first call, then resets every field through class_globals. In
     * shell mode it is invoked by reflection, otherwise as an event. Initialize calls this before
     * touching any field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4j.example", "b4j.example.jnotifications", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", jnotifications.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.JFX.ScreenWrapper _mainscreen = null;
/**
 * Set after the first frm.Show; later Shows only move the already-open window.
 */
public boolean _bshow = false;
public Object _mparent = null;
public String _stext = "";
public String _stitle = "";
public String _sevent = "";
public anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _imgimage = null;
public anywheresoftware.b4j.objects.JFX.PaintWrapper _pbgcolor = null;
public Object _otitlecolor = null;
public Object _omessagecolor = null;
/**
 * Pixel gaps from the screen's right and bottom edges at the resting position; both default to 5.
 */
public int _xoffset = 0;
public int _yoffset = 0;
public anywheresoftware.b4a.objects.Timer _timerduration = null;
/**
 * Seconds before auto-hide; zero or less keeps the toast up until Hide is called. The start time
 * is held in DateTime.Now milliseconds.
 */
public int _iduration = 0;
public double _istartduration = 0;
public anywheresoftware.b4a.objects.Timer _timeranim = null;
/**
 * Compared against anim_showing (0) and anim_hiding (1) to choose the tick's direction.
 */
public int _anim_type = 0;
public float _anim_speed = 0f;
public int _anim_showing = 0;
public int _anim_hiding = 0;
/**
 * False while an animation is running and true once it ends; toast_is_visible turns true only when
 * a show animation completes.
 */
public boolean _toast_at_final_pos = false;
public boolean _toast_is_visible = false;
public boolean _toast_hide_then_show = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _imgicon = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _apmain = null;
/**
 * Each tick moves the window by a fraction of its remaining distance, so motion eases out, but by at
 * least 1 px and never past the target, so it arrives. For example, with a target of 1000, a top of
 * 1200 and speed 1, the window moves 2 px, then 1.98 px, and so on. The timer interval is 1 ms.
 */
public String  _animation_tick() throws Exception{
float _ypos = 0f;
_ypos = 0f;
 // Slide up until the form rests above the bottom edge of the screen
if (_anim_type==_anim_showing && __c.Not(_toast_at_final_pos)) { 
// Resting top edge: screen bottom minus yoffset minus form height.
_ypos = (float) (_mainscreen.getMaxY()-_yoffset-_frm.getHeight());
if (_frm.getWindowTop()>_ypos) { 
_ypos = (float) (_frm.getWindowTop()-_ypos);
_frm.setWindowTop(_frm.getWindowTop()-Math.min(_ypos,Math.max(1,(_ypos/(double)100)*_anim_speed)));
 }else {
_toast_at_final_pos = __c.True;
_toast_is_visible = __c.True;
_timeranim.setEnabled(__c.False);
 };
 };
 // Slide down off the screen, then show again if a new toast is waiting
if (_anim_type==_anim_hiding && __c.Not(_toast_at_final_pos)) { 
// Hiding target is 100 px below the screen bottom, and the step is doubled. At a distance of 100
// and speed 1, the first step is 2 px.
_ypos = (float) (_mainscreen.getMaxY()+100);
if (_frm.getWindowTop()<_ypos) { 
_ypos = (float) (_ypos-_frm.getWindowTop());
_frm.setWindowTop(_frm.getWindowTop()+Math.min(_ypos,Math.max(1,(_ypos/(double)100)*_anim_speed*2)));
 }else {
_toast_at_final_pos = __c.True;
_toast_is_visible = __c.False;
_timeranim.setEnabled(__c.False);
// The duration timer is stopped here as well, because a hide started by the close button leaves it
// running.
_timerduration.setEnabled(__c.False);
if (_toast_hide_then_show) { 
_toast_hide_then_show = __c.False;
// Now that toast_at_final_pos is true and toast_is_visible is false, the pending Show passes its
// guard.
_show();
 };
 };
 };
return "";
}
/**
 * Forwards root-pane clicks with the mouse event, only when the callback defines the sub; delivery
 * is delayed until the current event finishes.
 */
public String  _apmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
if (__c.SubExists(ba,_mparent,_sevent+"_Action")) { 
__c.CallSubDelayed2(ba,_mparent,_sevent+"_Action",(Object)(_eventdata));
 };
return "";
}
/**
 * The Closed event is queued before the hide animation starts.
 */
public String  _btnclose_action() throws Exception{
if (__c.SubExists(ba,_mparent,_sevent+"_Closed")) { 
__c.CallSubDelayed(ba,_mparent,_sevent+"_Closed");
 };
_hide();
return "";
}
/**
 * toast_at_final_pos starts false, so the first Show takes the hide branch: one hiding pass runs,
 * and when it ends it calls Show again.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_mainscreen = new anywheresoftware.b4j.objects.JFX.ScreenWrapper();
_bshow = false;
_mparent = new Object();
_stext = "";
_stitle = "";
_sevent = "";
_imgimage = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_pbgcolor = new anywheresoftware.b4j.objects.JFX.PaintWrapper();
_otitlecolor = new Object();
_omessagecolor = new Object();
_xoffset = (int) (5);
_yoffset = (int) (5);
_timerduration = new anywheresoftware.b4a.objects.Timer();
_iduration = 0;
_istartduration = 0;
_timeranim = new anywheresoftware.b4a.objects.Timer();
_anim_type = 0;
_anim_speed = (float) (1);
_anim_showing = (int) (0);
_anim_hiding = (int) (1);
_toast_at_final_pos = false;
_toast_is_visible = false;
_toast_hide_then_show = false;
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_imgicon = new anywheresoftware.b4j.objects.ImageViewWrapper();
_lbltext = new anywheresoftware.b4j.objects.LabelWrapper();
_lbltitle = new anywheresoftware.b4j.objects.LabelWrapper();
_apmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
public String  _duration_tick() throws Exception{
// Now is in milliseconds and the duration in seconds. With duration 3 the toast hides on the first
// 1-second tick after 3000 ms, which can be up to a second late.
if (__c.DateTime.getNow()-_istartduration>_iduration*1000) { 
_timerduration.setEnabled(__c.False);
_hide();
 };
return "";
}
public anywheresoftware.b4j.objects.Form  _form() throws Exception{
return _frm;
}
public anywheresoftware.b4j.objects.JFX.PaintWrapper  _getbackcolor() throws Exception{
return _pbgcolor;
}
public int  _getduration() throws Exception{
return _iduration;
}
public anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper  _getimage() throws Exception{
return _imgimage;
}
public String  _getmessage() throws Exception{
return _stext;
}
public Object  _getmessagecolor() throws Exception{
return _omessagecolor;
}
public float  _getspeedmultiplier() throws Exception{
return _anim_speed;
}
public String  _gettitle() throws Exception{
return _stitle;
}
public Object  _gettitlecolor() throws Exception{
return _otitlecolor;
}
/**
 * Sets the direction to hiding and clears toast_at_final_pos, so a show animation in progress
 * reverses on the next tick. The duration timer is left for Animation_tick to stop.
 */
public String  _hide() throws Exception{
_timeranim.setEnabled(__c.True);
_anim_type = _anim_hiding;
_toast_at_final_pos = __c.False;
return "";
}
/**
 * innerInitialize must run first because it creates ba and resets the fields this method then
 * fills. The timer event names "Duration" and "Animation" route ticks to Duration_tick and
 * Animation_tick.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4j.objects.Form _mform) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",-1,-1);
_frm.getRootPane().LoadLayout(ba,"jNotifications");
_frm.SetOwner(_mform);
_frm.setResizable(__c.False);
_frm.SetFormStyle("UNDECORATED");
_setalwaysontop((Object)(_frm),__c.True);
_mparent = _callback;
_sevent = _eventname;
_mainscreen = _fx.getPrimaryScreen();
_timerduration.Initialize(ba,"Duration",(long) (1000));
_timerduration.setEnabled(__c.False);
_timeranim.Initialize(ba,"Animation",(long) (1));
_timeranim.setEnabled(__c.False);
return "";
}
/**
 * Target must be an object holding a "stage" field; otherwise GetField throws.
 */
public String  _setalwaysontop(Object _target,boolean _alwaysontop) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _s = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_target);
 // The form keeps its JavaFX Stage in a field named "stage"
_s = new anywheresoftware.b4j.object.JavaObject();
_s.setObject(_jo.GetField("stage"));
_s.RunMethod("setAlwaysOnTop",new Object[]{(Object)(_alwaysontop)});
return "";
}
public String  _setbackcolor(anywheresoftware.b4j.objects.JFX.PaintWrapper _backcolor) throws Exception{
_pbgcolor = _backcolor;
return "";
}
public String  _setduration(int _duration) throws Exception{
_iduration = _duration;
return "";
}
public String  _setimage(anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _image) throws Exception{
_imgimage = _image;
return "";
}
public String  _setmessage(String _message) throws Exception{
_stext = _message;
return "";
}
public String  _setmessagecolor(Object _messagecolor) throws Exception{
_omessagecolor = _messagecolor;
return "";
}
/**
 * x is the gap from the right edge; y is the gap between the resting window and the bottom edge.
 */
public String  _setoffset(int _x,int _y) throws Exception{
_xoffset = _x;
_yoffset = _y;
return "";
}
/**
 * Scales the per-tick fraction. At 1 the window moves 1% of the remaining distance when showing
 * and 2% when hiding.
 */
public String  _setspeedmultiplier(float _speed) throws Exception{
_anim_speed = _speed;
return "";
}
public String  _settitle(String _title) throws Exception{
_stitle = _title;
return "";
}
public String  _settitlecolor(Object _titlecolor) throws Exception{
_otitlecolor = _titlecolor;
return "";
}
public String  _show() throws Exception{
 // A toast still on screen or moving is hidden first; the hide animation calls Show again
if (_toast_is_visible || __c.Not(_toast_at_final_pos)) { 
_toast_hide_then_show = __c.True;
_hide();
return "";
 };
// Image and background are applied only when initialised, so unset ones leave the layout's own
// values.
if (_imgimage.IsInitialized()) { 
_imgicon.SetImage((javafx.scene.image.Image)(_imgimage.getObject()));
 };
if (_pbgcolor.IsInitialized()) { 
_frm.setBackColor((javafx.scene.paint.Paint)(_pbgcolor.getObject()));
 };
// The colours are applied only when they were set to a Paint, so unset ones also leave the layout's own.
if (_otitlecolor instanceof javafx.scene.paint.Paint) { 
_lbltitle.setTextColor((javafx.scene.paint.Paint)(_otitlecolor));
 };
if (_omessagecolor instanceof javafx.scene.paint.Paint) { 
_lbltext.setTextColor((javafx.scene.paint.Paint)(_omessagecolor));
 };
_lbltitle.setText(_stitle);
_lbltext.setText(_stext);
if (__c.Not(_bshow)) { 
// On first use the window opens at the screen's bottom-right corner, off the visible area, so it
// never flashes mid-screen.
_frm.setWindowLeft(_mainscreen.getMaxX());
_frm.setWindowTop(_mainscreen.getMaxY());
_frm.Show();
_bshow = __c.True;
 };
// The form width is read after Show. Each show restarts from the screen bottom so the toast slides
// in again.
_frm.setWindowLeft(_mainscreen.getMaxX()-_frm.getWidth()-_xoffset);
_frm.setWindowTop(_mainscreen.getMaxY());
// The duration timer runs only for a positive duration; its start time is recorded here.
if (_iduration>0) { 
_timerduration.setEnabled(__c.True);
_istartduration = __c.DateTime.getNow();
 };
_timeranim.setEnabled(__c.True);
_anim_type = _anim_showing;
_toast_at_final_pos = __c.False;
return "";
}
/**
 * Stores the sender for the framework and returns SubNotFound, so no sub is dispatched here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
