/*
 * Dynamic enemy that stores a jump force and copies its start speed into bewegungAkt, with an
 * istTot flag. Each ladeAnim call adds delta and, once the total exceeds 0.03, advances one frame
 * (wrapping 50 to 1) and keeps the remainder.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckDynamisch;

public class SprungGegner extends ViereckDynamisch {

	public boolean istTot = false;

	public int animframe = 1;
	private double frameTime = 0.0;
	private double frameDauer = 0.03;
	private int anzahlFrames = 50;
	
	public float absprungKraft;

	public SprungGegner(float x, float y, float breite, float hoehe, float startGeschwindigkeit, float absprungkraft) {
		super(viereckTypen.sprungGegner, x, y, breite, hoehe, false);

		absprungKraft = absprungkraft;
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
			frameTime -= frameDauer;
		}
				
		
	}
}
