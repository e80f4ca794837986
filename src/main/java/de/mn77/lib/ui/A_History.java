package de.mn77.lib.ui;

/**
 * Undo/redo over the entries kept by the subclass. Positions count from 1, 0 means empty.
 */
public abstract class A_History {

	private int     pos     = 0;
	private boolean restore = false;


	/** Stores the current state after the current position; ignored while a state is restored. */
	public void add() {
		if(this.restore) return;
		// A position of 0 means nothing is kept, so leftovers are cleared first.
		if(this.pos == 0) this.internalClear();
		// Entries after the current position, the redo side, are dropped before the new state is
		// added.
		while(this.internalGetSize() > this.pos)
			this.internalRemoveLast();
		// pos only advances when the subclass actually stored something.
		if(this.internalAdd()) this.pos++;
		// Beyond the maximum, the oldest entries go and pos moves back with them.
		while(this.internalGetSize() > this.internalGetMax()) {
			this.internalRemoveFirst();
			this.pos--;
		}
	}

	public void redo() {
		if(this.pos > 0 && this.pos < this.internalGetSize()) this.iSet(this.pos + 1);
	}

	public void undo() {
		if(this.pos > 1) this.iSet(this.pos - 1);
	}

	protected abstract boolean internalAdd();

	protected abstract void internalClear();

	protected abstract int internalGetMax();

	protected abstract int internalGetSize();

	protected abstract void internalRemoveFirst();

	protected abstract void internalRemoveLast();

	protected abstract void internalSet(int pos);

	private void iSet(final int p) {
		this.pos = p;
		// Stops add calls made while internalSet runs; finally clears the flag even if internalSet
		// throws.
		this.restore = true;
		try {
			this.internalSet(p);
		}
		finally {
			this.restore = false;
		}
	}

}
