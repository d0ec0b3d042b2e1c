/*
 * Shows a ten-entry highscore list for one game mode, plus a single value read from the stored
 * values into tvBarren. It starts with Classic and switches between Classic and Survival by
 * button. In each load, LadeDatenOperation's doInBackground queries the handler into a new
 * adapter, and onPostExecute puts the text and the adapter on screen. A switch is accepted only
 * when the current task's fertig flag is true. Back returns the parent menu to container 0 and
 * shows its info area again.
 */
package net.brilazo.menues;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brilazo.R;
import net.brilazo.util.listviews.ItemAdapter_Highscores;
import net.brilazo.util.listviews.Item_Highscores;
import net.brilazo.util.speicher.SpeicherHandler;

public class MenueHighscores extends Fragment implements View.OnClickListener{

    /**
     * Assigned in onCreateView after setup and passed into every list item, so it is set before
     * the first load is executed. setup uses its own local copy.
     */
    Typeface meineSchriftart;
    View menueHighscores;
    /**
     * Cursor shared by doInBackground and getHighscoreItem. Each query replaces it and closes it
     * before the next.
     */
    Cursor C;
    TextView tvBarren;
    TextView tvUeberschrift;
    ListView dieListe;

    SpeicherHandler meinSpeicherHandler;
    LadeDatenOperation meineLadeOperation;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        menueHighscores = inflater.inflate(R.layout.menuehighscores, container, false);
        // setup runs first and looks up the heading and the tvBarren view itself to set their
        // font. The fields below are found afterwards.
        setup();
        meineSchriftart = Typeface.createFromAsset(getActivity().getAssets(), "fonts/comicbd.ttf");

        tvBarren = menueHighscores.findViewById(R.id.menueHighscores_TafelKleinTvBarrenAnzahl);
        tvUeberschrift = menueHighscores.findViewById(R.id.menueHighscores_TvUeberschrift);
        dieListe = menueHighscores.findViewById(R.id.menueHighscores_ListView);
        dieListe.setDividerHeight(0);

        tvUeberschrift.setText("Classic Highscores");

            // The first load shows Classic, matching the heading set just above.
            meineLadeOperation = new LadeDatenOperation();
            meineLadeOperation.execute("Classic");


        return menueHighscores;
    }


    private void setup() {
        // Eigene Schriftart aus den Assets laden.
        Typeface meineSchriftart = Typeface.createFromAsset(getActivity().getAssets(), "fonts/comicbd.ttf");

        // ----------------- Buttons setup ----------------------
        Button btZurueck = menueHighscores.findViewById(R.id.menueHighscores_BtZurueck);
        btZurueck.setTypeface(meineSchriftart);
        btZurueck.setOnClickListener(this);

        Button btClassic = menueHighscores.findViewById(R.id.menueHighscores_BtClassic);
        btClassic.setTypeface(meineSchriftart);
        btClassic.setOnClickListener(this);

        Button btSurvival = menueHighscores.findViewById(R.id.menueHighscores_BtSurvival);
        btSurvival.setTypeface(meineSchriftart);
        btSurvival.setOnClickListener(this);


        //----------------- Texte setup ---------------------------
        TextView ueberschrift = menueHighscores.findViewById(R.id.menueHighscores_TvUeberschrift);
        ueberschrift.setTypeface(meineSchriftart);

        TextView barrenAnzahl = menueHighscores.findViewById(R.id.menueHighscores_TafelKleinTvBarrenAnzahl);
        barrenAnzahl.setTypeface(meineSchriftart);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Zurückflip
            case (R.id.menueHighscores_BtZurueck):
                // Container Menu anzeigen
                // Da das Menue ein Child von Frag menue ist, muss diese Methode aufgerufen werden um auf andere Fragmente zuzugreifen.
                ((FragMenue) getParentFragment()).wechsleMenueContainer(0);
                ((FragMenue) getParentFragment()).infosSichtbarMachen();
                break;

            case (R.id.menueHighscores_BtSurvival):
                // A mode switch is ignored while a load is running. fertig is false from
                // execute until onPostExecute has set the new adapter.
                if (meineLadeOperation.fertig) {
                    tvUeberschrift.setText("Survival Highscores");

                    meineLadeOperation = new LadeDatenOperation();
                    meineLadeOperation.execute("Survival");
                }
                break;

            case (R.id.menueHighscores_BtClassic):
                if (meineLadeOperation.fertig) {
                    tvUeberschrift.setText("Classic Highscores");

                    meineLadeOperation = new LadeDatenOperation();
                    meineLadeOperation.execute("Classic");
                }
                break;
        }
    }








    /**
     * One instance per load. The fragment keeps only the newest one so onClick can read its fertig
     * flag.
     */
    private class LadeDatenOperation extends AsyncTask<String, Void, String> {

        boolean fertig = true;

        /**
         * Stays null until doInBackground builds it. It is attached to the list only in
         * onPostExecute.
         */
        ItemAdapter_Highscores adapter = null;
        String barrenText = "";

        @Override
        protected void onPreExecute() {
            fertig = false;
        }

        @Override
        protected String doInBackground(String... params) {
            meinSpeicherHandler = new SpeicherHandler(menueHighscores.getContext());
            meinSpeicherHandler.open();

            C = meinSpeicherHandler.returnWerte();
            // Only column 0 of the first row is used. With no row, barrenText stays empty and
            // tvBarren is set to empty text.
            if (C.moveToFirst()) {
                barrenText = String.valueOf(C.getInt(0));
            }
            C.close();


            Log.d("Spiel", "highscores klappen bis hier");

            ArrayList<Item_Highscores> arrayOfItems = new ArrayList<>();
            // The adapter is filled off the UI thread, but it is handed to the ListView only after
            // the loop, in onPostExecute.
            adapter = new ItemAdapter_Highscores(menueHighscores.getContext(), arrayOfItems);

            // The mode string decides which ten ranks are queried, 1 to 10 in order. Any other
            // mode leaves the adapter empty.
            if (params[0] == "Survival") {
                adapter.add(getHighscoreItem(1, "Survival"));
                adapter.add(getHighscoreItem(2, "Survival"));
                adapter.add(getHighscoreItem(3, "Survival"));
                adapter.add(getHighscoreItem(4, "Survival"));
                adapter.add(getHighscoreItem(5, "Survival"));
                adapter.add(getHighscoreItem(6, "Survival"));
                adapter.add(getHighscoreItem(7, "Survival"));
                adapter.add(getHighscoreItem(8, "Survival"));
                adapter.add(getHighscoreItem(9, "Survival"));
                adapter.add(getHighscoreItem(10, "Survival"));
            }

            if (params[0] == "Classic") {
                adapter.add(getHighscoreItem(1, "Classic"));
                adapter.add(getHighscoreItem(2, "Classic"));
                adapter.add(getHighscoreItem(3, "Classic"));
                adapter.add(getHighscoreItem(4, "Classic"));
                adapter.add(getHighscoreItem(5, "Classic"));
                adapter.add(getHighscoreItem(6, "Classic"));
                adapter.add(getHighscoreItem(7, "Classic"));
                adapter.add(getHighscoreItem(8, "Classic"));
                adapter.add(getHighscoreItem(9, "Classic"));
                adapter.add(getHighscoreItem(10, "Classic"));
            }

            // Closed only after all getHighscoreItem calls, since each one queries through this
            // open handler.
            meinSpeicherHandler.close();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so the views are touched only here, never from
            // doInBackground.
            MenueHighscores.this.tvBarren.setText(barrenText);
            MenueHighscores.this.dieListe.setAdapter(adapter);
            fertig = true;
        }

        /**
         * Builds the list entry for the given rank and mode. Any mode other than Classic or Survival
         * leaves C as the previous cursor.
         */
        private Item_Highscores getHighscoreItem(int platzierung, String modus) {
            // Selects the query for the requested rank in the matching mode's table.
            if (modus.equals("Survival")) {
                C = meinSpeicherHandler.returnSurvivalHighscore(platzierung);
            }
            if (modus.equals("Classic")) {
                C = meinSpeicherHandler.returnClassicHighscore(platzierung);
            }

            Item_Highscores newItem;

            // An empty result turns into an error row, so the list still has one entry per
            // requested rank.
            if (C.moveToFirst()) {

                // Platz
                String platz = "";
                // The label comes from column 0 of the returned row, not from platzierung. Values
                // outside 1 to 10 leave the label empty.
                if (C.getInt(0) == 1)
                    platz = "1st: ";
                if (C.getInt(0) == 2)
                    platz = "2nd: ";
                if (C.getInt(0) == 3)
                    platz = "3rd: ";
                if (C.getInt(0) == 4)
                    platz = "4th: ";
                if (C.getInt(0) == 5)
                    platz = "5th: ";
                if (C.getInt(0) == 6)
                    platz = "6th: ";
                if (C.getInt(0) == 7)
                    platz = "7th: ";
                if (C.getInt(0) == 8)
                    platz = "8th: ";
                if (C.getInt(0) == 9)
                    platz = "9th: ";
                if (C.getInt(0) == 10)
                    platz = "10th: ";


                // Highscore
                if (C.getInt(2) > 0) {
                    // The left text is the rank label plus the name from column 1, and the right
                    // text is column 2 with "m". Example: a row with rank 2 and score 350 gives
                    // "2nd: " followed by the name, and "350m".
                    newItem = new Item_Highscores(platz + C.getString(1), C.getInt(2) + "m", meineSchriftart);
                } else {
                    // A score of 0 or less shows only the rank label, with no name and no score.
                    newItem = new Item_Highscores(platz, "", meineSchriftart);
                }

            } else {
                // Reached when the query returns no row for this rank.
                newItem = new Item_Highscores("Error: ", "Database Error", meineSchriftart);
            }
            // Each item closes its own cursor, so only the one from the last call is left in C.
            C.close();

            return newItem;
        }

    }


}
