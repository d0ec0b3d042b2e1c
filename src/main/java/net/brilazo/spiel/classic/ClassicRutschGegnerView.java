package net.brilazo.spiel.classic;

import android.content.Context;
import android.widget.ImageView;

/**
 * Sliding enemy view; speed is in pixels per second.
 */
public class ClassicRutschGegnerView extends ImageView {

    private int geschwindigkeit;                                        //Geschwindigkeit gibt an, wie viele pixel sich der Gegner pro Sekunde bewegt
    /**
     * True while the enemy is dying; it may still be on screen.
     */
    private boolean istTot=false;                                       //true, wenn der Gegner am Sterben ist

    public void setGeschwindigkeit(int geschwindigkeit) {
        this.geschwindigkeit=geschwindigkeit;
    }
    public int getGeschwindigkeit() {
        return geschwindigkeit;
    }
    public void setIstTot(boolean istTot) {
        this.istTot=istTot;
    }
    public boolean getIstTot() {
        return istTot;
    }

    public ClassicRutschGegnerView(Context context) {
        super(context);
    }
}
