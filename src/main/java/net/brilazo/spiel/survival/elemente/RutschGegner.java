/*
 * Dynamic enemy that copies its start speed into bewegungAkt and passes false as the base-class
 * flag. It keeps an istTot flag and loops a 50-frame animation stepped every 0.03 of delta.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckDynamisch;

public class RutschGegner extends ViereckDynamisch {

	public boolean istTot = false;

	public int animframe = 1;
	private double frameTime = 0.0;
	private double frameDauer = 0.03;
	private int anzahlFrames = 50;

	public RutschGegner(float x, float y, float breite, float hoehe, float startGeschwindigkeit) {
		super(viereckTypen.rutschGegner, x, y, breite, hoehe, false);
		
		bewegungAkt = startGeschwindigkeit;
		

	}

	public void ladeAnim(float delta){
		frameTime += delta;
		if(frameTime > frameDauer){ 
			if(animframe < anzahlFrames){
				animframe++;
			} else {
				animframe = 1;
			}
			// Subtracting rather than zeroing keeps the overshoot, e.g. 0.05 accumulated leaves
			// 0.02 toward the next frame.
			frameTime -= frameDauer;
		}
				
		
	}
}
