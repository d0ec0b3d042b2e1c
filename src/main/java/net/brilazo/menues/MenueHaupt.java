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

/**
 * Main menu, shown as a child of FragMenue. Its buttons switch FragMenue's container by index.
 */
public class MenueHaupt extends Fragment implements View.OnClickListener {

    View menueHaupt;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        menueHaupt = inflater.inflate(R.layout.menuehaupt, container, false);
        setup();
        return menueHaupt;
    }


    /**
     * Every button gets the asset font and this fragment as its click listener. onClick dispatches
     * on the view id.
     */
    private void setup() {
        // Eigene Schriftart aus den Assets laden.
        Typeface meineSchriftart = Typeface.createFromAsset(getActivity().getAssets(), "fonts/comicbd.ttf");

        // ----------------- Buttons setup ----------------------
        Button bt1 = menueHaupt.findViewById(R.id.menueHauptBtStart);
        bt1.setTypeface(meineSchriftart);
        bt1.setOnClickListener(this);

        Button bt11 = menueHaupt.findViewById(R.id.menueHauptBtHighscores);
        bt11.setTypeface(meineSchriftart);
        bt11.setOnClickListener(this);

        Button bt12 = menueHaupt.findViewById(R.id.menueHauptBtMoreApps);
        bt12.setTypeface(meineSchriftart);
        bt12.setOnClickListener(this);

        Button bt13 = menueHaupt.findViewById(R.id.menueHauptBtQuit);
        bt13.setTypeface(meineSchriftart);
        bt13.setOnClickListener(this);

        Button bt14 = menueHaupt.findViewById(R.id.menueHaupt_BtAchievements);
        bt14.setTypeface(meineSchriftart);
        bt14.setOnClickListener(this);

        Button bt15 = menueHaupt.findViewById(R.id.menueHaupt_BtOptions);
        bt15.setTypeface(meineSchriftart);
        bt15.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Container indices are 0 this menu, 1 start, 2 highscores, 3 more apps, 4 options, 5
        // achievements. Every target except start also hides the info views, and the other menus
        // show them again when they return to 0.
        switch (v.getId()) {

            // Zu start wechslen
            case (R.id.menueHauptBtStart):
                // Container 1 anzeigen
                // Da das Menue ein Child von Frag menue ist, muss diese Methode aufgerufen werden um auf andere Fragmente zuzugreifen.
                ((FragMenue) getParentFragment()).wechsleMenueContainer(1);
                break;

            case (R.id.menueHauptBtMoreApps):
                // Container 3 anzeigen
                // Da das Menue ein Child von Frag menue ist, muss diese Methode aufgerufen werden um auf andere Fragmente zuzugreifen.
                ((FragMenue) getParentFragment()).wechsleMenueContainer(3);
                ((FragMenue) getParentFragment()).infosUnsichtbarMachen();
                break;

            case (R.id.menueHauptBtHighscores):
                // Container 2 anzeigen
                // Da das Menue ein Child von Frag menue ist, muss diese Methode aufgerufen werden um auf andere Fragmente zuzugreifen.
                ((FragMenue) getParentFragment()).wechsleMenueContainer(2);
                ((FragMenue) getParentFragment()).infosUnsichtbarMachen();
                break;

            case (R.id.menueHauptBtQuit):
                ((Grundstruktur) getActivity()).quitGame();
                break;

            // Achievements
            case (R.id.menueHaupt_BtAchievements):
                ((FragMenue) getParentFragment()).wechsleMenueContainer(5);
                ((FragMenue) getParentFragment()).infosUnsichtbarMachen();
                break;

            // Optionen
            case (R.id.menueHaupt_BtOptions):
                ((FragMenue) getParentFragment()).wechsleMenueContainer(4);
                ((FragMenue) getParentFragment()).infosUnsichtbarMachen();
                break;
        }
    }
}
