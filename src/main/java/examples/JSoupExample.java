// Example of the jSoup helpers (uk.co.elrivio.jSoup.jSoup): parses a small HTML string and prints a few query results.
package examples;

import org.jsoup.safety.Whitelist;

import uk.co.elrivio.jSoup.jSoup;

public class JSoupExample {
	/**
	 * Runs without JavaFX; only string parsing is involved.
	 */
	public static void main(String[] args) {
		// Attributes are left unquoted and a script element is appended, so that parsing and
		// cleaning both have something to handle.
		String html = "<div id=cards class=list><p class=name>Blue <b>Dragon</b></p>"
				+ "<a href='/c/1' data-id=1>Ember Drake</a><a href='/c/2' data-id=2>Dark Knight</a></div><script>x()</script>";
		// Newlines are removed so the parsed document prints on one line.
		System.out.println("parse_HTML:          " + jSoup.parse_HTML("<p>Hi").replace("\n", ""));
		// Prints only the first line of the element's HTML.
		System.out.println("getElementByID:      " + jSoup.getElementByID(html, "cards").lines().findFirst().get());
		System.out.println("getElementsByTag a:  " + jSoup.getElementsByTag(html, "a").getSize() + " elements");
		System.out.println("selectorElementText: " + jSoup.selectorElementText(html, "a").getObject());
		System.out.println("selectorElementAttr: " + jSoup.selectorElementAttr(html, "a", "href").getObject());
		System.out.println("selectorFirst:       " + jSoup.selectorFirst(html, "a[data-id=2]", "href"));
		// The basic whitelist keeps simple text tags and links but drops elements such as div and
		// script.
		System.out.println("clean_HTML (basic):  " + jSoup.clean_HTML(html, Whitelist.basic()));
	}
}
