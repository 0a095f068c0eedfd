/*
 * B4J class module DragEvent: wraps a JavaFX DragEvent for the DragOver / DragDropped subs (data ids,
 * the dragboard, accepting transfer modes, completing the drop).
 */
package anime.ygo.cm;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.input.DataFormat;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;

public class dragevent extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	/**
	 * The FxBA is built on the first call and the sub table is shared through the static htSubs.
	 * class_globals is raised each time, clearing _event before _initialize sets it.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.dragevent", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public DragEvent _event = null;

public String  _class_globals() throws Exception{
_event = null;
return "";
}
/**
 * draganddrop._raise creates a new instance for each DragOver and DragDropped event. So a wrapper
 * is only meaningful during the handler it was passed to.
 */
public String  _initialize(BA _ba,DragEvent _e) throws Exception{
innerInitialize(_ba);
_event = _e;
return "";
}
// Every identifier of every content type on the dragboard.
public String[]  _getdataids() throws Exception{
java.util.ArrayList<String> _ids = new java.util.ArrayList<>();
// A format with several identifiers adds each of them, so the array can be longer than the number
// of content types.
for (DataFormat _f : _event.getDragboard().getContentTypes()) _ids.addAll(_f.getIdentifiers());
return _ids.toArray(new String[0]);
}
/**
 * Returns a new dragboard wrapper on each call. It is initialized with this object's BA, not the
 * callback module's.
 */
public anime.ygo.cm.dragboard  _getdragboard() throws Exception{
anime.ygo.cm.dragboard _b = new anime.ygo.cm.dragboard();
_b._initialize(ba,_event.getDragboard());
return _b;
}
/**
 * JavaFX only accepts this while the drop event is being handled, so call it from the DragDropped
 * sub.
 */
public String  _setdropcompleted(boolean _completed) throws Exception{
_event.setDropCompleted(_completed);
return "";
}
/**
 * Expects TransferMode values, such as transfermode._copy or _any. Each element is cast, so any
 * other object throws ClassCastException. Accepting modes in DragOver is what allows a drop to
 * happen.
 */
public String  _accepttransfermodes(Object[] _modes) throws Exception{
TransferMode[] _tm = new TransferMode[_modes.length];
for (int i = 0; i < _tm.length; i++) _tm[i] = (TransferMode)_modes[i];
_event.acceptTransferModes(_tm);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
