// Stand-in for the B4J runtime's SMTP object, written from its callers: sends a plain text mail through angus-mail.
package anywheresoftware.b4a.net;

import java.util.ArrayList;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

public class SMTPWrapper {
	public String MailFrom = "";
	private String host, user, password;
	private int port;
	private boolean useSSL;
	private String subject = "", body = "";
	private final List to = new List();

	public void Initialize(String server, int port, String user, String password, String eventName) {
		this.host = server;
		this.port = port;
		this.user = user;
		this.password = password;
		to.setObject(new ArrayList<Object>());
	}

	public void setUseSSL(boolean useSSL) {
		this.useSSL = useSSL;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public List getTo() {
		return to;
	}

	/** The address as given, unparsed. */
	private static InternetAddress address(String a) {
		InternetAddress ia = new InternetAddress();
		ia.setAddress(a);
		return ia;
	}

	/** Sends the mail; returns once the server has taken it and throws when it has not. */
	public Object Send(BA ba) throws Exception {
		Properties p = new Properties();
		String protocol = useSSL ? "smtps" : "smtp";
		p.put("mail." + protocol + ".host", host);
		p.put("mail." + protocol + ".port", String.valueOf(port));
		p.put("mail." + protocol + ".auth", "true");
		p.put("mail." + protocol + ".connectiontimeout", "10000");
		p.put("mail." + protocol + ".timeout", "10000");
		Session session = Session.getInstance(p);
		MimeMessage m = new MimeMessage(session);
		m.setFrom(address(MailFrom));
		InternetAddress[] rcpt = new InternetAddress[to.getSize()];
		for (int i = 0; i < rcpt.length; i++)
			rcpt[i] = address(String.valueOf(to.Get(i)));
		m.setRecipients(Message.RecipientType.TO, rcpt);
		m.setSubject(subject);
		m.setText(body);
		try (Transport t = session.getTransport(protocol)) {
			t.connect(host, port, user, password);
			t.sendMessage(m, rcpt); // as given: parsing the header back fails on a placeholder address
		}
		return null;
	}
}
