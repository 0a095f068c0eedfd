// Stand-in for the outside hosts the card maker talks to (db.ygoprodeck.com, images.ygoprodeck.com,
// downloads.example, cardmaker.example, smtp.gmail.com), none of which is reachable here: HTTPS on 127.0.0.1:443
// and GreenMail SMTPS on 127.0.0.1:465, with a self-signed keystore made by keytool at start.
// stubs/hosts points the names at this machine; the card list is stubs/cards.jsonl, the static files stubs/www.
package standin;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import jakarta.mail.internet.MimeMessage;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
	public static final String PASSWORD = "changeit";
	private static final Pattern ID = Pattern.compile("\"id\":(\\d+)"), NAME = Pattern.compile("\"name\":\"([^\"]*)\""),
			IMAGE = Pattern.compile("/images/cards_cropped/(\\d+)\\.jpg");
	private final Path dir, www, keystore, mailDir;
	private final List<String> cards = new ArrayList<>();
	private HttpsServer https;
	private ExecutorService pool;
	private GreenMail mail;
	private Thread printer;
	private volatile boolean running = true;
	private int seen, saved;

	private StandInServer(Path projectDir) {
		dir = projectDir.toAbsolutePath().normalize();
		www = dir.resolve("stubs/www");
		keystore = dir.resolve("target/standin/keystore.p12");
		mailDir = dir.resolve("target/standin/mail");
	}

	public static StandInServer start() throws Exception {
		return start(Path.of(""));
	}

	public static StandInServer start(Path projectDir) throws Exception {
		StandInServer s = new StandInServer(projectDir);
		try {
			s.run();
		} catch (Exception e) {
			s.stop();
			throw e;
		}
		return s;
	}

	public static void main(String[] args) throws Exception {
		StandInServer s = start();
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		System.out.println("Stand-in servers running: HTTPS 127.0.0.1:443, SMTPS 127.0.0.1:465");
		Thread.currentThread().join();
	}

	/** The mails GreenMail has received so far. */
	public MimeMessage[] received() {
		return mail.getReceivedMessages();
	}

	public Path keystore() {
		return keystore;
	}

	private void run() throws Exception {
		for (String line : Files.readAllLines(dir.resolve("stubs/cards.jsonl")))
			if (line.trim().startsWith("{")) cards.add(line.trim());
		if (!Files.exists(keystore)) makeKeystore();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(keystore)) {
			store.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(store, PASSWORD.toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ctx));
		https.createContext("/", this::handle);
		https.setExecutor(pool = Executors.newCachedThreadPool());
		https.start();

		System.setProperty("greenmail.tls.keystore.file", keystore.toString());
		System.setProperty("greenmail.tls.keystore.password", PASSWORD);
		ServerSetup smtps = new ServerSetup(465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS);
		smtps.setServerStartupTimeout(30000); // GreenMail's 2 s is too short on a busy machine
		// Authentication is turned off, so any client can send mail here without logging in,
		// unlike smtp.gmail.com, which requires an authenticated login before it accepts mail.
		mail = new GreenMail(smtps)
				.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		mail.start();
		Files.createDirectories(mailDir);
		try (Stream<Path> old = Files.list(mailDir)) {
			saved = (int) old.count();
		}
		printer = new Thread(() -> {
			while (running) {
				printMail();
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "stand-in mail printer");
		printer.setDaemon(true);
		printer.start();
	}

	// Self-signed key with a SAN for every name in stubs/hosts and for 127.0.0.1.
	private void makeKeystore() throws Exception {
		Files.createDirectories(keystore.getParent());
		StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
		for (String line : Files.readAllLines(dir.resolve("stubs/hosts"))) {
			String[] t = line.trim().split("\\s+");
			if (!line.trim().startsWith("#"))
				for (int i = 1; i < t.length; i++) san.append(",dns:").append(t[i]);
		}
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
				"-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=Stand-in servers",
				"-ext", san.toString(), "-storetype", "PKCS12", "-keystore", keystore.toString(), "-storepass", PASSWORD,
				"-keypass", PASSWORD).inheritIO().start();
		if (p.waitFor() != 0) throw new IOException("keytool failed making " + keystore);
	}

	private synchronized void printMail() {
		MimeMessage[] msgs = mail.getReceivedMessages();
		while (seen < msgs.length) {
			MimeMessage m = msgs[seen++];
			try {
				Object content = m.getContent();
				String n = String.valueOf(++saved);
				System.out.println("Stand-in SMTPS mail " + n + ": from " + m.getHeader("From", ", ") + " to "
						+ m.getHeader("To", ", ") + "\nSubject: " + m.getSubject() + "\n"
						+ (content instanceof String ? content : GreenMailUtil.getBody(m)));
				try (OutputStream out = Files.newOutputStream(mailDir.resolve(n + ".eml"))) {
					m.writeTo(out);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void stop() {
		running = false;
		try {
			if (printer != null) printer.join(1000);
		} catch (InterruptedException ignored) {
		}
		if (mail != null) {
			if (mail.isRunning()) printMail();
			mail.stop();
		}
		if (https != null) https.stop(0);
		if (pool != null) pool.shutdownNow();
	}

	private void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			Matcher img = IMAGE.matcher(path);
			String card = img.matches() ? find("id", img.group(1)).stream().findFirst().orElse(null) : null;
			Path file = www.resolve(path.substring(1)).normalize();
			if (path.equals("/api/v7/cardinfo.php")) cardInfo(ex);
			else if (card != null) send(ex, 200, "image/jpeg", jpeg(card));
			else if (path.equals("/TXT/aygojavaversion.txt")) send(ex, 200, "text/plain", "2.2".getBytes());
			else if (file.startsWith(www) && Files.isRegularFile(file))
				send(ex, 200, (path.startsWith("/html/") ? "text/html" : "text/plain") + "; charset=utf-8", Files.readAllBytes(file));
			else send(ex, 404, "text/plain", "Not found".getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// id= (exact), name= (exact, any case), fname= (name contains, any case); all given must hold.
	private void cardInfo(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String kv : raw == null ? new String[0] : raw.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT));
		}
		List<String> hits = new ArrayList<>(cards);
		q.forEach((k, v) -> hits.retainAll(find(k, v)));
		if (hits.isEmpty()) send(ex, 400, "application/json", "{\"error\":\"No card matching your query was found in the database.\"}".getBytes());
		else send(ex, 200, "application/json", ("{\"data\":[" + String.join(",", hits) + "]}").getBytes(StandardCharsets.UTF_8));
	}

	private List<String> find(String key, String value) {
		List<String> r = new ArrayList<>();
		for (String c : cards) {
			String id = field(ID, c), name = field(NAME, c).toLowerCase(Locale.ROOT);
			// Any key other than id, name or fname keeps every card, so other query parameters are
			// ignored, whereas the real cardinfo.php endpoint filters on parameters such as type,
			// race or attribute.
			if (key.equals("id") ? id.equals(value) : key.equals("name") ? name.equals(value) : !key.equals("fname") || name.contains(value))
				r.add(c);
		}
		return r;
	}

	private static String field(Pattern p, String card) {
		Matcher m = p.matcher(card);
		return m.find() ? m.group(1) : "";
	}

	// One flat colour per card; pendulum art is wider than high, like the real cropped pendulum pictures.
	private static byte[] jpeg(String card) throws IOException {
		int w = card.contains("Pendulum") ? 400 : 300, h = 300;
		int[] px = new int[w * h];
		Arrays.fill(px, Color.HSBtoRGB(Long.parseLong(field(ID, card)) % 8 / 8f, 0.4f, 0.8f));
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		img.setRGB(0, 0, w, h, px, 0, w);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		System.out.println("Stand-in HTTPS " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
				+ ex.getRequestURI() + " -> " + code);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
	}
}
