/*
 * B4J class module DragAndDrop: JavaFX drag and drop for B4J code. makeDragSource raises
 * <event>_DragDetected(MouseEvent) on the callback module and SetDragModeAndData then starts the drag
 * from that node; makeDragTarget raises <event>_DragOver(DragEvent) and <event>_DragDropped(DragEvent).
 */
package anime.ygo.cm;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.NodeWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.TransferMode;

public class draganddrop extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.draganddrop", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
// the BA of the callback module: the drag events are raised on it
public BA _mcallbackba = null;
public Object _mcallback = null;
// the node whose DragDetected event was raised last
public Node _msource = null;

public String  _class_globals() throws Exception{
_mcallbackba = null;
_mcallback = null;
_msource = null;
return "";
}
public String  _initialize(BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
_mcallbackba = _ba;
_mcallback = _callback;
return "";
}
public String  _makedragsource(NodeWrapper.ConcreteNodeWrapper _node,String _eventname) throws Exception{
final Node _n = (Node)(_node.getObject());
final String _ev = _eventname.toLowerCase();
_n.setOnDragDetected(e -> {
	_msource = _n;
	_mcallbackba.raiseEvent(_n, _ev + "_dragdetected", AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.MouseEventWrapper(), e));
	e.consume();
});
return "";
}
// Starts the drag from the last source with the given TransferMode values; data items are an Image, a
// String (text and URL) or a java.util.List of java.io.File. The ids are not used.
@SuppressWarnings("unchecked")
public String  _setdragmodeanddata(Object[] _modes,String[] _ids,Object[] _data) throws Exception{
if (_msource == null) return "";
ClipboardContent _c = new ClipboardContent();
for (Object _o : _data) {
	if (_o instanceof Image) _c.putImage((Image)_o);
	else if (_o instanceof String) { _c.putString((String)_o); _c.putUrl((String)_o); }
	else if (_o instanceof java.util.List) _c.putFiles((java.util.List<java.io.File>)_o);
}
if (_c.isEmpty()) return "";
TransferMode[] _tm = new TransferMode[_modes.length];
for (int i = 0; i < _tm.length; i++) _tm[i] = (TransferMode)_modes[i];
_msource.startDragAndDrop(_tm).setContent(_c);
return "";
}
public String  _makedragtarget(NodeWrapper.ConcreteNodeWrapper _node,String _eventname) throws Exception{
final Node _n = (Node)(_node.getObject());
final String _ev = _eventname.toLowerCase();
_n.setOnDragOver(e -> _raise(_n, _ev + "_dragover", e));
_n.setOnDragDropped(e -> _raise(_n, _ev + "_dragdropped", e));
return "";
}
private void _raise(Node _n, String _event, javafx.scene.input.DragEvent _e) {
try {
	dragevent _de = new dragevent();
	_de._initialize(ba, _e);
	_mcallbackba.raiseEvent(_n, _event, _de);
} catch (Exception ex) {
	throw new RuntimeException(ex);
}
_e.consume();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
