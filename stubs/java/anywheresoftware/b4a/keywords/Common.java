// Stand-in for the B4J runtime's Common keywords, written from their callers.
package anywheresoftware.b4a.keywords;

import java.lang.reflect.Field;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import javafx.animation.PauseTransition;
import javafx.application.Platform;
import javafx.util.Duration;

public class Common {
	public static final File File = null;
	public static final DateTime DateTime = null;
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	private static double density = 1;

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	/**
	 * The colour is ignored in this stub and the message goes to standard output, whereas the B4J
	 * runtime shows the line in that colour in the IDE's log.
	 */
	public static void LogImpl(String id, String message, int color) {
		System.out.println(message);
	}

	public static void LogDebug(String message) {
		System.out.println(message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static List ArrayToList(int[] array) {
		return ArrayToList(Arrays.stream(array).boxed().toArray());
	}

	public static String GetSystemProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}

	public static void setDensity(double dpi) {
		density = 1;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * density);
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
		PauseTransition p = new PauseTransition(Duration.millis(Math.max(1, milliseconds)));
		p.setOnFinished(e -> resume(ba, rsub, null));
		p.play();
	}

	/**
	 * The sender filter is ignored in this stub, so an event from any sender resumes the wait; in
	 * B4X, a Wait For with a sender resumes only for that sender.
	 */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
		ba.registerWaitFor(event, rsub);
	}

	private static void resume(BA ba, BA.ResumableSub rsub, Object[] result) {
		try {
			rsub.resume(ba, result);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The BA of a module (its class) or of a class instance. */
	private static BA targetBA(Object component) {
		try {
			if (component instanceof Class) {
				Field f = ((Class<?>) component).getField("ba");
				return (BA) f.get(null);
			}
			return ((B4AClass.ImplB4AClass) component).ba;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		return component != null && targetBA(component).subExists(sub);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		Platform.runLater(() -> targetBA(component).raiseEvent(null, sub));
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		Platform.runLater(() -> targetBA(component).raiseEvent(null, sub, argument));
	}
}
