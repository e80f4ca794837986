package de.mn77.ext.pdf.create;

import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_File;
import de.mn77.ext.pdf.create.page.PDF_Page;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * PDF file built in memory, written by close().
 */
public class PDF_Document {

	private final String              path;
	private final PDDocument          doc   = new PDDocument();
	private final ArrayList<PDF_Page> pages = new ArrayList<>();


	public PDF_Document(final I_File file) {
		// Only the path is kept; the file is first written in close().
		this.path = file.getPathAbsolute();
	}

	/** Adds an A4 page */
	public PDF_Page newPage() {
		// The page joins the document here, so page order follows the order of these calls.
		final PDF_Page page = new PDF_Page(this.doc);
		this.pages.add(page);
		return page;
	}

	/** Draws all pages, writes the file and closes the document */
	public void close() throws Err_FileSys {
		try {
			try {
				// Pages are drawn only now, so everything added to them before close() is
				// included.
				for(final PDF_Page page : this.pages)
					page.write();
				this.doc.save(this.path);
			}
			finally {
				// Releases the document even when drawing or saving fails; an IOException from
				// either is wrapped below.
				this.doc.close();
			}
		}
		catch(final IOException e) {
			throw new Err_FileSys("PDF konnte nicht geschrieben werden!", this.path, e);
		}
	}

}
