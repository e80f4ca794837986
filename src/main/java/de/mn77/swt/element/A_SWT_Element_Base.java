/*
 * Shared creation logic for wrapped SWT objects: createSWT gets the object from raw using style1
 * bits OR'd with bits from s1_Style, links a Widget back to this wrapper through setData, runs
 * procedures queued by wennErzeugt, then calls init1. Before that swt() is null, so style changes
 * are only allowed beforehand. The static start methods show a control in its own window.
 */
package de.mn77.swt.element;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.type.Lib_Class;
import de.mn77.base.error.Err;
import de.mn77.base.event.A_EnumEventHandler;
import de.mn77.base.event.Procedure;
import de.mn77.base.sys.MOut;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.element.steuer.A_SWT_Control;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;

import java.util.HashMap;

import org.eclipse.swt.widgets.Widget;

abstract public class A_SWT_Element_Base<TA>extends A_EnumEventHandler implements I_SWT_Component<TA> {

	private final static boolean DEBUG = false;

	/**
	 * Opens a window sized dx by dy, titled with the control's simple class name; any failure goes
	 * to SWT_Err.exit.
	 */
	public static void start(final A_SWT_Control<?> instanz, final int dx, final int dy) {
		try {
			final SWT_Fenster fenster = new SWT_Fenster(instanz);
			fenster.sGroesse(dx, dy);
			fenster.sTitel(instanz.getClass().getSimpleName());
			fenster.start();
		}
		catch(final Throwable t) {
			SWT_Err.exit(t);
		}
	}

	public static void start(final Class<? extends A_SWT_Control<?>> klasse, final int dx, final int dy) {
		try {
			final A_SWT_Control<?> instanz = klasse.newInstance();
			A_SWT_Element_Base.start(instanz, dx, dy);
		}
		catch(final Throwable t) {
			SWT_Err.exit(t);
		}
	}

	/**
	 * Like the variant above, but builds the instance through Lib_Class.newInstance with the given
	 * constructor arguments.
	 */
	public static void start(final Class<? extends A_SWT_Control<?>> klasse, final int dx, final int dy, final Object... parameter) {
		try {
			final A_SWT_Control<?> instanz = Lib_Class.newInstance(klasse, parameter);
			A_SWT_Element_Base.start(instanz, dx, dy);
		}
		catch(final Throwable t) {
			SWT_Err.exit(t);
		}
	}


	private TA swt;
	private int style = 0;

	private HashMap<String,Object> anhang;
	/**
	 * Procedures queued by wennErzeugt before creation; stays null until the first one is queued.
	 */
	private I_List<Procedure> buffer = null;


	@Override
	public final TA createSWT(final Widget vater) {
		if(A_SWT_Element_Base.DEBUG) MOut.temp("Erzeuge:", this);
		// Example: style1 returning SWT.RIGHT plus s1_Style(SWT.BORDER) passes both bits to raw.
		this.swt = this.raw(vater, this.style1() | this.style);
		Err.ifNull(1, this.swt);

		// setData lets code holding only the widget find this wrapper, which SWT_BaumFeld relies
		// on for parent and child lookups.
		if(this.swt instanceof Widget) ((Widget)this.swt).setData(this);
		else MOut.warning("Kann setData nicht aufrufen!", this.swt.getClass());

		// Queued procedures run in insertion order, before init1.
		if(this.buffer != null) for(final Procedure v:this.buffer)
			v.execute();

		this.init1();
		return this.swt;
	}


	public HashMap<String,Object> gAnhang() {
		return this.anhang == null ? (this.anhang = new HashMap<>()) : this.anhang;
	}

	public Object gAnhang(final String schluessel) {
		return this.anhang == null ? null : this.anhang.getOrDefault(schluessel, null);
	}

	// Styles
	public A_SWT_Element_Base<TA> s1_Style(final int style) {
		this.PN_Erzeugt();
		this.style |= style;
		return this;
	}

	public void sAnhang(final String schluessel, final Object anhang) {
		if(this.anhang == null) this.anhang = new HashMap<>();
		this.anhang.put(schluessel, anhang);
	}


	@Override
	public TA swt() {
		return this.swt;
	}


	public void wennErzeugt(final Procedure v) {
		if(this.istErzeugt()) v.execute();
		else {
			if(this.buffer == null) this.buffer = new SimpleList<>();
			this.buffer.add(v);
		}
	}


	abstract protected void init1();


	protected boolean istErzeugt() {
		if(this.swt != null) return true;
		return false;
	}


	protected void PN_Erzeugt() {
		if(this.istErzeugt()) Err.invalid("SWT-Widget ist bereits erzeugt!");
	}


	abstract protected TA raw(Widget basis, int style);

	abstract protected int style1();

}
