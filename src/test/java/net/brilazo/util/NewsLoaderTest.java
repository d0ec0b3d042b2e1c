/*
 * Tests the news download against an HTTP server on the loopback address that serves whatever text
 * the current test sets. Each load runs NewsLoader on the served file and waits for its background
 * work; the test then reads the stored online values from SpeicherHandler and looks for a dialog.
 * A file that is accepted stores its second and third lines, and when its fourth line is true it
 * also shows a dialog with the file's button labels and its remaining lines as the message. Files
 * with a different first line, a non-numeric value, or a second line lower than the stored one
 * change nothing.
 */
package net.brilazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import net.brilazo.App;
import net.brilazo.menues.Grundstruktur;
import net.brilazo.util.speicher.SpeicherHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The online news file, served by a small HTTP server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NewsLoaderTest {

    private HttpServer server;
    /**
     * Read by the server on every request, so lade can change the reply before each download.
     */
    private String datei = "";
    private Grundstruktur activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which lade reads back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news.txt", exchange -> {
            // The reply is the text as UTF-8 with status 200 and the exact byte length.
            byte[] inhalt = datei.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, inhalt.length);
            exchange.getResponseBody().write(inhalt);
            exchange.close();
        });
        server.start();
        // The menu activity hosts the dialog and starts the link intent.
        activity = App.starteMenue().get();
    }

    @After
    public void tearDown() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
    }

    private void lade(String inhalt) throws InterruptedException {
        datei = inhalt;
        new NewsLoader(activity).execute("http://127.0.0.1:" + server.getAddress().getPort() + "/news.txt");
        App.warteAufHintergrund();
    }

    /**
     * Reads the two stored online values from the first row and returns them as "first/second".
     */
    private String onlineConfig() {
        SpeicherHandler speicher = new SpeicherHandler(activity).open();
        Cursor c = speicher.returnOnlineConfig();
        c.moveToFirst();
        String wert = c.getInt(0) + "/" + c.getInt(1);
        c.close();
        speicher.close();
        return wert;
    }

    @Test
    public void newerNewsIsStoredAndShown() throws Exception {
        lade("63gh5tz2\n5\n30\ntrue\nOpen\nLater\nhttps://example.org/new\nNew levels\nare out\n");
        // The second and third lines of the file are stored.
        assertEquals("5/30", onlineConfig());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is every line after the link, each ending in a newline.
        assertEquals("New levels\nare out\n", shadowOf(dialog).getMessage().toString());
        assertEquals("Open", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The positive button opens the link with ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.warteAufHintergrund();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/new", link.getDataString());
    }

    @Test
    public void oldUnmarkedOrBrokenFilesAreIgnored() throws Exception {
        // With false on the fourth line the values are stored but no dialog appears.
        lade("63gh5tz2\n5\n30\nfalse\nOpen\nLater\nhttps://example.org/new\nquiet\n");
        assertEquals("5/30", onlineConfig());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // None of these three loads changes the stored pair or shows a dialog: a lower second
        // line, a first line that differs, and a second line that is not a number.
        lade("63gh5tz2\n4\n90\ntrue\nOpen\nLater\nhttps://example.org/old\nold news\n");
        lade("plain text\n9\n90\ntrue\n");
        lade("63gh5tz2\nnine\n90\ntrue\nOpen\nLater\nhttps://example.org/x\nbroken\n");
        assertEquals("5/30", onlineConfig());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
