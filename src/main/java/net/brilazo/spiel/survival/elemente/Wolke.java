/*
 * Static rectangle of the wolke type with no extra state or behaviour.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckStatisch;

public class Wolke extends ViereckStatisch {

	public Wolke(float x, float y, float breite, float hoehe) {
		super(viereckTypen.wolke, x, y, breite, hoehe);

	}
	


}
