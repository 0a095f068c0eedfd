/*
 * Checks the static jSoup helpers on one HTML fragment. Some queries return HTML strings, some
 * return wrapped Element lists, and some return lists of text or attribute values; cleaning is
 * tested against jsoup's basic Whitelist. tags() unwraps a B4X List into its Elements' tag names
 * for comparison.
 */
package uk.co.elrivio.jSoup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.objects.collections.List;

class jSoupTest {
	/**
	 * Holds a class list, a relative and an absolute link, nested bold text and a script, so both
	 * the queries and the cleaning have something to keep or drop.
	 */
	static final String HTML = "<div id=main class='card big'><p class=name>Blue <b>Dragon</b></p>"
			+ "<a href='/c/1' data-id=1>One</a><a href='http://x.example/2' data-id=2>Two</a></div><script>bad()</script>";

	/** The tag names of a list of jsoup Elements. */
	static String tags(List l) {
		return ((java.util.List<?>) l.getObject()).stream().map(e -> ((Element) e).tagName()).collect(Collectors.joining(","));
	}

	@Test
	void queriesReturnWhatJsoupFinds() {
		assertTrue(jSoup.parse_HTML("<p>a").contains("<body>\n  <p>a</p>"));
		assertTrue(jSoup.getElementByID(HTML, "main").startsWith("<div id=\"main\" class=\"card big\">"));
		// A missing id, like a selector that matches nothing, gives an empty string rather than
		// null.
		assertEquals("", jSoup.getElementByID(HTML, "none"));
		assertEquals("div", tags(jSoup.getElementsByClass(HTML, "big")));
		assertEquals("a,a", tags(jSoup.getElementsByTag(HTML, "a")));
		assertEquals("Two", ((Element) jSoup.getElementsByAttributeValue(HTML, "data-id", "2").Get(0)).text());
		assertEquals("b", tags(jSoup.getElementsContainingOwnText(HTML, "Dragon")));
		assertEquals("b", tags(jSoup.selector(HTML, "p.name > b")));
		assertEquals("1", jSoup.selectorFirst(HTML, "a", "data-id"));
		// With an empty attribute name, the first match's outer HTML comes back.
		assertEquals("<b>Dragon</b>", jSoup.selectorFirst(HTML, "b", ""));
		assertEquals("", jSoup.selectorFirst(HTML, "table", "id"));
		assertEquals(java.util.List.of("One", "Two"), jSoup.selectorElementText(HTML, "a").getObject());
		assertEquals(java.util.List.of("/c/1", "http://x.example/2"), jSoup.selectorElementAttr(HTML, "a", "href").getObject());
		// innerhtml is not an attribute of p; given that name, the helper returns each element's
		// inner HTML instead.
		assertEquals(java.util.List.of("Blue <b>Dragon</b>"), jSoup.selectorElementAttr(HTML, "p", "innerhtml").getObject());
	}

	@Test
	void cleaningKeepsOnlyWhatTheWhitelistAllows() {
		// The basic Whitelist drops the div and the script, keeps the bold text and adds
		// rel="nofollow" to links; the relative href is removed because no base URI is given.
		assertEquals("<p>Blue <b>Dragon</b></p><a rel=\"nofollow\">One</a><a href=\"http://x.example/2\" rel=\"nofollow\">Two</a>",
				jSoup.clean_HTML(HTML, Whitelist.basic()));
		// With a base URI, the relative link is kept, resolved to an absolute one.
		assertTrue(jSoup.clean_Whitelist(HTML, "http://x.example", Whitelist.basic()).contains("<a href=\"http://x.example/c/1\""));
		// The div and the script are not allowed by the basic Whitelist, so the fragment is not
		// valid.
		assertFalse(jSoup.isValid(HTML, Whitelist.basic()));
	}
}
