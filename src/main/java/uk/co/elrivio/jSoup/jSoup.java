/*
 * Static helpers that expose jsoup to B4X code as plain strings or B4X Lists. Each call parses its
 * input afresh, whether a string, file, stream or URL, and keeps no state, so repeated queries on
 * the same HTML each re-parse it. Parse and fetch methods return the resulting Document serialized
 * with toString. Query methods run one jsoup search and copy each matched Element into a List
 * backed by a new ArrayList. The clean and isValid methods hand the caller's Whitelist to jsoup's
 * sanitizer.
 */
package uk.co.elrivio.jSoup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * ShortName is the type name seen from B4X code.
 */
@BA.ShortName("jSoup")
@BA.Version(0.15F)
@BA.Author("Wrapped by Alex Sample")
public class jSoup {

	public static String clean_HTML(String bodyHTML,Whitelist wList){
		//Function clean_HTML(bodyHTML As String, whitelist As Whitelist) As String
		String html;
		// jsoup treats the input as a body fragment and keeps only the tags and attributes the
		// whitelist allows, returning the body HTML.
		html = Jsoup.clean(bodyHTML, wList);
		return html;
	}

	public static String clean_Whitelist(String bodyHTML,String baseURL,Whitelist wList) {
		//jSoup.clean_Whitelist: Function clean_Whitelist(bodyHTML As String, baseUrl As String, whitelist As Whitelist) As String
		String html;
		// baseURL lets relative links resolve, so whitelisted link protocols can be checked
		// against absolute URLs.
		html = Jsoup.clean(bodyHTML, baseURL,wList);
		return html;
	}

	public static String clean_Output(String bodyHTML,String baseURL,Whitelist wList,Document.OutputSettings outSetting) {
		//jSoup.clean_Output: Function clean_Output(bodyHTML As String, baseUrl As String, whitelist As Whitelist, outputSettings As OutputSettings) As String
		String html;
		// outSetting controls how the cleaned HTML is serialized, for example pretty-printing.
		html = Jsoup.clean(bodyHTML, baseURL, wList, outSetting);
		return html;
	}

	public static String connect(String url) throws IOException {
		//jSoup.connect: Function connect(url As String) As String
		String html;
		// Plain GET with jsoup's default connection settings; network and HTTP error statuses
		// surface as IOException.
		html = Jsoup.connect(url).get().toString();
		return html;
	}
	
	public static String connectXtra(String url, String ua, int timeout,String accept,String acceptencoding,boolean followredirects,boolean ignoreContentType,boolean ignoreHttpErrors,int maxbodysize,String referrer) throws IOException {
		//accept, acceptencoding and maxbodysize are not applied to the connection
		String html;
		// Each argument sets one request option before the single GET; timeout is in milliseconds.
		html = Jsoup.connect(url).userAgent(ua).timeout(timeout).followRedirects(followredirects).ignoreContentType(ignoreContentType).ignoreHttpErrors(ignoreHttpErrors).referrer(referrer).get().toString();
		return html;
	}
	
	public static Boolean isValid(String bodyHTML, Whitelist wList) {
		//jsoup.isValid: Sub isValid(bodyHTML As String, whitelist As Whitelist) As Boolean
		return Jsoup.isValid(bodyHTML, wList);
	}

	public static String parse_file_URI(File fileToParse,String charSet,String baseURI) throws IOException {
		//jSoup.parse_file_URI: Function parse_file_URI(in As File, charsetName As String, baseUri As String) As String
		String html;
		// An empty baseURI selects the two-argument overload, which takes its base from the file's
		// own location.
		if(!"".equals(baseURI))
			html = Jsoup.parse(fileToParse, charSet, baseURI).toString();
		else
			html = Jsoup.parse(fileToParse, charSet).toString();
		return html;
	}

	public static String parse_InputStream(InputStream in,String charset,String baseURI) throws IOException {
		//jSoup.parse_InputStream: Function parse_InputStream(in As InputStream, charsetName As String, baseUri As String) As String
		String html;
		// Reads the stream to its end; charset and baseURI go straight to jsoup.
		html = Jsoup.parse(in, charset, baseURI).toString();
		return html;
	}

	public static String parse_InputStream_Parser(InputStream in,String charset,String baseURI,Parser p) throws IOException {
		//jSoup.parse_InputStream_Parser: Function parse_InputStream_Parser(in As InputStream, charsetName As String, baseUri As String, parser As Parser) As String
		String html;
		// The Parser chooses the mode, for example an XML parser instead of HTML.
		html = Jsoup.parse(in, charset, baseURI, p).toString();
		return html;
	}

	public static String parse_HTML(String html) {
		//jSoup.parse_HTML: Function parse_HTML(html As String) As String
		String newhtml;
		// Parsing adds any missing html, head and body elements, so a fragment such as "<p>a"
		// comes back as a full document.
		newhtml = Jsoup.parse(html).toString();
		return newhtml;
	}

	public static String parse_HTML_URI(String html,String baseUri) {
		//jSoup.parse_HTML_URI: Function parse_HTML_URI(html As String, baseUri As String) As String
		String newhtml;
		newhtml = Jsoup.parse(html, baseUri).toString();
		return newhtml;
	}

	public static String parse_HTML_Parser(String html,String baseUri, Parser p) {
		//jSoup.parse_HTML_Parser: Function parse_HTML_Parser(html As String, baseUri As String, parser As Parser) As String
		String newhtml;
		newhtml = Jsoup.parse(html, baseUri, p).toString();
		return newhtml;
	}

	public static String parse_URL_Timeout(URL url, int timeoutMillis) throws IOException {
		//jSoup.parse_URL_Timeout: Function parse_URL_Timeout(url As URL, timeoutMillis As Int) As String
		String html;
		// Fetches the URL with a GET and gives up after timeoutMillis.
		html = Jsoup.parse(url, timeoutMillis).toString();
		return html;
	}

	public static String parse_BodyFragment(String html) {
		//jSoup.parse_BodyFragment: Function parse_BodyFragment(bodyHtml As String) As String
		Document html2;
		html2 = Jsoup.parseBodyFragment(html);
		// Returns only the body element's HTML, whereas parse_BodyFragment_URI serializes the
		// whole wrapping document.
		return html2.body().toString();
	}

	public static String parse_BodyFragment_URI(String html,String baseUri) {
		//jSoup.parse_BodyFragment_URI: Function parse_BodyFragment_URI(bodyHtml As String, baseUri As String) As String
		String newhtml;
		newhtml = Jsoup.parseBodyFragment(html, baseUri).toString();
		return newhtml;
	}

	public static String getElementByID(String html, String eID) {
		//jSoup.getElementByID: Function getElementByID(html As String, eID As String) As String
		Element el;
		String el2;
		el = Jsoup.parse(html).getElementById(eID);
		el2= el == null ? "" : el.toString();
		return el2;
	}

	public static List getAllElements(String html) {
		//jSoup.getAllElements: Function getAllElements(html As String) As List
		List l=new List();
		// The list holds jsoup Element objects, not strings, and the document root itself is the
		// first entry.
		Elements els = Jsoup.parse(html).getAllElements();
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttribute(String html,String key) {
		//jSoup.getElementsByAttribute: Function getElementsByAttribute(html As String, key As String) As List
		List l=new List();
		// Matches elements that carry the attribute, whatever its value.
		Elements els = Jsoup.parse(html).getElementsByAttribute(key);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttributeStarting(String html,String keyPrefix) {
		//jSoup.getElementsByAttributeStarting: Function getElementsByAttributeStarting(html As String, keyPrefix As String) As List
		List l=new List();
		// The prefix applies to attribute names, so "data-" matches data-id and data-name.
		Elements els = Jsoup.parse(html).getElementsByAttributeStarting(keyPrefix);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttributeValue(String html,String key, String value) {
		//jSoup.getElementsByAttributeValue: Function getElementsByAttributeValue(html As String, key As String, value As String) As List
		List l=new List();
		// Matches elements whose attribute equals value.
		Elements els = Jsoup.parse(html).getElementsByAttributeValue(key,value);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttributeValueContaining(String html,String key, String match) {
		//jSoup.getElementsByAttributeValueContaining: Function getElementsByAttributeValueContaining(html As String, key As String, match As String) As List
		List l=new List();
		// Matches elements whose attribute value contains match anywhere.
		Elements els = Jsoup.parse(html).getElementsByAttributeValueContaining(key,match);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttributeValueEnding(String html,String key, String valueSuffix) {
		//jSoup.getElementsByAttributeValueEnding: Function getElementsByAttributeValueEnding(html As String, key As String, valueSuffix As String) As List
		List l=new List();
		// Matches elements whose attribute value ends with valueSuffix.
		Elements els = Jsoup.parse(html).getElementsByAttributeValueEnding(key,valueSuffix);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttributeValueMatching(String html,String key, String regex) {
		//jSoup.getElementsByAttributeValueMatching: Function getElementsByAttributeValueMatching(html As String, key As String, regex As String) As List
		List l=new List();
		// jsoup compiles the regex string itself; a malformed one throws.
		Elements els = Jsoup.parse(html).getElementsByAttributeValueMatching(key,regex);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttributeValueMatching2(String html, String key, String regex) {
		//jSoup.getElementsByAttributeValueMatching2: Function getElementsByAttributeValueMatching2(html As String, key As String, regex As String) As List
		List l=new List();
		// Makes the same call as getElementsByAttributeValueMatching.
		Elements els = Jsoup.parse(html).getElementsByAttributeValueMatching(key,regex);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttributeValueNot(String html,String key, String value) {
		//jSoup.getElementsByAttributeValueNot: Function getElementsByAttributeValueNot(html As String, key As String, value As String) As List
		List l=new List();
		// Matches elements whose attribute value differs from value.
		Elements els = Jsoup.parse(html).getElementsByAttributeValueNot(key,value);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByAttributeValueStarting(String html,String key, String valuePrefix) {
		//jSoup.getElementsByAttributeValueStarting: Function getElementsByAttributeValueStarting(html As String, key As String, valuePrefix As String) As List
		List l=new List();
		// Matches elements whose attribute value begins with valuePrefix.
		Elements els = Jsoup.parse(html).getElementsByAttributeValueStarting(key,valuePrefix);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByClass(String html,String className) {
		//jSoup.getElementsByClass: Function getElementsByClass(html As String, className As String) As List
		List l=new List();
		// className is compared against each entry of an element's class list, so "btn" matches
		// class="btn big".
		Elements els = Jsoup.parse(html).getElementsByClass(className);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByIndexEquals(String html,int index) {
		//jSoup.getElementsByIndexEquals: Function getElementsByIndexEquals(html As String, index As Int) As List
		List l=new List();
		// index is the zero-based position among an element's siblings, so 0 returns every first
		// child.
		Elements els = Jsoup.parse(html).getElementsByIndexEquals(index);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByIndexGreaterThan(String html,int index) {
		//jSoup.getElementsByIndexGreaterThan: Function getElementsByIndexGreaterThan(html As String, index As Int) As List
		List l=new List();
		// Strictly greater: with index 1, only the third and later siblings are matched.
		Elements els = Jsoup.parse(html).getElementsByIndexGreaterThan(index);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByIndexLessThan(String html,int index) {
		//jSoup.getElementsByIndexLessThan: Function getElementsByIndexLessThan(html As String, index As Int) As List
		List l=new List();
		// Strictly less: with index 1, only first children are matched.
		Elements els = Jsoup.parse(html).getElementsByIndexLessThan(index);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsByTag(String html, String tag) {
		//jSoup.getElementsByTag: Function getElementsByTag(html As String, TagName As String) As List
		List l=new List();
		// Matches by element name, for example "a" or "div".
		Elements els = Jsoup.parse(html).getElementsByTag(tag);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsContainingOwnText(String html, String Text) {
		//jSoup.getElementsContainingOwnText: Function getElementsContainingOwnText(html As String, searchText As String) As List
		List l=new List();
		// Looks only at each element's direct text, so ancestors of the matching element are not
		// returned.
		Elements els = Jsoup.parse(html).getElementsContainingOwnText(Text);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsContainingText(String html, String searchText) {
		//jSoup.getElementsContainingText: Function getElementsContainingText(html As String, searchText As String) As List
		List l=new List();
		// Includes text from descendants, so every ancestor of the element holding the text is
		// returned too.
		Elements els = Jsoup.parse(html).getElementsContainingText(searchText);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsMatchingOwnText(String html,Pattern pattern) {
		//jSoup.getElementsMatchingOwnText: Function getElementsMatchingOwnText(html As String, pattern As Pattern) As List
		List l=new List();
		// Takes a compiled Pattern; getElementsMatchingOwnText2 takes the regex as a string.
		Elements els = Jsoup.parse(html).getElementsMatchingOwnText(pattern);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsMatchingOwnText2(String html, String regex) {
		//jSoup.getElementsMatchingOwnText2: Function getElementsMatchingOwnText2(html As String, regex As String) As List
		List l=new List();
		// Same search as getElementsMatchingOwnText, with the regex compiled by jsoup.
		Elements els = Jsoup.parse(html).getElementsMatchingOwnText(regex);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsMatchingTextPattern(String html, Pattern pattern) {
		//jSoup.getElementsMatchingTextPattern: Function getElementsMatchingTextPattern(html As String, pattern As Pattern) As List
		List l=new List();
		// Matches the combined text of an element and its descendants, so ancestors match as well.
		Elements els = Jsoup.parse(html).getElementsMatchingText(pattern);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List getElementsMatchingText(String html, String regex) {
		//jSoup.getElementsMatchingText: Function getElementsMatchingText(html As String, regex As String) As List
		List l=new List();
		// String form of getElementsMatchingTextPattern.
		Elements els = Jsoup.parse(html).getElementsMatchingText(regex);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static List selector(String html,String cssQuery) {
		//jSoup.selector: Function selector(html As String, cssQuery As String) As List
		List l=new List();
		// Returns every element matched by a CSS query such as "a[href]", in document order.
		Elements els = Jsoup.parse(html).select(cssQuery);
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			l.Add(el);
		}
		return l;
	}

	public static String selectorFirst(String html,String cssQuery,String attr) {
	//jSoup.selectorFirst: Function selectorFirst(html As String, cssQuery As String, attr As String) As String
		Element el = Jsoup.parse(html).select(cssQuery).first();
		if (el !=null){
			// An empty attr returns the element's full HTML. Otherwise attr returns the attribute
			// value, and jsoup gives "" when the element lacks it.
			if ("".equals(attr)){
				System.out.println("No attrib passed");
				return el.toString();
			}else{
				return el.attr(attr);
			}
		}else{
			// No match also returns "", so callers cannot tell it apart from a missing or empty
			// attribute.
			System.out.println("Empty");
			return "";
		}
	}
	
	public static List selectorElementText(String html,String cssQuery) {
		//jSoup.selectorElementText: Function selectorElementText(html As String, cssQuery As String) As List
		Elements els = Jsoup.parse(html).select(cssQuery);
		List l=new List();
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		for (Element el : els) {
			// Each entry is the element's combined, whitespace-normalized text, including its
			// descendants'.
			l.Add(el.text());
		}
		return l;
	}

	public static List selectorElementAttr(String html,String cssQuery,String attr){
		//jSoup.selectorElementAttr: Function selectorElementAttr(html As String, cssQuery As String, attr As String) As List
		Elements els = Jsoup.parse(html).select(cssQuery);
		List l=new List();
		ArrayList l2 = new ArrayList();
		l.setObject(l2);
		// "outerhtml" and "innerhtml" are reserved lowercase names, so an attribute actually
		// called either cannot be read here. Any other value is looked up as an attribute, giving
		// "" for elements without it.
		if ("outerhtml".equals(attr)){
			for (Element el : els) {
				l.Add(el.outerHtml());
			}
		} else if("innerhtml".equals(attr)){
			for (Element el : els) {
				l.Add(el.html());
			}		
		}else{
			for (Element el : els) {
				l.Add(el.attr(attr));
			}
		}
		return l;
	}
}
