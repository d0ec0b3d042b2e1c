/*
 * Dynamic enemy with no state beyond the base class; it sets bewegungAkt to its start speed and
 * passes true as the base flag.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckDynamisch;

public class VerfolgerGegner extends ViereckDynamisch {


	public VerfolgerGegner(float x, float y, float breite, float hoehe, float startGeschwindigkeit) {
		super(viereckTypen.verfolgerGegner, x, y, breite, hoehe, true);

		bewegungAkt = startGeschwindigkeit;
		

	}
	

}
