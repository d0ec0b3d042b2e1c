/*
 * ImageView that adds only a private destroyed flag, which starts false and is changed only
 * through setZerstoert.
 */
package net.brilazo.spiel.classic;

import android.content.Context;
import android.widget.ImageView;

public class ClassicKlotzView extends ImageView {

    private boolean zerstoert=false;


    public ClassicKlotzView(Context context) {
        super(context);
    }


    public void setZerstoert(boolean zerstoertNeu) {
        zerstoert=zerstoertNeu;
    }

    public boolean getZerstoert() {
        return zerstoert;
    }
}
