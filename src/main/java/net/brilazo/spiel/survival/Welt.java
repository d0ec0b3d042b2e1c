/*
 * Builds and maintains a side-scrolling level: ground tiles, blocks, item boxes, bars, enemies and
 * distance markers, kept in one list per element type. The constructor derives every size, speed
 * and force from a single height value, so the whole layout scales with it. erzeugeWelt must run
 * first, because it creates the player that entferneAusserReichweite reads. erzeugeMehrWelt then
 * appends further ground segments from the current weltBreite, and entferneAusserReichweite drops
 * elements that have fallen far enough behind the player.
 */
package net.brilazo.spiel.survival;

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

/**
 * Holds the whole level state in public fields that other code reads and changes directly; the
 * lists only grow through the generator methods and only shrink through entferneAusserReichweite.
 */
public class Welt {
    //Spieler
    public Spieler derSpieler;
    //Gegner
    public VerfolgerGegner derVerfolger;
    public float wolkeBreite;
    public float wolkeHoehe;
    //WELT
    public ArrayList<Barren> ArrayWeltBarren = new ArrayList<Barren>(); // Weltelemente erzeugen
    public ArrayList<Itembox> ArrayWeltItembox = new ArrayList<Itembox>();
    public ArrayList<Item> ArrayWeltItem = new ArrayList<Item>();
    public ArrayList<Klotz> ArrayWeltKlotz = new ArrayList<Klotz>();
    public ArrayList<Land> ArrayWeltLand = new ArrayList<Land>();
    public ArrayList<Wolke> ArrayWeltWolke = new ArrayList<Wolke>();
    public ArrayList<EntfernungsZiel> ArrayWeltEntfernungsZiel = new ArrayList<EntfernungsZiel>();
    public ArrayList<RutschGegner> ArrayWeltRutschGegner = new ArrayList<RutschGegner>();
    public ArrayList<SprungGegner> ArrayWeltSprungGegner = new ArrayList<SprungGegner>();
    /**
     * Right end of the generated level; erzeugeMehrWelt starts each new segment here and moves it
     * forward by the segment's width.
     */
    public float weltBreite;
    public float weltHoehe;

    public float schwerkraft;
    public float itemAbsprungkraft;
    public float itemStartGeschwindigkeit;
    public float spielerStandardAbsprungKraft;
    public float spielerGelbAbsprungKraft;
    public float spielerVertGesNachB;
    public float spielerStartGeschwindigkeit;
    public float spielerRotGeschwindigkeit;
    public float verfolgerStartGeschwindigkeit;
    public float rutschGegnerStartGeschwindigkeit;
    public float sprungGegnerStartGeschwindigkeit;
    public float sprungGegnerAbsprungKraft;
    public float barrenGroesse;
    public float entfernungsZielHoehe;
    public float entfernungsZielBreite;
    public float itemBreite;
    public float itemHoehe;
    public float itemboxGroesse;
    public float klotzGroesse;
    public float klotzExplosionsHoehe;
    public float klotzExplosionsBreite;
    public float klotzExplosionsHoehenversatz;
    public float landBreite;
    public float landHoehe;
    public float rutschGegnerBreite;
    public float rutschGegnerHoehe;
    // Spieler
    public float spielerStandardHoehe;
    public float spielerStandardBreite;
    public float spielerBlauHoehe;
    public float spielerBlauBreite;
    public float sprungGegnerHoehe;
    public float sprungGegnerBreite;
    public float verfolgerGegnerHoehe;
    public float verfolgerGegnerBreite;

    /**
     * Scales all physics values and element sizes from dieHoehe, so the same level looks alike at
     * any screen height; for dieHoehe = 1000, gravity is 700 and a ground tile is 107.5 wide and
     * 175 high.
     */
    public Welt(float weltBreite, float weltHoehe, float dieHoehe) {

        this.weltBreite = weltBreite;
        this.weltHoehe = weltHoehe;

        // Gravity and the item's jump force and start speed share one factor, 0.7.
        schwerkraft = dieHoehe * 0.7f;
        itemAbsprungkraft = dieHoehe * 0.7f;
        itemStartGeschwindigkeit = dieHoehe * 0.7f;


        spielerStandardAbsprungKraft = dieHoehe * 0.85f;
        // The yellow state jumps about 1.29 times as high as the standard force (1.1 against
        // 0.85).
        spielerGelbAbsprungKraft = dieHoehe * 1.1f;
        // This value and the two enemy start speeds below are the only negative ones, with a sign
        // opposite to the player's start speed.
        spielerVertGesNachB = -dieHoehe * 1.0f;
        spielerStartGeschwindigkeit = dieHoehe * 0.5f;
        spielerRotGeschwindigkeit = dieHoehe * 0.85f;
        verfolgerStartGeschwindigkeit = dieHoehe * 0.45f;
        rutschGegnerStartGeschwindigkeit = -dieHoehe * 0.4f;
        sprungGegnerStartGeschwindigkeit = -dieHoehe * 0.15f;

        sprungGegnerAbsprungKraft = dieHoehe * 0.9f;
        // Bars, item boxes and blocks share the size 0.09 × dieHoehe, so they sit on one common
        // grid and the rows built later line up with no gaps.
        barrenGroesse = dieHoehe * 0.09f;
        entfernungsZielHoehe = dieHoehe * 0.18f;
        entfernungsZielBreite = dieHoehe * 0.30f;
        itemBreite = dieHoehe * 0.096f;
        itemHoehe = dieHoehe * 0.06f;

        itemboxGroesse = dieHoehe * 0.09f;

        klotzGroesse = dieHoehe * 0.09f;
        // The explosion area is measured in block sizes: 10 blocks high, 6 wide, shifted by 4.5
        // blocks; at dieHoehe = 1000 that is 900 by 540, offset 405.
        klotzExplosionsHoehe = (dieHoehe * 0.09f)*10;
        klotzExplosionsBreite = (dieHoehe * 0.09f)*6;
        klotzExplosionsHoehenversatz = (dieHoehe * 0.09f)*4.5f;

        // The tile width equals the 0.1075 step used when laying out ground, so neighbouring tiles
        // touch exactly.
        landBreite = dieHoehe * 0.1075f;
        landHoehe = dieHoehe * 0.175f;

        rutschGegnerBreite = dieHoehe * 0.2f;
        rutschGegnerHoehe = dieHoehe * 0.1f;

        // The blue player size is exactly double the standard size in both directions.
        spielerStandardHoehe = dieHoehe * 0.1f;
        spielerStandardBreite = dieHoehe * 0.16f;
        spielerBlauHoehe = dieHoehe * 0.2f;
        spielerBlauBreite = dieHoehe * 0.32f;

        sprungGegnerHoehe = dieHoehe * 0.075f;
        sprungGegnerBreite = dieHoehe * 0.12f;

        // The pursuer is far larger than the player: eight times the standard height, 0.8 ×
        // dieHoehe.
        verfolgerGegnerHoehe = dieHoehe * 0.8f;
        verfolgerGegnerBreite = dieHoehe * 1.36f;


    }

    /**
     * Builds the start section and must be called once before the other two methods, since they
     * rely on derSpieler and on the lists it fills.
     */
    public void erzeugeWelt( float dieHoehe, float spielerStandardPosX ){
        // Spieler -----------------------------------------------------------------------------------------------------
        float spielerStartY = dieHoehe * 0.18f;
        derSpieler = new Spieler( spielerStandardPosX, spielerStartY, spielerStandardBreite, spielerStandardHoehe, spielerStandardAbsprungKraft, spielerVertGesNachB, spielerStartGeschwindigkeit );
        //Gegner -------------------------------------------------------------------------------------------------------
        float verfolgerStartY = dieHoehe * 1.2f;
        // The pursuer starts left of the origin, spanning x from −0.5 × dieHoehe to 0.86 ×
        // dieHoehe.
        float verfolgerStartX = -dieHoehe * 0.5f;
        derVerfolger = new VerfolgerGegner( verfolgerStartX, verfolgerStartY, verfolgerGegnerBreite, verfolgerGegnerHoehe, verfolgerStartGeschwindigkeit);

        // Testweise Welt erzeugen -------------------------------------------------------------------------------------
        int i;
        // Ninety-nine middle tiles placed edge to edge from x = 0; tile i starts at i × 0.1075 ×
        // dieHoehe.
        for( i = 0; i < 99; i++){
            Land einLand = new Land( i * dieHoehe * 0.1075f, 0, landBreite, landHoehe, Land.LandTyp.mitte);
            ArrayWeltLand.add( einLand );
        }
        // The hundredth tile closes the start ground with a right-edge tile; at dieHoehe = 1000 it
        // starts at 10642.5 and ends at 10750.
        Land einLand = new Land( 99 * dieHoehe * 0.1075f, 0, landBreite, landHoehe, Land.LandTyp.rechts );
        ArrayWeltLand.add( einLand );

        // Four blocks in slots 0–3 of a row at x = 5 × dieHoehe, height 0.5 × dieHoehe.
        for ( i = 0; i < 4; i++){
            Klotz einKlotz = new Klotz( dieHoehe*5 + i*klotzGroesse, dieHoehe*0.5f, klotzGroesse, klotzGroesse );
            ArrayWeltKlotz.add( einKlotz );
        }

        Itembox.itemboxItem itemTyp = Itembox.itemboxItem.gruen;
        double zufall = Math.random();
        if ( zufall > 0.2 && zufall <= 0.4)
        {
            Itembox.itemboxItem itemTyp2 = Itembox.itemboxItem.gelb;
        }
        if ( zufall > 0.4 && zufall <= 0.6)
        {
            Itembox.itemboxItem itemTyp2 = Itembox.itemboxItem.blau;
        }
        if ( zufall > 0.6 && zufall <= 0.8)
        {
            Itembox.itemboxItem itemTyp2 = Itembox.itemboxItem.orange;
        }
        if ( zufall > 0.8 && zufall <= 1.0)
        {
            Itembox.itemboxItem itemTyp2 = Itembox.itemboxItem.rot;
        }

        itemTyp = Itembox.itemboxItem.rot;
        // The item box fills slot 4 of the row, between the two groups of four blocks, and takes
        // klotzGroesse as its size; itemboxGroesse has the same value, so positions still line up.
        Itembox eineItembox = new Itembox(dieHoehe*5 + 4*itemboxGroesse, dieHoehe*0.5f, klotzGroesse, klotzGroesse, itemTyp);
        ArrayWeltItembox.add( eineItembox );
        // Blocks in slots 5–8 complete a nine-slot row.
        for ( i = 0; i < 4; i++){
            Klotz einKlotz = new Klotz( dieHoehe*5 + 5*klotzGroesse + i*klotzGroesse, dieHoehe*0.5f, klotzGroesse, klotzGroesse );
            ArrayWeltKlotz.add( einKlotz );
        }

        // Seven bars lie one block height above the row, over slots 1–7, leaving the two end slots
        // uncovered.
        for ( i = 0; i < 7; i++){
            Barren einBarren = new Barren( dieHoehe*5 + barrenGroesse + i*barrenGroesse, dieHoehe*0.5f + klotzGroesse, barrenGroesse, barrenGroesse);
            ArrayWeltBarren.add( einBarren );
        }

        // The first distance marker sits at 10 × dieHoehe on ground height, with 10 as its final
        // argument.
        EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*10, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 10 );
        ArrayWeltEntfernungsZiel.add( einZiel );

    }

    // Entfernt alle Elemente, die mehr als eine Bildschirmbreite links hinter dem Spieler liegen
    public void entferneAusserReichweite( float dieBreite ) {
        // The loops only read derSpieler, so erzeugeWelt must have run or this throws a
        // NullPointerException; the player and the pursuer themselves are never removed.
        int i;
        for ( i = 0; i < ArrayWeltBarren.size(); i++){
            // The margin of one dieBreite keeps elements alive until they are a full width behind
            // the player's left edge; with dieBreite = 800 and player left at 2000, an element
            // whose right edge is 1199 is removed and one at 1200 stays.
            if ( (ArrayWeltBarren.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltBarren.remove(i);
                // After remove(i) the later elements shift down one index, so i is stepped back to
                // check the element that moved into slot i; without this, every element that
                // follows a removed one would be skipped in that pass.
                i--;
            }
        }
        for ( i = 0; i < ArrayWeltItembox.size(); i++){
            if ( (ArrayWeltItembox.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltItembox.remove(i);
                i--;
            }
        }
        for ( i = 0; i < ArrayWeltItem.size(); i++){
            if ( (ArrayWeltItem.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltItem.remove(i);
                i--;
            }
        }
        for ( i = 0; i < ArrayWeltKlotz.size(); i++){
            if ( (ArrayWeltKlotz.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltKlotz.remove(i);
                i--;
            }
        }
        for ( i = 0; i < ArrayWeltLand.size(); i++){
            if ( (ArrayWeltLand.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltLand.remove(i);
                i--;
            }
        }
        for ( i = 0; i < ArrayWeltWolke.size(); i++){
            if ( (ArrayWeltWolke.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltWolke.remove(i);
                i--;
            }
        }
        for ( i = 0; i < ArrayWeltEntfernungsZiel.size(); i++){
            if ( (ArrayWeltEntfernungsZiel.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltEntfernungsZiel.remove(i);
                i--;
            }
        }
        for ( i = 0; i < ArrayWeltRutschGegner.size(); i++){
            if ( (ArrayWeltRutschGegner.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltRutschGegner.remove(i);
                i--;
            }
        }
        for ( i = 0; i < ArrayWeltSprungGegner.size(); i++){
            if ( (ArrayWeltSprungGegner.get(i).getRechts() + dieBreite ) < derSpieler.getLinks() ) {
                ArrayWeltSprungGegner.remove(i);
                i--;
            }
        }
    }

    /**
     * Appends one ground segment after the current weltBreite, along with enemies, a block row,
     * bars, an item box and any distance markers that fall inside the new range, then moves
     * weltBreite to the segment's end.
     */
    public void erzeugeMehrWelt(int schwierigkeit, float dieHoehe) {
        double zufall;
        // AnfangX walks right tile by tile, while beginn keeps the old world end as the anchor for
        // the fixed element positions.
        float AnfangX = weltBreite;
        float beginn = weltBreite;
        int spaltLaenge = 0;
        int landMitteLaenge = 0;
        int i;

        // Gap length with equal odds from Math.random, which returns values in [0, 1): at most 0.5
        // gives two tiles, anything above gives three.
        zufall = Math.random();
        if ( zufall >= 0 && zufall <= 0.5)
        {
            spaltLaenge = 2;
        }
        if ( zufall > 0.5 && zufall < 1.0)
        {
            spaltLaenge = 3;
        }

        // Middle length of 29, 30 or 31 tiles, about one third each; since no value reaches 1.0,
        // one branch is always taken.
        zufall = Math.random();
        if ( zufall >= 0 && zufall <= 0.33)
        {
            landMitteLaenge = 29;
        }
        if ( zufall > 0.33 && zufall <= 0.66)
        {
            landMitteLaenge = 30;
        }
        if ( zufall > 0.66 && zufall < 1.0)
        {
            landMitteLaenge = 31;
        }


        // The gap is left empty, so the new segment begins two or three tile widths past the old
        // end.
        AnfangX = AnfangX + spaltLaenge * dieHoehe * 0.1075f;

        Land einLandLinks = new Land(AnfangX, 0, landBreite, landHoehe, Land.LandTyp.links);
        ArrayWeltLand.add(einLandLinks);
        // After each tile AnfangX moves one tile width, so each loop pass places the next tile
        // right where the previous one ends.
        AnfangX = AnfangX + dieHoehe * 0.1075f;

        for (i = 0; i < landMitteLaenge; i++) {
            Land einLandMitte = new Land(AnfangX, 0, landBreite, landHoehe, Land.LandTyp.mitte);
            ArrayWeltLand.add(einLandMitte);
            AnfangX = AnfangX + dieHoehe * 0.1075f;
        }

        Land einLandRechts = new Land(AnfangX, 0, landBreite, landHoehe, Land.LandTyp.rechts);
        ArrayWeltLand.add(einLandRechts);
        AnfangX = AnfangX + dieHoehe * 0.1075f;

        // The segment width is gap + left tile + middle tiles + right tile; with dieHoehe = 1000,
        // a gap of 3 and 30 middle tiles gives 35 × 107.5 = 3762.5.
        weltBreite = weltBreite + (AnfangX - beginn);

        // Both enemies are placed from beginn, not from the end of the gap, at ground height 0.175
        // × dieHoehe: the sliding one 1.2 × dieHoehe in, the jumping one 3 × dieHoehe in.
        RutschGegner einRutschGegner = new RutschGegner(beginn + dieHoehe * 1.2f, dieHoehe * 0.175f, rutschGegnerBreite, rutschGegnerHoehe, rutschGegnerStartGeschwindigkeit);
        ArrayWeltRutschGegner.add(einRutschGegner);

        SprungGegner einSprungGegner = new SprungGegner(beginn + dieHoehe * 3f, dieHoehe * 0.175f, sprungGegnerBreite, sprungGegnerHoehe, sprungGegnerStartGeschwindigkeit, sprungGegnerAbsprungKraft);
        ArrayWeltSprungGegner.add(einSprungGegner);

        // Nine bars cover all nine slots of the block row below, one block height higher.
        for (i = 0; i < 9; i++) {
            Barren einBarren = new Barren(dieHoehe * 5 + beginn + i * barrenGroesse, dieHoehe * 0.5f + klotzGroesse, barrenGroesse, barrenGroesse);
            ArrayWeltBarren.add(einBarren);
        }

        for (i = 0; i < 4; i++) {
            Klotz einKlotz = new Klotz(dieHoehe * 5 + beginn + i * klotzGroesse, dieHoehe * 0.5f, klotzGroesse, klotzGroesse);
            ArrayWeltKlotz.add(einKlotz);
        }

        // Green for values up to 0.2, then yellow, blue, orange and red for each further band of
        // 0.2, so each type has about one chance in five.
        Itembox.itemboxItem itemTyp = Itembox.itemboxItem.gruen;
        double itemZufall = Math.random();
        if (itemZufall > 0.2 && itemZufall <= 0.4) {
            itemTyp = Itembox.itemboxItem.gelb;
        }
        if (itemZufall > 0.4 && itemZufall <= 0.6) {
            itemTyp = Itembox.itemboxItem.blau;
        }
        if (itemZufall > 0.6 && itemZufall <= 0.8) {
            itemTyp = Itembox.itemboxItem.orange;
        }
        if (itemZufall > 0.8 && itemZufall <= 1.0) {
            itemTyp = Itembox.itemboxItem.rot;
        }

        // Like the start section, the item box takes slot 4, between blocks 0–3 and 5–8.
        Itembox eineItembox = new Itembox(dieHoehe * 5 + beginn + 4 * itemboxGroesse, dieHoehe * 0.5f, klotzGroesse, klotzGroesse, itemTyp);
        ArrayWeltItembox.add(eineItembox);

        for (i = 0; i < 4; i++) {
            Klotz einKlotz = new Klotz(dieHoehe * 5 + beginn + 5 * klotzGroesse + i * klotzGroesse, dieHoehe * 0.5f, klotzGroesse, klotzGroesse);
            ArrayWeltKlotz.add(einKlotz);
        }

        // A single block at ground height, 7 × dieHoehe past beginn.
        Klotz einKlotz = new Klotz(dieHoehe*7 + beginn, dieHoehe*0.175f, klotzGroesse, klotzGroesse);
        ArrayWeltKlotz.add(einKlotz);

        // Each marker at a fixed multiple of dieHoehe is added only when it lies strictly between
        // the old and the new world end; since each call's range starts where the last one ended,
        // each marker is created at most once, and one that falls exactly on a boundary is not
        // created at all.
        if ( (beginn < (dieHoehe*25)) && ( (dieHoehe*25) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*25, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 25 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }

        if ( (beginn < (dieHoehe*50)) && ( (dieHoehe*50) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*50, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 50 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }

        if ( (beginn < (dieHoehe*75)) && ( (dieHoehe*75) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*75, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 75 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }

        if ( (beginn < (dieHoehe*100)) && ( (dieHoehe*100) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*100, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 100 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }

        if ( (beginn < (dieHoehe*150)) && ( (dieHoehe*150) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*150, (int)(dieHoehe*0.175f), entfernungsZielBreite, entfernungsZielHoehe, 150 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }

        if ( (beginn < (dieHoehe*225)) && ( (dieHoehe*225) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*225, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 225 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }

        if ( (beginn < (dieHoehe*300)) && ( (dieHoehe*300) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*300, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 300 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }
        if ( (beginn < (dieHoehe*400)) && ( (dieHoehe*400) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*400, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 400 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }

        // 500 × dieHoehe is the highest marker; beyond it, segments get no distance markers.
        if ( (beginn < (dieHoehe*500)) && ( (dieHoehe*500) < AnfangX))
        {
            EntfernungsZiel einZiel = new EntfernungsZiel( dieHoehe*500, dieHoehe*0.175f, entfernungsZielBreite, entfernungsZielHoehe, 500 );
            ArrayWeltEntfernungsZiel.add( einZiel );
        }
    }
}
