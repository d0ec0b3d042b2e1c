/*
 * Static block with a zerstoert flag and a 25-frame animation that moves on one frame each time
 * more than 0.03 of delta has accumulated.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckStatisch;

public class Klotz extends ViereckStatisch {

	public boolean zerstoert = false;

	public int animframe = 1;
	private double frameTime = 0.0;
	private double frameDauer = 0.03;
	private int anzahlFrames = 25;


	public Klotz(float x, float y, float breite, float hoehe) {
		super(viereckTypen.klotz, x, y, breite, hoehe);

	}
	
	public void ladeAnim(float delta){
		frameTime += delta;
		if(frameTime > frameDauer){ 
			// Unlike the other elements, the frame stops at 25 instead of wrapping, so the
			// animation plays once while the timer keeps draining.
			if(animframe < anzahlFrames){
				animframe++;
			}
			frameTime -= frameDauer;
		}
				
		
	}
	

}
