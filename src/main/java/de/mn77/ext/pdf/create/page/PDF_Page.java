package de.mn77.ext.pdf.create.page;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * A4 page. Coordinates are points from the top left corner. The elements are kept and drawn by write().
 */
public class PDF_Page {

	private final PDDocument               doc;
	/**
	 * A4 in points, about 595 by 842.
	 */
	private final PDPage                   page      = new PDPage(PDRectangle.A4);
	private final ArrayList<A_PDF_Element> elements  = new ArrayList<>();
	private int                            fontSize  = 12;
	private float                          thickness = 1;
	/**
	 * These settings are read when an element is created, so a change only affects elements added
	 * afterwards.
	 */
	private Color                          fill      = Color.BLACK;


	/** Adds a new A4 page to the document */
	public PDF_Page(final PDDocument doc) {
		this.doc = doc;
		doc.addPage(this.page);
	}

	/** Size for the following texts */
	public void setFontSize(final int size) {
		this.fontSize = size;
	}

	/** Colour for the following rectangles, 0-255 */
	public void setFillColor(final int r, final int g, final int b) {
		// Values outside 0-255 throw IllegalArgumentException.
		this.fill = new Color(r, g, b);
	}

	/** Line width for the following lines and rectangles */
	public void setThickness(final float width) {
		this.thickness = width;
	}

	/** Text with its baseline at y */
	public PDF_Text newText(final int x, final int y, final String text) {
		return this.iAdd(new PDF_Text(x, this.iY(y), text, this.fontSize));
	}

	public PDF_Rectangle newRectangle(final int x, final int y, final int width, final int height) {
		// PDF rectangles start at their lower left corner, so the bottom edge y + height is
		// flipped: y 100 with height 50 gives about 842 - 150.
		return this.iAdd(new PDF_Rectangle(x, this.iY(y + height), width, height, this.fill, this.thickness));
	}

	public void newLine(final int x1, final int y1, final int x2, final int y2) {
		this.iAdd(new PDF_Line(x1, this.iY(y1), x2, this.iY(y2), this.thickness));
	}

	/** Draws all elements into the page's content stream */
	public void write() throws IOException {
		final PDPageContentStream cs = new PDPageContentStream(this.doc, this.page);
		try {
			for(final A_PDF_Element e : this.elements) {
				// Save and restore keep one element's line width or colour from reaching the next.
				cs.saveGraphicsState();
				e.draw(cs);
				cs.restoreGraphicsState();
			}
		}
		finally {
			// Closed even when an element fails to draw.
			cs.close();
		}
	}

	private <T extends A_PDF_Element> T iAdd(final T e) {
		this.elements.add(e);
		return e;
	}

	private float iY(final int y) {
		// Flips top-down coordinates into PDF's bottom-up ones: y 0 is the top edge, and y 100
		// lies about 742 points above the bottom.
		return this.page.getMediaBox().getHeight() - y;
	}

}
