/*
 * Abstract base for scrollable SWT widgets that hold other controls. It seals the inherited init4
 * and style4 hooks, so subclasses supply only init5 and style5, and it can print the tree of child
 * controls below its widget.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe;

import de.mn77.base.sys.MOut;
import de.mn77.swt.element.steuer.rollbar.A_SWT_Rollbar;

import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class A_SWT_Group<TB extends Composite> extends A_SWT_Rollbar<TB> {

	private final FormLayout layout = null;


	public FormLayout gLayout() {
		return this.layout;
	}

	public void zeigStruktur() {
		this.iStruktur("", this.swt());
	}


	/**
	 * init-Aufruf schützen
	 */
	@Override
	final protected void init4() {
		this.init5();
	}

	protected abstract void init5();


	@Override
	final protected int style4() {
		return this.style5();
	}

	abstract protected int style5();


	/**
	 * Gibt die Struktur der Kindelemente rekursiv aus.
	 */
	private String iStruktur(final String pfad, final Composite c) {
		// Each printed line is the slash-joined chain of toString values down to this control.
		// Once the incoming path is longer than 500 characters, children are no longer visited,
		// which bounds the recursion.
		final String t = pfad + "/" + c;
		MOut.print(t);
		if(pfad.length() > 500) return "";

		final Control[] children = c.getChildren();
		for(final Control kind : children) {
			if(kind instanceof Composite)
				this.iStruktur(t, (Composite)kind);
			else
				MOut.print(t + "/" + kind.toString());
		}
		return pfad;
	}

}
