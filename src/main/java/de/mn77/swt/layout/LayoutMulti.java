/*
 * Stacks named components on top of each other, each stretched over the whole composite, and shows
 * one at a time by toggling visibility. Components are registered under a string or enum name
 * before creation. init creates all of them and shows the first, and show switches pages later.
 */
package de.mn77.swt.layout;

import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.error.Err;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.xbase.data.struct.map.MUniqueMap;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Control;

public class LayoutMulti extends A_Layout {

	private final MUniqueMap<String, I_SWT_Component<? extends Control>> shapes;
	private String                                                        current = null;
	private Enum<?>                                                       currentEnum= null;


	public LayoutMulti() {this.shapes = new MUniqueMap<>();}


	public LayoutMulti add(final Enum<?> key, final I_SWT_Component<? extends Control> shape) { return this.add(key.name(),shape); }

	public LayoutMulti add(final String key, final I_SWT_Component<? extends Control> shape) {
		this.shapes.add(key,shape);
		return this;
	}

	public I_SWT_Component<? extends Control> get(final Enum<?> key)   { return this.get(key.name()); }

	public I_SWT_Component<? extends Control> get(final String key) { return this.shapes.get(key); }

	public I_SWT_Component<? extends Control> getCurrent() { return this.current==null ? null : this.shapes.get(this.current); }
	
	public Enum<?> getCurrentEnum()      { return this.currentEnum; }
	
	public String  getCurrentKey()      { return this.current; }

	public I_Iterable<String> getKeys() { return this.shapes.getKeys(); }


	/**
	 * The enum is remembered only after the string variant has run; calling show(String) directly
	 * leaves currentEnum untouched.
	 */
	public void show(final Enum<?> key) {
		this.show(key.name());
		this.currentEnum= key;
	}


	public void show(final String key) {
		if(this.shapes.getKeys().contains(key) == false)
			Err.forbidden("Unbekannter Schl\u00fcssel");
		// Every registered control is hidden except the one whose key equals key: with keys A, B,
		// C and show("B") only B stays visible.
		for(final String s : this.shapes.getKeys()) this.get(s).swt().setVisible(s.equals(key));
		this.current = key;
	}


	@Override
	protected void init() {
		this.swt().setLayout(new FormLayout());
		for(final I_SWT_Component<? extends Control> gruppe : this.shapes.getObjects()) {
			gruppe.createSWT(this.swt());
			this.iPos(gruppe);
		}
		// The library's lists count from 1 (compare LayoutTable's get(column + 1)), so index 1 is
		// the first key. With no components nothing is shown.
		if(this.shapes.size() > 0) this.show(this.shapes.getKeys().get(1));
		this.swt().layout();
	}


	private FormData iGetLayoutData(final I_SWT_Component<?> komp) {
		FormData erg = (FormData)((Control)komp.swt()).getLayoutData();
		if(erg == null) {
			erg= new FormData();
			((Control)komp.swt()).setLayoutData(erg);
		}
		return erg;
	}


	/**
	 * All four edges attach to 0 % or 100 % of the parent with no offset, so every page covers the
	 * full area and they overlap exactly.
	 */
	private void iPos(final I_SWT_Component<? extends Control> komp) {
		final FormData daten = this.iGetLayoutData(komp);
		daten.left   = new FormAttachment(0);
		daten.top    = new FormAttachment(0);
		daten.right  = new FormAttachment(100);
		daten.bottom = new FormAttachment(100);
	}
}
