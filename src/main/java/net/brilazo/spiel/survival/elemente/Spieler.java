/*
 * Dynamic player that stores its jump force, vertGesNachB and start speed from the constructor and
 * begins in spielerZustand gruen. Lives start at 1 against a maximum of 3, and panzerBlauZeit
 * starts at 0. ladeAnim loops the frame from 1 to 50, advancing once per call after more than 0.03
 * of delta has gathered.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckDynamisch;

public class Spieler extends ViereckDynamisch {

	public float vertGesNachB = 0.0f;
	public float absprungKraft = 0.0f;
	
	public enum spielerZustaende{
		gruen, gelb, blau, rot, orange
	};
	public spielerZustaende spielerZustand;
	
	public double panzerBlauZeit = 0.0;
	public int leben = 1;
	public int maxLeben = 3;

	public int animframe = 1;
	private double frameTime = 0.0;
	private double frameDauer = 0.03;
	private int anzahlFrames = 50;

	public Spieler(float x, float y, float breite, float hoehe, float absprungkraft, float vertGesNachB, float startGeschwindigkeit) {
		super(viereckTypen.spieler, x, y, breite, hoehe, true);
		
		this.vertGesNachB = vertGesNachB;
		absprungKraft = absprungkraft;
		
		bewegungAkt = startGeschwindigkeit;
		spielerZustand = spielerZustaende.gruen;
		

	}
	

	public void ladeAnim(float delta){

		
		frameTime += delta;
		
		if(frameTime > frameDauer){ 
			if(animframe < anzahlFrames){
				animframe++;
			} else {
				animframe = 1;
			}
			// Keeping the leftover instead of resetting it means 0.04 accumulated becomes 0.01, so
			// the frame rate stays steady across uneven deltas.
			frameTime -= frameDauer;
		}
				

	}
	
	
}
