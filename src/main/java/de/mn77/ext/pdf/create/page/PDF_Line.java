/*
 * A straight line whose coordinates are already converted by PDF_Page.
 */
package de.mn77.ext.pdf.create.page;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDPageContentStream;

class PDF_Line extends A_PDF_Element {

	private final float x1, y1, x2, y2, thickness;


	PDF_Line(final float x1, final float y1, final float x2, final float y2, final float thickness) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.thickness = thickness;
	}

	@Override
	void draw(final PDPageContentStream cs) throws IOException {
		// This line width stays in the graphics state; PDF_Page saves the state before each draw
		// and restores it after, so the width does not reach the next element.
		cs.setLineWidth(this.thickness);
		cs.moveTo(this.x1, this.y1);
		cs.lineTo(this.x2, this.y2);
		cs.stroke();
	}

}
