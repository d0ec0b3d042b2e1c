/*
 * Abstract base for rectangles in the survival game, holding left and bottom, width and height,
 * the derived right and top edges, and a type tag from viereckTypen. ViereckDynamisch extends it
 * with death, activity and speed fields.
 */
package net.brilazo.spiel.survival;

public abstract class ViereckStatisch {

    private float links;  //Abstand zum Bildschirmrand (Left)
    private float unten;  //Abstand zum Bildschirmrand (Bottom)
    private float breite;
    private float hoehe;
    private float rechts;
    private float oben;
    public viereckTypen typ;


    /**
     * rechts and oben are computed here, so links 10, breite 20, unten 5 and hoehe 30 give rechts
     * 30 and oben 35.
     */
    public ViereckStatisch(viereckTypen EinTyp, float uebergebenesLinks, float uebergebenesUnten, float uebergebeneBreite, float uebergebeneHoehe) {
        this.links=uebergebenesLinks;
        this.unten=uebergebenesUnten;
        this.breite=uebergebeneBreite;
        this.hoehe=uebergebeneHoehe;
        this.rechts=uebergebenesLinks+uebergebeneBreite;
        this.oben=uebergebenesUnten+uebergebeneHoehe;
        this.typ=EinTyp;
    }

    public float getBreite() {
        return breite;
    }

    /**
     * Size setters keep left and bottom fixed and move right or top, while the edge setters keep
     * the size and shift the whole rectangle.
     */
    public void setBreite(float breite) {
        this.breite = breite;
        rechts=links+breite;
    }

    public float getHoehe() {
        return hoehe;
    }

    public void setHoehe(float hoehe) {
        this.hoehe = hoehe;
        oben=unten+hoehe;
    }

    public float getLinks() {
        return links;
    }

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

    /**
     * On the example rectangle, setRechts(50) gives links 30 and leaves breite at 20.
     */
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



    //enum - beinhaltet alle möglichen Typen von Vierecken
    public enum viereckTypen {

        /**
         * Ordinals follow this order, so inserting a constant shifts ordinal() and values()
         * positions for every constant after it.
         */
        barren,
        klotz,
        itembox,
        item,
        land,
        wolke,
        spieler,
        rutschGegner,
        sprungGegner,
        verfolgerGegner

    }


}
