/*
 * Tests whether Grundstruktur's interstitial is shown, counted by its anzahlGezeigt field, for a
 * chance stored through SpeicherHandler before the menu starts. The chance is written before each
 * start, and a second start sees the new value. Two tests set InterstitialAd's private geladen
 * flag by reflection: the ad is kept unloaded at start and marked loaded only after the menu was
 * left by a game start or by Back. The clock is then advanced to check that nothing is shown late.
 */
package net.brilazo.menues;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import com.google.android.gms.ads.InterstitialAd;

import net.brilazo.App;
import net.brilazo.R;
import net.brilazo.util.speicher.SpeicherHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The stored chance decides whether a menu start shows the interstitial, once. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private static void speichereChance(int chance) {
        // Its own handler is opened and closed right away, so the write is done before the
        // activity starts.
        SpeicherHandler speicher = new SpeicherHandler(RuntimeEnvironment.getApplication()).open();
        speicher.insertOnlineConfig(1, chance);
        speicher.close();
    }

    private static void warte(int ms) {
        // Moves the main looper's clock forward and runs whatever comes due, so delayed polling is
        // reached with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void chanceOfHundredShowsItOnceAndZeroNever() throws Exception {
        speichereChance(100);
        Grundstruktur activity = App.starteMenue().get();
        warte(1000);
        // A chance of 100 gives exactly one showing within the first second, not one per poll.
        assertEquals(1, activity.interstitial.anzahlGezeigt);

        speichereChance(0);
        // A fresh activity is started because the first one's count already stands at 1.
        activity = App.starteMenue().get();
        warte(1000);
        assertEquals(0, activity.interstitial.anzahlGezeigt);
    }

    /** Sets whether the ad has finished loading, which the real one does some time after loadAd. */
    private static void geladen(Grundstruktur activity, boolean geladen) {
        try {
            Field feld = InterstitialAd.class.getDeclaredField("geladen");
            feld.setAccessible(true);
            feld.set(activity.interstitial, geladen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startingAGameStopsThePolling() throws Exception {
        speichereChance(100);
        // geladen is cleared in nachCreate, before start and resume, so the ad is not ready when
        // the menu first looks.
        Grundstruktur activity = App.starteMenue(menue -> geladen(menue, false)).get();
        App.klicke(activity, R.id.menueHauptBtStart);
        App.klicke(activity, R.id.menueModus_BtClassic);
        // The ad becomes loaded only after the game was started, so a showing now could only come
        // from polling left running.
        geladen(activity, true);
        warte(1000);
        assertEquals(0, activity.interstitial.anzahlGezeigt);
    }

    @Test
    public void closingTheMenuStopsThePollingAndTheCloudTicks() throws Exception {
        speichereChance(100);
        ActivityController<Grundstruktur> controller = App.starteMenue(menue -> geladen(menue, false));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back and then the full teardown, as the platform does when the menu is closed.
        controller.pause().stop().destroy();
        geladen(controller.get(), true);
        warte(1000);
        assertEquals(0, controller.get().interstitial.anzahlGezeigt);
        // A next scheduled time of Duration.ZERO means no delayed task at all remains on the main
        // looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
