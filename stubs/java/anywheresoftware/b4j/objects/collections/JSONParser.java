// Stand-in for the B4J runtime's JSONParser, written from its callers: objects become Map.MyMap, arrays lists.
package anywheresoftware.b4j.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Reads JSON by recursive descent, with one cursor shared by all its methods. Objects become MyMap
 * and arrays become ArrayList. Whole numbers become Integer when they fit an int and Long
 * otherwise; other numbers become Double.
 */
public class JSONParser {
	private String text;
	private int pos;

	public void Initialize(String text) {
		this.text = text;
		this.pos = 0;
	}

	public Map NextObject() {
		return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) value());
	}

	public List NextArray() {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List<?>) value());
	}

	private char next() {
		while (Character.isWhitespace(text.charAt(pos)))
			pos++;
		return text.charAt(pos);
	}

	private void expect(char c) {
		if (next() != c)
			throw new IllegalArgumentException("JSON: expected '" + c + "' at " + pos);
		pos++;
	}

	private Object value() {
		char c = next();
		if (c == '{') {
			pos++;
			Map.MyMap m = new Map.MyMap();
			if (next() == '}') {
				pos++;
				return m;
			}
			do {
				String key = string();
				expect(':');
				m.put(key, value());
			} while (more('}'));
			return m;
		}
		if (c == '[') {
			pos++;
			ArrayList<Object> l = new ArrayList<Object>();
			if (next() == ']') {
				pos++;
				return l;
			}
			do
				l.add(value());
			while (more(']'));
			return l;
		}
		if (c == '"')
			return string();
		for (String word : new String[] { "true", "false", "null" }) {
			if (text.startsWith(word, pos)) {
				pos += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		}
		int start = pos;
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0)
			pos++;
		String n = text.substring(start, pos);
		if (n.isEmpty())
			throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + start);
		if (n.matches("-?\\d+")) {
			long l = Long.parseLong(n);
			return l == (int) l ? (Object) (int) l : (Object) l;
		}
		return Double.parseDouble(n);
	}

	private boolean more(char close) {
		char c = next();
		pos++;
		if (c == ',')
			return true;
		if (c != close)
			throw new IllegalArgumentException("JSON: expected ',' or '" + close + "' at " + (pos - 1));
		return false;
	}

	private String string() {
		expect('"');
		StringBuilder sb = new StringBuilder();
		while (true) {
			char c = text.charAt(pos++);
			if (c == '"')
				return sb.toString();
			if (c == '\\') {
				c = text.charAt(pos++);
				switch (c) {
				case 'n': sb.append('\n'); break;
				case 't': sb.append('\t'); break;
				case 'r': sb.append('\r'); break;
				case 'b': sb.append('\b'); break;
				case 'f': sb.append('\f'); break;
				case 'u': sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
				default: sb.append(c);
				}
			} else
				sb.append(c);
		}
	}
}
