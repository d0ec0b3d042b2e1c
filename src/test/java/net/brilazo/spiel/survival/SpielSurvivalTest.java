/*
 * Runs the Survival activity under Robolectric, both by the player's route from the menu through
 * the loading screen and built directly, and checks start by tap, the A and B buttons, a long run,
 * death and restart, and pausing with Back or by leaving the app. The game loop is driven only by
 * tick: it sets the private time of the last update to 20 ms ago and then runs the simulation
 * runnable and the render runnable once each, so every tick is one 20 ms step however long the
 * test itself takes. Private fields such as the simulation and the two handlers are read by
 * reflection. Dialog answers need the main looper idled before their effect shows.
 */
package net.brilazo.spiel.survival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import net.brilazo.App;
import net.brilazo.R;
import net.brilazo.menues.Grundstruktur;
import net.brilazo.spiel.survival.elemente.Spieler;
import net.brilazo.util.ActivityLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Survival reached from the menu and played with the A and B buttons. */
@RunWith(RobolectricTestRunner.class)
public class SpielSurvivalTest {

    private SpielSurvival spiel;
    private ActivityController<SpielSurvival> controller;

    /** The game's own tick and frame, as its handlers run them, with 20 ms passed since the last tick. */
    private void tick() throws Exception {
        Field letzter = SpielSurvival.class.getDeclaredField("lastSimUpdateStart");
        letzter.setAccessible(true);
        // The field holds a System.nanoTime value as a double; subtracting 20e6 ns makes the next
        // update see 20 ms passed.
        letzter.setDouble(spiel, System.nanoTime() - 20e6);
        // The simulation step runs before the frame, so views and info texts updated by the frame
        // show the state after this tick.
        spiel.simThread.run();
        spiel.renderThread.run();
    }

    /**
     * Reads the private simulation by reflection on each call.
     */
    private SimulationSurvival simulation() throws Exception {
        Field feld = SpielSurvival.class.getDeclaredField("dieSimulation");
        feld.setAccessible(true);
        return (SimulationSurvival) feld.get(spiel);
    }

    /**
     * Sends only an ACTION_DOWN at (100, 200) on the game area with no matching UP, so the checks
     * after a tap count on the game reacting to the down event alone.
     */
    private void tippe() {
        View spielfeld = spiel.findViewById(R.id.game_SpielLayout);
        long jetzt = SystemClock.uptimeMillis();
        spielfeld.dispatchTouchEvent(MotionEvent.obtain(jetzt, jetzt, MotionEvent.ACTION_DOWN, 100, 200, 0));
    }

    /** A button press during the run; the looper is not idled, so only tick() moves the game. */
    private void druecke(int id) {
        // performClick returns true only when a click listener is set, so the assertion also
        // proves the button has one.
        assertTrue(spiel.findViewById(id).performClick());
    }

    private String text(int id) {
        return ((TextView) spiel.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next intent the activity started off Robolectric's queue, so each started intent
     * is read once.
     */
    private static Intent naechste(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Menu, Survival, loading screen, then the game with the host's first window focus. */
    private void starteUeberMenue() throws Exception {
        Grundstruktur menue = App.starteMenue().get();
        App.klicke(menue, R.id.menueHauptBtStart);
        App.klicke(menue, R.id.menueModus_BtSurvival);
        // Choosing Survival finishes the menu.
        assertTrue(menue.isFinishing());
        ActivityLoader loader = Robolectric.buildActivity(ActivityLoader.class, naechste(menue)).setup().get();
        // The loader's work runs in the background; the next intent is read only after it is done.
        App.warteAufHintergrund();
        controller = Robolectric.buildActivity(SpielSurvival.class, naechste(loader)).setup();
        controller.windowFocusChanged(true);
        spiel = controller.get();
    }

    @Test
    public void survivalPlaysFromMenuToGameOver() throws Exception {
        starteUeberMenue();
        View spielfeld = spiel.findViewById(R.id.game_SpielLayout);
        // The simulation's screen size is the game area's measured size, truncated to int.
        assertEquals(spielfeld.getHeight(), (int) simulation().bildschirmHoehe);
        assertEquals(spielfeld.getWidth(), (int) simulation().bildschirmBreite);

        // While the introduction is shown, a tap does not start the game; only after OK hides it
        // does the next tap hide the prompt.
        tippe();
        assertEquals(View.VISIBLE, spiel.findViewById(R.id.game_TapToStart).getVisibility());
        App.klicke(spiel, R.id.game_IntroductionBtOk);
        assertEquals(View.INVISIBLE, spiel.findViewById(R.id.game_Introduction).getVisibility());
        tippe();
        assertEquals(View.INVISIBLE, spiel.findViewById(R.id.game_TapToStart).getVisibility());

        SimulationSurvival sim = simulation();
        // 100 ticks are 2 s, enough for the player to land and stand still.
        for (int i = 0; i < 100; i++) {
            tick();
        }
        assertEquals(0f, sim.dieWelt.derSpieler.vertikalGeschwindigkeit, 0f);
        float boden = sim.dieWelt.derSpieler.getUnten();
        // Two ticks after A the player is above its standing height and still rising.
        druecke(R.id.game_BtA);
        tick();
        tick();
        assertTrue(sim.dieWelt.derSpieler.getUnten() > boden);
        assertTrue(sim.dieWelt.derSpieler.vertikalGeschwindigkeit > 0);
        druecke(R.id.game_BtB);
        tick();
        // B sets the vertical speed to the world's value for after B, within 1.
        assertEquals(sim.dieWelt.spielerVertGesNachB, sim.dieWelt.derSpieler.vertikalGeschwindigkeit, 1f);
        // The lives text shows the current and the maximum number of lives.
        assertEquals("1/3", text(R.id.gameSurvival_TvLebenAnzahl));

        // a long run: jump whenever standing, so the world is generated ahead and dropped behind
        float startBreite = sim.dieWelt.weltBreite;
        // Up to 3000 ticks (60 s), jumping whenever the player stands; the loop stops early once
        // the player is no longer active.
        for (int i = 0; i < 3000 && sim.dieWelt.derSpieler.istAktiv; i++) {
            if (sim.dieWelt.derSpieler.vertikalGeschwindigkeit == 0) {
                druecke(R.id.game_BtA);
            }
            tick();
        }
        // The world grew by more than twice the screen height and the first land piece now starts
        // right of 0, so pieces behind the player were removed.
        assertTrue(sim.dieWelt.weltBreite > startBreite + 2 * sim.bildschirmHoehe);
        assertTrue(sim.dieWelt.ArrayWeltLand.get(0).getLinks() > 0);
        assertEquals(sim.entfernungCounter + "m", text(R.id.game_InfoleisteTvEntfernungMeter));
        assertEquals(String.valueOf(sim.barrenCounter), text(R.id.game_InfoleisteTvBarrenAnzahl));

        // without jumping the player ends up out of the world
        for (int i = 0; i < 20000 && sim.dieWelt.derSpieler.istAktiv; i++) {
            tick();
        }
        // One more tick runs a frame after the player became inactive, before the death layout is
        // checked.
        tick();
        assertEquals(View.VISIBLE, spiel.findViewById(R.id.game_TotLayout).getVisibility());

        // Restart goes back through the loading screen, naming SpielSurvival, and finishes this
        // game activity.
        App.klicke(spiel, R.id.game_TotBtRestart);
        Intent neu = naechste(spiel);
        assertEquals(ActivityLoader.class.getName(), neu.getComponent().getClassName());
        assertEquals("SpielSurvival", neu.getStringExtra("activity"));
        assertTrue(spiel.isFinishing());
        // After destroy, neither handler still holds the simulation or render runnable, so the
        // loop ends with the activity.
        controller.pause().stop().destroy();
        assertFalse(handler("simHandler").hasCallbacks(spiel.simThread));
        assertFalse(handler("renderHandler").hasCallbacks(spiel.renderThread));
    }

    private android.os.Handler handler(String name) throws Exception {
        Field feld = SpielSurvival.class.getDeclaredField(name);
        feld.setAccessible(true);
        return (android.os.Handler) feld.get(spiel);
    }

    /**
     * Back shows a question dialog; after a button is clicked, idling the main looper runs the
     * work that answer posted.
     */
    private void zurueck(int antwort) throws InterruptedException {
        spiel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog frage = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(frage.isShowing());
        frage.getButton(antwort).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void backPausesAndAsks() throws Exception {
        // Built without the menu route, so the introduction is still shown when Back is first
        // pressed.
        controller = Robolectric.buildActivity(SpielSurvival.class).setup();
        controller.windowFocusChanged(true);
        spiel = controller.get();
        Spieler spieler = simulation().dieWelt.derSpieler;
        float x = spieler.getLinks();

        // Declining to leave before the game has started leaves it unstarted, so a tick does not
        // move the player.
        zurueck(DialogInterface.BUTTON_NEGATIVE);
        tick();
        assertEquals(x, spieler.getLinks(), 0f);

        druecke(R.id.game_IntroductionBtOk);
        tippe();
        tick();
        assertTrue(spieler.getLinks() > x);

        // Back alone pauses the game: while the dialog is open a tick leaves the player where it
        // was.
        spiel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        x = spieler.getLinks();
        tick();
        assertEquals(x, spieler.getLinks(), 0f);
        // Declining this time lets the next tick move the player again without a new tap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tick();
        assertTrue(spieler.getLinks() > x);

        // leaving the app (Home) pauses too; back in it, a tap goes on
        controller.pause().stop();
        x = spieler.getLinks();
        tick();
        assertEquals(x, spieler.getLinks(), 0f);
        controller.restart().resume();
        tippe();
        tick();
        assertTrue(spieler.getLinks() > x);

        // Agreeing to leave goes to the loading screen naming the menu with startParam 2 and the
        // game area's width and height, and finishes the game.
        zurueck(DialogInterface.BUTTON_POSITIVE);
        Intent menue = naechste(spiel);
        assertEquals(ActivityLoader.class.getName(), menue.getComponent().getClassName());
        assertEquals("Menue", menue.getStringExtra("activity"));
        assertEquals(2, menue.getIntExtra("startParam", 0));
        assertEquals(spiel.findViewById(R.id.game_SpielLayout).getWidth(), menue.getIntExtra("width", 0));
        assertEquals(spiel.findViewById(R.id.game_SpielLayout).getHeight(), menue.getIntExtra("height", 0));
        assertTrue(spiel.isFinishing());
    }
}
