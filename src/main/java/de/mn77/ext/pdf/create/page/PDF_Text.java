/*
 * Writes a single line of text at a fixed point on a PDFBox content stream, in the standard
 * Helvetica font at a size that can be changed before drawing.
 */
package de.mn77.ext.pdf.create.page;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Black Helvetica text, y is the baseline.
 */
public class PDF_Text extends A_PDF_Element {

	private static final PDType1Font FONT = new PDType1Font(Standard14Fonts.FontName.HELVETICA);

	private final float  x, y;
	private final String text;
	private int          size;


	PDF_Text(final float x, final float y, final String text, final int size) {
		this.x = x;
		this.y = y;
		this.text = text;
		this.size = size;
	}

	public void setFontsize(final int size) {
		this.size = size;
	}

	@Override
	void draw(final PDPageContentStream cs) throws IOException {
		cs.beginText();
		cs.setFont(PDF_Text.FONT, this.size);
		// The offset is taken from the origin inside a fresh text object, so x and y place the
		// start of the baseline directly.
		cs.newLineAtOffset(this.x, this.y);
		cs.showText(this.text);
		cs.endText();
	}

}
