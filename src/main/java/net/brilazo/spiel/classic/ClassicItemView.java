package net.brilazo.spiel.classic;

import android.content.Context;
import android.widget.ImageView;

/**
 * Item view that carries jump state, type and speed for the game loop.
 */
public class ClassicItemView extends ImageView {

    private boolean sollSpringen;                                    //true, wenn das Item springen soll
    private int sprungPhase=0;                                          //regelt den Ablauf und die Höhe des Sprunges
    private String itemTyp;                                             //Typ des Items
    /**
     * Pixels per second, so the movement per frame is speed times the frame time.
     */
    private int geschwindigkeit;                                        //Geschwindigkeit gibt an, wie viele pixel sich das Item pro Sekunde bewegt

    /**
     * Starting or stopping a jump always resets the phase to 0.
     */
    public void setSpringen(boolean springen) {
        this.sollSpringen=springen;
        sprungPhase=0;
    }
    public void setItemTyp(String istTyp) {
        this.itemTyp=istTyp;
    }
    public void setSprungPhase(int Phase) {
        this.sprungPhase=Phase;
    }

    public int getSprungPhase() {
        return sprungPhase;
    }
    public boolean getSpringen() {
        return sollSpringen;
    }
    public String getItemTyp() {
        return itemTyp;
    }


    public void setGeschwindigkeit(int geschwindigkeit) {
        this.geschwindigkeit=geschwindigkeit;
    }
    public int getGeschwindigkeit() {
        return geschwindigkeit;
    }

    public ClassicItemView(Context context) {
        super(context);
    }
}
