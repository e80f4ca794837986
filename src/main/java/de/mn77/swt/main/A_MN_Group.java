package de.mn77.swt.main;

import de.mn77.base.data.type.Lib_Class;
import de.mn77.base.error.Err;
import de.mn77.base.event.A_EnumEventHandler;
import de.mn77.swt.dialog.SWT_Err;
import de.mn77.swt.element.I_SWT_Component;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.I_Window;
import de.mn77.swt.element.steuer.rollbar.gruppe.bild.deko.SWT_Fenster;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;

/**
 * Group whose widget is the composite of the layout from initLayout; until createSWT runs, swt
 * returns null and created is false.
 */
public abstract class A_MN_Group extends A_EnumEventHandler implements I_SWT_Component<Composite> {

	// swt() gets the result from inner layout.

	private I_SWT_Component<? extends Composite> layout;


	public static void start(final Class<? extends A_MN_Group> start, final int dx, final int dy, Object... parameter) {
		// A null varargs array is replaced by an empty one before reflective construction.
		if(parameter == null) parameter = new Object[0];
		try {
			final A_MN_Group instanz = Lib_Class.newInstance(start, parameter);
			final SWT_Fenster f = new SWT_Fenster(instanz);
			f.sGroesse(dx, dy);
			f.sTitel(start.getSimpleName());
			f.start();
		}
		catch(final Throwable t) {
			SWT_Err.exit(t);
		}
	}


	@Override
	final public Composite createSWT(final Widget parent) {
		Err.ifNull(parent);
		// The layout is created anew on each call, as initLayout requires.
		this.layout = this.initLayout();
		if(this.layout == null)
			Err.direct("Layout ist null!", this.getClass().getName());
		this.layout.createSWT(parent);
		// The order is fixed: layout, then style, then events, then internal setup, so handlers
		// can reach widgets the earlier steps built.
		this.swt().layout();
		this.initStyle(); // app init
		this.initEvents();
		this.initIntern();
		return this.swt();
	}

	public void setEnabled(final boolean b) {
		if(this.layout != null) this.layout.swt().setEnabled(b);
	}

	public void start(final A_MN_Group instanz, final int dx, final int dy, Object... parameter) {
		if(parameter == null) parameter = new Object[0];
		try {
			final SWT_Fenster f = new SWT_Fenster(instanz);
			f.sGroesse(dx, dy);
			f.sTitel(instanz.getClass().getSimpleName());
			f.start();
		}
		catch(final Throwable t) {
			SWT_Err.exit(t);
		}
	}

	@Override
	public Composite swt() {return this.layout == null ? null : this.layout.swt();}

	protected void checkInitState() {
		// Configuration that must precede widget creation calls this and fails once the widget
		// exists.
		if(this.created()) Err.invalid("SWT-Widget is already created!");
	}

	protected boolean created() {
		if(this.swt() != null) return true;
		return false;
	}

	/**
	 * Supposed to be used in methods called from initEvents()...
	 * The result is undefined, if they are called before the initiation of the layout for example in initStyle()!
	 * Use getWindow()
	 */
	@Deprecated
	protected final I_Window f() {return this.getWindow();}

	/**
	 * Returns null when the widget is not yet created or already disposed.
	 */
	protected Display gDisplay() {return this.swt() == null || this.swt().isDisposed() ? null : this.swt().getDisplay();}

	protected I_Window getWindow() {
		// Use swt() - In the case of "this" it would return FALSE for creation! (result of superclass)
		Err.ifNull(this.layout);
		// The window object is read from the shell's data, so this only works once the layout is
		// created.
		return (I_Window)this.swt().getShell().getData();
	}

	abstract protected void initEvents();

	/**
	 * Zum Ersetzen
	 */
	protected void initIntern() {}

	/** Always create new */
	abstract protected I_SWT_Component<? extends Composite> initLayout();

	abstract protected void initStyle();

}
