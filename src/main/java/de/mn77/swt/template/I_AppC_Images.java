/*
 * Declares no members of its own; it only extends S_HatIcon.
 */
package de.mn77.swt.template;

import de.mn77.swt.graphic.icon.S_HatIcon;

public interface I_AppC_Images extends S_HatIcon {

}
