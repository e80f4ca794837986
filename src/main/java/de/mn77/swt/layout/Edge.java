/*
 * Wraps a single component in an SWT Group, an optionally titled frame whose style is the chosen
 * shadow value. During setup, init3 gives the group a FillLayout, sets the title if one was given
 * and creates the content inside, so the content fills the whole frame.
 */
package de.mn77.swt.layout;

import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.A_SWT_Control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class Edge extends A_SWT_Control<Group> {
	
	private int shadow = SWT.SHADOW_NONE;
	private final String text;
	private final I_SWT_Component<?> content;
	
	
	public Edge(final I_SWT_Component<?> content) {
		this(content, null);
	}
	
	public Edge(final I_SWT_Component<?> content, final String text) {
		this.text = text;
		this.content = content;
	}
	
	/**
	 * The two flags map to exactly one style: inwards and raised give SHADOW_ETCHED_IN, inwards
	 * only gives SHADOW_IN, raised only gives SHADOW_ETCHED_OUT, and neither gives SHADOW_OUT.
	 * Without this call, style3 yields SHADOW_NONE.
	 */
	public Edge s1_Shadow(boolean inwards, boolean raised) {
		this.PN_Erzeugt();
		if(inwards && raised) this.shadow = SWT.SHADOW_ETCHED_IN;
		if(inwards && !raised) this.shadow = SWT.SHADOW_IN;
		if(!inwards && raised) this.shadow = SWT.SHADOW_ETCHED_OUT;
		if(!inwards && !raised) this.shadow = SWT.SHADOW_OUT;
		return this;
	}
	
	@Override
	protected void init3() {
		this.swt().setLayout(new FillLayout());
		if(this.text != null) this.swt().setText(this.text);
		if(this.content != null) this.content.createSWT(this.swt());
	}
	
	@Override
	protected Group rawNew(final Composite parent, final int style) {
		return new Group(parent, style);
	}
	
	@Override
	protected int style3() { return this.shadow; }
}
