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
        Button btStart = menueHaupt.findViewById(R.id.menueHauptBtStart);
        btStart.setTypeface(meineSchriftart);
        btStart.setOnClickListener(this);

        Button btHighscores = menueHaupt.findViewById(R.id.menueHauptBtHighscores);
        btHighscores.setTypeface(meineSchriftart);
        btHighscores.setOnClickListener(this);

        Button btMoreApps = menueHaupt.findViewById(R.id.menueHauptBtMoreApps);
        btMoreApps.setTypeface(meineSchriftart);
        btMoreApps.setOnClickListener(this);

        Button btQuit = menueHaupt.findViewById(R.id.menueHauptBtQuit);
        btQuit.setTypeface(meineSchriftart);
        btQuit.setOnClickListener(this);

        Button btAchievements = menueHaupt.findViewById(R.id.menueHaupt_BtAchievements);
        btAchievements.setTypeface(meineSchriftart);
        btAchievements.setOnClickListener(this);

        Button btOptions = menueHaupt.findViewById(R.id.menueHaupt_BtOptions);
        btOptions.setTypeface(meineSchriftart);
        btOptions.setOnClickListener(this);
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
