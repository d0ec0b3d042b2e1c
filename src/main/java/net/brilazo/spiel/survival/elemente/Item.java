/*
 * Dynamic item that starts with bewegungAkt set to its start speed and vertikalGeschwindigkeit set
 * to its jump force, and records one of five itemTyp values plus a collected flag. ladeAnim loops
 * the frame from 1 to 50.
 */
package net.brilazo.spiel.survival.elemente;

import net.brilazo.spiel.survival.ViereckDynamisch;

public class Item extends ViereckDynamisch {

	public float absprungKraft;
	
	public boolean eingesammelt = false;
	public enum itemZustaende{
		gruen, gelb, blau, rot, orange
	};
	public itemZustaende itemTyp;
	
	public int animframe = 1;
	private double frameTime = 0.0;
	private double frameDauer = 0.05;
	private int anzahlFrames = 50;
	
	public Item(float x, float y, float breite, float hoehe, float absprungkraft, float startGeschwindigkeit, itemZustaende typ) {
		super(viereckTypen.item, x, y, breite, hoehe, true);

		absprungKraft = absprungkraft;
		itemTyp = typ;
		
		bewegungAkt = startGeschwindigkeit;
		vertikalGeschwindigkeit = absprungkraft;
	}

		public void ladeAnim(float delta){

		
		frameTime += delta;
		
		// At most one frame advances per call, even when delta spans several durations; the
		// remainder carries over to later calls.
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
