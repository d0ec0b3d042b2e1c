/*
 * Holds one row for ItemAdapter_MoreApps: a drawable resource id for the icon, textOben,
 * textUnten, and the Typeface used for both texts.
 */
package net.brilazo.util.listviews;

import android.graphics.Typeface;

public class Item_MoreApps {
    public int icon;
    public String textOben;
    public String textUnten;
    public Typeface textSchriftart;

    public Item_MoreApps(int icon, String textOben, String textUnten, Typeface textSchriftart) {
        this.icon = icon;
        this.textOben = textOben;
        this.textUnten = textUnten;
        this.textSchriftart = textSchriftart;
    }
}
