/*
 * Decides, for one moving rectangle in the game world, whether each of its four sides is free of
 * obstacles and whether it overlaps pickups or other objects, and it also carries out what such
 * contact causes. Each public check branches on the mover's typ, walks the Welt's lists of boxes,
 * blocks, land and enemies in a fixed order, and calls one of the private rectangle tests. Those
 * tests compare edges from getLinks, getRechts, getUnten and getOben, where larger oben values lie
 * higher. Besides returning a flag, the checks change shared state in Welt: they destroy and
 * reshape blocks, spawn items, kill enemies and change the player's state, speed, size and lives.
 * Every loop that causes an effect first skips objects already flagged zerstoert, istTot or
 * eingesammelt, so each contact takes effect once.
 */
package net.brilazo.spiel.survival;

import net.brilazo.spiel.survival.elemente.Item;
import net.brilazo.spiel.survival.elemente.Itembox;
import net.brilazo.spiel.survival.elemente.RutschGegner;
import net.brilazo.spiel.survival.elemente.Spieler;
import net.brilazo.spiel.survival.elemente.SprungGegner;

/**
 * Has no fields. All state lives in the Welt passed to each method, so one instance can serve any
 * world.
 */
public class MechanikSurvival {

    /**
     * Returns false when something supports the mover from below. Each obstacle is tested with
     * bedingungUnten, which shifts the mover's bottom by zusatzAbstand before comparing. With
     * anpassen set, each supporting obstacle sets the mover's bottom to one above that obstacle's
     * top. Because the mover is moved before the next obstacle is tested, a later hit in list
     * order overwrites an earlier one, and later tests see the new position. Mover types with no
     * branch here, such as klotz or barren, always get true.
     */
    public boolean untenFrei(Welt dieWelt, ViereckStatisch viereckStat, boolean anpassen, float zusatzAbstand) {
        // wert starts true and is only ever cleared, so one blocking obstacle is enough for false.
        // The loops keep running after a hit so that every effect on the remaining objects still
        // happens.
        boolean wert = true;

        // A dead player skips this whole block and gets true, since nothing below is tested for
        // it.
        if ((viereckStat.typ == ViereckStatisch.viereckTypen.spieler) && (dieWelt.derSpieler.istTot == false)) {
            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (dieWelt.ArrayWeltItembox.get(i).zerstoert == false) {
                    // A box the player lands on either explodes or becomes ground, depending on
                    // the player's state.
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                        // In the blau state the box is destroyed instead of supporting the player,
                        // and wert stays true, so the player keeps falling through its old place.
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltItembox.get(i).zerstoert = true;
                            // setUnten runs before setHoehe, so the explosion offset is taken from
                            // the box's old bottom before the box gets the explosion height and
                            // width.
                            dieWelt.ArrayWeltItembox.get(i).setUnten(dieWelt.ArrayWeltItembox.get(i).getUnten() - dieWelt.klotzExplosionsHoehenversatz);
                            dieWelt.ArrayWeltItembox.get(i).setHoehe(dieWelt.klotzExplosionsHoehe);
                            dieWelt.ArrayWeltItembox.get(i).setBreite(dieWelt.klotzExplosionsBreite);
                        } else {

                            // Any state other than blau lands on the box.
                            wert = false;
                            if (anpassen) {
                                // The +1 puts the player just above the box's closed range, so
                                // with a box top of 100 the player's bottom becomes 101.
                                viereckStat.setUnten(dieWelt.ArrayWeltItembox.get(i).getOben() + 1);
                            }
                        }
                    }
                }
            }
            // Blocks get the same treatment as boxes: a blau player destroys them, and otherwise
            // they are ground that the player can be snapped onto.
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (dieWelt.ArrayWeltKlotz.get(i).zerstoert == false) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltKlotz.get(i).zerstoert = true;
                            dieWelt.ArrayWeltKlotz.get(i).setUnten(dieWelt.ArrayWeltKlotz.get(i).getUnten() - dieWelt.klotzExplosionsHoehenversatz);
                            dieWelt.ArrayWeltKlotz.get(i).setHoehe(dieWelt.klotzExplosionsHoehe);
                            dieWelt.ArrayWeltKlotz.get(i).setBreite(dieWelt.klotzExplosionsBreite);
                        } else {

                            wert = false;
                            if (anpassen) {
                                viereckStat.setUnten(dieWelt.ArrayWeltKlotz.get(i).getOben() + 1);
                            }
                        }
                    }
                }
            }
            // Land is never destroyed here. For the player it only clears wert; this loop does no
            // setUnten, even with anpassen set.
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungUnten(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }

            // Landing on a live rutschGegner kills it and passes half the player's vertical speed
            // to it, so a player speed of -8 gives the enemy -4. Enemies never clear wert, so a
            // stomped enemy gives no footing.
            for (int i = 0; i < dieWelt.ArrayWeltRutschGegner.size(); i++) {
                if (dieWelt.ArrayWeltRutschGegner.get(i).istTot == false) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltRutschGegner.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltRutschGegner.get(i).istTot = true;
                            dieWelt.ArrayWeltRutschGegner.get(i).vertikalGeschwindigkeit = dieWelt.derSpieler.vertikalGeschwindigkeit * 0.5f;
                        } else {

                            // Outside blau the enemy dies the same way, but the player also
                            // bounces by taking absprungKraft as its vertical speed. A blau player
                            // gets no bounce.
                            dieWelt.ArrayWeltRutschGegner.get(i).istTot = true;
                            dieWelt.ArrayWeltRutschGegner.get(i).vertikalGeschwindigkeit = dieWelt.derSpieler.vertikalGeschwindigkeit * 0.5f;
                            dieWelt.derSpieler.vertikalGeschwindigkeit = dieWelt.derSpieler.absprungKraft;
                        }
                    }
                }
            }

            // Landing on a live sprungGegner kills it and hands it three quarters of the player's
            // vertical speed, so -8 becomes -6.
            for (int i = 0; i < dieWelt.ArrayWeltSprungGegner.size(); i++) {
                if (dieWelt.ArrayWeltSprungGegner.get(i).istTot == false) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltSprungGegner.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltSprungGegner.get(i).istTot = true;
                            dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit = dieWelt.derSpieler.vertikalGeschwindigkeit * 0.75f;
                        } else {

                            // Outside blau the enemy dies too, and the player takes over the
                            // enemy's own vertical speed instead of absprungKraft.
                            dieWelt.ArrayWeltSprungGegner.get(i).istTot = true;

                            // The enemy's old speed is kept in tmp before the next line overwrites
                            // it. With enemy speed 5 and player speed -8, the enemy gets -6 and
                            // the player gets 5. Reading the enemy's field after the overwrite
                            // would give the player -6 instead.
                            float tmp = dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit;
                            dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit = dieWelt.derSpieler.vertikalGeschwindigkeit * 0.75f;

                            dieWelt.derSpieler.vertikalGeschwindigkeit = tmp;

                        }
                    }
                }
            }

        }

        // A verfolgerGegner rests only on land. Boxes, blocks and enemies do not stop it from
        // below.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.verfolgerGegner) {
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungUnten(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                    if (anpassen) {
                        viereckStat.setUnten(dieWelt.ArrayWeltLand.get(i).getOben() + 1);
                    }
                }
            }
        }

        // An item rests on boxes, blocks and land and causes no effects. With anpassen it is
        // snapped onto the top of the last one hit.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.item) {
            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (bedingungUnten(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                    wert = false;
                    if (anpassen) {
                        viereckStat.setUnten(dieWelt.ArrayWeltItembox.get(i).getOben() + 1);
                    }
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (bedingungUnten(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                    wert = false;
                    if (anpassen) {
                        viereckStat.setUnten(dieWelt.ArrayWeltKlotz.get(i).getOben() + 1);
                    }
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungUnten(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                    if (anpassen) {
                        viereckStat.setUnten(dieWelt.ArrayWeltLand.get(i).getOben() + 1);
                    }
                }
            }
        }

        // The cast relies on typ matching the object's class; a mismatch throws
        // ClassCastException. A dead rutschGegner gets true, so nothing holds it up and only live
        // ones rest on boxes, blocks and land.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.rutschGegner) {
            if (((RutschGegner) viereckStat).istTot == false) {
                for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                        wert = false;
                        if (anpassen) {
                            viereckStat.setUnten(dieWelt.ArrayWeltItembox.get(i).getOben() + 1);
                        }
                    }
                }
                for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                        wert = false;
                        if (anpassen) {
                            viereckStat.setUnten(dieWelt.ArrayWeltKlotz.get(i).getOben() + 1);
                        }
                    }
                }
                for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                        wert = false;
                        if (anpassen) {
                            viereckStat.setUnten(dieWelt.ArrayWeltLand.get(i).getOben() + 1);
                        }
                    }
                }
            }
        }

        // A live sprungGegner rests on the same obstacles as a rutschGegner and, in addition, on
        // the player.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.sprungGegner) {
            if (((SprungGegner) viereckStat).istTot == false) {
                for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                        wert = false;
                        if (anpassen) {
                            viereckStat.setUnten(dieWelt.ArrayWeltItembox.get(i).getOben() + 1);
                        }
                    }
                }
                for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                        wert = false;
                        if (anpassen) {
                            viereckStat.setUnten(dieWelt.ArrayWeltKlotz.get(i).getOben() + 1);
                        }
                    }
                }
                for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                    if (bedingungUnten(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                        wert = false;
                        if (anpassen) {
                            viereckStat.setUnten(dieWelt.ArrayWeltLand.get(i).getOben() + 1);
                        }
                    }
                }
                // The player is tested last, so with anpassen a hit on the player sets the final
                // bottom, overriding any box, block or land hit before it.
                if (bedingungUnten(viereckStat, dieWelt.derSpieler, zusatzAbstand)) {
                    wert = false;
                    if (anpassen) {
                        viereckStat.setUnten(dieWelt.derSpieler.getOben() + 1);
                    }
                }
            }
        }

        return wert;
    }

    /**
     * Returns false when something blocks the mover from above. It uses bedingungOben, which looks
     * for obstacles whose bottom edge lies within the mover's vertical range after shifting that
     * range by zusatzAbstand. This check never moves the mover. For the player, hitting things
     * from below causes effects: boxes release items, and enemies met this way are killed or harm
     * the player depending on its state. Mover types without a branch, such as rutschGegner and
     * verfolgerGegner, always get true.
     */
    public boolean obenFrei(Welt dieWelt, ViereckStatisch viereckStat, float zusatzAbstand) {
        boolean wert = true;

        // Unlike untenFrei, this branch does not test the player's istTot flag.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.spieler) {
            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (dieWelt.ArrayWeltItembox.get(i).zerstoert == false) {
                    if (bedingungOben(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltItembox.get(i).zerstoert = true;
                            dieWelt.ArrayWeltItembox.get(i).setUnten(dieWelt.ArrayWeltItembox.get(i).getUnten() - dieWelt.klotzExplosionsHoehenversatz);
                            dieWelt.ArrayWeltItembox.get(i).setHoehe(dieWelt.klotzExplosionsHoehe);
                            dieWelt.ArrayWeltItembox.get(i).setBreite(dieWelt.klotzExplosionsBreite);
                        } else {

                            // Outside blau a box blocks the head, and a box that is still full
                            // releases its item, only once.
                            wert = false;

                            if (dieWelt.ArrayWeltItembox.get(i).istLeer == false) {

                                // The item type starts at gruen and is overwritten for the four
                                // other box contents. Any other enthaltenesItem value therefore
                                // yields a gruen item.
                                Item.itemZustaende itemTyp = Item.itemZustaende.gruen;
                                if (dieWelt.ArrayWeltItembox.get(i).enthaltenesItem == Itembox.itemboxItem.gelb) {
                                    itemTyp = Item.itemZustaende.gelb;
                                }
                                if (dieWelt.ArrayWeltItembox.get(i).enthaltenesItem == Itembox.itemboxItem.blau) {
                                    itemTyp = Item.itemZustaende.blau;
                                }
                                if (dieWelt.ArrayWeltItembox.get(i).enthaltenesItem == Itembox.itemboxItem.orange) {
                                    itemTyp = Item.itemZustaende.orange;
                                }
                                if (dieWelt.ArrayWeltItembox.get(i).enthaltenesItem == Itembox.itemboxItem.rot) {
                                    itemTyp = Item.itemZustaende.rot;
                                }

                                // The item appears on top of the box: its left edge lines up with
                                // the box's left edge and its bottom sits one unit above the box's
                                // top. It uses the world's item size, jump force and start speed.
                                Item einItem = new Item(dieWelt.ArrayWeltItembox.get(i).getLinks(), dieWelt.ArrayWeltItembox.get(i).getOben() + 1, dieWelt.itemBreite, dieWelt.itemHoehe, dieWelt.itemAbsprungkraft, dieWelt.itemStartGeschwindigkeit, itemTyp);
                                dieWelt.ArrayWeltItem.add(einItem);
                                // Marking the box istLeer stops every later head hit from spawning
                                // another item. The box itself stays and keeps blocking.
                                dieWelt.ArrayWeltItembox.get(i).istLeer = true;
                            }
                        }
                    }
                }
            }
            // Blocks hit from below are destroyed by a blau player and otherwise just block; they
            // hold no items.
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (dieWelt.ArrayWeltKlotz.get(i).zerstoert == false) {
                    if (bedingungOben(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltKlotz.get(i).zerstoert = true;
                            dieWelt.ArrayWeltKlotz.get(i).setUnten(dieWelt.ArrayWeltKlotz.get(i).getUnten() - dieWelt.klotzExplosionsHoehenversatz);
                            dieWelt.ArrayWeltKlotz.get(i).setHoehe(dieWelt.klotzExplosionsHoehe);
                            dieWelt.ArrayWeltKlotz.get(i).setBreite(dieWelt.klotzExplosionsBreite);
                        } else {
                            wert = false;
                        }
                    }
                }
            }
            // Land blocks the head for every player state.
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungOben(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }

            // An enemy met at the player's top edge is killed by a blau player, kills a gruen
            // player, and downgrades any other state.
            for (int i = 0; i < dieWelt.ArrayWeltRutschGegner.size(); i++) {
                if (dieWelt.ArrayWeltRutschGegner.get(i).istTot == false) {
                    if (bedingungOben(viereckStat, dieWelt.ArrayWeltRutschGegner.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltRutschGegner.get(i).istTot = true;
                        } else if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.gruen) {
                            // The gruen player dies and the enemy stays alive.
                            dieWelt.derSpieler.istTot = true;
                        } else {

                            // The player bounces with its current absprungKraft, read before the
                            // reset two lines below. A gelb player therefore bounces with the
                            // spielerGelbAbsprungKraft it got when collecting the gelb item.
                            // Afterwards the player is back to gruen with start speed and standard
                            // jump force, and the enemy dies.
                            dieWelt.derSpieler.vertikalGeschwindigkeit = dieWelt.derSpieler.absprungKraft;
                            dieWelt.derSpieler.spielerZustand = Spieler.spielerZustaende.gruen;
                            dieWelt.derSpieler.bewegungAkt = dieWelt.spielerStartGeschwindigkeit;
                            dieWelt.derSpieler.absprungKraft = dieWelt.spielerStandardAbsprungKraft;
                            dieWelt.ArrayWeltRutschGegner.get(i).istTot = true;
                        }
                    }
                }
            }

            // This works like the rutschGegner case, but every outcome also sets the enemy's
            // vertical speed to sprungGegnerAbsprungKraft, so even a surviving enemy jumps.
            for (int i = 0; i < dieWelt.ArrayWeltSprungGegner.size(); i++) {
                if (dieWelt.ArrayWeltSprungGegner.get(i).istTot == false) {
                    if (bedingungOben(viereckStat, dieWelt.ArrayWeltSprungGegner.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltSprungGegner.get(i).istTot = true;
                            dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit = dieWelt.sprungGegnerAbsprungKraft;
                        } else if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.gruen) {
                            dieWelt.derSpieler.istTot = true;
                            // The enemy is not marked dead here; only the player dies.
                            dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit = dieWelt.sprungGegnerAbsprungKraft;
                        } else {

                            dieWelt.derSpieler.vertikalGeschwindigkeit = dieWelt.derSpieler.absprungKraft;

                            // The player's bounce is read from absprungKraft before the reset
                            // below, as in the rutschGegner case.
                            dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit = dieWelt.sprungGegnerAbsprungKraft;
                            dieWelt.derSpieler.spielerZustand = Spieler.spielerZustaende.gruen;
                            dieWelt.derSpieler.bewegungAkt = dieWelt.spielerStartGeschwindigkeit;
                            dieWelt.derSpieler.absprungKraft = dieWelt.spielerStandardAbsprungKraft;
                            dieWelt.ArrayWeltSprungGegner.get(i).istTot = true;
                        }
                    }
                }
            }

        }

        // An item is blocked from above by boxes, blocks and land, without any effects.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.item) {
            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (bedingungOben(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (bedingungOben(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungOben(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
        }

        // A sprungGegner meets the same three obstacle kinds from above. The player does not block
        // it here, unlike in untenFrei.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.sprungGegner) {

            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (bedingungOben(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (bedingungOben(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungOben(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }

        }

        return wert;
    }

    /**
     * Returns false when an obstacle lies at the mover's right edge. bedingungRechts requires
     * vertical overlap and the right edge plus zusatzAbstand to fall within the obstacle's
     * horizontal range. Only player and item movers are checked; every other type gets true. This
     * check never snaps the mover.
     */
    public boolean rechtsFrei(Welt dieWelt, ViereckStatisch viereckStat, float zusatzAbstand) {
        boolean wert = true;

        // At its right side the player treats boxes, blocks, land and rutschGegner as its head
        // does in obenFrei, except that boxes release no items here.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.spieler) {
            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (dieWelt.ArrayWeltItembox.get(i).zerstoert == false) {
                    if (bedingungRechts(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltItembox.get(i).zerstoert = true;
                            dieWelt.ArrayWeltItembox.get(i).setUnten(dieWelt.ArrayWeltItembox.get(i).getUnten() - dieWelt.klotzExplosionsHoehenversatz);
                            dieWelt.ArrayWeltItembox.get(i).setHoehe(dieWelt.klotzExplosionsHoehe);
                            dieWelt.ArrayWeltItembox.get(i).setBreite(dieWelt.klotzExplosionsBreite);
                        } else {
                            wert = false;
                        }
                    }
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (dieWelt.ArrayWeltKlotz.get(i).zerstoert == false) {
                    if (bedingungRechts(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltKlotz.get(i).zerstoert = true;
                            dieWelt.ArrayWeltKlotz.get(i).setUnten(dieWelt.ArrayWeltKlotz.get(i).getUnten() - dieWelt.klotzExplosionsHoehenversatz);
                            dieWelt.ArrayWeltKlotz.get(i).setHoehe(dieWelt.klotzExplosionsHoehe);
                            dieWelt.ArrayWeltKlotz.get(i).setBreite(dieWelt.klotzExplosionsBreite);
                        } else {
                            wert = false;
                        }
                    }
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungRechts(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }

            // A blau player kills the enemy, a gruen player dies, and other states bounce, drop to
            // gruen and kill the enemy.
            for (int i = 0; i < dieWelt.ArrayWeltRutschGegner.size(); i++) {
                if (dieWelt.ArrayWeltRutschGegner.get(i).istTot == false) {
                    if (bedingungRechts(viereckStat, dieWelt.ArrayWeltRutschGegner.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltRutschGegner.get(i).istTot = true;
                        } else if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.gruen) {
                            dieWelt.derSpieler.istTot = true;
                        } else {

                            dieWelt.derSpieler.vertikalGeschwindigkeit = dieWelt.derSpieler.absprungKraft;
                            dieWelt.derSpieler.spielerZustand = Spieler.spielerZustaende.gruen;
                            dieWelt.derSpieler.bewegungAkt = dieWelt.spielerStartGeschwindigkeit;
                            dieWelt.derSpieler.absprungKraft = dieWelt.spielerStandardAbsprungKraft;
                            dieWelt.ArrayWeltRutschGegner.get(i).istTot = true;
                        }
                    }
                }
            }
            // Walking into a live sprungGegner never harms the player, whatever its state.
            for (int i = 0; i < dieWelt.ArrayWeltSprungGegner.size(); i++) {
                if (dieWelt.ArrayWeltSprungGegner.get(i).istTot == false) {
                    if (bedingungRechts(viereckStat, dieWelt.ArrayWeltSprungGegner.get(i), zusatzAbstand)) {
                        if (dieWelt.derSpieler.spielerZustand == Spieler.spielerZustaende.blau) {
                            dieWelt.ArrayWeltSprungGegner.get(i).istTot = true;

                        } else {

                            // Outside blau the enemy is knocked away. Its vertical speed is zeroed
                            // and its bewegungAkt becomes 1.2 times the player's, so 5 becomes 6,
                            // before it is marked dead.
                            dieWelt.ArrayWeltSprungGegner.get(i).vertikalGeschwindigkeit = 0;
                            dieWelt.ArrayWeltSprungGegner.get(i).bewegungAkt = dieWelt.derSpieler.bewegungAkt * 1.2f;

                            dieWelt.ArrayWeltSprungGegner.get(i).istTot = true;
                        }
                    }
                }
            }
        }

        // An item is blocked to the right only by boxes and blocks that are not destroyed, and by
        // land.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.item) {

            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (dieWelt.ArrayWeltItembox.get(i).zerstoert == false) {
                    if (bedingungRechts(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                        wert = false;
                    }
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (dieWelt.ArrayWeltKlotz.get(i).zerstoert == false) {
                    if (bedingungRechts(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                        wert = false;
                    }
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungRechts(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
        }

        return wert;
    }

    /**
     * Returns false when a block, box or land lies at the mover's left edge. It uses
     * bedingungLinks, which subtracts zusatzAbstand from the left edge, so a positive value probes
     * further left. Only rutschGegner and sprungGegner movers are checked; player and item get
     * true. There are no effects and no snapping.
     */
    public boolean linksFrei(Welt dieWelt, ViereckStatisch viereckStat, float zusatzAbstand) {
        boolean wert = true;

        // The order of the lists does not matter here, since nothing but wert changes.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.rutschGegner) {
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (bedingungLinks(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (bedingungLinks(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungLinks(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
        }

        // A sprungGegner is stopped by the same blocks, boxes and land as a rutschGegner.
        if (viereckStat.typ == ViereckStatisch.viereckTypen.sprungGegner) {
            for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                if (bedingungLinks(viereckStat, dieWelt.ArrayWeltKlotz.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                if (bedingungLinks(viereckStat, dieWelt.ArrayWeltItembox.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
            for (int i = 0; i < dieWelt.ArrayWeltLand.size(); i++) {
                if (bedingungLinks(viereckStat, dieWelt.ArrayWeltLand.get(i), zusatzAbstand)) {
                    wert = false;
                }
            }
        }

        return wert;
    }

    /**
     * Returns true when the mover overlaps at least one object of the requested type, tested with
     * bedingungBeruehrt. Every overlapping object is marked as used: collected, destroyed or
     * killed. Only player and verfolgerGegner movers are handled; any other mover, or a requested
     * type without a branch, gets false. The caller picks one object type per call, so checking a
     * mover against several kinds takes several calls.
     */
    public boolean objektBeruehrt(Welt dieWelt, ViereckStatisch beruehrer, ViereckStatisch.viereckTypen beruehrterObjektTyp) {
        boolean wert = false;
        if (beruehrer.typ == ViereckStatisch.viereckTypen.spieler) {
            // Each overlapping uncollected barren is collected. If two are touched at once, both
            // are collected and true is still returned once.
            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.barren) {
                for (int i = 0; i < dieWelt.ArrayWeltBarren.size(); i++) {
                    if (dieWelt.ArrayWeltBarren.get(i).eingesammelt == false) {
                        if (bedingungBeruehrt(beruehrer, dieWelt.ArrayWeltBarren.get(i))) {
                            wert = true;
                            dieWelt.ArrayWeltBarren.get(i).eingesammelt = true;
                        }
                    }
                }
            }
            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.item) {
                for (int i = 0; i < dieWelt.ArrayWeltItem.size(); i++) {
                    if (dieWelt.ArrayWeltItem.get(i).eingesammelt == false) {
                        // Each overlapping item is collected before its effect is applied, so it
                        // can't be picked up again in a later call.
                        if (bedingungBeruehrt(beruehrer, dieWelt.ArrayWeltItem.get(i))) {
                            wert = true;
                            dieWelt.ArrayWeltItem.get(i).eingesammelt = true;

                            // A gruen item adds one life only below maxLeben. With leben 3 and
                            // maxLeben 3 it is still collected but gives nothing.
                            if ((dieWelt.ArrayWeltItem.get(i).itemTyp == Item.itemZustaende.gruen) && (dieWelt.derSpieler.leben < dieWelt.derSpieler.maxLeben)) {
                                dieWelt.derSpieler.leben++;
                            }

                            // Each power-up sets the state together with the matching jump force,
                            // speed and size, so a new power-up fully replaces the old one. Only
                            // gelb raises the jump force, only rot the speed, and only blau
                            // changes the size.
                            if (dieWelt.ArrayWeltItem.get(i).itemTyp == Item.itemZustaende.gelb) {
                                dieWelt.derSpieler.spielerZustand = Spieler.spielerZustaende.gelb;
                                dieWelt.derSpieler.absprungKraft = dieWelt.spielerGelbAbsprungKraft;
                                dieWelt.derSpieler.setHoehe(dieWelt.spielerStandardHoehe);
                                dieWelt.derSpieler.setBreite(dieWelt.spielerStandardBreite);
                                dieWelt.derSpieler.bewegungAkt = dieWelt.spielerStartGeschwindigkeit;
                            }
                            // blau gets its own height and width, and bedingungUnten,
                            // bedingungOben and bedingungRechts then measure the player with that
                            // size.
                            if (dieWelt.ArrayWeltItem.get(i).itemTyp == Item.itemZustaende.blau) {
                                dieWelt.derSpieler.setHoehe(dieWelt.spielerBlauHoehe);
                                dieWelt.derSpieler.setBreite(dieWelt.spielerBlauBreite);
                                dieWelt.derSpieler.spielerZustand = Spieler.spielerZustaende.blau;
                                dieWelt.derSpieler.absprungKraft = dieWelt.spielerStandardAbsprungKraft;
                                dieWelt.derSpieler.bewegungAkt = dieWelt.spielerStartGeschwindigkeit;
                            }

                            if (dieWelt.ArrayWeltItem.get(i).itemTyp == Item.itemZustaende.orange) {
                                dieWelt.derSpieler.spielerZustand = Spieler.spielerZustaende.orange;
                                dieWelt.derSpieler.setHoehe(dieWelt.spielerStandardHoehe);
                                dieWelt.derSpieler.setBreite(dieWelt.spielerStandardBreite);

                                dieWelt.derSpieler.absprungKraft = dieWelt.spielerStandardAbsprungKraft;
                                dieWelt.derSpieler.bewegungAkt = dieWelt.spielerStartGeschwindigkeit;
                            }
                            if (dieWelt.ArrayWeltItem.get(i).itemTyp == Item.itemZustaende.rot) {
                                dieWelt.derSpieler.spielerZustand = Spieler.spielerZustaende.rot;
                                dieWelt.derSpieler.bewegungAkt = dieWelt.spielerRotGeschwindigkeit;
                                dieWelt.derSpieler.setHoehe(dieWelt.spielerStandardHoehe);
                                dieWelt.derSpieler.setBreite(dieWelt.spielerStandardBreite);
                                dieWelt.derSpieler.absprungKraft = dieWelt.spielerStandardAbsprungKraft;
                            }
                        }
                    }
                }
            }
        }
        // A verfolgerGegner uses up barren and items with no effect on the player, destroys blocks
        // and boxes with the same reshaping as in the side checks, and kills the player and
        // enemies.
        if (beruehrer.typ == ViereckStatisch.viereckTypen.verfolgerGegner) {
            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.barren) {
                for (int i = 0; i < dieWelt.ArrayWeltBarren.size(); i++) {
                    if (dieWelt.ArrayWeltBarren.get(i).eingesammelt == false) {
                        if (bedingungBeruehrt(beruehrer, dieWelt.ArrayWeltBarren.get(i))) {
                            wert = true;
                            dieWelt.ArrayWeltBarren.get(i).eingesammelt = true;
                        }
                    }
                }
            }
            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.item) {
                for (int i = 0; i < dieWelt.ArrayWeltItem.size(); i++) {
                    if (dieWelt.ArrayWeltItem.get(i).eingesammelt == false) {
                        if (bedingungBeruehrt(beruehrer, dieWelt.ArrayWeltItem.get(i))) {
                            wert = true;
                            dieWelt.ArrayWeltItem.get(i).eingesammelt = true;
                        }
                    }
                }
            }
            // Destroyed blocks are lowered by klotzExplosionsHoehenversatz and take the explosion
            // size, exactly as in the player checks.
            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.klotz) {
                for (int i = 0; i < dieWelt.ArrayWeltKlotz.size(); i++) {
                    if (dieWelt.ArrayWeltKlotz.get(i).zerstoert == false) {
                        if (bedingungBeruehrt(beruehrer, dieWelt.ArrayWeltKlotz.get(i))) {
                            wert = true;
                            dieWelt.ArrayWeltKlotz.get(i).zerstoert = true;
                            dieWelt.ArrayWeltKlotz.get(i).setUnten(dieWelt.ArrayWeltKlotz.get(i).getUnten() - dieWelt.klotzExplosionsHoehenversatz);
                            dieWelt.ArrayWeltKlotz.get(i).setHoehe(dieWelt.klotzExplosionsHoehe);
                            dieWelt.ArrayWeltKlotz.get(i).setBreite(dieWelt.klotzExplosionsBreite);
                        }
                    }
                }
            }
            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.itembox) {
                for (int i = 0; i < dieWelt.ArrayWeltItembox.size(); i++) {
                    if (dieWelt.ArrayWeltItembox.get(i).zerstoert == false) {
                        if (bedingungBeruehrt(beruehrer, dieWelt.ArrayWeltItembox.get(i))) {
                            wert = true;
                            dieWelt.ArrayWeltItembox.get(i).zerstoert = true;
                            dieWelt.ArrayWeltItembox.get(i).setUnten(dieWelt.ArrayWeltItembox.get(i).getUnten() - dieWelt.klotzExplosionsHoehenversatz);
                            dieWelt.ArrayWeltItembox.get(i).setHoehe(dieWelt.klotzExplosionsHoehe);
                            dieWelt.ArrayWeltItembox.get(i).setBreite(dieWelt.klotzExplosionsBreite);
                        }
                    }
                }
            }

            // Asking for rutschGegner runs two blocks. This one kills the player on overlap, and
            // the next kills every overlapping live rutschGegner. One call can do both and returns
            // true if either happened.
            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.rutschGegner) {
                if (dieWelt.derSpieler.istTot == false) {
                    if (bedingungBeruehrt(beruehrer, dieWelt.derSpieler)) {
                        wert = true;
                        dieWelt.derSpieler.istTot = true;

                    }
                }
            }

            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.rutschGegner) {
                for (int i = 0; i < dieWelt.ArrayWeltRutschGegner.size(); i++) {
                    if (dieWelt.ArrayWeltRutschGegner.get(i).istTot == false) {
                        if (bedingungBeruehrt(beruehrer, dieWelt.ArrayWeltRutschGegner.get(i))) {
                            wert = true;
                            dieWelt.ArrayWeltRutschGegner.get(i).istTot = true;

                        }
                    }
                }
            }
            // Asking for sprungGegner only kills enemies of that type; the player is not tested.
            if (beruehrterObjektTyp == ViereckStatisch.viereckTypen.sprungGegner) {
                for (int i = 0; i < dieWelt.ArrayWeltSprungGegner.size(); i++) {
                    if (dieWelt.ArrayWeltSprungGegner.get(i).istTot == false) {
                        if (bedingungBeruehrt(beruehrer, dieWelt.ArrayWeltSprungGegner.get(i))) {
                            wert = true;
                            dieWelt.ArrayWeltSprungGegner.get(i).istTot = true;

                        }
                    }
                }
            }
        }
        return wert;
    }

    /**
     * True when mover and obstacle overlap horizontally and the mover's bottom, shifted by
     * zusatzAbstand, lies within the obstacle's closed range from getUnten to getOben. The four
     * clauses cover the mover's right edge inside, the mover inside, the mover spanning the
     * obstacle, and its left edge inside; edges that only touch count. Example: mover 10..30 with
     * bottom 50, obstacle 25..60 with bottom 20 and top 52, zusatzAbstand -5. Then 45 lies in
     * 20..52 and 30 in 25..60, so the first clause holds.
     */
    private boolean bedingungUnten(ViereckStatisch objekt1, ViereckStatisch objekt2, float zusatzAbstand) {
        boolean wert = false;
        if (((objekt1.getRechts() >= objekt2.getLinks()) && (objekt1.getRechts() <= objekt2.getRechts()) && (objekt1.getUnten() + zusatzAbstand <= objekt2.getOben()) && (objekt1.getUnten() + zusatzAbstand >= objekt2.getUnten()))
                || ((objekt1.getLinks() >= objekt2.getLinks()) && (objekt1.getRechts() <= objekt2.getRechts()) && (objekt1.getUnten() + zusatzAbstand <= objekt2.getOben()) && (objekt1.getUnten() + zusatzAbstand >= objekt2.getUnten()))
                || ((objekt1.getLinks() <= objekt2.getLinks()) && (objekt1.getRechts() >= objekt2.getRechts()) && (objekt1.getUnten() + zusatzAbstand <= objekt2.getOben()) && (objekt1.getUnten() + zusatzAbstand >= objekt2.getUnten()))
                || ((objekt1.getLinks() >= objekt2.getLinks()) && (objekt1.getLinks() <= objekt2.getRechts()) && (objekt1.getUnten() + zusatzAbstand <= objekt2.getOben()) && (objekt1.getUnten() + zusatzAbstand >= objekt2.getUnten()))) {
            wert = true;
        }
        return wert;
    }

    /**
     * True on horizontal overlap, using the same four clauses as bedingungUnten, when the
     * obstacle's bottom edge lies within the mover's vertical range after shifting that range by
     * zusatzAbstand. Example: mover bottom 10 and top 40, zusatzAbstand 2, obstacle bottom 41.
     * Then 12 ≤ 41 and 42 ≥ 41, so it holds, while an obstacle bottom of 43 is out of reach. The
     * obstacle's top is never read, so an obstacle whose bottom lies below the shifted bottom
     * never counts.
     */
    private boolean bedingungOben(ViereckStatisch objekt1, ViereckStatisch objekt2, float zusatzAbstand) {
        boolean wert = false;
        if (((objekt1.getRechts() >= objekt2.getLinks()) && (objekt1.getRechts() <= objekt2.getRechts()) && (objekt1.getUnten() + zusatzAbstand <= objekt2.getUnten()) && (objekt1.getOben() + zusatzAbstand >= objekt2.getUnten()))
                || ((objekt1.getLinks() <= objekt2.getLinks()) && (objekt1.getRechts() >= objekt2.getRechts()) && (objekt1.getUnten() + zusatzAbstand <= objekt2.getUnten()) && (objekt1.getOben() + zusatzAbstand >= objekt2.getUnten()))
                || ((objekt1.getLinks() >= objekt2.getLinks()) && (objekt1.getRechts() <= objekt2.getRechts()) && (objekt1.getUnten() + zusatzAbstand <= objekt2.getUnten()) && (objekt1.getOben() + zusatzAbstand >= objekt2.getUnten()))
                || ((objekt1.getLinks() >= objekt2.getLinks()) && (objekt1.getLinks() <= objekt2.getRechts()) && (objekt1.getUnten() + zusatzAbstand <= objekt2.getUnten()) && (objekt1.getOben() + zusatzAbstand >= objekt2.getUnten()))) {
            wert = true;
        }
        return wert;
    }

    /**
     * True when the two overlap vertically and the mover's right edge plus zusatzAbstand lies
     * within the obstacle's left-to-right range. The vertical clauses cover the mover's bottom
     * inside, the mover inside, the mover spanning, and its top inside. Example: right edge 48
     * with zusatzAbstand 3 gives 51, which hits an obstacle spanning 50..80 but not one starting
     * at 52.
     */
    private boolean bedingungRechts(ViereckStatisch objekt1, ViereckStatisch objekt2, float zusatzAbstand) {
        boolean wert = false;
        if (((objekt1.getUnten() <= objekt2.getOben()) && (objekt1.getUnten() >= objekt2.getUnten()) && (objekt1.getRechts() + zusatzAbstand >= objekt2.getLinks()) && (objekt1.getRechts() + zusatzAbstand <= objekt2.getRechts()))
                || ((objekt1.getOben() <= objekt2.getOben()) && (objekt1.getUnten() >= objekt2.getUnten()) && (objekt1.getRechts() + zusatzAbstand >= objekt2.getLinks()) && (objekt1.getRechts() + zusatzAbstand <= objekt2.getRechts()))
                || ((objekt1.getOben() >= objekt2.getOben()) && (objekt1.getUnten() <= objekt2.getUnten()) && (objekt1.getRechts() + zusatzAbstand >= objekt2.getLinks()) && (objekt1.getRechts() + zusatzAbstand <= objekt2.getRechts()))
                || ((objekt1.getOben() <= objekt2.getOben()) && (objekt1.getOben() >= objekt2.getUnten()) && (objekt1.getRechts() + zusatzAbstand >= objekt2.getLinks()) && (objekt1.getRechts() + zusatzAbstand <= objekt2.getRechts()))) {
            wert = true;
        }
        return wert;
    }

    /**
     * Same vertical clauses as bedingungRechts, but zusatzAbstand is subtracted from the left
     * edge. A left edge of 60 with zusatzAbstand 3 tests 57 against the obstacle's range, and it
     * must lie between its getLinks and getRechts.
     */
    private boolean bedingungLinks(ViereckStatisch objekt1, ViereckStatisch objekt2, float zusatzAbstand) {
        boolean wert = false;
        if (((objekt1.getUnten() <= objekt2.getOben()) && (objekt1.getUnten() >= objekt2.getUnten()) && (objekt1.getLinks() - zusatzAbstand >= objekt2.getLinks()) && (objekt1.getLinks() - zusatzAbstand <= objekt2.getRechts()))
                || ((objekt1.getOben() <= objekt2.getOben()) && (objekt1.getUnten() >= objekt2.getUnten()) && (objekt1.getLinks() - zusatzAbstand >= objekt2.getLinks()) && (objekt1.getLinks() - zusatzAbstand <= objekt2.getRechts()))
                || ((objekt1.getOben() >= objekt2.getOben()) && (objekt1.getUnten() <= objekt2.getUnten()) && (objekt1.getLinks() - zusatzAbstand >= objekt2.getLinks()) && (objekt1.getLinks() - zusatzAbstand <= objekt2.getRechts()))
                || ((objekt1.getOben() <= objekt2.getOben()) && (objekt1.getOben() >= objekt2.getUnten()) && (objekt1.getLinks() - zusatzAbstand >= objekt2.getLinks()) && (objekt1.getLinks() - zusatzAbstand <= objekt2.getRechts()))) {
            wert = true;
        }
        return wert;
    }

    /**
     * A plain overlap test with no offset. The ten clauses pair each horizontal relation (right
     * edge inside, left edge inside, mover spanning) with each vertical one (bottom inside, top
     * inside, mover spanning), plus the mover lying fully inside. Together, for rectangles with
     * links ≤ rechts and unten ≤ oben, they accept any pair whose closed ranges overlap on both
     * axes. Example: mover 0..10 by 0..10 and obstacle 10..20 by 5..15 match the second clause,
     * since right edge 10 is within 10..20 and top 10 within 5..15.
     */
    private boolean bedingungBeruehrt(ViereckStatisch objekt1, ViereckStatisch objekt2) {
        boolean wert = false;
        if (((objekt1.getRechts() >= objekt2.getLinks()) && (objekt1.getRechts() <= objekt2.getRechts()) && (objekt1.getUnten() <= objekt2.getOben()) && (objekt1.getUnten() >= objekt2.getUnten()))
                || ((objekt1.getRechts() >= objekt2.getLinks()) && (objekt1.getRechts() <= objekt2.getRechts()) && (objekt1.getOben() <= objekt2.getOben()) && (objekt1.getOben() >= objekt2.getUnten()))
                || ((objekt1.getLinks() >= objekt2.getLinks()) && (objekt1.getLinks() <= objekt2.getRechts()) && (objekt1.getUnten() <= objekt2.getOben()) && (objekt1.getUnten() >= objekt2.getUnten()))
                || ((objekt1.getLinks() >= objekt2.getLinks()) && (objekt1.getLinks() <= objekt2.getRechts()) && (objekt1.getOben() <= objekt2.getOben()) && (objekt1.getOben() >= objekt2.getUnten()))
                || ((objekt1.getLinks() <= objekt2.getLinks()) && (objekt1.getRechts() >= objekt2.getRechts()) && (objekt1.getUnten() <= objekt2.getOben()) && (objekt1.getUnten() >= objekt2.getUnten()))
                || ((objekt1.getRechts() >= objekt2.getLinks()) && (objekt1.getRechts() <= objekt2.getRechts()) && (objekt1.getOben() >= objekt2.getOben()) && (objekt1.getUnten() <= objekt2.getUnten()))
                || ((objekt1.getLinks() <= objekt2.getLinks()) && (objekt1.getRechts() >= objekt2.getRechts()) && (objekt1.getOben() >= objekt2.getUnten()) && (objekt1.getOben() <= objekt2.getOben()))
                || ((objekt1.getLinks() <= objekt2.getRechts()) && (objekt1.getLinks() >= objekt2.getLinks()) && (objekt1.getUnten() <= objekt2.getUnten()) && (objekt1.getOben() >= objekt2.getOben()))
                || ((objekt1.getLinks() <= objekt2.getLinks()) && (objekt1.getRechts() >= objekt2.getRechts()) && (objekt1.getUnten() <= objekt2.getUnten()) && (objekt1.getOben() >= objekt2.getOben()))
                || ((objekt1.getLinks() >= objekt2.getLinks()) && (objekt1.getRechts() <= objekt2.getRechts()) && (objekt1.getUnten() >= objekt2.getUnten()) && (objekt1.getOben() <= objekt2.getOben()))) {
            wert = true;
        }
        return wert;
    }
}
