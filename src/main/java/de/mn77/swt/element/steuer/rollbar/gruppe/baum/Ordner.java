/*
 * Holds one folder entry: id, text, bild and offen are fixed at construction, while the parent id
 * vater may be null and can be changed through sVater.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe.baum;

public class Ordner {

	public final int id;
	private Integer vater;
	public final String text;
	public final String bild;
	public final boolean offen;


	public Ordner(final int id, final Integer vater, final String text, final String bild, final boolean offen) {
		this.id = id;
		this.vater = vater;
		this.text = text;
		this.bild = bild;
		this.offen = offen;
	}

	public Integer gVater() {
		return this.vater;
	}

	public void sVater(final Integer id) {
		this.vater = id;
	}
}
