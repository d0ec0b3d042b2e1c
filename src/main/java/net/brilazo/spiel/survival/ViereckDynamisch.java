package net.brilazo.spiel.survival;

/**
 * Rectangle that can move, with a vertical speed and a dead flag.
 */
public abstract class ViereckDynamisch extends ViereckStatisch {


    /**
     * istTot and istAktiv are independent flags; one does not set the other.
     */
    public boolean istTot=false;                    //zeigt an, ob das Objekt tot ist
    public boolean istAktiv;                        //zeigt an, ob das Objekt aktiv ist

    public float vertikalGeschwindigkeit=0f;                //gibt die aktuelle vertikale Geschwindigkeit an
    public float bewegungAkt;                               //gibt die aktuelle Bewegungszahl an


    public ViereckDynamisch(viereckTypen EinTyp, float uebergebenesLinks, float uebergebenesUnten, float uebergebeneBreite, float uebergebeneHoehe,boolean istAktiv) {
        super(EinTyp, uebergebenesLinks, uebergebenesUnten, uebergebeneBreite, uebergebeneHoehe);

        this.istAktiv=istAktiv;
    }
}
