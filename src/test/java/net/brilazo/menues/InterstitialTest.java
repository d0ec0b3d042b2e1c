package net.brilazo.menues;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import net.brilazo.App;
import net.brilazo.R;
import net.brilazo.util.speicher.SpeicherHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the stored chance decides whether a menu start shows the interstitial, once. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private static void speichereChance(int chance) {
        SpeicherHandler speicher = new SpeicherHandler(RuntimeEnvironment.getApplication()).open();
        speicher.insertOnlineConfig(1, chance);
        speicher.close();
    }

    private static void warte(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void chanceOfHundredShowsItOnceAndZeroNever() throws Exception {
        speichereChance(100);
        Grundstruktur activity = App.starteMenue().get();
        warte(1000);
        assertEquals(1, activity.interstitial.anzahlGezeigt);

        speichereChance(0);
        activity = App.starteMenue().get();
        warte(1000);
        assertEquals(0, activity.interstitial.anzahlGezeigt);
    }

    @Test
    public void startingAGameStopsThePolling() throws Exception {
        speichereChance(100);
        Grundstruktur activity = App.starteMenue().get();
        App.klicke(activity, R.id.menueHauptBtStart);
        App.klicke(activity, R.id.menueModus_BtClassic);
        warte(1000);
        assertEquals(0, activity.interstitial.anzahlGezeigt);
    }
}
