/*
 * Prints PaperClips content on the default printer or on one picked in a dialog, and turns a text
 * editor's styled content into a printable document. druckenSchnipsel splits the text into plain
 * and styled pieces along the style ranges, and iPlus appends each piece character by character,
 * choosing a line height for every newline; the zuletztN field carries the last-newline state from
 * one iPlus call to the next.
 */
package de.mn77.swt.print;

import de.mn77.base.sys.MOut;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.SWT_TextEditor;

import net.sf.paperclips.Margins;
import net.sf.paperclips.PaperClips;
import net.sf.paperclips.Print;
import net.sf.paperclips.PrintJob;
import net.sf.paperclips.StyledTextPrint;
import net.sf.paperclips.TextStyle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;

public class SWT_DruckAuftrag {

	private final String titel;
	private boolean dialog = false;
	private final Shell shell;
	private Margins raender = null;
	private boolean zuletztN = false;


	public SWT_DruckAuftrag(final String titel, final Shell shell) {
		this.titel = titel;
		this.shell = shell;
	}

	public boolean drucken(final Print daten) {
		PrinterData d = null;
		if(!this.dialog) d = Printer.getDefaultPrinterData();
		// The dialog appears only when requested or when there is no default printer; cancelling
		// it returns false without printing.
		if(this.dialog || d == null) {
			final PrintDialog dialog = new PrintDialog(this.shell, SWT.NONE);
			d = dialog.open();
			if(d == null) return false;
		}

		final PrintJob job = new PrintJob(this.titel, daten);
		// 72 applies when sRand was never called; sRand(2, 2, 2, 2) yields the same 72 on each
		// side.
		if(this.raender == null) job.setMargins(72);
		else job.setMargins(this.raender);

		try {
			PaperClips.print(job, d);
			return true;
		}
		catch(final Exception e) {
			SWT_Err.show(e, "Auftrag konnte nicht gedruckt werden!");
			return false;
		}
	}

	public void druckenSchnipsel(final SWT_TextEditor edit) {
		final String text = edit.gText();
		final StyleRange[] styles = edit.swt().getStyleRanges(true);

		final TextStyle normal = new TextStyle().font("Courier", 10, SWT.NORMAL);
		final TextStyle header = new TextStyle().font("Arial", 14, SWT.BOLD).underline();
		final TextStyle umbruch = normal.fontHeight(6);
		final StyledTextPrint doc = new StyledTextPrint();
		int pos = 0;

		// Ranges are processed in order, and any gap before a range prints in the normal font: for
		// text "ab\ncd" with one bold range at start 3, length 2, "ab\n" prints normal, then "cd"
		// bold.
		for(final StyleRange sr : styles) {
			if(sr.start > pos) {
				// unformatierter Text bis zum nächsten Status
				final String teil = text.substring(pos, sr.start);
				this.iPlus(doc, teil, normal, umbruch);
				pos = sr.start;
			}
			// Formatierter Text
			TextStyle textStyle = normal;
			// A range with its own font prints as a header, and its other attributes are ignored.
			if(sr.font != null) {
				textStyle = header;
			}
			else {
				// Style kommulieren:
				if(sr.strikeout) textStyle = textStyle.strikeout();
				if(sr.underline) textStyle = textStyle.underline();
				textStyle = textStyle.fontStyle(sr.fontStyle);
			}
			// Schnipsel bestimmen
			final String teil = text.substring(pos, pos + sr.length);
			final int bis = pos + sr.length;
			// Schnipsel drucken
			this.iPlus(doc, teil, textStyle, umbruch);
			pos = bis;
		}
		if(pos < text.length()) {
			// unformatierter Rest nach letztem Style!
			final String teil = text.substring(pos, text.length());
			this.iPlus(doc, teil, normal, umbruch);
		}
		this.drucken(doc);
	}

	public void sDruckDialog(final boolean b) {this.dialog = b;}

	public void sRand(double l, double r, double o, double u) {
		this.raender = new Margins();
		// Each unit becomes 36 and the cast truncates: 1.5 gives 54, 0.03 gives 1.
		l *= 36;
		r *= 36;
		o *= 36;
		u *= 36;
		this.raender.left = (int)l;
		this.raender.right = (int)r;
		this.raender.top = (int)o;
		this.raender.bottom = (int)u;
	}

	private void iPlus(final StyledTextPrint doc, final String text, final TextStyle style, final TextStyle umbruch) {
		MOut.dev(text, style);
		for(int pos = 0; pos < text.length();)
			if(text.charAt(pos) == '\n') {
				// bei aufeinander folgenden Umbrüchen doppelt umbrechen!
				doc.setStyle(this.zuletztN ? style : umbruch);
				doc.newline();
				pos++;
				this.zuletztN = true;
			}
			else {
				this.zuletztN = false;
				// normaler Zeichenstring bis dem nächsten Umbruch oder dem Ende des Textes
				int ziel = text.indexOf('\n', pos);
				if(ziel < 0) ziel = text.length();
				final String teil = text.substring(pos, ziel);
				for(int i = 0; i < teil.length(); i++)
					doc.append(teil.charAt(i) + "", style); // style ändern ist möglich!
				pos = pos + teil.length();
			}
	}
}
