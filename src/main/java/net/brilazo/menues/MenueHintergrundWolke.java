/*
 * Cloud rectangle for the menu background, stored as left and bottom plus width and height, with
 * right and top kept as derived edges. The background simulation moves each cloud only through
 * setLinks on every frame and removes it once getRechts drops below zero.
 */
package net.brilazo.menues;

public class MenueHintergrundWolke {


    private float links;  //Abstand zum Bildschirmrand (Left)
    private float unten;  //Abstand zum Bildschirmrand (Bottom)
    private float breite;
    private float hoehe;
    private float rechts;
    private float oben;

    public float wolkenGeschwindigkeit;     //bestimmt, wie schnell sich die Wolken bewegen

    /**
     * rechts and oben are computed once here, so links 100 with breite 50 gives rechts 150.
     */
    public MenueHintergrundWolke(float links, float unten, float breite, float hoehe,float wolkenGeschwindigkeit) {
        this.links=links;
        this.unten=unten;
        this.breite=breite;
        this.hoehe=hoehe;
        this.rechts=links+breite;
        this.oben=unten+hoehe;
        this.wolkenGeschwindigkeit=wolkenGeschwindigkeit;
    }

    public float getLinks() {
        return links;
    }

    /**
     * Each edge setter moves the whole cloud and keeps its size by recomputing the opposite edge,
     * so setLinks(90) on that cloud gives rechts 140.
     */
    public void setLinks(float links) {
        this.links = links;
        rechts=breite+links;
    }


    public float getOben() {
        return oben;
    }

    public void setOben(float oben) {
        this.oben = oben;
        unten=oben-hoehe;
    }

    public float getRechts() {
        return rechts;
    }

    public void setRechts(float rechts) {
        this.rechts = rechts;
        links=rechts-breite;
    }

    public float getUnten() {
        return unten;
    }

    public void setUnten(float unten) {
        this.unten = unten;
        oben=hoehe+unten;
    }

    /**
     * Width and height have no setters, so they stay as they were built.
     */
    public float getBreite() {
        return breite;
    }

    public float getHoehe() {
        return hoehe;
    }
}
