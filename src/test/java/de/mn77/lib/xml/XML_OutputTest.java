/*
 * Tests XML_Output writing into a byte stream. It checks the escaping of quotes, angle brackets
 * and ampersands in attributes and text, that attributNull with null writes no attribute, and that
 * ISO-8859-1 output parses back with its umlauts intact.
 */
package de.mn77.lib.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

class XML_OutputTest {

	@Test
	void schreibtElementeAttributeUndText() throws Exception {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final XML_Output x = new XML_Output(out);
		x.oeffnen("liste");
		x.attribut("name", "a\"<b>&");
		x.attributNull("leer", null);
		x.schnell("eintrag", "1 < 2 & 3 > 2");
		x.schliessen("liste");
		x.fertig();
		// The attribute "leer" is absent from the expected output because attributNull was given
		// null.
		assertEquals("<?xml version=\"1.0\" ?>\n<liste name=\"a&quot;&lt;b&gt;&amp;\"><eintrag>1 &lt; 2 &amp; 3 &gt; 2</eintrag>\n</liste>\n", out.toString(StandardCharsets.UTF_8));
	}

	@Test
	void isoLatin1LiestSichZurueck() throws Exception {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final XML_Output x = new XML_Output(out, "ISO-8859-1");
		x.schnell("text", "Grüße");
		x.fertig();
		// The bytes are parsed instead of compared as text, so the check rests on what an XML
		// parser reads from them.
		assertEquals("Grüße", DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement().getTextContent());
	}

}
