package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class searchcards {
public static searchcards mostCurrent = new searchcards();
public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.searchcards", null);
static {
ba.loadHtSubs(searchcards.class);
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.searchcards", ba);
}
}
public static Common __c = null;
public static JFX _fx = null;
public static String _jcode = "";
public static String _q = "";
public static String _q2 = "";
public static String _str = "";
public static String _str2 = "";
public static anime.ygo.cm.searchcards._card _createdcard = null;
public static String _code = "";
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _tempcases = null;
public static b4j.example.cssutils _cssutils = null;
public static b4j.example.dateutils _dateutils = null;
public static anime.ygo.cm.main _main = null;
public static anime.ygo.cm.config _config = null;
public static anime.ygo.cm.export _export = null;
public static anime.ygo.cm.settemplate _settemplate = null;
public static anime.ygo.cm.setattribute _setattribute = null;
public static anime.ygo.cm.setlevel _setlevel = null;
public static anime.ygo.cm.initiatelink _initiatelink = null;
public static anime.ygo.cm.reporting _reporting = null;
public static anime.ygo.cm.transfermode _transfermode = null;
public static anime.ygo.cm.httputils2service _httputils2service = null;
public static anime.ygo.cm.xuiviewsutils _xuiviewsutils = null;

public static Class<?> getObject() {
return searchcards.class;
}

public static class _card{
public boolean IsInitialized;
public String id;
public String atk;
public String def;
public String level;
public String attribute;
public String cardtype;
public String specialval;
public anywheresoftware.b4a.objects.collections.List linkmarkers;
public void Initialize() {
IsInitialized = true;
id = "";
atk = "";
def = "";
level = "";
attribute = "";
cardtype = "";
specialval = "";
linkmarkers = new anywheresoftware.b4a.objects.collections.List();
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static class _casetype{
public boolean IsInitialized;
public boolean match;
public String format;
public void Initialize() {
IsInitialized = true;
match = false;
format = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);}}
public static anime.ygo.cm.searchcards._casetype  _checkforexception(String _field) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader = null;
String _textline = "";
int _sepindex = 0;
String _value = "";
String _key = "";
 //BA.debugLine="Public Sub CheckForException(Field As String) As c";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim textReader As TextReader";
_textreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
 //BA.debugLine="textReader.Initialize(tempcases)";
_textreader.Initialize((java.io.InputStream)(_tempcases.getObject()));
 //BA.debugLine="Dim textLine As String = \"\"";
_textline = "";
 //BA.debugLine="textLine = textReader.ReadLine";
_textline = _textreader.ReadLine();
 //BA.debugLine="Do While textLine <> Null";
while (_textline!= null) {
 //BA.debugLine="If textLine.StartsWith(\"#\") = False Then";
if (_textline.startsWith("#")==__c.False) {
 //BA.debugLine="Dim sepindex As Int = textLine.IndexOf(\"=\")";
_sepindex = _textline.indexOf("=");
 //BA.debugLine="Dim value As String = textLine.SubString(sepindex+1)";
_value = _textline.substring((int) (_sepindex+1));
 //BA.debugLine="Dim key As String = textLine.SubString2(0,sepind";
_key = _textline.substring((int) (0),_sepindex);
 //BA.debugLine="If key.Equals(Field) = True Then";
if (_key.equals(_field)==__c.True) {
 //BA.debugLine="Return CreateCaseType(True,value)";
if (true) return _createcasetype(__c.True,_value);
 }else {
 //BA.debugLine="textLine = textReader.ReadLine";
_textline = _textreader.ReadLine();
 }
 }else {
 //BA.debugLine="textLine = textReader.ReadLine";
_textline = _textreader.ReadLine();
 };
 }
;
 //BA.debugLine="Return CreateCaseType(False, \"\")";
if (true) return _createcasetype(__c.False,"");
 } 
       catch (Exception e24) {
			ba.setLastException(e24);//BA.debugLine="Log(LastException)";
__c.LogImpl("46946838",BA.ObjectToString(__c.LastException(ba)),0);
 //BA.debugLine="Return CreateCaseType(False, \"\")";
if (true) return _createcasetype(__c.False,"");
 };
 //BA.debugLine="End Sub";
return null;
}
public static anime.ygo.cm.searchcards._card  _createcard(String _i,String _a,String _d,String _l,String _att,String _tp,String _sv,anywheresoftware.b4a.objects.collections.List _list1) throws Exception{
anime.ygo.cm.searchcards._card _c1 = null;
 //BA.debugLine="Public Sub CreateCard(i As String, a As String, d";
 //BA.debugLine="Dim c1 As card";
_c1 = new anime.ygo.cm.searchcards._card();
 //BA.debugLine="c1.Initialize";
_c1.Initialize();
 //BA.debugLine="c1.id = i";
_c1.id = _i;
 //BA.debugLine="c1.atk = a";
_c1.atk = _a;
 //BA.debugLine="c1.def = d";
_c1.def = _d;
 //BA.debugLine="c1.level = l";
_c1.level = _l;
 //BA.debugLine="c1.attribute = att";
_c1.attribute = _att;
 //BA.debugLine="c1.cardtype = tp";
_c1.cardtype = _tp;
 //BA.debugLine="c1.specialval = sv";
_c1.specialval = _sv;
 //BA.debugLine="c1.linkmarkers = list1";
_c1.linkmarkers = _list1;
 //BA.debugLine="Return c1";
if (true) return _c1;
 //BA.debugLine="End Sub";
return null;
}
public static anime.ygo.cm.searchcards._casetype  _createcasetype(boolean _m,String _f) throws Exception{
anime.ygo.cm.searchcards._casetype _case = null;
 //BA.debugLine="Public Sub CreateCaseType(m As Boolean, f As Strin";
 //BA.debugLine="Dim case As casetype";
_case = new anime.ygo.cm.searchcards._casetype();
 //BA.debugLine="case.Initialize";
_case.Initialize();
 //BA.debugLine="case.match = m";
_case.match = _m;
 //BA.debugLine="case.format = f";
_case.format = _f;
 //BA.debugLine="Return case";
if (true) return _case;
 //BA.debugLine="End Sub";
return null;
}
public static boolean  _dosearch(String _input) throws Exception{
anime.ygo.cm.httpjob _hjob = null;
anime.ygo.cm.httpjob _hjob2 = null;
 //BA.debugLine="Public Sub DoSearch(input As String) As Boolean";
 //BA.debugLine="Try";
try { //BA.debugLine="createdcard.Initialize";
_createdcard.Initialize();
 //BA.debugLine="HTTPUtils2Service.TempFolder = main.dirUserDefaul";
_httputils2service._tempfolder = _main._diruserdefault()+"/AYGO Java/";
 //BA.debugLine="Dim hjob As HttpJob";
_hjob = new anime.ygo.cm.httpjob();
 //BA.debugLine="hjob.Initialize(\"c\",Me)";
_hjob._initialize(ba,"c",searchcards.getObject());
 // q is the input URL-encoded, with spaces as %20
_q = java.net.URLEncoder.encode(_input,"UTF-8").replace("+","%20");
 //BA.debugLine="q2 = input";
_q2 = _input;
 //BA.debugLine="Do While q.Contains(\" \")";
while (_q.contains(" ")) {
 //BA.debugLine="q = q.Replace(\" \",\"%20\")";
_q = _q.replace(" ","%20");
 }
;
 //BA.debugLine="Do While q2.Contains(\" \")";
while (_q2.contains(" ")) {
 //BA.debugLine="q2 = q2.replace(\" \",\"_\")";
_q2 = _q2.replace(" ","_");
 }
;
 //BA.debugLine="Do While q.Contains(\"%20Of%20\")";
while (_q.contains("%20Of%20")) {
 //BA.debugLine="q = q.replace(\"%20Of%20\",\"%20of%20\")";
_q = _q.replace("%20Of%20","%20of%20");
 }
;
 //BA.debugLine="Do While q2.Contains(\"_Of_\")";
while (_q2.contains("_Of_")) {
 //BA.debugLine="q2 = q2.replace(\"_Of_\",\"_of_\")";
_q2 = _q2.replace("_Of_","_of_");
 }
;
 //BA.debugLine="If IsNumber(q) = True Then";
if (__c.IsNumber(_q)==__c.True) {
 //BA.debugLine="str = \"https://db.ygoprodeck.com/api/v7/cardinf";
_str = "https://db.ygoprodeck.com/api/v7/cardinfo.php?id="+_q;
 }else if(_main._chkexactsearch.getChecked()) { 
 //BA.debugLine="str = \"https://db.ygoprodeck.com/api/v7/cardinf";
_str = "https://db.ygoprodeck.com/api/v7/cardinfo.php?name="+_q;
 }else {
 //BA.debugLine="str = \"https://db.ygoprodeck.com/api/v7/cardinf";
_str = "https://db.ygoprodeck.com/api/v7/cardinfo.php?fname="+_q;
 };
 //BA.debugLine="hjob.Download(str)";
_hjob._download(_str);
 //BA.debugLine="Dim str3 As String";
String _str3 = "https://downloads.example/TXT/CaseFiles.txt";
 //BA.debugLine="Dim hjob2 As HttpJob";
_hjob2 = new anime.ygo.cm.httpjob();
 //BA.debugLine="hjob2.Initialize(\"a\",Me)";
_hjob2._initialize(ba,"a",searchcards.getObject());
 //BA.debugLine="hjob2.Download(str3)";
_hjob2._download(_str3);
 //BA.debugLine="Return True";
if (true) return __c.True;
 } 
       catch (Exception e21) {
			ba.setLastException(e21);//BA.debugLine="Log(LastException)";
__c.LogImpl("46881324",BA.ObjectToString(__c.LastException(ba)),0);
 //BA.debugLine="Return False";
if (true) return __c.False;
 };
 //BA.debugLine="End Sub";
return false;
}
public static anime.ygo.cm.searchcards._card  _findcard(String _data) throws Exception{
anywheresoftware.b4j.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _cards = null;
anywheresoftware.b4a.objects.collections.Map _currentcard = null;
String _id = "";
String _attribute = "";
String _type = "";
String _atk = "";
String _def = "";
String _level = "";
String _sv = "";
anywheresoftware.b4a.objects.collections.List _linkmarkers = null;
anime.ygo.cm.httpjob _hjob = null;
anime.ygo.cm.searchcards._card _c1 = null;
String _s = "";
anywheresoftware.b4a.objects.collections.List _temp = null;
int _temp2 = 0;
int _i = 0;
 //BA.debugLine="Public Sub FindCard(data As String) As Card";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim id As String";
_id = "";
 //BA.debugLine="Dim attribute As String";
_attribute = "";
 //BA.debugLine="Dim type As String";
_type = "";
 //BA.debugLine="Dim atk As String";
_atk = "";
 //BA.debugLine="Dim def As String";
_def = "";
 //BA.debugLine="Dim level As String";
_level = "";
 //BA.debugLine="Dim sv As String = \"\"";
_sv = "";
 //BA.debugLine="Dim c1 As Card";
_c1 = new anime.ygo.cm.searchcards._card();
 //BA.debugLine="c1.Initialize";
_c1.Initialize();
 //BA.debugLine="Dim parser As JSONParser";
_parser = new anywheresoftware.b4j.objects.collections.JSONParser();
 //BA.debugLine="parser.Initialize(data)";
_parser.Initialize(_data);
 //BA.debugLine="Dim Cards As List";
_cards = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Cards = parser.NextArray";
_cards = _parser.NextArray();
 //BA.debugLine="Dim hjob As HttpJob";
_hjob = new anime.ygo.cm.httpjob();
 //BA.debugLine="hjob.Initialize(\"b\",Me)";
_hjob._initialize(ba,"b",searchcards.getObject());
 //BA.debugLine="Dim Currentcard As Map";
_currentcard = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="For Each Currentcard As Map In Cards";
{
final anywheresoftware.b4a.BA.IterableList group21 = _cards;
final int groupLen21 = group21.getSize()
;int index21 = 0;
;
for (; index21 < groupLen21;index21++){
_currentcard = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group21.Get(index21))));
 //BA.debugLine="atk = Currentcard.Get(\"atk\")";
_atk = BA.ObjectToString(_currentcard.Get((Object)("atk")));
 //BA.debugLine="def = Currentcard.Get(\"def\")";
_def = BA.ObjectToString(_currentcard.Get((Object)("def")));
 //BA.debugLine="level = Currentcard.Get(\"level\")";
_level = BA.ObjectToString(_currentcard.Get((Object)("level")));
 //BA.debugLine="sv = \"\"";
_sv = "";
 //BA.debugLine="Dim linkMarkers As List";
_linkmarkers = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="linkMarkers = (Currentcard.Get(\"linkmarkers\"))";
_linkmarkers = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_currentcard.Get((Object)("linkmarkers"))));
 //BA.debugLine="id = Currentcard.Get(\"id\")";
_id = BA.ObjectToString(_currentcard.Get((Object)("id")));
 //BA.debugLine="attribute = Currentcard.Get(\"attribute\")";
_attribute = BA.ObjectToString(_currentcard.Get((Object)("attribute")));
 //BA.debugLine="type = Currentcard.Get(\"type\")";
_type = BA.ObjectToString(_currentcard.Get((Object)("type")));
 }
};
 //BA.debugLine="str2 = \"https://images.ygoprodeck.com/images/car";
_str2 = "https://images.ygoprodeck.com/images/cards_cropped/"+_id+".jpg";
 //BA.debugLine="hjob.Download(str2)";
_hjob._download(_str2);
 //BA.debugLine="If linkMarkers.IsInitialized = True Then";
if (_linkmarkers.IsInitialized()==__c.True) {
 //BA.debugLine="c1 = CreateCard(id,atk,\"0\",\"0\",attribute,type,s";
_c1 = _createcard(_id,_atk,"0","0",_attribute,_type,BA.ObjectToString(_currentcard.Get((Object)("linkval"))),_linkmarkers);
 }else if(_sv.equals("0")) { 
 //BA.debugLine="c1 = CreateCard(id,atk,def,level,attribute,type,0";
_c1 = _createcard(_id,_atk,_def,_level,_attribute,_type,"0",(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(__c.Null)));
 }else {
 //BA.debugLine="c1 = CreateCard(id,atk,def,level,attribute,type,B";
_c1 = _createcard(_id,_atk,_def,_level,_attribute,_type,BA.ObjectToString(_currentcard.Get((Object)("scale"))),(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(__c.Null)));
 };
 //BA.debugLine="Dim s As String = \"\"";
_s = "";
 //BA.debugLine="Log(c1.specialval)";
__c.LogImpl("47012392",_c1.specialval,0);
 //BA.debugLine="If c1.linkmarkers.IsInitialized = True Then";
if (_c1.linkmarkers.IsInitialized()==__c.True) {
 //BA.debugLine="Dim temp As List = c1.linkmarkers";
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp = _c1.linkmarkers;
 //BA.debugLine="Dim temp2 As Int = temp.Size - 1";
_temp2 = (int) (_temp.getSize()-1);
 //BA.debugLine="Dim i As Int = 0";
_i = (int) (0);
 //BA.debugLine="Log(temp.AsString)";
__c.LogImpl("47012397",BA.ObjectToString(_temp),0);
 //BA.debugLine="For i = 0 To temp2";
{
final double step89 = 1;
final double limit89 = _temp2;
for (_i = (int) (0); (step89 > 0 && _i <= limit89) || (step89 < 0 && _i >= limit89); _i += step89) {
 //BA.debugLine="If i = temp2 Then";
if (_i==_temp2) {
 //BA.debugLine="s = s & temp.Get(i)";
_s = _s+BA.ObjectToString(_temp.Get(_i));
 //BA.debugLine="Continue";
if (true) continue;
 };
 //BA.debugLine="s = s & temp.Get(i) & \",\" & CRLF";
_s = _s+BA.ObjectToString(_temp.Get(_i))+","+__c.CRLF;
 }
};
 }else {
 //BA.debugLine="s = \"N/A\"";
_s = "N/A";
 };
 //BA.debugLine="Return c1";
if (true) return _c1;
 } 
       catch (Exception e63) {
			ba.setLastException(e63);//BA.debugLine="Log(LastException.Message)";
__c.LogImpl("47012411",__c.LastException(ba).getMessage(),0);
 //BA.debugLine="Return CreateCard(Null,Null,Null,Null,Null,Null,N";
if (true) return _createcard(BA.ObjectToString(__c.Null),BA.ObjectToString(__c.Null),BA.ObjectToString(__c.Null),BA.ObjectToString(__c.Null),BA.ObjectToString(__c.Null),BA.ObjectToString(__c.Null),BA.ObjectToString(__c.Null),(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(__c.Null)));
 };
 //BA.debugLine="End Sub";
return null;
}
public static String  _jobdone(anime.ygo.cm.httpjob _j) throws Exception{
 //BA.debugLine="Sub JobDone(j As HttpJob)";
 //BA.debugLine="Log(\"JobName = \" & j.JobName & \", Success = \" &";
__c.LogImpl("46750209","JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success),0);
 //BA.debugLine="If j.Success Then";
if (_j._success) {
 //BA.debugLine="Select j.JobName";
switch (BA.switchObjectToInt(_j._jobname,"a","c","b")) {
case 0: {
 //BA.debugLine="tempcases = j.GetInputStream";
_tempcases = _j._getinputstream();
 break; }
case 1: {
 //BA.debugLine="code = j.GetString";
_code = _j._getstring();
 //BA.debugLine="code = code.Replace(\"{\"\"data\"\":\",\"\")";
_code = _code.replace("{\"data\":","");
 //BA.debugLine="createdcard = FindCard(code)";
_createdcard = _findcard(_code);
 //BA.debugLine="Log(code)";
__c.LogImpl("46750219",_code,0);
 break; }
case 2: {
 //BA.debugLine="main.search_info_label.Text = \"Card Info:\" & CR";
_main._search_info_label.setText("Card Info:"+__c.CRLF+"ID: "+_createdcard.id+__c.CRLF+"ATK: "+_createdcard.atk+__c.CRLF+"DEF: "+_createdcard.def+__c.CRLF+"Level: "+_createdcard.level+__c.CRLF+"Attribute: "+_createdcard.attribute+__c.CRLF+"Type: "+_createdcard.cardtype+__c.CRLF+"Special Value: "+_createdcard.specialval);
 //BA.debugLine="main.search_cardimg.SetImage(j.GetBitmap)";
_main._search_cardimg.SetImage((javafx.scene.image.Image)(_j._getbitmap().getObject()));
 //BA.debugLine="Log(main.search_cardimg.Image.Width& \"x\" & main";
__c.LogImpl("46750224",BA.NumberToString(_main._search_cardimg.GetImage().getWidth())+"x"+BA.NumberToString(_main._search_cardimg.GetImage().getHeight()),0);
 //BA.debugLine="If export.batchmode = True Then";
if (_export._batchmode==__c.True) {
 //BA.debugLine="SetCard(createdcard)";
_setcard(_createdcard);
 };
 break; }
}
;
 }else {
 //BA.debugLine="If export.batchmode = True Then";
if (_export._batchmode==__c.True) {
 //BA.debugLine="Select j.JobName";
switch (BA.switchObjectToInt(_j._jobname,"c")) {
case 0: {
 //BA.debugLine="main.btnimportydk.Text = export.count & \"/\" &";
_main._btnimportydk.setText(BA.NumberToString(_export._count)+"/"+BA.NumberToString(_export._total)+" Completed.");
 //BA.debugLine="main.progbar.Progress = export.count/export.tot";
_main._progbar.setProgress(_export._count/(double)_export._total);
 //BA.debugLine="export.exporttimer.Enabled = True";
_export._exporttimer.setEnabled(__c.True);
 break; }
}
;
 };
 };
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Public jcode As String = \"\"";
_jcode = "";
 //BA.debugLine="Public q As String = \"\"";
_q = "";
 //BA.debugLine="Public q2 As String = \"\"";
_q2 = "";
 //BA.debugLine="Public str As String = \"\"";
_str = "";
 //BA.debugLine="Public str2 As String = \"\"";
_str2 = "";
 //BA.debugLine="Public createdcard As Card";
_createdcard = new anime.ygo.cm.searchcards._card();
 //BA.debugLine="Dim code As String = \"\"";
_code = "";
 //BA.debugLine="Dim tempcases As InputStream";
_tempcases = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLine="End Sub";
return "";
}
public static boolean  _setcard(anime.ygo.cm.searchcards._card _c) throws Exception{
anime.ygo.cm.searchcards._casetype _cexpt = null;
anywheresoftware.b4a.objects.collections.List _linklist = null;
anywheresoftware.b4a.objects.collections.List _newlinks = null;
int _i = 0;
 //BA.debugLine="Public Sub SetCard(c As Card) As Boolean";
 //BA.debugLine="settemplate.Set(settemplate.Get(c.cardtype))";
_settemplate._set(_settemplate._get(_c.cardtype));
 //BA.debugLine="Select Case settemplate.Get(c.cardtype)";
switch (BA.switchObjectToInt(_settemplate._get(_c.cardtype),10,11)) {
case 0: 
case 1: {
 break; }
default: {
 //BA.debugLine="Dim cexpt As casetype = CheckForException(c.id)";
_cexpt = _checkforexception(_c.id);
 //BA.debugLine="If cexpt.match = True Then";
if (_cexpt.match==__c.True) {
 //BA.debugLine="Select Case cexpt.format";
switch (BA.switchObjectToInt(_cexpt.format,"?,?","?",",?")) {
case 0: {
 //BA.debugLine="c.atk = \"?\"";
_c.atk = "?";
 //BA.debugLine="c.def = \"?\"";
_c.def = "?";
 break; }
case 1: {
 //BA.debugLine="c.atk = \"?\"";
_c.atk = "?";
 break; }
case 2: {
 //BA.debugLine="c.def = \"?\"";
_c.def = "?";
 break; }
}
;
 };
 //BA.debugLine="setattribute.set(setattribute.Get(c.Attribute))";
_setattribute._set(_setattribute._get(_c.attribute));
 //BA.debugLine="main.atktext.Text = c.atk";
_main._atktext.setText(_c.atk);
 //BA.debugLine="If settemplate.IsPendulum(settemplate.templateid";
if (_settemplate._ispendulum(_settemplate._templateidnum)) {
 //BA.debugLine="If c.specialval.Equals(\"null\") = False Then";
if (_c.specialval.equals("null")==__c.False) {
 //BA.debugLine="main.redtext.Text = c.specialval";
_main._redtext.setText(_c.specialval);
 }else {
 //BA.debugLine="main.redtext.Text = 0";
_main._redtext.setText("0");
 };
 //BA.debugLine="main.bluetext.Text = main.redtext.Text";
_main._bluetext.setText(_main._redtext.getText());
 //BA.debugLine="main.deftext.Text = c.def";
_main._deftext.setText(_c.def);
 //BA.debugLine="If main.search_cardimg.GetImage.Height > main.s";
if (_main._search_cardimg.GetImage().getHeight()>_main._search_cardimg.GetImage().getWidth()) {
 //BA.debugLine="main.cardimage.Height = main.card_art_dimensions";
_main._cardimage.setHeight(_main._card_art_dimensions.y+(_main._card_art_dimensions.y*0.215));
 //BA.debugLine="main.cardimage.Width = 40 + main.card_art_dimens";
_main._cardimage.setWidth(40+_main._card_art_dimensions.x);
 }else if(_main._search_cardimg.GetImage().getWidth()>_main._search_cardimg.GetImage().getHeight()) { 
 //BA.debugLine="main.cardimage.Width = main.card_art_dimensions.";
_main._cardimage.setWidth(_main._card_art_dimensions.x+(_main._card_art_dimensions.x*0.215));
 //BA.debugLine="main.cardimage.Height = 8 + main.card_art_dimens";
_main._cardimage.setHeight(8+_main._card_art_dimensions.y);
 };
 }else {
 //BA.debugLine="If settemplate.IsLink(settemplate.templateidnum";
if (_settemplate._islink(_settemplate._templateidnum)) {
 //BA.debugLine="main.deftext.Text = c.specialval";
_main._deftext.setText(_c.specialval);
 //BA.debugLine="initiatelink.Reset";
_initiatelink._reset();
 //BA.debugLine="Dim linklist As List = c.linkmarkers";
_linklist = new anywheresoftware.b4a.objects.collections.List();
_linklist = _c.linkmarkers;
 //BA.debugLine="Dim newlinks As List";
_newlinks = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="newlinks = initiatelink.GetMarkers(linklist)";
_newlinks = _initiatelink._getmarkers(_linklist);
 //BA.debugLine="For i = 0 To newlinks.Size - 1";
{
final int step160 = 1;
final int limit160 = (int) (_newlinks.getSize()-1);
for (_i = (int) (0); (step160 > 0 && _i <= limit160) || (step160 < 0 && _i >= limit160); _i += step160) {
 //BA.debugLine="initiatelink.Toggle(newlinks.Get(i),True)";
_initiatelink._toggle((int)(BA.ObjectToNumber(_newlinks.Get(_i))),__c.True);
 }
};
 //BA.debugLine="If main.cardimage.Height <> main.card_art_dimen";
if (_main._cardimage.getHeight()!=_main._card_art_dimensions.y) {
 //BA.debugLine="main.cardimage.Height = main.card_art_dimension";
_main._cardimage.setHeight(_main._card_art_dimensions.y+8);
 };
 //BA.debugLine="If main.cardimage.Width <> main.card_art_dimens";
if (_main._cardimage.getWidth()!=_main._card_art_dimensions.x) {
 //BA.debugLine="main.cardimage.Width = 40 + main.card_art_dimen";
_main._cardimage.setWidth(40+_main._card_art_dimensions.x);
 };
 }else {
 //BA.debugLine="main.levelslider.Value = c.level";
_main._levelslider.setValue(Double.parseDouble(_c.level));
 //BA.debugLine="main.deftext.Text = c.def";
_main._deftext.setText(_c.def);
 //BA.debugLine="If main.cardimage.Height <> main.card_art_dimen";
if (_main._cardimage.getHeight()!=_main._card_art_dimensions.y) {
 //BA.debugLine="main.cardimage.Height = main.card_art_dimension";
_main._cardimage.setHeight(_main._card_art_dimensions.y+8);
 };
 //BA.debugLine="If main.cardimage.Width <> main.card_art_dimens";
if (_main._cardimage.getWidth()!=_main._card_art_dimensions.x) {
 //BA.debugLine="main.cardimage.Width = 40 + main.card_art_dimen";
_main._cardimage.setWidth(40+_main._card_art_dimensions.x);
 };
 //BA.debugLine="Log(main.cardimage.Height)";
__c.LogImpl("46815790",BA.NumberToString(_main._cardimage.getHeight()),0);
 //BA.debugLine="Log(main.cardimage.Width)";
__c.LogImpl("46815791",BA.NumberToString(_main._cardimage.getWidth()),0);
 };
 }
;
 //BA.debugLine="setlevel.Set(c.level)";
_setlevel._set((int) (Double.parseDouble(_c.level)));
 //BA.debugLine="main.levelslider.Value = c.level";
_main._levelslider.setValue(Double.parseDouble(_c.level));
 break; }
}
;
 //BA.debugLine="CallSubDelayed2(main,\"openFileImg\",True)";
__c.CallSubDelayed2(ba,(Object)(_main.getObject()),"openFileImg",(Object)(__c.True));
 //BA.debugLine="Return True";
if (true) return __c.True;
 //BA.debugLine="End Sub";
return false;
}
}
