package net.brilazo.menues;

import java.util.ArrayList;

/**
 * Holds the drifting clouds of the menu background; clouds move left at their own speed and are
 * dropped once fully off screen, with at most 25 alive at a time.
 */
public class MenueHintergrundSimulation {


    /**
     * Must stay equal to ArrayWolken.size(); every add and remove below changes both together.
     */
    int anzahlWolken=0;                            //Anzahl der Wolken, welche derzeit erzeugt sind

    /**
     * Seconds since the last spawn pass; delta is treated as seconds, so one pass runs about once
     * per second.
     */
    private double erzeugungsCounter=0;            //erzeugt dann Wolken, wenn der Erzeugungscounter über Schwelle ist
    public ArrayList<MenueHintergrundWolke> ArrayWolken = new ArrayList<MenueHintergrundWolke>();

    public int bildschirmBreite;
    public int bildschirmHoehe;



    public MenueHintergrundSimulation(int bildschirmBreite, int bildschirmHoehe) {
        this.bildschirmBreite=bildschirmBreite;
        this.bildschirmHoehe=bildschirmHoehe;

        erzeugeAnfang();                //erstelle Wolken am Anfang
    }


    /*---------------------------verarbeiten---------------------------------------------------*/

    //diese Methode wird aufgerufen, wenn ein neuer Frame gerendert wird. Sie aktualisiert die Objekte des Spiels
    public void update(double delta) {

        verarbeiteWolken(delta);
    }


    /*---------------------------Wolken---------------------------------------------*/


    private void verarbeiteWolken(double delta) {


        // Index loop, not for-each, because clouds are removed while iterating.
        for(int i=0; i<ArrayWolken.size(); i++) {

            //Position
            ArrayWolken.get(i).setLinks(  (float)(ArrayWolken.get(i).getLinks()-((ArrayWolken.get(i).wolkenGeschwindigkeit*delta))));


            //Wenn die Wolke ganz aus dem Bild sind, dann lösche Sie! (für bessere Leistung)
            if(ArrayWolken.get(i).getRechts()<0) {
                ArrayWolken.remove(i);
                anzahlWolken--;
                // Step back after remove so the cloud shifted into slot i is not skipped.
                i--;
            }
        }


        erzeugungsCounter=erzeugungsCounter+delta;

        //erzeugt Wolken, wenn der Timer abgelaufen ist
        if(erzeugungsCounter>1) {

            // Subtract instead of reset so leftover time carries over; a delta above 2 still
            // triggers only one pass this frame.
            erzeugungsCounter=erzeugungsCounter-1;
            erzeugeWolken();
        }
    }



    //erstellt Wolken am Anfang des Menübildschirms
    private void erzeugeAnfang() {

        //gehe die Karte in 40x40 Kästen durch
        for(int i=0;i<bildschirmHoehe;i=i+(bildschirmHoehe/40)) {    //von unten nach oben durch das Bild
            // The step is width/40, so on a screen under 40 pixels wide it is 0 and this loop
            // never ends; the same holds for height in both methods.
            for(int j=0;j<bildschirmBreite;j=j+(bildschirmBreite/40)) {   //von links nach rechts durch das Bild

                //erstelle mit geringer Wahrscheinlichkeit eine Wolke (höchstens 25)
                if(anzahlWolken<25 && Math.random()<0.0025) {
                    // Size and speed scale with screen height, e.g. height 1000 gives a 360x90
                    // cloud moving 20 pixels per second.
                    MenueHintergrundWolke neueWolke= new MenueHintergrundWolke(j,i,(float)0.36*bildschirmHoehe,(float)0.09*bildschirmHoehe,bildschirmHoehe*0.02f);
                    ArrayWolken.add(neueWolke);
                    anzahlWolken++;
                }
            }
        }
    }

    //erstelle Wolken (in Abhängigkeit von der aktuellen Anzahl)
    private void erzeugeWolken() {

        //gehe die rechte Seite des Bildschirms in Abschnitten durch
        for(int i=0;i<bildschirmHoehe;i=i+(bildschirmHoehe/40)) {
            // Each of about 40 rows has a 0.0015 chance, so roughly 6 percent of passes add a
            // cloud, placed just past the right edge.
            if(anzahlWolken<25 && Math.random()<0.0015) {
                MenueHintergrundWolke neueWolke= new MenueHintergrundWolke(bildschirmBreite,i,(float)0.36*bildschirmHoehe,(float)0.09*bildschirmHoehe,bildschirmHoehe*0.02f);
                ArrayWolken.add(neueWolke);
                anzahlWolken++;

            }
        }
    }






}
