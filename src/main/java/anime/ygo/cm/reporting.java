/*
 * Sends error reports by email through an SMTP client created in _process_globals. On each call
 * _senderrorreport sets the server, SSL, sender, recipient, subject and body, then sends. The body
 * combines the app version from config, the OS name, the current text of main's search field as
 * the card ID, and the given error message. Any exception in that sequence is logged and turned
 * into a False result.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class reporting {
	public static reporting mostCurrent = new reporting();
	public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.reporting", null);

	static {
		ba.loadHtSubs(reporting.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.reporting", ba);
		}
	}

	public static Common __c = null;
public static JFX _fx = null;
public static SMTPWrapper _smtp = null;
public static cssutils _cssutils = null;
public static dateutils _dateutils = null;
public static main _main = null;
public static config _config = null;
public static export _export = null;
public static settemplate _settemplate = null;
public static setattribute _setattribute = null;
public static searchcards _searchcards = null;
public static setlevel _setlevel = null;
public static initiatelink _initiatelink = null;
public static transfermode _transfermode = null;
public static httputils2service _httputils2service = null;
public static xuiviewsutils _xuiviewsutils = null;

	public static Class<?> getObject() {
		return anime.ygo.cm.reporting.class;
	}
public static String  _process_globals() throws Exception{
_fx = new JFX();
// The client is only created here; its server and account are set on every report call.
_smtp = new SMTPWrapper();
return "";
}
// Mails an error report; returns False if sending fails.
public static boolean  _senderrorreport(String _errormessage) throws Exception{
try {
// Port 465 is paired with SSL turned on just below.
_smtp.Initialize("smtp.gmail.com",(int) (465),"sender@reports.example","<SMTP_PASSWORD>","smtp");
_smtp.setUseSSL(__c.True);
_smtp.setSubject("Automated Card Error Report");
_smtp.MailFrom = "sender@reports.example";
_smtp.getTo().Add((Object)("project-<PROJECT_ID>@debugle.email"));
// The card ID line takes whatever is in the search box when the report is sent, so it is empty if
// that box is empty.
_smtp.setBody("AYGOCM Java Version: "+_config._getappversion()+"\n"+"OS Name: "+__c.GetSystemProperty("os.name","")+"\n"+"\n"+"Error Title: Issue with Card from Search Tool"+"\n"+"\n"+"Card ID (if applicable): "+_main._search_txt.getText()+"\n"+"\n"+"Error Message: "+_errormessage);
_smtp.Send(ba);
__c.LogImpl("412713993","Message Sent",0);
// True means only that no exception was thrown inside the try block.
return __c.True;
 } 
       catch (Exception e) {
			// The exception is stored first so that LastException can return it for the log line.
			ba.setLastException(e);
__c.LogImpl("412713996",BA.ObjectToString(__c.LastException(ba)),0);
return __c.False;
 }
}
}
