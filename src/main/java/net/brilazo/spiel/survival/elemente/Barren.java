/*
 * Static bar element of the barren type that keeps a collected flag and steps a looping animation
 * frame counter from elapsed delta.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckStatisch;

public class Barren extends ViereckStatisch {

    public boolean eingesammelt = false;

    public int animframe = 1;
    private double frameTime = 0.0;
    private double frameDauer = 0.05;
    private int anzahlFrames = 125;

    public Barren(float x, float y, float breite, float hoehe) {
        super(viereckTypen.barren, x, y, breite, hoehe);
    }

    public void ladeAnim(float delta){


        frameTime += delta;

        // Only once more than 0.05 has built up does the frame advance, wrapping from 125 back to
        // 1; subtracting the duration keeps the overshoot, e.g. 0.07 leaves 0.02.
        if(frameTime > frameDauer){
            if(animframe < anzahlFrames){
                animframe++;
            } else {
                animframe = 1;
            }
            frameTime -= frameDauer;
        }

    }
}
