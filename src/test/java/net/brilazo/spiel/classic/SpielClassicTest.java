/*
 * Robolectric tests of the SpielClassic game. Most tests stop the game's own Timer and then drive
 * it frame by frame, running the private Runnable Timer_Bewegung themselves with taps on the game
 * layout in between. They read private state by reflection: distance, the lost flag, and the
 * counts and arrays of enemies, items and item boxes. One test reaches the game as a player does,
 * through the menu, ActivityLoader and the started intents, and plays until the highscore is
 * saved. The others start SpielClassic directly and call private methods such as erzeugeKloetze,
 * erzeugeItem and despawne to set up single situations. Stored values are written through
 * SpeicherHandler before the start and read back afterwards.
 */
package net.brilazo.spiel.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;

import net.brilazo.App;
import net.brilazo.R;
import net.brilazo.menues.Grundstruktur;
import net.brilazo.util.ActivityLoader;
import net.brilazo.util.speicher.SpeicherHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** Classic, played by taps from the mode page to the saved highscore. */
@RunWith(RobolectricTestRunner.class)
public class SpielClassicTest {

    /**
     * The game under test; feld, rufe, setze and the view helpers all act on it, so each test
     * assigns it first.
     */
    private SpielClassic spiel;

    private Object feld(String name) throws Exception {
        // A renamed field makes this throw NoSuchFieldException, which fails the test.
        Field feld = SpielClassic.class.getDeclaredField(name);
        feld.setAccessible(true);
        return feld.get(spiel);
    }

    /**
     * The game's timer posts one frame every 25 ms of real time; the tests stop it after each start,
     * let the frames it already posted run, and run the same frame themselves, so thousands of
     * frames take no waiting.
     */
    private void stoppeTimer() throws Exception {
        ((Timer) feld("Bewegung")).cancel();
        // Sleeping longer than one timer period lets any frame the timer thread posted just before
        // cancel reach the queue. The idle then runs it before the test takes over.
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void frames(int anzahl, boolean tippen) throws Exception {
        Runnable frame = (Runnable) feld("Timer_Bewegung");
        // Stops early once verloren is true. With tippen set, every frame is preceded by a tap on
        // the game layout.
        for (int i = 0; i < anzahl && !((Boolean) feld("verloren")); i++) {
            if (tippen) {
                tippe();
            }
            frame.run();
            // Returning here leaves the respawn offer on screen for the caller to answer.
            if (spiel.findViewById(R.id.gameClassic_ButtonYes).getVisibility() == View.VISIBLE) {
                return;
            }
        }
    }

    private ShadowSoundPool klang() throws Exception {
        // Robolectric's shadow of the game's SoundPool records each resource played.
        return shadowOf((android.media.SoundPool) feld("Gerauesche"));
    }

    private void tippe() {
        // performClick returns false when the layout has no click listener, so a missing handler
        // fails here.
        assertTrue(spiel.findViewById(R.id.gameClassic_Layout).performClick());
    }

    private double distanz() throws Exception {
        return (Double) feld("Distanz");
    }

    private String text(int id) {
        return ((TextView) spiel.findViewById(id)).getText().toString();
    }

    private SpeicherHandler speicher() {
        return new SpeicherHandler(spiel).open();
    }

    /** Menu, Classic, loading screen, then the game, as the mode page starts it. */
    private void starteUeberMenue() throws Exception {
        // The menu's started intent goes to ActivityLoader, and after the loader's background work
        // its own started intent goes to SpielClassic. The game therefore gets the extras a real
        // start passes.
        Grundstruktur menue = App.starteMenue().get();
        App.klicke(menue, R.id.menueHauptBtStart);
        App.klicke(menue, R.id.menueModus_BtClassic);
        ActivityLoader loader = Robolectric.buildActivity(ActivityLoader.class, shadowOf(menue).getNextStartedActivity()).setup().get();
        App.warteAufHintergrund();
        spiel = Robolectric.buildActivity(SpielClassic.class, shadowOf(loader).getNextStartedActivity()).setup().get();
    }

    private static void speichereWerte(int barren, int maxLeben, int panzer) {
        SpeicherHandler speicher = new SpeicherHandler(org.robolectric.RuntimeEnvironment.getApplication()).open();
        speicher.insertWerte(barren, maxLeben, panzer);
        speicher.close();
    }

    private android.widget.AbsoluteLayout.LayoutParams spielerParams() throws Exception {
        // Tests change fields on this object directly; moving y to 1000 is enough for the next
        // frame to see the player as fallen.
        return (android.widget.AbsoluteLayout.LayoutParams) ((View) feld("Spieler")).getLayoutParams();
    }

    private void speichereHighscores(SpeicherHandler speicher, String... namen) {
        // Inserted from the last rank up. Rank 1 gets 500 and rank p gets 12 - p, so for ten names
        // rank 2 has 10, rank 3 has 9, and so on down to rank 10 with 2.
        for (int platz = namen.length; platz >= 1; platz--) {
            speicher.insertClassicHighscore(1, namen[platz - 1], platz == 1 ? 500 : 12 - platz);
        }
    }

    @Test
    public void classicPlaysFromMenuToSavedHighscore() throws Exception {
        SpeicherHandler speicher = new SpeicherHandler(org.robolectric.RuntimeEnvironment.getApplication()).open();
        // barren 5, maxLeben 3, panzer 1: one shell is on hand for the respawn offer below.
        speicher.insertWerte(5, 3, 1);
        speichereHighscores(speicher, "Anna", "Bob", "Cid", "X4", "X5", "X6", "X7", "X8", "X9", "X10");
        speicher.close();
        starteUeberMenue();

        assertEquals("Tap to Start", text(R.id.gameClassic_TapToStart));
        // Level 1 runs up to 15m.
        assertEquals("Level: 1 (15m)", text(R.id.gameClassic_TvLevels));
        assertEquals("0", text(R.id.gameClassic_TvAnzahlMuenzen));
        assertEquals("1", text(R.id.gameClassic_TvAnzahlPanzer));

        tippe();
        // The first tap starts the run, and the timer is stopped right after so that every later
        // frame comes from the test.
        stoppeTimer();
        // 1700 tapped frames carry the run past 15m into level 2, whose mark is 50m.
        frames(1700, true);
        assertTrue(distanz() > 15);
        assertEquals("Level: 2 (50m)", text(R.id.gameClassic_TvLevels));
        assertTrue(klang().wasResourcePlayed(R.raw.springen));

        // from level 2 on there are gaps and enemies; walking on, the tank is lost
        frames(100000, false);
        assertEquals(View.VISIBLE, spiel.findViewById(R.id.gameClassic_ButtonYes).getVisibility());
        assertEquals("Respawn? (1x Turtle shell)", text(R.id.gameClassic_TvDistanceReached));
        // green items picked up on the way may have added shells
        int panzer = Integer.parseInt(text(R.id.gameClassic_TvAnzahlPanzer));
        assertEquals(String.valueOf(panzer), App.wert(speicher().returnWerte(), 2));
        assertTrue(spiel.findViewById(R.id.gameClassic_ButtonYes).performClick());
        stoppeTimer();
        assertEquals(String.valueOf(panzer - 1), text(R.id.gameClassic_TvAnzahlPanzer));
        assertEquals(String.valueOf(panzer - 1), App.wert(speicher().returnWerte(), 2));

        double vorher = distanz();
        frames(100000, false);
        assertTrue(distanz() > vorher);
        // a second offer comes while shells are left, counting green items picked up since
        if (spiel.findViewById(R.id.gameClassic_ButtonYes).getVisibility() == View.VISIBLE) {
            App.klicke(spiel, R.id.gameClassic_ButtonNo);
        }
        assertEquals(View.VISIBLE, spiel.findViewById(R.id.gameClassic_TvGameOver).getVisibility());
        // The shown distance is rounded as Math.round does, so 49.5 would show as 50m.
        int meter = (int) Math.round(distanz());
        assertEquals("Distance reached: " + meter + "m", text(R.id.gameClassic_TvDistanceReached));
        EditText name = spiel.findViewById(R.id.gameClassic_EtName);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Your name", name.getText().toString());

        // The distance is over 15m, more than Bob's 10, and under Anna's 500, so Dora goes in at
        // rank 2. Everyone below moves down one, and X10 drops off, leaving X9 at rank 10.
        name.setText("Dora");
        App.klicke(spiel, R.id.gameClassic_ButtonNo);
        assertEquals("Anna", App.wert(speicher().returnClassicHighscore(1), 1));
        assertEquals("Dora", App.wert(speicher().returnClassicHighscore(2), 1));
        assertEquals(String.valueOf(meter), App.wert(speicher().returnClassicHighscore(2), 2));
        assertEquals("Bob", App.wert(speicher().returnClassicHighscore(3), 1));
        assertEquals("X9", App.wert(speicher().returnClassicHighscore(10), 1));
        // The name typed on the game over screen is also stored as the settings name in column 2.
        assertEquals("Dora", App.wert(speicher().returnEinstellungen(), 2));
        // After one game, achievement 1 counts 1 and stays unearned.
        assertEquals("1", App.wert(speicher().returnAchievement(1), 4));
        assertEquals("false", App.wert(speicher().returnAchievement(1), 3));
        // The coins, read from achievement 4's count, are added to the 5 barren stored at the
        // start; 12 coins, for example, give 17.
        int muenzen = Integer.parseInt(App.wert(speicher().returnAchievement(4), 4));
        assertTrue(muenzen > 0);
        assertEquals(String.valueOf(5 + muenzen), App.wert(speicher().returnWerte(), 0));

        // Back to the menu through the loader, with the same startParam and width that
        // App.starteMenue passes.
        Intent menue = shadowOf(spiel).getNextStartedActivity();
        assertEquals(ActivityLoader.class.getName(), menue.getComponent().getClassName());
        assertEquals("Menue", menue.getStringExtra("activity"));
        assertEquals(2, menue.getIntExtra("startParam", 0));
        assertEquals(320, menue.getIntExtra("width", 0));
        assertTrue(spiel.isFinishing());
    }

    private ActivityController<SpielClassic> controller;

    private void starteDirekt() throws Exception {
        // Started without intent extras; the tap right after starts the run.
        controller = Robolectric.buildActivity(SpielClassic.class).setup();
        spiel = controller.get();
        tippe();
    }

    private Object rufe(String name, Object... argumente) throws Exception {
        // Every argument is taken as int, so only private methods with int parameters, or none,
        // can be reached this way.
        Class<?>[] typen = new Class<?>[argumente.length];
        for (int i = 0; i < typen.length; i++) {
            typen[i] = int.class;
        }
        Method methode = SpielClassic.class.getDeclaredMethod(name, typen);
        methode.setAccessible(true);
        return methode.invoke(spiel, argumente);
    }

    private void setze(String name, Object wert) throws Exception {
        Field feld = SpielClassic.class.getDeclaredField(name);
        feld.setAccessible(true);
        feld.set(spiel, wert);
    }

    @Test
    public void hundredCoinsBecomeAShellWithoutSoundWhenItIsOff() throws Exception {
        SpeicherHandler speicher = new SpeicherHandler(org.robolectric.RuntimeEnvironment.getApplication()).open();
        speicher.insertEinstellung(false, false, "Anna");
        speicher.close();
        starteDirekt();
        stoppeTimer();

        ((TextView) spiel.findViewById(R.id.gameClassic_TvAnzahlMuenzen)).setText("99");
        // At 99 coins a frame changes nothing.
        frames(1, false);
        assertEquals("99", text(R.id.gameClassic_TvAnzahlMuenzen));
        ((TextView) spiel.findViewById(R.id.gameClassic_TvAnzahlMuenzen)).setText("100");
        // At 100 coins one frame turns them into a shell: the coin text goes back to 0, and the
        // shell is shown and stored in Werte column 2. The frame reads the count from the
        // TextView, so setting its text is enough.
        frames(1, false);
        assertEquals("0", text(R.id.gameClassic_TvAnzahlMuenzen));
        assertEquals("1", text(R.id.gameClassic_TvAnzahlPanzer));
        assertEquals("1", App.wert(speicher().returnWerte(), 2));
        // With sound stored off, neither the level-up nor the jump sound plays, even across 50
        // tapped frames.
        frames(50, true);
        assertFalse(klang().wasResourcePlayed(R.raw.sound_classic_levelup));
        assertFalse(klang().wasResourcePlayed(R.raw.springen));
    }

    @Test
    public void itemBoxReleasesOneItemAndItemsChangeTheTank() throws Exception {
        starteDirekt();
        stoppeTimer();
        android.widget.AbsoluteLayout.LayoutParams spieler = spielerParams();
        setze("ItemBoxSpawnKoeffizient", 101);
        rufe("erzeugeKloetze", spieler.x - 30, spieler.y - 60, 3);
        // The box is taken at index AnzahlItemBoxen - 1, so this relies on erzeugeKloetze having
        // created one with the coefficient set above.
        ClassicItemBoxView box = ((ClassicItemBoxView[]) feld("Itembox"))[(Integer) feld("AnzahlItemBoxen") - 1];
        for (int i = 0; i < 40; i++) {
            frames(1, true);
            // However many tapped frames reach the box, at most one item is out.
            assertTrue((Integer) feld("AnzahlItems") <= 1);
        }
        // An emptied box shows the cached empty image, compared by identity.
        assertTrue(box.getDrawable() == feld("cacheItemBoxLeer"));

        ClassicItemView[] items = (ClassicItemView[]) feld("Item");
        String[] farben = {"gelb", "blau", "gruen"};
        for (String farbe : farben) {
            // Each colour is tried alone: the count is reset, one item is made at the player's
            // feet, given the colour and collected at once.
            setze("AnzahlItems", 0);
            rufe("erzeugeItem", spieler.x, spieler.y + spieler.height);
            items[0].setItemTyp(farbe);
            rufe("ItemsSammeln");
            assertEquals(0, feld("AnzahlItems"));
            // Yellow and blue become the player's type; green leaves the type as it was.
            if (!farbe.equals("gruen")) {
                assertEquals(farbe, feld("SpielerTyp"));
            }
        }
        // After the three items, the jump factor is 0.5 and the player is twice the standard
        // height. One shell is shown and stored.
        assertEquals(0.5, (Double) feld("Sprunghoehenfaktor"), 0);
        assertEquals(2 * (Integer) feld("SpielerStandartHoehe"), spieler.height);
        assertEquals("1", text(R.id.gameClassic_TvAnzahlPanzer));
        assertEquals("1", App.wert(speicher().returnWerte(), 2));
    }

    @Test
    public void anEnemyOrItemThatFellOffLeavesTheOthersInPlay() throws Exception {
        starteDirekt();
        stoppeTimer();
        for (int i = 0; i < 3; i++) {
            rufe("erzeugeGegner", 1);
        }
        ClassicRutschGegnerView[] gegner = (ClassicRutschGegnerView[]) feld("RutschGegner");
        ClassicRutschGegnerView erster = gegner[0];
        ClassicRutschGegnerView mitte = gegner[1];
        ClassicRutschGegnerView letzter = gegner[2];
        android.widget.AbsoluteLayout.LayoutParams unten = (android.widget.AbsoluteLayout.LayoutParams) mitte.getLayoutParams();
        // The middle enemy is moved far down the screen so that despawne takes it away.
        unten.y = 1000;
        mitte.setLayoutParams(unten);

        rufe("despawne");
        // Only the moved enemy goes. The last one moves up into its slot and the first stays, both
        // the same objects.
        assertEquals(2, feld("AnzahlRutschGegner"));
        assertTrue(gegner[0] == erster);
        assertTrue(gegner[1] == letzter);

        ClassicItemView[] items = (ClassicItemView[]) feld("Item");
        rufe("erzeugeItem", 300, 100);
        rufe("erzeugeItem", 400, 100);
        ClassicItemView erstesItem = items[0];
        android.widget.AbsoluteLayout.LayoutParams inDerLuecke = (android.widget.AbsoluteLayout.LayoutParams) items[1].getLayoutParams();
        // The second item is moved far down as well, and despawne removes only it.
        inDerLuecke.y = 1000;
        items[1].setLayoutParams(inDerLuecke);
        rufe("despawne");
        assertEquals(1, feld("AnzahlItems"));
        assertTrue(items[0] == erstesItem);
    }

    @Test
    public void aBlockedTankRollsForAnEnemyOnlyOncePerMetre() throws Exception {
        starteDirekt();
        stoppeTimer();
        // The enemy coefficient is set so an enemy can spawn and the box coefficient so no box
        // does.
        setze("GegnerSpawnKoeffizient", 101);
        setze("ItemBoxSpawnKoeffizient", 0);
        android.widget.AbsoluteLayout.LayoutParams spieler = spielerParams();
        // A block right in front of the player keeps the run from moving forward.
        rufe("erzeugeKloetze", spieler.x + spieler.width + 2, spieler.y, 3);
        setze("distanzZaehler", 0.0);
        frames(20, false);
        // Without progress the counter stays at 0, and at most one enemy comes after 20 frames.
        assertEquals(0.0, (Double) feld("distanzZaehler"), 0);
        assertTrue((Integer) feld("AnzahlRutschGegner") <= 1);
    }

    @Test
    public void backPausesAndAsks() throws Exception {
        speichereWerte(5, 3, 0);
        starteDirekt();
        // This test leaves the game's own timer running and waits in real time.
        warte();
        assertTrue(distanz() > 0);

        spiel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Back pauses: the distance stays the same through another real wait.
        double pause = distanz();
        warte();
        assertEquals(pause, distanz(), 0);

        AlertDialog frage = ShadowAlertDialog.getLatestAlertDialog();
        // No resumes the run.
        frage.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        warte();
        assertTrue(distanz() > pause);

        // dismissed with Back or a tap outside, it resumes as No does
        spiel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        pause = distanz();
        // Cancelling the dialog resumes the run as No does.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        warte();
        assertTrue(distanz() > pause);

        spiel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Yes ends the game: the coins, read from achievement 4's count, are added to the 5 barren
        // in Werte, and the loader is asked for the menu.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int muenzen = Integer.parseInt(App.wert(speicher().returnAchievement(4), 4));
        assertEquals(String.valueOf(5 + muenzen), App.wert(speicher().returnWerte(), 0));
        Intent menue = shadowOf(spiel).getNextStartedActivity();
        assertEquals("Menue", menue.getStringExtra("activity"));
        assertEquals(2, menue.getIntExtra("startParam", 0));
        assertTrue(spiel.isFinishing());
    }

    @Test
    public void aClosedGameStopsItsTimer() throws Exception {
        starteDirekt();
        warte();
        // The full teardown, then a sleep and idle to run any frame posted just before; after that
        // the distance must not change through real time.
        controller.pause().stop().destroy();
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idle();
        double zuletzt = distanz();
        warte();
        assertEquals(zuletzt, distanz(), 0);
    }

    @Test
    public void declinedRespawnStaysGameOverAfterBackAndNo() throws Exception {
        speichereWerte(5, 3, 1);
        starteDirekt();
        stoppeTimer();
        // Moving the player to y 1000 makes the next frame a fall, and with one shell stored the
        // respawn offer shows.
        spielerParams().y = 1000;
        frames(1, false);
        assertEquals(View.VISIBLE, spiel.findViewById(R.id.gameClassic_ButtonYes).getVisibility());
        // No on the offer leads to game over, and the distance text is kept to compare later.
        App.klicke(spiel, R.id.gameClassic_ButtonNo);
        String distanz = text(R.id.gameClassic_TvDistanceReached);

        spiel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back and then No on the pause dialog must not restart a finished run: game over stays,
        // Yes stays hidden and the distance text is unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        warte();
        assertEquals(View.VISIBLE, spiel.findViewById(R.id.gameClassic_TvGameOver).getVisibility());
        assertEquals(View.INVISIBLE, spiel.findViewById(R.id.gameClassic_ButtonYes).getVisibility());
        assertEquals(distanz, text(R.id.gameClassic_TvDistanceReached));
    }

    /** Lets the game's own timer run for a while in real time. */
    private static void warte() throws InterruptedException {
        // Ten rounds of a 30 ms sleep and an idle give about 300 ms in which the timer thread
        // posts frames and the idle runs them on the main looper.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
