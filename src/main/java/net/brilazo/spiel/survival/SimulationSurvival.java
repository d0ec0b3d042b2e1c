/*
 * Runs a side-scrolling survival game one step at a time and keeps the state that drawing code
 * reads from its public fields. The constructor sizes and builds the world from the screen height.
 * Each update(delta) then moves the player, the pursuer, the items and two kinds of enemy under
 * gravity. For every step it first asks the mechanics object whether the way is free and moves
 * only if it is. Button flags set from outside are used up during the player step, and touches
 * with bars fill a counter that buys extra lives. After all movement, update works out the camera
 * offsets, advances animations and rebuilds the render caches, so the caches always match the
 * newest positions.
 */
package net.brilazo.spiel.survival;

import android.app.Activity;

import java.util.ArrayList;

import net.brilazo.spiel.survival.elemente.Barren;
import net.brilazo.spiel.survival.elemente.EntfernungsZiel;
import net.brilazo.spiel.survival.elemente.Item;
import net.brilazo.spiel.survival.elemente.Itembox;
import net.brilazo.spiel.survival.elemente.Klotz;
import net.brilazo.spiel.survival.elemente.Land;
import net.brilazo.spiel.survival.elemente.RutschGegner;
import net.brilazo.spiel.survival.elemente.Spieler;
import net.brilazo.spiel.survival.elemente.SprungGegner;
import net.brilazo.spiel.survival.elemente.VerfolgerGegner;
import net.brilazo.spiel.survival.elemente.Wolke;

public class SimulationSurvival {

    //Die "zentrierVerschiebungen" sind die Grundverschiebung des Weltbildes,
    //abhängig von der Kamerabewegung (X) und vom Erdbeben (Y).
    //Die Werte werden in der Logik vorberechnet, nicht in der Grafik.

    public int entfernungCounter = 0;
    /**
     * Count of bar touches. Every 100 buy one life while the player is below maxLeben; surplus
     * above 100 is kept for later.
     */
    public int barrenCounter = 0;
    /**
     * Jump request, public so input code can set it. update keeps it for a limited number of steps
     * and starts a jump only when the player stands on ground.
     */
    public boolean knopfAGedrueckt = false;
    /**
     * Request to cap the player's vertical speed at vertGesNachB. It is cleared only in a step
     * where the cap was actually applied.
     */
    public boolean knopfBGedrueckt = false;
    /**
     * Counts update steps while knopfAGedrueckt is set. Past 12 steps both the flag and the count
     * are reset, so a press made just before landing can still cause a jump.
     */
    int knopfDuration = 0;
    //Hilfsvariablen für die Kollisionsprüfung
    private boolean obenFrei;
    private boolean untenFrei;
    private boolean linksFrei;
    private boolean rechtsFrei;
    /**
     * True until the pursuer first lands. Only during this first fall does the pursuer move
     * vertically at all, and the landing starts the earthquake.
     */
    private boolean verfolgerErsterFall = true;
    /**
     * Set once by the pursuer's first landing. Cleared by animUpdates when erdbebenZeit passes
     * 150.
     */
    private boolean erdbeben =false;
    /**
     * Phase of the earthquake wave. It grows by 100 per time unit, so the shaking lasts 1.5 time
     * units.
     */
    private double erdbebenZeit=0;


    public float zentrierVerschiebungX;
    public float zentrierVerschiebungY;
    /**
     * Screen x position at which the player is drawn. It starts at 0.85 screen heights and, once
     * the player has gone far enough, drifts down to 0.4 screen heights.
     */
    private float spielerStandardPosX;
    /////////////////////////////////////////////

    Activity act;
    /**
     * Screen size in pixels. The height is the unit for most world distances, and the width is the
     * margin for activation and for render culling.
     */
    public float bildschirmBreite;
    public float bildschirmHoehe;
    public Welt dieWelt;
    public MechanikSurvival dieMechanik;

    //Hier die ArrayRenderCache, damit man nicht die ganze Welt immer zeichnet,
    //sondern nur die Objekte in Bildschirmnähe des Spielers
    public Spieler renderCacheSpieler = null;
    /**
     * Held apart from the lists, like the player, because there is exactly one of each in the
     * world.
     */
    public VerfolgerGegner renderCacheVerfolger = null;
    public ArrayList<Barren> ArrayRenderCacheBarren = new ArrayList<Barren>();
    public ArrayList<Itembox> ArrayRenderCacheItembox = new ArrayList<Itembox>();
    public ArrayList<Item> ArrayRenderCacheItem = new ArrayList<Item>();
    public ArrayList<Klotz> ArrayRenderCacheKlotz = new ArrayList<Klotz>();
    public ArrayList<Land> ArrayRenderCacheLand = new ArrayList<Land>();
    public ArrayList<Wolke> ArrayRenderCacheWolke = new ArrayList<Wolke>();
    public ArrayList<EntfernungsZiel> ArrayRenderCacheEntfernungsZiel = new ArrayList<EntfernungsZiel>();
    public ArrayList<RutschGegner> ArrayRenderCacheRutschGegner = new ArrayList<RutschGegner>();
    public ArrayList<SprungGegner> ArrayRenderCacheSprungGegner = new ArrayList<SprungGegner>();


    /**
     * The world is 10.75 screen heights wide and one high; with a height of 720 that is 7740 by
     * 720. The render cache is filled at the end so drawing can begin before the first update.
     */
    public SimulationSurvival(float diesebildschirmBreite,float diesebildschirmHoehe,Activity act){
        this.act= act;
        bildschirmBreite = diesebildschirmBreite;
        bildschirmHoehe = diesebildschirmHoehe;
        float weltBreite = diesebildschirmHoehe*10.75f;
        float weltHoehe = diesebildschirmHoehe*1;
        spielerStandardPosX = diesebildschirmHoehe*0.85f; //Startposition des Spielers, in Bildschirmhöhen
        dieWelt = new Welt(weltBreite,weltHoehe,diesebildschirmHoehe);
        dieWelt.erzeugeWelt(diesebildschirmHoehe,spielerStandardPosX); //Erzeugt die Startwelt
        dieMechanik = new MechanikSurvival();
        berechneRenderCache(); // Mache einen bildschirm, ohne Zeitveränderung
    }


    /**
     * Advances the simulation by delta time units. The order matters: every object is moved first,
     * then the camera offsets are set, then animations are advanced, and the render cache is
     * rebuilt last from the final positions. Vertical velocity is positive while rising; gravity
     * lowers it each step.
     */
    public void update(float delta) {

        //Update Spieler Werte

        if (dieWelt.derSpieler.istAktiv){
        // A top edge below zero means the player has fallen out of the world. From the next update
        // on the whole player block is skipped.
        if (dieWelt.derSpieler.getOben()<0) dieWelt.derSpieler.istAktiv=false;
        if (!dieWelt.derSpieler.istTot){
        // Dead players neither count button time nor move sideways, but gravity and landing below
        // still apply to them.
        if (knopfAGedrueckt) {
            knopfDuration++;
            if (knopfDuration > 12) {
                knopfAGedrueckt = false;
                knopfDuration = 0;
            }
        }
        // The probe distance is this step's full horizontal movement. If the way is blocked the
        // player does not move at all, rather than moving only up to the obstacle.
        rechtsFrei = dieMechanik.rechtsFrei(dieWelt,dieWelt.derSpieler,
                dieWelt.derSpieler.bewegungAkt * delta);
        if (rechtsFrei)  dieWelt.derSpieler.setLinks(dieWelt.derSpieler.getLinks() + dieWelt.derSpieler.bewegungAkt*delta);

        }

        // Gravity is applied before the fall or rise check, so a player standing on ground gets a
        // small negative speed each step, goes into the falling branch and is stopped there again.
        dieWelt.derSpieler.vertikalGeschwindigkeit -=  dieWelt.schwerkraft*delta;// "schwerkraft" wird global gespeichert
        if (dieWelt.derSpieler.vertikalGeschwindigkeit<0){//Stürzt
            // The false flag is passed only for the player; the pursuer, items and enemies pass
            // true.
            untenFrei = dieMechanik.untenFrei(dieWelt,dieWelt.derSpieler,false,
                    (dieWelt.derSpieler.vertikalGeschwindigkeit) * delta);
            if (untenFrei) {
                dieWelt.derSpieler.setUnten((dieWelt.derSpieler.getUnten() + dieWelt.derSpieler.vertikalGeschwindigkeit * delta));
                // In this falling branch B is applied even while the player is dead; the rising
                // branch below checks istTot.
                if (knopfBGedrueckt){
                if (dieWelt.derSpieler.vertikalGeschwindigkeit>dieWelt.derSpieler.vertGesNachB){
                    dieWelt.derSpieler.vertikalGeschwindigkeit = dieWelt.derSpieler.vertGesNachB;
                knopfBGedrueckt = false;}}

            }
                    else {
                // Blocked below means standing on ground. The speed is reset, and a buffered A
                // press turns it straight into absprungKraft, so jumps can only start from ground.
                dieWelt.derSpieler.vertikalGeschwindigkeit = 0;
                        if (knopfAGedrueckt){
                            if (!dieWelt.derSpieler.istTot){
                                dieWelt.derSpieler.vertikalGeschwindigkeit = dieWelt.derSpieler.absprungKraft;}
                        }
                    }
        }
        else{//Steigt
            // Rising: a blocked step (hitting a ceiling) sets the speed to zero, so the player
            // starts falling in the next step.
            obenFrei = dieMechanik.obenFrei(dieWelt,dieWelt.derSpieler,
                    dieWelt.derSpieler.vertikalGeschwindigkeit * delta);
            if (obenFrei) {
                dieWelt.derSpieler.setUnten((dieWelt.derSpieler.getUnten()+dieWelt.derSpieler.vertikalGeschwindigkeit*delta));
                if (knopfBGedrueckt && !dieWelt.derSpieler.istTot) {
                     if (dieWelt.derSpieler.vertikalGeschwindigkeit>dieWelt.derSpieler.vertGesNachB){
                         dieWelt.derSpieler.vertikalGeschwindigkeit = dieWelt.derSpieler.vertGesNachB;
                         knopfBGedrueckt = false;
                }}

            }
            else dieWelt.derSpieler.vertikalGeschwindigkeit=0;
        }

        // objektBeruehrt returns true here when the player touches a bar; each such step adds one
        // to the counter.
        if (dieMechanik.objektBeruehrt(dieWelt,dieWelt.derSpieler,ViereckStatisch.viereckTypen.barren)) {
            barrenCounter++;
        }
        // Converts at most one life per update. For example, a counter of 130 with leben below
        // maxLeben becomes 30 with one more life. At full life the counter keeps growing until a
        // life is missing.
        if (barrenCounter >= 100){
            if (dieWelt.derSpieler.leben<dieWelt.derSpieler.maxLeben){
            barrenCounter -=100;
            dieWelt.derSpieler.leben++;}}

        // The return value of this and the next touch check is not used here; any effect of the
        // touch happens inside the mechanics object.
        dieMechanik.objektBeruehrt(dieWelt,dieWelt.derSpieler,ViereckStatisch.viereckTypen.item);

        dieMechanik.objektBeruehrt(dieWelt,dieWelt.derSpieler,ViereckStatisch.viereckTypen.verfolgerGegner);
        // Stores the whole number of screen heights covered. With a height of 720 and a right edge
        // at 3650, the counter becomes 5, and it never moves backwards.
        if (entfernungCounter<dieWelt.derSpieler.getRechts()/bildschirmHoehe){
            entfernungCounter = (int)(dieWelt.derSpieler.getRechts()/bildschirmHoehe);
            }
        // The blue state lasts more than 20 time units of accumulated delta. The player then
        // returns to green with the world's standard size, jump force and start speed.
        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau){
            dieWelt.derSpieler.panzerBlauZeit+=delta;
            if (dieWelt.derSpieler.panzerBlauZeit>20){
            dieWelt.derSpieler.spielerZustand = Spieler.spielerZustaende.gruen;
                dieWelt.derSpieler.setHoehe(dieWelt.spielerStandardHoehe);
            dieWelt.derSpieler.setBreite(dieWelt.spielerStandardBreite);
            dieWelt.derSpieler.absprungKraft = dieWelt.spielerStandardAbsprungKraft;
            dieWelt.derSpieler.bewegungAkt = dieWelt.spielerStartGeschwindigkeit;
            }
        }
        }
        // The pursuer moves right every step without a free-space check, so obstacles never stop
        // it horizontally.
        if (dieWelt.derVerfolger.istAktiv){
        dieWelt.derVerfolger.vertikalGeschwindigkeit -= dieWelt.schwerkraft*delta;// "schwerkraft" wird global gespeichert
            dieWelt.derVerfolger.setLinks(dieWelt.derVerfolger.getLinks() + dieWelt.derVerfolger.bewegungAkt*delta);

            if (verfolgerErsterFall){//Stürzt nur beim ersten Fall, die Landung löst das Erdbeben aus
                // The probe distance is the fall step plus one. The earthquake starts when this
                // check reports the space below as blocked.
                untenFrei = dieMechanik.untenFrei(dieWelt,dieWelt.derVerfolger,true,
                        dieWelt.derVerfolger.vertikalGeschwindigkeit * delta+1);
                if (untenFrei) dieWelt.derVerfolger.setUnten(dieWelt.derVerfolger.getUnten() + dieWelt.derVerfolger.vertikalGeschwindigkeit*delta);
                else {
                    dieWelt.derVerfolger.vertikalGeschwindigkeit=0;
                    if (verfolgerErsterFall){
                        verfolgerErsterFall = false;
                        erdbeben = true;

                    }

                }
            }

            // The pursuer is checked against items, bars, blocks, item boxes, the player and
            // sliding enemies every step. Whatever a touch causes is handled inside
            // objektBeruehrt.
            dieMechanik.objektBeruehrt(dieWelt,dieWelt.derVerfolger,ViereckStatisch.viereckTypen.item);
            dieMechanik.objektBeruehrt(dieWelt,dieWelt.derVerfolger,ViereckStatisch.viereckTypen.barren);
            dieMechanik.objektBeruehrt(dieWelt,dieWelt.derVerfolger,ViereckStatisch.viereckTypen.klotz);
            dieMechanik.objektBeruehrt(dieWelt,dieWelt.derVerfolger,ViereckStatisch.viereckTypen.itembox);
            dieMechanik.objektBeruehrt(dieWelt,dieWelt.derVerfolger,ViereckStatisch.viereckTypen.spieler);
            dieMechanik.objektBeruehrt(dieWelt,dieWelt.derVerfolger,ViereckStatisch.viereckTypen.rutschGegner);

        }

        // Items move only while active. They drift right if the way is free and fall or rise under
        // gravity.
        for (int i = 0; i < dieWelt.ArrayWeltItem.size(); i++) {
            if (dieWelt.ArrayWeltItem.get(i).istAktiv){
            dieWelt.ArrayWeltItem.get(i).vertikalGeschwindigkeit -= dieWelt.schwerkraft*delta;
                rechtsFrei = dieMechanik.rechtsFrei(dieWelt,dieWelt.ArrayWeltItem.get(i),
                        dieWelt.ArrayWeltItem.get(i).bewegungAkt * delta);
                if (rechtsFrei) {
                    float bewegung =dieWelt.ArrayWeltItem.get(i).bewegungAkt * delta;
                    dieWelt.ArrayWeltItem.get(i).setLinks(dieWelt.ArrayWeltItem.get(i).getLinks() + bewegung);
                }

                if (dieWelt.ArrayWeltItem.get(i).vertikalGeschwindigkeit<0){//Stürzt
                            untenFrei = dieMechanik.untenFrei(dieWelt,dieWelt.ArrayWeltItem.get(i),true,
                                    (dieWelt.ArrayWeltItem.get(i).vertikalGeschwindigkeit) * delta+1);
                            if (untenFrei) {
                                dieWelt.ArrayWeltItem.get(i).setUnten(dieWelt.ArrayWeltItem.get(i).getUnten() + dieWelt.ArrayWeltItem.get(i).vertikalGeschwindigkeit*delta);
                            }
                            else {
                                // On landing an item loses both its vertical and its horizontal
                                // speed, so it stays where it came to rest.
                                dieWelt.ArrayWeltItem.get(i).vertikalGeschwindigkeit = 0;
                                dieWelt.ArrayWeltItem.get(i).bewegungAkt=0;}
                        }
                else {//Steigt
                    // Unlike the player, a rising item that is blocked keeps its speed; it just
                    // does not move, until gravity turns the speed negative.
                    obenFrei = dieMechanik.obenFrei(dieWelt,dieWelt.ArrayWeltItem.get(i),
                            dieWelt.ArrayWeltItem.get(i).vertikalGeschwindigkeit * delta);
                    if (obenFrei) dieWelt.ArrayWeltItem.get(i).setUnten((dieWelt.ArrayWeltItem.get(i).getUnten()+dieWelt.ArrayWeltItem.get(i).vertikalGeschwindigkeit*delta));
                }

            }


        }
        // Sliding enemies have no rising branch: after gravity, every step probes downward, and a
        // blocked probe sets the vertical speed to zero.
        for (int i = 0; i < dieWelt.ArrayWeltRutschGegner.size(); i++) {
            if (dieWelt.ArrayWeltRutschGegner.get(i).istAktiv){
                dieWelt.ArrayWeltRutschGegner.get(i).vertikalGeschwindigkeit -= dieWelt.schwerkraft*delta;

                // The free check gets the negated step, while the position change adds the step to
                // the right edge through setRechts.
                linksFrei = dieMechanik.linksFrei(dieWelt,dieWelt.ArrayWeltRutschGegner.get(i),
                        -dieWelt.ArrayWeltRutschGegner.get(i).bewegungAkt * delta);
                if (linksFrei) {
                    float bewegunglinks =dieWelt.ArrayWeltRutschGegner.get(i).bewegungAkt * delta;
                    dieWelt.ArrayWeltRutschGegner.get(i).setRechts(dieWelt.ArrayWeltRutschGegner.get(i).getRechts()
                            + bewegunglinks);
                }

                untenFrei = dieMechanik.untenFrei(dieWelt,dieWelt.ArrayWeltRutschGegner.get(i),true,
                        (dieWelt.ArrayWeltRutschGegner.get(i).vertikalGeschwindigkeit) * delta+1);
                if (untenFrei) {
                    dieWelt.ArrayWeltRutschGegner.get(i).setUnten(dieWelt.ArrayWeltRutschGegner.get(i).getUnten() + dieWelt.ArrayWeltRutschGegner.get(i).vertikalGeschwindigkeit*delta);
                }
                else dieWelt.ArrayWeltRutschGegner.get(i).vertikalGeschwindigkeit = 0;

            }
            else{
                //Aktiv, sobald in Bildschirmweite vor dem Spieler
                if ((dieWelt.ArrayWeltRutschGegner.get(i).getLinks()-dieWelt.derSpieler.getRechts())<bildschirmBreite){
                    dieWelt.ArrayWeltRutschGegner.get(i).istAktiv=true;}
                if (dieWelt.ArrayWeltRutschGegner.get(i).getOben()<0||(dieWelt.derSpieler.getLinks()-dieWelt.ArrayWeltRutschGegner.get(i).getRechts())>bildschirmBreite){
                    dieWelt.ArrayWeltRutschGegner.get(i).istAktiv=false;}
            }
        }

        // Jumping enemies move like sliding enemies, but they have a rising branch and bounce.
        for (int i = 0; i < dieWelt.ArrayWeltSprungGegner.size(); i++) {
            if (dieWelt.ArrayWeltSprungGegner.get(i).istAktiv){
                dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit -= dieWelt.schwerkraft*delta;

                linksFrei = dieMechanik.linksFrei(dieWelt,dieWelt.ArrayWeltSprungGegner.get(i),
                        -dieWelt.ArrayWeltSprungGegner.get(i).bewegungAkt * delta);
                if (linksFrei) {
                    float bewegunglinks =dieWelt.ArrayWeltSprungGegner.get(i).bewegungAkt * delta;
                    dieWelt.ArrayWeltSprungGegner.get(i).setRechts(dieWelt.ArrayWeltSprungGegner.get(i).getRechts()
                            + bewegunglinks);
                }

                if (dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit<0){//Stürzt
                    untenFrei = dieMechanik.untenFrei(dieWelt,dieWelt.ArrayWeltSprungGegner.get(i),true,
                            (dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit) * delta+1);
                    if (untenFrei) {
                        dieWelt.ArrayWeltSprungGegner.get(i).setUnten(dieWelt.ArrayWeltSprungGegner.get(i).getUnten() + dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit*delta);
                    }
                    else {
                        //Springt beim Aufkommen sofort wieder ab
                        dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit =  dieWelt.ArrayWeltSprungGegner.get(i).absprungKraft;
                    }
                }
                else {//Steigt
                    obenFrei = dieMechanik.obenFrei(dieWelt,dieWelt.ArrayWeltSprungGegner.get(i),
                            dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit * delta);
                    if (obenFrei) dieWelt.ArrayWeltSprungGegner.get(i).setUnten((dieWelt.ArrayWeltSprungGegner.get(i).getUnten()+dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit*delta));
                }

            }


            else{
                //Aktiv, sobald in Bildschirmweite vor dem Spieler
                if ((dieWelt.ArrayWeltSprungGegner.get(i).getLinks()-dieWelt.derSpieler.getRechts())<bildschirmBreite){
                    dieWelt.ArrayWeltSprungGegner.get(i).istAktiv=true;}
                if (dieWelt.ArrayWeltSprungGegner.get(i).getOben()<0||(dieWelt.derSpieler.getLinks()-dieWelt.ArrayWeltSprungGegner.get(i).getRechts())>bildschirmBreite){
                    dieWelt.ArrayWeltSprungGegner.get(i).istAktiv=false;}
            }
        }


        // New world is added while the player is within 5 screen heights of the current world end.
        // For the starting world of 10.75 heights this happens once the right edge passes 5.75
        // heights. The difficulty comes from entfernungCounter.
        if (dieWelt.derSpieler.getRechts()>(dieWelt.weltBreite-bildschirmHoehe*5)){
            dieWelt.erzeugeMehrWelt(entfernungZuSchwierigkeit(entfernungCounter),bildschirmHoehe);
        }

        //Die Kamera schiebt den Spieler langsam nach links, bis 0.4 Bildschirmhöhen
        // Once the player is past 7 screen heights, the on-screen anchor moves left by 0.1 screen
        // heights per time unit and stops at 0.4. For example, with a height of 720 it moves from
        // 612 to 288, which takes 4.5 time units.
        if (dieWelt.derSpieler.getRechts()>7*bildschirmHoehe){
            // The anchor moves only while the player is past 7 screen heights, and it is clamped
            // so it never goes below 0.4 heights.
            spielerStandardPosX = (float)(spielerStandardPosX - delta*0.1*bildschirmHoehe);
            if (spielerStandardPosX<=0.4*bildschirmHoehe) spielerStandardPosX = 0.4f*bildschirmHoehe;
        }
        // Shifts the world so the player's left edge is drawn at the anchor. With the left edge at
        // 5000 and the anchor at 612, the offset is -4388.
        zentrierVerschiebungX = -(dieWelt.derSpieler.getLinks()-spielerStandardPosX);
        // Reset every step before animUpdates, which overwrites it only while the earthquake runs.
        // Without this reset the last quake offset would stay.
        zentrierVerschiebungY = 0;
        // Clean-up runs after all movement and before the cache rebuild, so removed objects do not
        // land in the render cache.
        dieWelt.entferneAusserReichweite(bildschirmBreite);
        animUpdates(delta);
        berechneRenderCache();
    }


    //Die Funktion, die konstant die Animationswerte anpasst
    private void animUpdates(float delta){

        //Erdbeben: vertikales Schwingen des Weltbildes
        if (erdbeben){
            erdbebenZeit = erdbebenZeit+100*delta;
            // The amplitude is 1.85 percent of the screen height, cut to an integer. With a height
            // of 720 it is 13, so the Y offset swings between -26 and 0: the picture only moves in
            // one direction and never crosses its rest position.
            int amplitude = (int)(0.0185*bildschirmHoehe);
            zentrierVerschiebungY = -(int)(amplitude + amplitude*Math.sin(erdbebenZeit));
            if (erdbebenZeit>150)erdbeben = false;
        }


        dieWelt.derSpieler.ladeAnim(delta);

        for (int i = 0; i < dieWelt.ArrayWeltRutschGegner.size(); i++) {
            dieWelt.ArrayWeltRutschGegner.get(i).ladeAnim(delta);
        }
        for (int i = 0; i < dieWelt.ArrayWeltSprungGegner.size(); i++) {
            dieWelt.ArrayWeltSprungGegner.get(i).ladeAnim(delta);
        }
        for (int i = 0; i < dieWelt.ArrayWeltItem.size(); i++) {
            dieWelt.ArrayWeltItem.get(i).ladeAnim(delta);
        }
        for (int i = 0; i < dieWelt.ArrayWeltBarren.size(); i++) {
            dieWelt.ArrayWeltBarren.get(i).ladeAnim(delta);

        }
        for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
            // Blocks that are not destroyed are not animated; only destroyed blocks run their
            // animation.
            if (dieWelt.ArrayWeltKlotz.get(i).zerstoert)dieWelt.ArrayWeltKlotz.get(i).ladeAnim(delta);
        }
    }



    /**
     * Builds a new list for each object type and replaces the public field, instead of clearing
     * the old list, so a list reference taken earlier is not changed. An object is kept if it
     * overlaps the range from one screen width left of the player's left edge to one screen width
     * right of the player's right edge. For example, with the player at 1000 to 1060 and a width
     * of 1280, objects overlapping -280 to 2340 are kept.
     */
    private void berechneRenderCache(){
            //Speichere Spieler und Verfolger gleich einzeln,

            renderCacheSpieler = dieWelt.derSpieler;

            renderCacheVerfolger = dieWelt.derVerfolger;

            //Teste immer nur den Rand der Objekte in x-Richtung

            ArrayList<Barren> ZwischenCacheBarren = new ArrayList<Barren>();
            for (int i = 0; i < dieWelt.ArrayWeltBarren.size(); i++) {
                if (
                ((dieWelt.ArrayWeltBarren.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                        (dieWelt.ArrayWeltBarren.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheBarren.add(dieWelt.ArrayWeltBarren.get(i));
                }

            }
            ArrayRenderCacheBarren = ZwischenCacheBarren;


            ArrayList<EntfernungsZiel> ZwischenCacheEntfernungsZiel = new ArrayList<EntfernungsZiel>();
            for (int i = 0; i <dieWelt.ArrayWeltEntfernungsZiel.size(); i++) {
                if (
                ((dieWelt.ArrayWeltEntfernungsZiel.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                        (dieWelt.ArrayWeltEntfernungsZiel.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheEntfernungsZiel.add(dieWelt.ArrayWeltEntfernungsZiel.get(i));
                }

            }
            ArrayRenderCacheEntfernungsZiel = ZwischenCacheEntfernungsZiel;


            ArrayList<Item> ZwischenCacheItem = new ArrayList<Item>();
            for (int i = 0; i < dieWelt.ArrayWeltItem.size(); i++) {
                if (
                        ((dieWelt.ArrayWeltItem.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                                (dieWelt.ArrayWeltItem.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheItem.add(dieWelt.ArrayWeltItem.get(i));
                }

            }
            ArrayRenderCacheItem = ZwischenCacheItem;

            ArrayList<Itembox> ZwischenCacheItembox = new ArrayList<Itembox>();
            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (
                        ((dieWelt.ArrayWeltItembox.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                                (dieWelt.ArrayWeltItembox.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheItembox.add(dieWelt.ArrayWeltItembox.get(i));
                }

            }

            ArrayRenderCacheItembox = ZwischenCacheItembox;


            ArrayList<Klotz> ZwischenCacheKlotz = new ArrayList<Klotz>();
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (
                        ((dieWelt.ArrayWeltKlotz.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                                (dieWelt.ArrayWeltKlotz.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheKlotz.add(dieWelt.ArrayWeltKlotz.get(i));
                }

            }
            ArrayRenderCacheKlotz = ZwischenCacheKlotz;


            ArrayList<Land> ZwischenCacheLand = new ArrayList<Land>();
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (
                        ((dieWelt.ArrayWeltLand.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                                (dieWelt.ArrayWeltLand.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheLand.add(dieWelt.ArrayWeltLand.get(i));
                }

            }
            ArrayRenderCacheLand = ZwischenCacheLand;

            ArrayList<RutschGegner> ZwischenCacheRutschGegner = new ArrayList<RutschGegner>();
            for (int i = 0; i < dieWelt.ArrayWeltRutschGegner.size(); i++) {
                if (
                        ((dieWelt.ArrayWeltRutschGegner.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                                (dieWelt.ArrayWeltRutschGegner.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheRutschGegner.add(dieWelt.ArrayWeltRutschGegner.get(i));
                }

            }
            ArrayRenderCacheRutschGegner = ZwischenCacheRutschGegner;


            ArrayList<SprungGegner> ZwischenCacheSprungGegner = new ArrayList<SprungGegner>();
            for (int i = 0; i < dieWelt.ArrayWeltSprungGegner.size(); i++) {
                if (
                        ((dieWelt.ArrayWeltSprungGegner.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                                (dieWelt.ArrayWeltSprungGegner.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheSprungGegner.add(dieWelt.ArrayWeltSprungGegner.get(i));
                }

            }
            ArrayRenderCacheSprungGegner = ZwischenCacheSprungGegner;

            ArrayList<Wolke> ZwischenCacheWolke = new ArrayList<Wolke>();
            for (int i = 0; i < dieWelt.ArrayWeltWolke.size(); i++) {
                if (
                        ((dieWelt.ArrayWeltWolke.get(i).getRechts() > dieWelt.derSpieler.getLinks() - bildschirmBreite) &&
                                (dieWelt.ArrayWeltWolke.get(i).getLinks() < dieWelt.derSpieler.getRechts() + bildschirmBreite))
                ) {
                    ZwischenCacheWolke.add(dieWelt.ArrayWeltWolke.get(i));
                }

            }
            ArrayRenderCacheWolke = ZwischenCacheWolke;

    }

    /**
     * Maps the distance in screen heights to a difficulty from 0 to 10, using bands that get wider
     * the further the player goes. For example, 9 gives 0, 60 gives 3, 260 gives 7 and anything
     * from 500 up gives 10. Negative input matches only the first band and gives 0. Each test also
     * checks its lower bound, so exactly one band applies.
     */
    private int entfernungZuSchwierigkeit(int entfernung){
        int ergebnis= 0;
        if (entfernung<10){

            ergebnis = 0;
        }
        if (entfernung>=10&&entfernung<25){
            ergebnis = 1;
        }
        if (entfernung>=25&&entfernung<50){
            ergebnis = 2;
        }
        if (entfernung>=50&&entfernung<75){
            ergebnis = 3;
        }
        if (entfernung>=75&&entfernung<100){
            ergebnis = 4;
        }
        if (entfernung>=100&&entfernung<150){
            ergebnis = 5;
        }
        if (entfernung>=150&&entfernung<225){
            ergebnis = 6;
        }
        if (entfernung>=225&&entfernung<300){
            ergebnis = 7;
        }
        if (entfernung>=300&&entfernung<400){
            ergebnis = 8;
        }
        if (entfernung>=400&&entfernung<500){
            ergebnis = 9;
        }
        if (entfernung>=500){
            ergebnis = 10;
        }
        return ergebnis;
    }


}
