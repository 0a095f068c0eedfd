/*
 * Exports card images as files into the user's Card Library folder, either one at a time or as a
 * timed batch driven by a deck file. batchexport reads the deck through counttotal into the shared
 * card list, makes a sub-folder named after the deck file and starts a 500 ms timer. Each
 * exporttimer_tick turns the timer off and hands the next card line to the search module. When
 * exportcard is called with a folder name other than "n", it writes a snapshot of the main pane
 * into that sub-folder and turns the timer back on. The shared fields count, total, cardslist and
 * the start and end times carry batch progress between ticks, so process_globals must create the
 * timer and list before batchexport runs.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.dateutils;

public class export {
	public static export mostCurrent = new export();
	public static BA ba;
	static {
        // Creates the framework context for this static module and registers this class's subs
        // with it; under the debug shell it also raises the SHELL and CREATE events.
        ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.export", null);
        ba.loadHtSubs(export.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.export", ba);
        }
		
	}
	
     public static Class<?> getObject() {
		return export.class;
	}
	
	public static Common __c = null;
public static JFX _fx = null;
/**
 * Drives the batch with one tick per card, and is kept disabled while a card is being searched and
 * written.
 */
public static Timer _exporttimer = null;
public static String _filedir = "";
/**
 * Index into _cardslist of the next card to export; it advances only when the search for the
 * current card returns true.
 */
public static int _count = 0;
/**
 * Distinct card lines of the deck being batch-exported, as returned by counttotal.
 */
public static List _cardslist = null;
public static int _total = 0;
/**
 * True from batchexport until the tick that reads past the end of the card list.
 */
public static boolean _batchmode = false;
/**
 * Start and end of the batch, used only to log how long it took.
 */
public static long _starttime = 0L;
public static long _endtime = 0L;
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
public static main _main = null;
public static config _config = null;
public static settemplate _settemplate = null;
public static setattribute _setattribute = null;
public static searchcards _searchcards = null;
public static setlevel _setlevel = null;
public static initiatelink _initiatelink = null;
public static reporting _reporting = null;
public static transfermode _transfermode = null;
public static httputils2service _httputils2service = null;
public static xuiviewsutils _xuiviewsutils = null;
/**
 * Starts a batch export of the deck file at path _f; the file's name, extension included, becomes
 * the sub-folder name, so "deck.ydk" exports into "Card Library/deck.ydk".
 */
public static String  _batchexport(String _f) throws Exception{
_filedir = _f;
// Binds the tick event to exporttimer_tick at 500 ms; the timer is enabled only at the end, once
// the list and counters are ready.
_exporttimer.Initialize(ba,"exportTimer",(long) (500));
_main._tabpane1.setSelectedIndex((int) (0));
// Make sure the library sub-folder named after the deck file exists
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_main._diruserdefault(),_main._dir()+"AYGO Java"+_main._dir()+"Card Library"+_main._dir()+anywheresoftware.b4a.keywords.Common.File.GetName(_filedir))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_main._diruserdefault(),_main._dir()+"AYGO Java"+_main._dir()+"Card Library"+_main._dir()+anywheresoftware.b4a.keywords.Common.File.GetName(_filedir));
 };
// Wraps the list returned by counttotal so that _total and the tick loop use the de-duplicated
// lines.
_cardslist.Initialize2(_counttotal(_f));
_total = _cardslist.getSize();
_count = (int) (0);
_starttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_batchmode = anywheresoftware.b4a.keywords.Common.True;
_exporttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reads a deck file line by line and returns its distinct card lines in file order, so an empty
 * file gives an empty list. Header lines and repeats both add to _dupes, so the logged duplicate
 * figure includes headers. For example "#main", "123", "123", "!side", "456" yields [123, 456]
 * with linecount 2 and dupes 3.
 */
public static anywheresoftware.b4a.objects.collections.List  _counttotal(String _filepath) throws Exception{
anywheresoftware.b4a.objects.collections.List _tempdeck = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _inputstream = null;
String _tmpline = "";
int _dupes = 0;
int _linecount = 0;
_tmpline = "";
_dupes = 0;
_linecount = 0;
_inputstream = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_inputstream.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_filepath),anywheresoftware.b4a.keywords.Common.File.GetName(_filepath)).getObject());
_tempdeck = new anywheresoftware.b4a.objects.collections.List();
_tempdeck.Initialize();
_tmpline = _inputstream.ReadLine();
while (_tmpline!= null) {
// Keep each card line once; lines containing '#' or '!' are section headers
if (_tmpline.contains("#")==anywheresoftware.b4a.keywords.Common.False && _tmpline.contains("!")==anywheresoftware.b4a.keywords.Common.False && _tempdeck.IndexOf((Object)(_tmpline))==-1) { 
_tempdeck.Add((Object)(_tmpline));
_linecount = (int) (_linecount+1);
 }else {
_dupes = (int) (_dupes+1);
 };
_tmpline = _inputstream.ReadLine();
 }
;
_inputstream.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("44980755","Cards in Deck: "+BA.NumberToString(_linecount)+", there were "+BA.NumberToString(_dupes)+" duplicates, which were removed from the list.",0);
return _tempdeck;
}
/**
 * Writes a snapshot of the main pane as an image file into the Card Library. With _isedit the file
 * is named after the created card's id. A _formname other than "n" selects the batch sub-folder of
 * that name. Otherwise the name comes from the export text field, and only in that case is the
 * user asked before an existing file is replaced.
 */
public static String  _exportcard(boolean _isedit,String _formname) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._diruserdefault()+_main._dir()+"AYGO Java"+_main._dir()+"Card Library"+_main._dir(),_main._exporttext.getText()+_main._exptype.toLowerCase())==anywheresoftware.b4a.keywords.Common.True && _isedit==anywheresoftware.b4a.keywords.Common.False && (_formname).equals("n")) { 
if (_fx.Msgbox2(_main._mainform,_main._exporttext.getText()+_main._exptype.toLowerCase()+" already exists."+anywheresoftware.b4a.keywords.Common.CRLF+"Would you like to overwrite it?","Warning!","Yes","No","",_fx.MSGBOX_WARNING)==_fx.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.LogImpl("44784132","Saving changes...",0);
try { _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_main._diruserdefault()+"/AYGO Java/Card Library/",_main._exporttext.getText()+_main._exptype.toLowerCase(),anywheresoftware.b4a.keywords.Common.False);
_main._pane1.Snapshot().WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
_main._showtoast("Card successfully exported into your Card Library.",(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.White),"Success!",(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.Green),1.5);
 } 
       catch (Exception e) {
			// Logs the failure, closes the stream if it was opened and shows a red error toast;
			// the card is not retried.
			ba.setLastException(e);Common.LogImpl("44784141",Common.LastException(ba).getMessage(),0);
if (_out != null && _out.IsInitialized()) { _out.Close(); };
_main._showtoast("An error occured while trying to export your card."+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.Red),"Error",(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.Red),1.5);
 };
 }else {
// Choosing No leaves the existing file untouched and writes nothing.
anywheresoftware.b4a.keywords.Common.LogImpl("44784145","Export cancelled by user...",0);
_main._showtoast("Export has been cancelled by user.",(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.White),"Error",(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.Red),1);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("44784149","Saving changes...",0);
// Edits overwrite the card's id-named file directly without asking.
try { if (_isedit==anywheresoftware.b4a.keywords.Common.True) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_main._diruserdefault()+_main._dir()+"AYGO Java"+_main._dir()+"Card Library"+_main._dir(),_searchcards._createdcard.id+_main._exptype.toLowerCase(),anywheresoftware.b4a.keywords.Common.False);
_main._pane1.Snapshot().WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
 }else if(_formname != null && (_formname).equals("n") == false) { 
// Batch export: save into the deck's sub-folder and continue with the next card
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_main._diruserdefault()+_main._dir()+"AYGO Java"+_main._dir()+"Card Library"+_main._dir()+_formname+_main._dir(),_searchcards._createdcard.id+_main._exptype.toLowerCase(),anywheresoftware.b4a.keywords.Common.False);
_main._pane1.Snapshot().WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
// Restarts the timer so the next tick fetches the following card; in the shown code this is what
// resumes a batch after a successful write.
_exporttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Reached with "n" and no edit only when the existence check above found no such file, so nothing
// is replaced without the prompt.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_main._diruserdefault()+_main._dir()+"AYGO Java"+_main._dir()+"Card Library"+_main._dir(),_main._exporttext.getText()+_main._exptype.toLowerCase(),anywheresoftware.b4a.keywords.Common.False);
_main._pane1.Snapshot().WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
_main._showtoast("Card successfully exported into your Card Library.",(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.White),"Success!",(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.Green),1.5);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("44784168",Common.LastException(ba).getMessage(),0);
if (_out != null && _out.IsInitialized()) { _out.Close(); };
_main._showtoast("An error occured while trying to export your card."+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.Red),"Error",(JFX.PaintWrapper) AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(),_fx.Colors.Red),1.5);
// A card of a batch that could not be written does not stop the batch
if (_isedit==anywheresoftware.b4a.keywords.Common.False && _formname != null && (_formname).equals("n") == false) { 
_exporttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
/**
 * Handles one card per tick. Switching the timer off first stops further ticks while this card is
 * searched and exported. If _dosearch returns false, the count stays put and the timer stays off
 * here.
 */
public static String  _exporttimer_tick() throws Exception{
dateutils._period _cal = null;
try { _exporttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_searchcards._dosearch(BA.ObjectToString(_cardslist.Get(_count)))==anywheresoftware.b4a.keywords.Common.True) { 
_count = (int) (_count+1);
_main._btnimportydk.setText(BA.NumberToString(_count)+"/"+BA.NumberToString(_total)+" Completed.");
// Both values are cast to double so the ratio is not cut to 0 by integer division; count 3 of
// total 12 gives 0.25.
_main._progbar.setProgress((double)(_count)/(double)_total);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Reading past the end of the card list ends the batch
_exporttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_main._btnimportydk.setText("Import YGOPRO Deck");
_endtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_cal = new dateutils._period();
// Whole hours are folded into minutes for the log, so 1 hour, 5 minutes and 12 seconds is reported
// as 65 minutes, 12 seconds.
_cal = _dateutils._periodbetween(_starttime,_endtime);
Common.LogImpl("44915216","YDK Export Complete. Time taken: "+BA.NumberToString(_cal.Hours*60+_cal.Minutes)+" minutes, "+BA.NumberToString(_cal.Seconds)+" seconds.",0);
_batchmode = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Creates the JFX helper, timer and list and resets the batch state; batchexport later calls
 * Initialize on the timer and list created here.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_exporttimer = new anywheresoftware.b4a.objects.Timer();
_filedir = "";
_count = 0;
_cardslist = new anywheresoftware.b4a.objects.collections.List();
_total = 0;
_batchmode = anywheresoftware.b4a.keywords.Common.False;
_starttime = (long) (0);
_endtime = (long) (0);
return "";
}
}
