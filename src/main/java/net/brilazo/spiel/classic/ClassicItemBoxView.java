/*
 * ImageView that adds only a destroyed flag, which starts false and changes through setZerstoert.
 */
package net.brilazo.spiel.classic;

import android.content.Context;
import android.widget.ImageView;

public class ClassicItemBoxView extends ImageView {

    boolean zerstoert=false;


    public ClassicItemBoxView(Context context) {
        super(context);
    }

    public void setZerstoert(boolean zerstoertNeu) {
        zerstoert=zerstoertNeu;
    }

    public boolean getZerstoert() {
        return zerstoert;
    }

}
