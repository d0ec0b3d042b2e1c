/*
 * Writes database files in the forms that older releases left, then opens them through
 * SpeicherHandler and checks what the upgrade to the current version keeps or rebuilds. Old
 * classic highscores are carried over, old achievements are renumbered with their progress, and
 * settings, values and the online config are filled with defaults. A version-3 file keeps none of
 * its data. Reading and checking go through helpers: zeile joins the first row of a cursor and
 * tabelleDa looks up a table name in sqlite_master.
 */
package net.brilazo.util.speicher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An existing database of version 3, 4 or 5 is brought to version 6 on open. */
@RunWith(RobolectricTestRunner.class)
public class SpeicherHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Writes the database file as an older release left it. */
    private void alteDatenbank(int version, String... sql) {
        File datei = app.getDatabasePath(SpeicherHandler.DATABASE_NAME);
        // Creates the databases directory, which may not exist yet in a fresh test app.
        datei.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(datei, null);
        for (String befehl : sql) {
            db.execSQL(befehl);
        }
        db.setVersion(version);
        db.close();
    }

    private SpeicherHandler oeffne() {
        return new SpeicherHandler(app).open();
    }

    /**
     * Joins the first row's columns with "|"; fails when the cursor has no rows, and closes it.
     */
    private static String zeile(Cursor c) {
        assertTrue(c.moveToFirst());
        StringBuilder zeile = new StringBuilder();
        for (int i = 0; i < c.getColumnCount(); i++) {
            zeile.append(i == 0 ? "" : "|").append(c.getString(i));
        }
        c.close();
        return zeile.toString();
    }

    private boolean tabelleDa(String name) {
        // Opened read-only after SpeicherHandler is closed, to look for the table in
        // sqlite_master.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(SpeicherHandler.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select name from sqlite_master where type='table' and name=?", new String[]{name});
        boolean da = c.moveToFirst();
        c.close();
        db.close();
        return da;
    }

    @Test
    public void version4CarriesOldClassicScoresOver() {
        // Eight highscore columns, most in the form name(metres); one holds a quote, one is empty
        // and one has no bracketed number.
        alteDatenbank(4, "create table mytable(highscore1 text, highscore2 text, highscore3 text, highscore4 text,"
                        + " highscore5 text, highscore6 text, highscore7 text, highscore8 text)",
                "insert into mytable values('Anna(120m)','Bob(80m)','Ca''rl(60m)','Dan(40m)','','Eve(9m)','Fay','Gus(1m)')");
        SpeicherHandler speicher = oeffne();
        // A well-formed entry is split into rank, name and metres.
        assertEquals("1|Anna|120", zeile(speicher.returnClassicHighscore(1)));
        assertEquals("2|Bob|80", zeile(speicher.returnClassicHighscore(2)));
        // The entry with a quote, the empty entry and the one without a bracketed number each
        // become an empty name with 0.
        assertEquals("3||0", zeile(speicher.returnClassicHighscore(3)));
        assertEquals("4|Dan|40", zeile(speicher.returnClassicHighscore(4)));
        assertEquals("5||0", zeile(speicher.returnClassicHighscore(5)));
        assertEquals("6|Eve|9", zeile(speicher.returnClassicHighscore(6)));
        assertEquals("7||0", zeile(speicher.returnClassicHighscore(7)));
        assertEquals("8|Gus|1", zeile(speicher.returnClassicHighscore(8)));
        // Ranks beyond the old eight columns exist as well, empty with 0.
        assertEquals("10||0", zeile(speicher.returnClassicHighscore(10)));
        assertEquals("0|3|0", zeile(speicher.returnWerte()));
        speicher.close();
        // The old highscore table is gone after the upgrade.
        assertFalse(tabelleDa(SpeicherHandler.TABLE_NAME_MYTABLE));
    }

    @Test
    public void version5RenumbersAchievementsAndRebuildsSettings() {
        // Twelve old achievements with counters of 10 times their number; only number 9 is marked
        // reached.
        String[] sql = new String[13];
        sql[0] = "create table achievements(achievementnummer integer unique not null, achievementname char(30),"
                + " beschreibung char(200), erreicht Char(5) default 'false', counter integer default 0)";
        for (int i = 1; i <= 12; i++) {
            sql[i] = "insert into achievements values(" + i + ",'Old " + i + "','Task " + i + "','" + (i == 9) + "'," + (i * 10) + ")";
        }
        alteDatenbank(5, sql);
        SpeicherHandler speicher = oeffne();
        // The new number 1 takes old number 9's description, reached flag and counter of 90, under
        // a new name; new number 4 takes old number 12's.
        assertEquals("1|Achievement 1|Task 9|true|90", zeile(speicher.returnAchievement(1)));
        assertEquals("4|Achievement 4|Task 12|false|120", zeile(speicher.returnAchievement(4)));
        // After renumbering there are no rows numbered 5 or 9.
        assertFalse(speicher.returnAchievement(9).moveToFirst());
        assertFalse(speicher.returnAchievement(5).moveToFirst());
        // The online config starts at 0|0, and an insert replaces those values.
        assertEquals("0|0", zeile(speicher.returnOnlineConfig()));
        speicher.insertOnlineConfig(7, 30);
        assertEquals("7|30", zeile(speicher.returnOnlineConfig()));
        assertEquals("true|true|Your name", zeile(speicher.returnEinstellungen()));
        speicher.close();
    }

    @Test
    public void version3IsRebuiltWithDefaults() {
        // Old values and a highscore are present, yet all of them are replaced by defaults on
        // upgrade.
        alteDatenbank(3, "create table mytable(highscore1 text)", "insert into mytable values('Anna(120m)')",
                "create table werte(barren integer, leben integer)", "insert into werte values(77, 5)");
        SpeicherHandler speicher = oeffne();
        assertEquals("0|3|0", zeile(speicher.returnWerte()));
        assertEquals("1||0", zeile(speicher.returnClassicHighscore(1)));
        assertEquals("1|Achievement 1|Play 10 classic games.|false|0", zeile(speicher.returnAchievement(1)));
        assertEquals("true|true|Your name", zeile(speicher.returnEinstellungen()));
        speicher.close();
        assertFalse(tabelleDa(SpeicherHandler.TABLE_NAME_MYTABLE));
    }
}
