package app.popup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Colour values of the popup's HTML, as HtmlTagHandler.parseColor reads them. */
public class IntParserTest {

    @Test
    public void anEmptyValueGivesTheDefault() {
        assertEquals(-1, IntParser.parseInt("", -1));
    }
}
