package de.mn77.swt.dnd;

/**
 * Gemeinsame Schnittstelle für DNDART und DNDTYP.
 */
public interface S_DND {

}
