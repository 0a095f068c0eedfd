/*
 * B4J class module HttpJob: Download runs an HTTP GET on a background thread and saves the body to a
 * file in HttpUtils2Service.TempFolder, then raises JobDone(job) on the target module (FX thread).
 * Jobs run one at a time in the order they were started, so JobDone events come in that order
 * (searchcards starts "c" then "a" and reads a's CaseFiles stream when "b", started from c's JobDone, is done).
 * GetString / GetInputStream / GetBitmap read that file; Release deletes it.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static HashMap<String, Method> htSubs;
	private static final ExecutorService queue = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "HttpJob");
		t.setDaemon(true);
		return t;
	});
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.httpjob", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
// the downloaded body (a file in the temp folder)
public java.io.File _file = null;

public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_file = null;
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(final String _link) throws Exception{
final httpjob _me = this;
queue.execute(() -> {
	_get(_link);
	Common.CallSubDelayed2(ba, _target, "JobDone", _me);
});
return "";
}
private void _get(String _link) {
	_success = false;
	try {
		HttpURLConnection _c = (HttpURLConnection) new URL(_link).openConnection();
		_c.setConnectTimeout(30000);
		_c.setReadTimeout(30000);
		int _status = _c.getResponseCode();
		if (_status >= 300) {
			String _line = _c.getHeaderField(0);
			_errormessage = _line != null ? _line : _status + " " + _c.getResponseMessage();
			InputStream _err = _c.getErrorStream();
			if (_err != null) try (_err) {
				String _body = new String(_err.readAllBytes(), StandardCharsets.UTF_8);
				if (_body.length() > 0) _errormessage += "\n" + _body;
			}
			return;
		}
		java.io.File _dir = new java.io.File(httputils2service._tempfolder);
		_dir.mkdirs();
		java.io.File _f = java.io.File.createTempFile("httpjob", ".tmp", _dir);
		try (InputStream _in = _c.getInputStream()) {
			Files.copy(_in, _f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		_file = _f;
		_success = true;
	} catch (Exception e) {
		_errormessage = String.valueOf(e);
	}
}
public String  _getstring() throws Exception{
return new String(Files.readAllBytes(_file.toPath()), StandardCharsets.UTF_8);
}
// A stream over a copy of the body in memory, so it stays readable after Release.
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject(new java.io.ByteArrayInputStream(Files.readAllBytes(_file.toPath())));
return _in;
}
public ImageViewWrapper.ImageWrapper  _getbitmap() throws Exception{
ImageViewWrapper.ImageWrapper _img = new ImageViewWrapper.ImageWrapper();
_img.Initialize(_file.getParent(), _file.getName());
return _img;
}
public String  _release() throws Exception{
if (_file != null) _file.delete();
_file = null;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
