/*
 * Shows the settings screen inside the parent menu fragment, with a sound checkbox, three reset
 * buttons and a back button. Every storage access runs in its own AsyncTask: onPreExecute makes
 * the checkbox and reset buttons unclickable, and onPostExecute makes them clickable again.
 * LadeDatenOperation reads the stored settings row into ersterStart, sound and alterName and sets
 * the checkbox from sound. Toggling sound writes a whole settings row built from those cached
 * values and then starts a new load. Each task creates, opens and closes the shared handler within
 * its own doInBackground.
 */
package net.brilazo.menues;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import net.brilazo.R;
import net.brilazo.util.speicher.SpeicherHandler;

public class MenueEinstellungen extends Fragment implements View.OnClickListener {

    /**
     * Root view from inflation. setup finds every control in it, and the tasks take their Context
     * from it.
     */
    View menueEinstellungen;

    Button btHighscoresReset, btAchievementsReset, btAllesReset;
    CheckBox cbSound;

    /**
     * Cursor used only by LadeDatenOperation, which assigns and closes it within doInBackground.
     */
    Cursor C;
    /**
     * Each task replaces this field with a new handler in doInBackground and opens and closes it
     * there.
     */
    SpeicherHandler meinSpeicherHandler;
    LadeDatenOperation meineLadeOperation;
    AchievementsResetOperation meineResetAchievementsOperation;
    HighscoresResetOperation meineHighscoresResetOperation;
    ResetAllOperation meineResetAllOperation;
    SpeichereEinstellungenOperation meineSpeicherOperation;


    /**
     * Cached copy of the stored settings row. A save passes ersterStart and alterName back
     * unchanged, so only the sound value differs from what was loaded. They keep these initial
     * values until a load finds a row.
     */
    private boolean ersterStart = false, sound = false;
    private String alterName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        menueEinstellungen = inflater.inflate(R.layout.menueeinstellungen, container, false);
        setup();
        // The first load starts right after setup because its onPostExecute sets cbSound, and its
        // pre and post hooks toggle the controls found there.
        meineLadeOperation = new LadeDatenOperation();
        meineLadeOperation.execute("");

        meineSpeicherOperation = new SpeichereEinstellungenOperation();
        return menueEinstellungen;
    }



    /**
     * Must run after inflation because it looks up every control in menueEinstellungen. The back
     * button stays a local because it is never made unclickable.
     */
    private void setup() {
        Typeface meineSchriftart = Typeface.createFromAsset(getActivity().getAssets(), "fonts/comicbd.ttf");

        cbSound = menueEinstellungen.findViewById(R.id.menueEinstellungen_CB1);
        cbSound.setTypeface(meineSchriftart);
        cbSound.setOnClickListener(this);

        btHighscoresReset = menueEinstellungen.findViewById(R.id.menueEinstellungen_Bt1);
        btHighscoresReset.setTypeface(meineSchriftart);
        btHighscoresReset.setOnClickListener(this);

        btAchievementsReset = menueEinstellungen.findViewById(R.id.menueEinstellungen_Bt2);
        btAchievementsReset.setTypeface(meineSchriftart);
        btAchievementsReset.setOnClickListener(this);

        btAllesReset = menueEinstellungen.findViewById(R.id.menueEinstellungen_Bt3);
        btAllesReset.setTypeface(meineSchriftart);
        btAllesReset.setOnClickListener(this);

        Button btZurueck = menueEinstellungen.findViewById(R.id.menueEinstellungen_Bt4);
        btZurueck.setTypeface(meineSchriftart);
        btZurueck.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Sound gecklickt
            case (R.id.menueEinstellungen_CB1):
                // The branch follows the cached sound from the last load, not the checkbox.
                // Example: a load gave sound=false, the click saves "true", and the reload that
                // follows the save then checks the box.
                if (sound) {
                    Toast.makeText(getActivity(), "Sound off", Toast.LENGTH_SHORT).show();
                    // A new task is created for every save because an AsyncTask instance can be
                    // executed only once.
                    meineSpeicherOperation = new SpeichereEinstellungenOperation();
                    // Argument order is first-start flag, sound, then name, matching the
                    // parameters SpeichereEinstellungenOperation passes to insertEinstellung.
                    meineSpeicherOperation.execute(String.valueOf(ersterStart), "false", alterName);

                } else {
                    Toast.makeText(getActivity(), "Sound on", Toast.LENGTH_SHORT).show();
                    meineSpeicherOperation = new SpeichereEinstellungenOperation();
                    meineSpeicherOperation.execute(String.valueOf(ersterStart), "true", alterName);
                }
                break;

            // Resete Highscores
            case (R.id.menueEinstellungen_Bt1):
                // The reset only starts from the Yes button. No and cancelling just close the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Delete Highscores?");
                builder.setCancelable(true);

                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                meineHighscoresResetOperation = new HighscoresResetOperation();
                                meineHighscoresResetOperation.execute("");
                            }
                        });

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            // Empty on purpose: pressing the button already dismisses the dialog.
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();


                break;

            // Resete Achievements
            case (R.id.menueEinstellungen_Bt2):
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage("Reset Achievements?");
                builder1.setCancelable(true);

                builder1.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                meineResetAchievementsOperation = new AchievementsResetOperation();
                                meineResetAchievementsOperation.execute("");
                            }
                        });

                builder1.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog dialog1 = builder1.create();
                dialog1.show();
                break;

            // Resete Alles
            case (R.id.menueEinstellungen_Bt3):
                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                builder2.setMessage("Reset everything?");
                builder2.setCancelable(true);

                builder2.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // execute uses AsyncTask's serial executor, so the reload below
                                // runs after the reset's background work. It then refreshes the
                                // cached fields and the checkbox from the reset storage.
                                meineResetAllOperation = new ResetAllOperation();
                                meineResetAllOperation.execute("");

                                meineLadeOperation = new LadeDatenOperation();
                                meineLadeOperation.execute("");
                            }
                        });

                builder2.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog dialog2 = builder2.create();
                dialog2.show();
                break;

            // Zurück
            case (R.id.menueEinstellungen_Bt4):
                ((FragMenue) getParentFragment()).wechsleMenueContainer(0);
                ((FragMenue) getParentFragment()).infosSichtbarMachen();
                break;
        }

    }

    /**
     * Only the sound checkbox and the three reset buttons are blocked while a task runs. Back
     * stays usable.
     */
    private void buttonsDeaktivieren() {
        cbSound.setClickable(false);
        btHighscoresReset.setClickable(false);
        btAchievementsReset.setClickable(false);
        btAllesReset.setClickable(false);

    }

    /**
     * Called from every task's onPostExecute once its storage work is done.
     */
    private void buttonsAktivieren() {
        cbSound.setClickable(true);
        btHighscoresReset.setClickable(true);
        btAchievementsReset.setClickable(true);
        btAllesReset.setClickable(true);

    }




    /**
     * Clears achievements in storage. The toast follows only after the buttons are active again.
     */
    private class AchievementsResetOperation extends AsyncTask<String, Void, String>{

        @Override
        protected void onPreExecute() {
            buttonsDeaktivieren();
        }

        @Override
        protected String doInBackground(String... params) {
            meinSpeicherHandler = new SpeicherHandler(menueEinstellungen.getContext());
            meinSpeicherHandler.open();
            meinSpeicherHandler.resetAchievements();
            meinSpeicherHandler.close();

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            buttonsAktivieren();
            Toast.makeText(getActivity(), "Achievements resetted", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Same pattern as AchievementsResetOperation, but it clears highscores.
     */
    private class HighscoresResetOperation extends AsyncTask<String, Void, String>{

        @Override
        protected void onPreExecute() {
            buttonsDeaktivieren();
        }

        @Override
        protected String doInBackground(String... params) {
            meinSpeicherHandler = new SpeicherHandler(menueEinstellungen.getContext());
            meinSpeicherHandler.open();
            meinSpeicherHandler.resetHighscores();
            meinSpeicherHandler.close();

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            buttonsAktivieren();
            Toast.makeText(getActivity(), "Highscores deletet", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reads the settings row into the cached fields and syncs the checkbox with them.
     */
    private class LadeDatenOperation extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            buttonsDeaktivieren();
        }

        @Override
        protected String doInBackground(String... params) {
            meinSpeicherHandler = new SpeicherHandler(menueEinstellungen.getContext());
            meinSpeicherHandler.open();

            C = meinSpeicherHandler.returnEinstellungen();
            // With no row, the three fields keep their previous values. Columns 0 and 1 are stored
            // as text and parsed with parseBoolean, so any text other than "true" (ignoring case)
            // gives false. Column 2 is taken as the name.
            if (C.moveToFirst()) {
                ersterStart = Boolean.parseBoolean(C.getString(0));
                sound = Boolean.parseBoolean(C.getString(1));
                alterName = C.getString(2);
            }
            C.close();

            meinSpeicherHandler.close();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String  result) {
            // Runs on the UI thread, so the checkbox matches the stored value even after the click
            // has toggled it itself.
            if (sound) {
                cbSound.setChecked(true);
            } else {
                cbSound.setChecked(false);
            }
            buttonsAktivieren();
        }
    }




    /**
     * Wipes all stored data. The onClick that starts it also starts a reload right after.
     */
    private class ResetAllOperation extends AsyncTask<String, Void, String>{

        @Override
        protected void onPreExecute() {
            buttonsDeaktivieren();
        }

        @Override
        protected String doInBackground(String... params) {
            meinSpeicherHandler = new SpeicherHandler(menueEinstellungen.getContext());
            meinSpeicherHandler.open();
            meinSpeicherHandler.resetAll();
            meinSpeicherHandler.close();

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            buttonsAktivieren();
            Toast.makeText(getActivity(), "Reset complete", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Writes one settings row. onPostExecute then starts a reload so the cached fields match what
     * was stored.
     */
    private class SpeichereEinstellungenOperation extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            buttonsDeaktivieren();
        }

        @Override
        protected String doInBackground(String... params) {
            meinSpeicherHandler = new SpeicherHandler(menueEinstellungen.getContext());
            meinSpeicherHandler.open();

            // The flags travel as strings through execute and are parsed back to booleans here.
            meinSpeicherHandler.insertEinstellung(Boolean.parseBoolean(params[0]),
                    Boolean.parseBoolean(params[1]),
                    params[2]);

            meinSpeicherHandler.close();

            return "Executed";
        }

        @Override
        protected void onPostExecute(String  result) {
            buttonsAktivieren();
            meineLadeOperation = new LadeDatenOperation();
            meineLadeOperation.execute("");
        }
    }
}
