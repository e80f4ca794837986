package de.mn77.swt.element.steuer;

import de.mn77.swt.dnd.A_DND_Quelle;
import de.mn77.swt.dnd.A_DND_Ziel;
import de.mn77.swt.dnd.DNDART;
import de.mn77.swt.dnd.DNDTYP;
import de.mn77.swt.element.A_SWT_Element;
import de.mn77.swt.util.FarbManager;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

/**
 * Base of every control, layout and window. Subclasses extend the init and style chain through
 * init3 and style3 and create the widget in rawNew; a null parent is handed on as null.
 */
public abstract class A_SWT_Control<TA extends Control> extends A_SWT_Element<TA> {

	/**
	 * Set by the drop target in dropAccept, before the source hands over its data, and read by the
	 * source in dragSetData and dragFinished. Null for a target outside this program.
	 */
	private static A_SWT_Control<?> dnd_ziel = null;


	/**
	 * Fires once the size has changed, for moves of the window edge as well.
	 */
	public void eGroesse( final Listener l ) { this.swt().addListener( SWT.Resize, l ); }

	/**
	 * Key released, so the widget already holds the changed text.
	 */
	public void eKey( final Listener l ) { this.swt().addListener( SWT.KeyUp, l ); }

	public void ePosition( final Listener l ) { this.swt().addListener( SWT.Move, l ); }

	/**
	 * Also works while the style is being computed, since createSWT reads the style afterwards.
	 */
	public A_SWT_Control<TA> s1_Border( final boolean border ) {
		this.s1_Style( border ? SWT.BORDER : SWT.NONE );
		return this;
	}

	public void setBackground( final int rot, final int gruen, final int blau ) {
		this.swt().setBackground( FarbManager.gFarbe( this.swt().getDisplay(), rot, gruen, blau ) );
	}

	public void setEnabled( final boolean b ) { this.swt().setEnabled( b ); }

	public void setVisible( final boolean b ) { this.swt().setVisible( b ); }

	@Override
	protected final void init2() { this.init3(); }

	protected abstract void init3();

	@Override
	protected final TA raw( final Widget basis, final int style ) { return this.rawNew( (Composite)basis, style ); }

	protected abstract TA rawNew( Composite vater, int style );

	/**
	 * The data is handed over only if zielOk accepts the target; abschluss follows a completed drop of data handed over.
	 */
	protected void sDND_Quelle( final A_DND_Quelle quelle ) {
		// The drag style comes from the allowed actions, the transfers from the offered types.
		final DragSource ds = new DragSource( this.swt(), DNDART.zuWert( quelle.gArten() ) );
		ds.setTransfer( DNDTYP.gTransfers( quelle.gTypen() ) );
		ds.addDragListener( new DragSourceAdapter() {

			private DNDTYP typ = null;
			private boolean uebergeben = false;

			@Override
			public void dragStart( final DragSourceEvent e ) {
				// Reset at each drag start, so a target from an earlier drag is never seen. A drop
				// outside this program never reaches dropAccept, so it stays null.
				A_SWT_Control.dnd_ziel = null;
				this.uebergeben = false;
				quelle.start();
			}

			@Override
			public void dragSetData( final DragSourceEvent e ) {
				// Kept for dragFinished, which gets no data type of its own.
				this.typ = DNDTYP.gTyp( e.dataType );
				// zielOk must handle null, which stands for a target outside this program.
				this.uebergeben = quelle.zielOk( A_SWT_Control.dnd_ziel );
				// With doit false the data is withheld, and the target's drop sees null data.
				if( this.uebergeben ) e.data = quelle.uebergabe( this.typ, A_SWT_Control.dnd_ziel );
				else e.doit = false;
			}

			@Override
			public void dragFinished( final DragSourceEvent e ) {
				// An e.detail that zuArt cannot map, as after a cancelled drag, skips abschluss.
				final DNDART art = DNDART.zuArt( e.detail );
				if( this.uebergeben && e.doit && art != null ) quelle.abschluss( this.typ, art, A_SWT_Control.dnd_ziel );
			}
		} );
	}

	/**
	 * While the drag moves over the control, the type and the action are chosen from the offer;
	 * the drop hands the data to aktion.
	 */
	protected void sDND_Ziel( final A_DND_Ziel ziel ) {
		// The drop style comes from the actions the target allows.
		final DropTarget dt = new DropTarget( this.swt(), ziel.gibArtWert() );
		dt.setTransfer( DNDTYP.gTransfers( ziel.gTypen() ) );
		dt.addDropListener( new DropTargetAdapter() {

			@Override
			public void dragEnter( final DropTargetEvent e ) { this.iWahl( e ); }

			@Override
			public void dragOperationChanged( final DropTargetEvent e ) { this.iWahl( e ); }

			@Override
			public void dragOver( final DropTargetEvent e ) {
				// Each event comes with a fresh detail and data type, so the choice is made again
				// on every move.
				final DNDTYP typ = this.iWahl( e );
				// ueber sees the action iWahl chose, not the one the user pressed.
				ziel.ueber( typ, ziel.zuArtWert( e.detail ), e );
			}

			@Override
			public void dropAccept( final DropTargetEvent e ) {
				// Chosen once more before the drop so that data type and action stay settled.
				// dnd_ziel is set here because the source reads it in dragSetData, which comes
				// after this point.
				this.iWahl( e );
				A_SWT_Control.dnd_ziel = A_SWT_Control.this;
			}

			@Override
			public void drop( final DropTargetEvent e ) {
				// No data if the source refused this target.
				if( e.data != null ) ziel.aktion( DNDTYP.gTyp( e.currentDataType ), ziel.zuArtWert( e.detail ), e.data, e );
			}

			/**
			 * Without a modifier key (DROP_DEFAULT) the target picks its favourite offered action.
			 */
			private DNDTYP iWahl( final DropTargetEvent e ) {
				final HashMap<DNDTYP, TransferData> typen = DNDTYP.gTypen( e.dataTypes );
				final DNDTYP typ = ziel.gibFavTyp( typen.keySet() );
				// If the favourite type is missing from the offer, get yields null.
				e.currentDataType = typen.get( typ );
				// With a modifier key held, only that action counts, and only if offered: a held
				// copy while only move is offered leaves 0.
				final DNDART art = ziel.gibFavArt( e.detail == DND.DROP_DEFAULT ? e.operations : e.detail & e.operations );
				// DROP_NONE refuses the drop for this event.
				e.detail = art == null ? DND.DROP_NONE : art.dnd;
				return typ;
			}
		} );
	}

	@Override
	protected final int style2() { return this.style3(); }

	protected abstract int style3();

}
