/*
 * Holds one achievement row for ItemAdapter_Achievements: a drawable resource id for the icon, the
 * two texts, and the Typeface applied to both texts.
 */
package net.brilazo.util.listviews;

import android.graphics.Typeface;

public class Item_Achievements {
    public int icon;
    public String textOben;
    public String textUnten;
    public Typeface textSchriftart;

    public Item_Achievements(int icon, String textOben, String textUnten, Typeface textSchriftart) {
        this.icon = icon;
        this.textOben = textOben;
        this.textUnten = textUnten;
        this.textSchriftart = textSchriftart;
    }
}
