/*
 * Wraps a TreeItem as a tree node that can hold further nodes. The item is created under a Tree or
 * a parent TreeItem, optionally at a given position, and gets its text on init. Parent and child
 * lookups read the wrapper back from each TreeItem's data, which createSWT stores, and cast it, so
 * every item involved must have been built through this class.
 */
package de.mn77.swt.element.feld.baum;

import de.mn77.base.data.constant.ACCESS;
import de.mn77.base.data.container.Box;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;

import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

public class SWT_BaumFeld extends A_SWT_BaumFeld {

	private final String[] text;
	/**
	 * Stays null when no position is given, so raw appends the item instead of inserting it.
	 */
	private Integer        index     = null;
	public Box<Integer>    schluessel= new Box<>(ACCESS.READ_ONLY);


	public SWT_BaumFeld(final int index, final String... text) {
		this.index = index;
		this.text = text;
	}

	public SWT_BaumFeld(final String... text) {
		this.text = text;
	}


	public SWT_BaumFeld getParent() {
		final TreeItem item = this.swt().getParentItem();
		// A top-level item has no parent item, so null is returned.
		return item == null ? null : (SWT_BaumFeld)item.getData();
	}


	@Override
	public I_List<SWT_BaumFeld> gKinder() {
		final TreeItem[] kinder = this.swt().getItems();
		final I_List<SWT_BaumFeld> erg = new SimpleList<>();
		for(final TreeItem ti:kinder)
			erg.add((SWT_BaumFeld)ti.getData());
		return erg;
	}


	/**
	 * Keeps only children whose first-column text equals the given text exactly.
	 */
	public I_List<SWT_BaumFeld> gKinder(final String text) {
		final TreeItem[] kinder = this.swt().getItems();
		final I_List<SWT_BaumFeld> result = new SimpleList<>();
		for(final TreeItem ti:kinder)
			if(ti.getText().equals(text)) result.add((SWT_BaumFeld)ti.getData());
		return result;
	}


	@Override
	public boolean istFreigegeben() {
		return this.swt().isDisposed();
	}


	@Override
	public SWT_BaumFeld nBaumFeld(final int index, final String... text) {
		final SWT_BaumFeld feld = new SWT_BaumFeld(index, text);
		// The child is created under this item, which must already exist.
		feld.createSWT(this.swt());
		return feld;
	}


	@Override
	public SWT_BaumFeld nBaumFeld(final String... text) {
		final SWT_BaumFeld feld = new SWT_BaumFeld(text);
		feld.createSWT(this.swt());
		return feld;
	}


	@Override
	protected void init4() {
		this.swt().setText(this.text);
	}


	@Override
	protected TreeItem raw(final Widget basis, final int style) {
		if(this.index == null) return basis instanceof TreeItem ? new TreeItem((TreeItem)basis, style) : new TreeItem((Tree)basis, style);
		return basis instanceof TreeItem ? new TreeItem((TreeItem)basis, style, this.index) : new TreeItem((Tree)basis, style, this.index);
	}


	@Override
	protected int style4() {
		return 0;
	}

}
