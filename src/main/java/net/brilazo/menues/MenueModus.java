/*
 * Mode-selection page that inflates the menuemodus layout and gives its four buttons a font loaded
 * from assets. All four buttons share this fragment as their click listener. onClick picks the
 * action by view id: two buttons start a game through the host activity, one calls its
 * navigiere(2, false), and the back button asks the parent FragMenue to switch to container 0.
 */
package net.brilazo.menues;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import net.brilazo.R;

public class MenueModus extends Fragment implements View.OnClickListener {

    View menueModus;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view, and setup
        // must run after this assignment because it looks up the buttons inside menueModus.
        menueModus = inflater.inflate( R.layout.menuemodus, container, false);
        setup();

        return menueModus;
    }

    private void setup() {

        // The font is loaded from assets again on each setup call.
        Typeface meineSchriftart = Typeface.createFromAsset(getActivity().getAssets(),"fonts/comicbd.ttf");

        Button btSurvival = menueModus.findViewById(R.id.menueModus_BtSurvival);
        btSurvival.setTypeface(meineSchriftart);
        btSurvival.setOnClickListener(this);

        Button btClassic = menueModus.findViewById(R.id.menueModus_BtClassic);
        btClassic.setTypeface(meineSchriftart);
        btClassic.setOnClickListener(this);

        Button btStory = menueModus.findViewById(R.id.menueModus_BtStory);
        btStory.setTypeface(meineSchriftart);
        btStory.setOnClickListener(this);

        Button btZurueck = menueModus.findViewById(R.id.menueModus_BtZurueck);
        btZurueck.setTypeface(meineSchriftart);
        btZurueck.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // The casts assume the host activity is a Grundstruktur and the parent fragment is a
        // FragMenue; otherwise a click throws ClassCastException.
        switch (v.getId())
        {
            case R.id.menueModus_BtClassic:
                ((Grundstruktur)getActivity()).startClassicGame();
                break;
            case R.id.menueModus_BtSurvival:
                ((Grundstruktur)getActivity()).startSurvivalGame();
                break;
            case R.id.menueModus_BtStory:
                ((Grundstruktur)getActivity()).navigiere(2, false);
                break;
            case R.id.menueModus_BtZurueck:
                ((FragMenue)getParentFragment()).wechsleMenueContainer(0);
                break;
            default:
                break;
        }

    }
}
