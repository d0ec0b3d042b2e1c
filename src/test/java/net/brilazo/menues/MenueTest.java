/*
 * Robolectric tests of the pages that FragMenue shows inside Grundstruktur. Each test starts the
 * menu through App.starteMenue and clicks buttons by id through App.klicke, which also waits for
 * background work. It then reads the current page from FragMenue's child container. Data is
 * written and read back through SpeicherHandler to check that the highscore, achievement and
 * settings pages show it and that each reset dialog changes only what it names. The activity field
 * is set per test and shared by the helpers, so each test assigns it before using them.
 */
package net.brilazo.menues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import net.brilazo.App;
import net.brilazo.R;
import net.brilazo.util.ActivityLoader;
import net.brilazo.util.speicher.SpeicherHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu pages, used by clicks from the menu that Grundstruktur shows. */
@RunWith(RobolectricTestRunner.class)
public class MenueTest {

    /**
     * Set at the start of every test; seite, klicke, infos, speicher and zeile all read it.
     */
    private Grundstruktur activity;

    /**
     * The page on show is the fragment in FragMenue's menue_Container, not the activity's main
     * container.
     */
    private Object seite() {
        return App.menue(activity).getChildFragmentManager().findFragmentById(R.id.menue_Container);
    }

    private void klicke(int id) throws InterruptedException {
        App.klicke(activity, id);
    }

    private int infos() {
        // The banner holder and the signature text are shown and hidden together; each call checks
        // that pairing and returns the shared visibility.
        assertEquals(activity.findViewById(R.id.menue_bannerHalter).getVisibility(),
                activity.findViewById(R.id.menue_TvUnterschrift).getVisibility());
        return activity.findViewById(R.id.menue_TvUnterschrift).getVisibility();
    }

    private SpeicherHandler speicher() {
        // Each call opens its own handler on the activity.
        return new SpeicherHandler(activity).open();
    }

    /** Binds row i of a page's list through the page's own adapter. */
    private View zeile(int listId, int i) {
        ListView liste = activity.findViewById(listId);
        // No recycled view is passed, so each call inflates a fresh row and shows what the adapter
        // binds for position i, with no layout pass of the ListView needed.
        return liste.getAdapter().getView(i, null, liste);
    }

    private static String text(View zeile, int id) {
        return ((TextView) zeile.findViewById(id)).getText().toString();
    }

    @Test
    public void mainMenuOpensEachPageAndBackReturns() throws Exception {
        activity = App.starteMenue().get();

        klicke(R.id.menueHauptBtStart);
        assertTrue(seite() instanceof MenueModus);
        // The mode page keeps the banner and signature visible, unlike the four pages in the loop
        // below.
        assertEquals(View.VISIBLE, infos());
        klicke(R.id.menueModus_BtZurueck);
        assertTrue(seite() instanceof MenueHaupt);

        // Each pair holds the main-page button that opens a page and that page's way back; for the
        // settings page the way back is menueEinstellungen_Bt4. Row i goes with klassen[i].
        int[][] seiten = {
                {R.id.menueHauptBtHighscores, R.id.menueHighscores_BtZurueck},
                {R.id.menueHauptBtMoreApps, R.id.menueMoreApps_BtZurueck},
                {R.id.menueHaupt_BtAchievements, R.id.menueAchievements_BtZurueck},
                {R.id.menueHaupt_BtOptions, R.id.menueEinstellungen_Bt4}};
        Class<?>[] klassen = {MenueHighscores.class, MenueMoreApps.class, MenueAchievements.class, MenueEinstellungen.class};
        for (int i = 0; i < seiten.length; i++) {
            klicke(seiten[i][0]);
            assertTrue(klassen[i].isInstance(seite()));
            // All four pages hide the banner and signature, and going back to the main page shows
            // them again.
            assertEquals(View.INVISIBLE, infos());
            klicke(seiten[i][1]);
            assertTrue(seite() instanceof MenueHaupt);
            assertEquals(View.VISIBLE, infos());
        }

        klicke(R.id.menueHauptBtQuit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyClosesTheMenu() throws Exception {
        activity = App.starteMenue().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void classicStartsTheGameThroughTheLoadingScreen() throws Exception {
        activity = App.starteMenue().get();
        klicke(R.id.menueHauptBtStart);
        klicke(R.id.menueModus_BtStory);
        // Story leaves the mode page in place, while Classic below leaves the menu.
        assertTrue(seite() instanceof MenueModus);

        klicke(R.id.menueModus_BtClassic);
        // The game is not started directly: the intent names ActivityLoader, with SpielClassic as
        // its activity extra, and the menu finishes itself.
        Intent gestartet = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLoader.class.getName(), gestartet.getComponent().getClassName());
        assertEquals("SpielClassic", gestartet.getStringExtra("activity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void highscoresShowStoredRanksForEachMode() throws Exception {
        activity = App.starteMenue().get();
        SpeicherHandler speicher = speicher();
        speicher.insertClassicHighscore(1, "Anna", 250);
        // Both survival rows go in at rank 1; the page later shows Cem first and 300m second, so
        // Bea's row ends at rank 2.
        speicher.insertSurvivalHighscore(1, "Bea", 300);
        speicher.insertSurvivalHighscore(1, "Cem", 400);
        // The first value, 42, is what the highscore page shows as the barren count.
        speicher.insertWerte(42, 3, 0);
        speicher.close();

        klicke(R.id.menueHauptBtHighscores);
        assertEquals("Classic Highscores", ((TextView) activity.findViewById(R.id.menueHighscores_TvUeberschrift)).getText().toString());
        assertEquals("42", ((TextView) activity.findViewById(R.id.menueHighscores_TafelKleinTvBarrenAnzahl)).getText().toString());
        // The list always has ten rows. An empty rank shows as "2nd: " with an empty meter text,
        // so no m is appended when there is no distance.
        assertEquals(10, ((ListView) activity.findViewById(R.id.menueHighscores_ListView)).getAdapter().getCount());
        View erste = zeile(R.id.menueHighscores_ListView, 0);
        assertEquals("1st: Anna", text(erste, R.id.itemHighscores_TvText));
        assertEquals("250m", text(erste, R.id.itemHighscores_TvMeter));
        View zweite = zeile(R.id.menueHighscores_ListView, 1);
        assertEquals("2nd: ", text(zweite, R.id.itemHighscores_TvText));
        assertEquals("", text(zweite, R.id.itemHighscores_TvMeter));

        klicke(R.id.menueHighscores_BtSurvival);
        assertEquals("Survival Highscores", ((TextView) activity.findViewById(R.id.menueHighscores_TvUeberschrift)).getText().toString());
        assertEquals("1st: Cem", text(zeile(R.id.menueHighscores_ListView, 0), R.id.itemHighscores_TvText));
        assertEquals("300m", text(zeile(R.id.menueHighscores_ListView, 1), R.id.itemHighscores_TvMeter));
        // Row 9 is the tenth rank and takes the suffix th.
        assertEquals("10th: ", text(zeile(R.id.menueHighscores_ListView, 9), R.id.itemHighscores_TvText));
    }

    @Test
    public void achievementsShowProgressAndCups() throws Exception {
        activity = App.starteMenue().get();
        SpeicherHandler speicher = speicher();
        // The description is shown and the boolean picks the cup image: false grey, true bright. A
        // count of 3 is appended in brackets, while a count of 0 on the second entry appends
        // nothing.
        speicher.insertAchievements(1, "Achievement 1", "Play 10 classic games.", false, 3);
        speicher.insertAchievements(2, "Achievement 2", "Reach level 7 in classic game.", true, 0);
        speicher.close();

        klicke(R.id.menueHaupt_BtAchievements);
        // Four rows although two were inserted here, and row 2 shows a description this test never
        // stored, so the list also holds rows from elsewhere.
        assertEquals(4, ((ListView) activity.findViewById(R.id.menueAchievements_ListView)).getAdapter().getCount());
        View erste = zeile(R.id.menueAchievements_ListView, 0);
        assertEquals("Achievement 1", text(erste, R.id.itemAchievements_TvAchievementName));
        assertEquals("Play 10 classic games. (3)", text(erste, R.id.itemAchievements_TvAchievementBeschreibung));
        assertEquals(R.drawable.buttonpokalgrau, pokal(erste));
        View zweite = zeile(R.id.menueAchievements_ListView, 1);
        assertEquals("Reach level 7 in classic game.", text(zweite, R.id.itemAchievements_TvAchievementBeschreibung));
        assertEquals(R.drawable.buttonpokalhell, pokal(zweite));
        assertEquals("Kill 1000 enemies.", text(zeile(R.id.menueAchievements_ListView, 2), R.id.itemAchievements_TvAchievementBeschreibung));
    }

    private static int pokal(View zeile) {
        ImageView icon = zeile.findViewById(R.id.itemAchievements_IvIcon);
        // Drawables cannot be compared with an id, so the resource id that Robolectric's shadow
        // recorded at creation is used.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsToggleSoundAndResetOnlyOnYes() throws Exception {
        activity = App.starteMenue().get();
        klicke(R.id.menueHaupt_BtOptions);
        CheckBox sound = activity.findViewById(R.id.menueEinstellungen_CB1);
        // Sound starts checked on a fresh database.
        assertTrue(sound.isChecked());

        // Each click flips the box, shows a toast and stores the new state as text in column 1 of
        // the settings row; klicke waits for that write before the read.
        klicke(R.id.menueEinstellungen_CB1);
        assertEquals("Sound off", ShadowToast.getTextOfLatestToast());
        assertEquals("false", App.wert(speicher().returnEinstellungen(), 1));
        assertFalse(sound.isChecked());
        klicke(R.id.menueEinstellungen_CB1);
        assertEquals("true", App.wert(speicher().returnEinstellungen(), 1));
        assertTrue(sound.isChecked());

        // One value for each reset to touch: a rank 1 highscore, achievement 3 with count 55,
        // Werte with 42 in column 0, and settings with sound off and a name.
        SpeicherHandler speicher = speicher();
        speicher.insertClassicHighscore(1, "Anna", 250);
        speicher.insertAchievements(3, "Achievement 3", "Kill 1000 enemies.", false, 55);
        speicher.insertWerte(42, 3, 7);
        speicher.insertEinstellung(false, false, "Anna");
        speicher.close();

        // The number of toasts shown so far, so that the No answers can be checked to add none.
        int toasts = ShadowToast.shownToastCount();
        // No on all three dialogs leaves every stored value in place.
        antworte(R.id.menueEinstellungen_Bt1, DialogInterface.BUTTON_NEGATIVE);
        antworte(R.id.menueEinstellungen_Bt2, DialogInterface.BUTTON_NEGATIVE);
        antworte(R.id.menueEinstellungen_Bt3, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("Anna", App.wert(speicher().returnClassicHighscore(1), 1));
        assertEquals("55", App.wert(speicher().returnAchievement(3), 4));
        assertEquals("42", App.wert(speicher().returnWerte(), 0));

        // Bt1 clears only highscores: rank 1's name becomes empty while achievement 3 still counts
        // 55.
        antworte(R.id.menueEinstellungen_Bt1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Highscores deletet", ShadowToast.getTextOfLatestToast());
        assertEquals("", App.wert(speicher().returnClassicHighscore(1), 1));
        assertEquals("55", App.wert(speicher().returnAchievement(3), 4));

        // Bt2 sets achievement counts back to 0 but keeps the Werte row.
        antworte(R.id.menueEinstellungen_Bt2, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Achievements resetted", ShadowToast.getTextOfLatestToast());
        assertEquals("0", App.wert(speicher().returnAchievement(3), 4));
        assertEquals("42", App.wert(speicher().returnWerte(), 0));

        // Bt3 sets Werte column 0 to 0 and the stored name to "Your name". The sound box ends
        // checked, though sound was stored as off just before.
        antworte(R.id.menueEinstellungen_Bt3, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Reset complete", ShadowToast.getTextOfLatestToast());
        assertEquals("0", App.wert(speicher().returnWerte(), 0));
        assertEquals("Your name", App.wert(speicher().returnEinstellungen(), 2));
        assertTrue(sound.isChecked());
    }

    @Test
    public void settingsBlockTheirControlsFromTheClickOn() throws Exception {
        activity = App.starteMenue().get();
        klicke(R.id.menueHaupt_BtOptions);
        // A task waiting on this latch is queued first on AsyncTask's one serial executor, so the
        // work the checkbox starts cannot run until the latch opens.
        CountDownLatch weiter = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                weiter.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // performClick is called directly, not App.klicke: klicke would wait on the blocked
        // executor and fail after 20 seconds.
        activity.findViewById(R.id.menueEinstellungen_CB1).performClick();
        // While its work is pending, the page keeps its other controls from being clicked.
        assertFalse(activity.findViewById(R.id.menueEinstellungen_Bt1).isClickable());
        weiter.countDown();
        App.warteAufHintergrund();
        // Once the work has finished, the controls are clickable again.
        assertTrue(activity.findViewById(R.id.menueEinstellungen_Bt1).isClickable());
    }

    private void antworte(int knopf, int antwort) throws InterruptedException {
        klicke(knopf);
        // The dialog the button just opened is the latest one Robolectric recorded.
        AlertDialog frage = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(frage.isShowing());
        frage.getButton(antwort).performClick();
        // The answer's own background work must finish before the caller reads the database.
        App.warteAufHintergrund();
    }

    @Test
    public void moreAppsEntryOpensItsStorePage() throws Exception {
        activity = App.starteMenue().get();
        klicke(R.id.menueHauptBtMoreApps);
        ListView liste = activity.findViewById(R.id.menueMoreApps_ListView);
        // The list has one entry, bound with its name, description and icon.
        assertEquals(1, liste.getAdapter().getCount());
        View eintrag = zeile(R.id.menueMoreApps_ListView, 0);
        assertEquals("Snake Jumper", text(eintrag, R.id.itemMoreApps_TvAppName));
        assertTrue(text(eintrag, R.id.itemMoreApps_TvAppBeschreibung).startsWith("Snake Jumper is a hard"));
        ImageView icon = eintrag.findViewById(R.id.itemMoreApps_IvIcon);
        assertEquals(R.drawable.snakejumpicon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Position 0 goes through the list's item click listener, which sends an ACTION_VIEW
        // intent with the entry's store page as data.
        liste.performItemClick(eintrag, 0, 0);
        Intent gesendet = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gesendet.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=net.SnakeJumper", gesendet.getDataString());
    }
}
