/*
 * Checks the Survival game rules on a SimulationSurvival built without a screen: landing, item
 * boxes, the five item colours, bars turning into lives, enemy contact, and a jumping enemy
 * against a block. Each test either runs whole update steps of the simulation or calls one
 * MechanikSurvival check on its own, such as obenFrei, rechtsFrei, untenFrei or linksFrei. Between
 * steps it moves objects and reads results straight from the world's fields: the player and the
 * lists of land, blocks, boxes, items, bars and enemies. setUp makes a new simulation before each
 * test, so positions and counters set in one test never reach another.
 */
package net.brilazo.spiel.survival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.brilazo.spiel.survival.elemente.Barren;
import net.brilazo.spiel.survival.elemente.Item;
import net.brilazo.spiel.survival.elemente.Itembox;
import net.brilazo.spiel.survival.elemente.Klotz;
import net.brilazo.spiel.survival.elemente.RutschGegner;
import net.brilazo.spiel.survival.elemente.Spieler;
import net.brilazo.spiel.survival.elemente.SprungGegner;

import org.junit.Before;
import org.junit.Test;

/** The Survival rules, run through SimulationSurvival, Welt and MechanikSurvival as the game runs them. */
public class SimulationSurvivalTest {

    private SimulationSurvival sim;
    private Welt welt;
    private Spieler spieler;

    @Before
    public void setUp() {
        // The third constructor argument is null, so the simulation runs with nothing around it;
        // it only needs the two screen dimensions.
        sim = new SimulationSurvival(320, 470, null);
        // The world and the player are kept in fields so the tests can move them and read them
        // without going through the simulation each time.
        welt = sim.dieWelt;
        spieler = welt.derSpieler;
    }

    /**
     * Runs anzahl update steps of 0.02 s each, so 20 steps are 0.4 s of game time.
     */
    private void schritte(int anzahl) {
        for (int i = 0; i < anzahl; i++) {
            sim.update(0.02f);
        }
    }

    @Test
    public void playerLandsOnGroundAndOnBlocks() {
        // The first land piece's top is read before the player falls onto it.
        float landOben = welt.ArrayWeltLand.get(0).getOben();
        schritte(20);
        // After 0.4 s the player must be at rest, with vertical speed exactly 0 and its bottom
        // from 0 up to just under 3 units above the surface.
        assertEquals(0f, spieler.vertikalGeschwindigkeit, 0f);
        assertTrue(spieler.getUnten() >= landOben && spieler.getUnten() < landOben + 3);

        Klotz klotz = welt.ArrayWeltKlotz.get(0);
        // The player starts 5 units inside the block's left edge and 10 units above its top, so it
        // falls onto the block and not beside it.
        spieler.setLinks(klotz.getLinks() + 5);
        spieler.setUnten(klotz.getOben() + 10);
        schritte(20);
        assertEquals(0f, spieler.vertikalGeschwindigkeit, 0f);
        assertTrue(spieler.getUnten() >= klotz.getOben() && spieler.getUnten() < klotz.getOben() + 3);
    }

    @Test
    public void boxBumpedFromBelowReleasesOneItemAndIsEmpty() {
        Itembox box = welt.ArrayWeltItembox.get(0);
        // The player's top sits 1 unit under the box, moving up at 300, as in a jump into the box
        // from below.
        spieler.setLinks(box.getLinks() - 10);
        spieler.setOben(box.getUnten() - 1);
        spieler.vertikalGeschwindigkeit = 300;

        // Asked whether 6 units above are free, the check answers no because the box is in the
        // way, and as a side effect the box releases its item.
        assertFalse(sim.dieMechanik.obenFrei(welt, spieler, 6));
        assertEquals(1, welt.ArrayWeltItem.size());
        assertSame(Item.itemZustaende.rot, welt.ArrayWeltItem.get(0).itemTyp);
        assertTrue(box.istLeer);
        // The released item rests with its bottom 1 unit above the box top, within 0.01.
        assertEquals(box.getOben() + 1, welt.ArrayWeltItem.get(0).getUnten(), 0.01f);

        // A second bump on the empty box still blocks the way up but adds no item, so the list
        // stays at one.
        assertFalse(sim.dieMechanik.obenFrei(welt, spieler, 6));
        assertEquals(1, welt.ArrayWeltItem.size());
    }

    /**
     * Puts an item of the given colour at the player's bottom-left corner so the two overlap, then
     * runs the item contact check, which must report the touch and mark the item collected.
     */
    private void sammle(Item.itemZustaende farbe) {
        Item item = new Item(spieler.getLinks(), spieler.getUnten(), welt.itemBreite, welt.itemHoehe, 0, 0, farbe);
        welt.ArrayWeltItem.add(item);
        assertTrue(sim.dieMechanik.objektBeruehrt(welt, spieler, ViereckStatisch.viereckTypen.item));
        assertTrue(item.eingesammelt);
    }

    @Test
    public void eachItemColourChangesTheTank() {
        sammle(Item.itemZustaende.gruen);
        // After the green item the player has 2 lives and is in the green state.
        assertEquals(2, spieler.leben);
        assertSame(Spieler.spielerZustaende.gruen, spieler.spielerZustand);

        sammle(Item.itemZustaende.gelb);
        assertSame(Spieler.spielerZustaende.gelb, spieler.spielerZustand);
        assertEquals(welt.spielerGelbAbsprungKraft, spieler.absprungKraft, 0f);

        sammle(Item.itemZustaende.rot);
        assertSame(Spieler.spielerZustaende.rot, spieler.spielerZustand);
        // Red sets the red speed and puts the jump force back to the standard value, so the yellow
        // jump does not carry over into another state.
        assertEquals(welt.spielerRotGeschwindigkeit, spieler.bewegungAkt, 0f);
        assertEquals(welt.spielerStandardAbsprungKraft, spieler.absprungKraft, 0f);

        sammle(Item.itemZustaende.orange);
        assertSame(Spieler.spielerZustaende.orange, spieler.spielerZustand);
        // Orange brings the speed back to the starting value.
        assertEquals(welt.spielerStartGeschwindigkeit, spieler.bewegungAkt, 0f);

        sammle(Item.itemZustaende.blau);
        assertSame(Spieler.spielerZustaende.blau, spieler.spielerZustand);
        assertEquals(welt.spielerBlauHoehe, spieler.getHoehe(), 0f);
        assertEquals(welt.spielerBlauBreite, spieler.getBreite(), 0f);

        // the big tank blows up a block it runs into instead of stopping
        Klotz klotz = welt.ArrayWeltKlotz.get(0);
        // The player's right edge is 1 unit left of the block, at the same bottom height; a move
        // of 5 to the right would hit it, yet the check reports the way free and marks the block
        // destroyed.
        spieler.setRechts(klotz.getLinks() - 1);
        spieler.setUnten(klotz.getUnten());
        assertTrue(sim.dieMechanik.rechtsFrei(welt, spieler, 5));
        assertTrue(klotz.zerstoert);

        // after 20 s it is the small green tank again
        spieler.setUnten(welt.ArrayWeltLand.get(0).getOben() + 1);
        // With 19.99 s already counted, one 0.02 s step takes the timer to 20.01 s, past the 20 s
        // limit, so the state and the height go back to the standard ones.
        spieler.panzerBlauZeit = 19.99;
        sim.update(0.02f);
        assertSame(Spieler.spielerZustaende.gruen, spieler.spielerZustand);
        assertEquals(welt.spielerStandardHoehe, spieler.getHoehe(), 0f);
    }

    /**
     * Puts a bar 10 units right of the player's left edge at its bottom, then runs one full
     * update, so the bar is picked up by the simulation's own step.
     */
    private void sammleBarren() {
        welt.ArrayWeltBarren.add(new Barren(spieler.getLinks() + 10, spieler.getUnten(), welt.barrenGroesse, welt.barrenGroesse));
        sim.update(0.02f);
    }

    @Test
    public void hundredBarsBecomeALifeOnlyBelowTheMaximum() {
        // At 99 bars, one more makes 100; the counter goes back to 0 and the player gains a life,
        // ending at 2.
        sim.barrenCounter = 99;
        sammleBarren();
        assertEquals(0, sim.barrenCounter);
        assertEquals(2, spieler.leben);

        // At the maximum number of lives the hundredth bar is not exchanged: the counter stays at
        // 100 and the lives do not change.
        spieler.leben = spieler.maxLeben;
        sim.barrenCounter = 99;
        sammleBarren();
        assertEquals(100, sim.barrenCounter);
        assertEquals(spieler.maxLeben, spieler.leben);
    }

    @Test
    public void enemyIsStompedFromAboveButKillsFromTheSide() {
        RutschGegner gegner = new RutschGegner(spieler.getLinks(), 150, welt.rutschGegnerBreite, welt.rutschGegnerHoehe, 0);
        welt.ArrayWeltRutschGegner.add(gegner);
        // The player's bottom is 1 unit above the enemy's top while it falls at -100, so a check 2
        // units down finds the enemy under it: the enemy dies, the player lives, and the player
        // bounces off with its jump force as vertical speed.
        spieler.setUnten(gegner.getOben() + 1);
        spieler.vertikalGeschwindigkeit = -100;
        sim.dieMechanik.untenFrei(welt, spieler, true, -2);
        assertTrue(gegner.istTot);
        assertFalse(spieler.istTot);
        assertEquals(spieler.absprungKraft, spieler.vertikalGeschwindigkeit, 0f);

        // The second enemy stands 2 units to the right at the player's height, so a move of 5 to
        // the right runs into it.
        RutschGegner zweiter = new RutschGegner(spieler.getRechts() + 2, spieler.getUnten(), welt.rutschGegnerBreite, welt.rutschGegnerHoehe, 0);
        welt.ArrayWeltRutschGegner.add(zweiter);
        // A yellow item first gives the player a state to lose: the side hit kills the enemy and
        // sets the player back to green instead of killing it.
        sammle(Item.itemZustaende.gelb);
        sim.dieMechanik.rechtsFrei(welt, spieler, 5);
        assertTrue(zweiter.istTot);
        assertFalse(spieler.istTot);
        assertSame(Spieler.spielerZustaende.gruen, spieler.spielerZustand);

        // Already green, the player has nothing left to lose, so the same side hit kills the
        // player and the enemy survives.
        RutschGegner dritter = new RutschGegner(spieler.getRechts() + 2, spieler.getUnten(), welt.rutschGegnerBreite, welt.rutschGegnerHoehe, 0);
        welt.ArrayWeltRutschGegner.add(dritter);
        sim.dieMechanik.rechtsFrei(welt, spieler, 5);
        assertFalse(dritter.istTot);
        assertTrue(spieler.istTot);
    }

    @Test
    public void aJumpingEnemyIsStoppedByABlockOnItsLeft() {
        Klotz klotz = welt.ArrayWeltKlotz.get(0);
        // Position arguments of 0 do not matter, because the enemy is placed against the block
        // right after it is made.
        SprungGegner gegner = new SprungGegner(0, 0, welt.sprungGegnerBreite, welt.sprungGegnerHoehe, 0, 0);
        // One unit right of the block at the same bottom height, so moving 5 units to the left is
        // blocked.
        gegner.setLinks(klotz.getRechts() + 1);
        gegner.setUnten(klotz.getUnten());
        welt.ArrayWeltSprungGegner.add(gegner);
        assertFalse(sim.dieMechanik.linksFrei(welt, gegner, 5));

        // Lifted a whole world height above the block's top, the enemy no longer overlaps it
        // vertically, so the way left is free.
        gegner.setUnten(klotz.getOben() + welt.weltHoehe);
        assertTrue(sim.dieMechanik.linksFrei(welt, gegner, 5));
    }
}
