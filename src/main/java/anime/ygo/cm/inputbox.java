/*
 * A modal text-input dialog. _initialize builds a utility-style form owned by the caller's form,
 * loads the InputBox layout into it and sets the message and button texts. _show then blocks until
 * the form closes and returns the text area's contents. The send button sets _submitted to True
 * before closing, which lets callers tell a button submit from closing the window, since _show
 * returns the text either way.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inputbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	/**
	 * The runtime object is created once per instance. The static sub table is filled by the first
	 * instance and reused by later ones, so the reflection scan runs only once.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.inputbox", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
			
		}
		// In shell mode _class_globals is called directly through reflection; otherwise it is
		// reached through the class_globals event.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", anime.ygo.cm.inputbox.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
 public anywheresoftware.b4a.keywords.Common __c = null;
 public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsend = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblmsg = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _msginput = null;
public boolean _submitted = false;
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

public String  _btnsend_click() throws Exception{
_submitted = __c.True;
// Closing the form ends the ShowAndWait call inside _show, which then returns the text.
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_btnsend = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblmsg = new anywheresoftware.b4j.objects.LabelWrapper();
_msginput = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_submitted = false;
return "";
}
/**
 * Must run before _show, because the form and its labels are set up only here. _submitted is
 * cleared again so a reused dialog does not keep an earlier True.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _form1,int _w,int _h,String _title,String _message,String _okbutton) throws Exception{
innerInitialize(_ba);
_submitted = __c.False;
// The "frm" prefix is the event name used for this form's events.
_frm.Initialize(ba,"frm",_w,_h);
_frm.setTitle(_title);
_frm.SetFormStyle("UTILITY");
_frm.getRootPane().LoadLayout(ba,"InputBox");
_frm.SetOwner(_form1);
_lblmsg.setText(_message);
_btnsend.setText(_okbutton);
return "";
}
// Shows the dialog modally and returns the entered text.
public String  _show() throws Exception{
_frm.ShowAndWait();
return _msginput.getText();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
