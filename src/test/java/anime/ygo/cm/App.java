package anime.ygo.cm;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.application.Application;

/** Starts the program once per test run as its launcher does (Application.launch), and runs code on the FX thread. */
public final class App {
	private static boolean started;
	private static standin.StandInServer server;

	/** The stand-in servers, started once and left running for the whole test run. */
	static synchronized standin.StandInServer server() throws Exception {
		if (server == null)
			server = standin.StandInServer.start();
		return server;
	}

	/** Stops the stand-in servers (a server that is down); the next server() starts them anew. */
	static synchronized void stopServer() {
		server.stop();
		server = null;
	}

	public static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		server(); // before the program's first HTTPS call reads the trust store
		Thread t = new Thread(() -> Application.launch(main.class));
		t.setDaemon(true);
		t.start();
		while (main._mainform == null || main._mainform.stage == null)
			Thread.sleep(50);
		Platform.setImplicitExit(false);
		waitFor(() -> main._mainform.stage.isShowing());
	}

	public static <T> T fx(Callable<T> c) throws Exception {
		CompletableFuture<T> f = new CompletableFuture<T>();
		Platform.runLater(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable t) {
				f.completeExceptionally(t);
			}
		});
		return f.get(30, TimeUnit.SECONDS);
	}

	/** Waits (letting the FX thread run) until the condition, checked on the FX thread, holds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!fx(condition)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			Thread.sleep(50);
		}
	}
}
