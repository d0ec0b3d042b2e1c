/*
 * Static rectangle that carries a meter value; it is built with the barren element type, not a
 * type of its own.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckStatisch;

public class EntfernungsZiel extends ViereckStatisch {

    public int meter;

    public EntfernungsZiel(float x, float y, float breite, float hoehe, int meter) {
        super(viereckTypen.barren, x, y, breite, hoehe);
        this.meter = meter;
    }
}
