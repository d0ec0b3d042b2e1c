/*
 * Holds one highscore entry as public fields: a text, a meter string and a Typeface, all set by
 * the constructor.
 */
package net.brilazo.util.listviews;

import android.graphics.Typeface;

public class Item_Highscores {
    public String text;
    public String meter;
    public Typeface textSchriftart;

    public Item_Highscores(String text, String meter, Typeface textSchriftart) {
        this.text = text;
        this.meter = meter;
        this.textSchriftart = textSchriftart;
    }
}
