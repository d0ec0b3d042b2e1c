/*
 * Static ground tile of the land type, tagged by its LandTyp as a links, mitte or rechts piece.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckStatisch;

public class Land extends ViereckStatisch {

    public enum LandTyp{
        links, mitte, rechts
    };
    public LandTyp typ;

	public Land(float x, float y, float breite, float hoehe, LandTyp typ) {
		super(viereckTypen.land, x, y, breite, hoehe);
		
		this.typ = typ;

	}
	


}
