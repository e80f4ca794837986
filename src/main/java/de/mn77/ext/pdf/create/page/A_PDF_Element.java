package de.mn77.ext.pdf.create.page;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * PDF_Page.write wraps each draw in save and restore, so settings made here do not carry over.
 */
abstract class A_PDF_Element {

	/** Coordinates are already in PDF space (origin bottom left) */
	abstract void draw(PDPageContentStream cs) throws IOException;

}
