/*
 * Lets a TagHandler act around every element that the android.text.Html parser handles, not only
 * the tags it doesn't know. On the first Html.TagHandler callback it records the output Editable,
 * saves the XMLReader's current content handler and installs itself in its place. From then on
 * every SAX event goes to that saved handler. Element starts and ends first pass through the
 * TagHandler's handleTag, then prepareTag and finishTag.
 */
package app.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class HtmlContentHandler implements ContentHandler, Html.TagHandler {
	/**
	 * Null until the first handleTag call installs this object. Every forwarding method
	 * dereferences it, so none of them may run before that call.
	 */
	public ContentHandler wrappedHandler;
	public Editable output;
	public TagHandler tagHandler;

	public HtmlContentHandler(TagHandler tagHandler) {
		this.tagHandler = tagHandler;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		this.wrappedHandler.characters(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {
		this.wrappedHandler.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		// Same sequence as startElement. On a closing tag, prepareTag runs before the default
		// handler closes the element and finishTag runs after it. A true from handleTag hides the
		// tag from the default handler.
		if (!this.tagHandler.handleTag(false, localName, this.output, null)) {
			this.tagHandler.prepareTag(false, localName, this.output, null);
			this.wrappedHandler.endElement(uri, localName, name);
			this.tagHandler.finishTag(false, localName, this.output, null);
		}
	}

	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
		this.wrappedHandler.endPrefixMapping(prefix);
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		// Installs only once. After the swap, the reader's handler is this object, and the saved
		// handler still reports unknown tags back through this method. Repeating the swap would
		// set wrappedHandler to this object itself and make forwarding recurse.
		if (this.wrappedHandler == null) {
			this.output = output;
			this.wrappedHandler = xmlReader.getContentHandler();
			xmlReader.setContentHandler(this);
		}
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		this.wrappedHandler.ignorableWhitespace(ch, start, length);
	}

	@Override
	public void processingInstruction(String target, String data) throws SAXException {
		this.wrappedHandler.processingInstruction(target, data);
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		this.wrappedHandler.setDocumentLocator(locator);
	}

	@Override
	public void skippedEntity(String name) throws SAXException {
		this.wrappedHandler.skippedEntity(name);
	}

	@Override
	public void startDocument() throws SAXException {
		this.wrappedHandler.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		if (!this.tagHandler.handleTag(true, localName, this.output, attributes)) {
			this.tagHandler.prepareTag(true, localName, this.output, attributes);
			this.wrappedHandler.startElement(uri, localName, name, attributes);
			this.tagHandler.finishTag(true, localName, this.output, attributes);
		}
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		this.wrappedHandler.startPrefixMapping(prefix, uri);
	}

}
