/*
 * Draws one rectangle onto a PDFBox content stream. The constructor fixes position, size, colour
 * and line width, setStyle picks fill, stroke or both, and draw writes the path and the matching
 * paint operator.
 */
package de.mn77.ext.pdf.create.page;

import java.awt.Color;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Rectangle in one colour, stroked only until setStyle says otherwise.
 */
public class PDF_Rectangle extends A_PDF_Element {

	private final float x, y, width, height, thickness;
	private final Color color;
	private boolean     fill   = false;
	private boolean     stroke = true;


	PDF_Rectangle(final float x, final float y, final float width, final float height, final Color color, final float thickness) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.color = color;
		this.thickness = thickness;
	}

	public void setStyle(final boolean fill, final boolean stroke) {
		this.fill = fill;
		this.stroke = stroke;
	}

	@Override
	void draw(final PDPageContentStream cs) throws IOException {
		// With neither fill nor stroke set, draw returns before writing any colour, width or path
		// to the stream.
		if(!this.fill && !this.stroke) return;
		// Both colours are set because fillAndStroke paints the inside with the non-stroking
		// colour and the outline with the stroking one.
		cs.setNonStrokingColor(this.color);
		cs.setStrokingColor(this.color);
		cs.setLineWidth(this.thickness);
		cs.addRect(this.x, this.y, this.width, this.height);
		if(this.fill && this.stroke) cs.fillAndStroke();
		else if(this.fill) cs.fill();
		else cs.stroke();
	}

}
