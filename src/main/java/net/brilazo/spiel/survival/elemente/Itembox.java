/*
 * Static box that stores which of five itemboxItem values it holds, with separate istLeer and
 * zerstoert flags. Both flags start false and nothing here changes them, so other code must set
 * them.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckStatisch;

public class Itembox extends ViereckStatisch {

    public enum itemboxItem {
        gruen, gelb, blau, rot, orange
    };
    public itemboxItem enthaltenesItem;
    public boolean istLeer = false;
    public boolean zerstoert = false;

    public Itembox(float x, float y, float breite, float hoehe, itemboxItem enthaltenesItem) {
        super(viereckTypen.itembox, x, y, breite, hoehe);
        this.enthaltenesItem = enthaltenesItem;
    }

}
