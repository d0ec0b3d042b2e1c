/*
 * Runs an endless side-scroller in which the tank keeps a fixed x while ground, block rows, item
 * boxes, coins, enemy tanks and items scroll left and are refilled at the right edge from fixed
 * pools of views. onCreate loads stored settings, scores, counts and achievements through
 * SpeicherHandler, then gameSetup sizes everything from the screen. The first tap starts a
 * java.util.Timer, and later taps jump. Each tick runs on the UI thread: it moves objects,
 * resolves contact through the untenfrei, obenfrei and rechtsfrei probes, raises distance and
 * level, and checks for a fall. A fall offers a respawn for one shell or ends the run with saving.
 */
package net.brilazo.spiel.classic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.brilazo.R;
import net.brilazo.util.ActivityLoader;
import net.brilazo.util.speicher.SpeicherHandler;

/**
 * Holds the game state in fields shared by the tick, the touch handler and the panel buttons. All
 * three run on the UI thread, so these fields are changed from one thread. The Anzahl counts mark
 * the live front part of each view pool.
 */
public class SpielClassic extends Activity implements View.OnClickListener {

	/**
	 * Frame timer, null until the first tap. It is cancelled on Back, on a fall and in onDestroy.
	 * Each time play resumes a new Timer replaces it, because a cancelled java.util.Timer cannot
	 * schedule further tasks.
	 */
	private Timer Bewegung;
	/**
	 * Storage helper; each block of reads or writes here opens it and closes it again.
	 */
	private SpeicherHandler handler = null;
	/**
	 * Cursor field used by the Back dialog and by onClick; onCreate and several methods declare a
	 * local C that hides it.
	 */
	Cursor C;
	/**
	 * Loaded from column 1 of the settings row; while it is false no sound from the pool is
	 * played.
	 */
	private boolean playSound = true;
	private AudioManager audio;
	// Statistik
	private int Highscore = 0, werteBarren = 0;
	/**
	 * Achievement state as read from storage. Each counter grows only while its reached flag is
	 * false. The flags are set at 10 runs ended through the game-over Ok, 250 m in one run, 1000
	 * beaten enemies and 10000 coins, and are saved when the activity is left.
	 */
	private boolean achie1reached = false;
	private int achie1 = 0;
	private boolean achie2reached = false;
	private boolean achie3reached = false;
	private int achie3 = 0;
	private boolean achie4reached = false;
	private int achie4 = 0;
	// Spiellogikbezogenes
	private double distanzZaehler = 0f;
	/**
	 * Alpha of the start hint, lowered by 3 per tick; 9999 marks the fade as done so the hint is
	 * left alone.
	 */
	private int ausblenden = 255;
	/**
	 * sprungPhase counts ticks of the current jump and goes back to 0 whenever a jump ends or is
	 * cut off. BlauerPanzerZeit counts ticks in the blue form; the form ends at 800, about 20 s at
	 * the 25 ms period.
	 */
	private int sprungPhase = 0, BlauerPanzerZeit = 0;
	/**
	 * Run distance in metres. It grows by 0.01 on each tick with the way ahead clear, so one metre
	 * takes 100 such ticks, 2.5 s at 25 ms.
	 */
	double Distanz = 0f;
	/**
	 * gestartet turns true on the first tap, and verloren blocks taps after game over.
	 * entscheidung is true while the panel offers a respawn and false once No leads to saving.
	 * spielerSollSpringen marks a jump in progress. SpielerTot is set by a side hit in the green
	 * form and lets the tank fall through everything. bewegeSchild lets the level sign scroll.
	 */
	boolean gestartet = false, verloren = false, entscheidung = true,
			spielerSollSpringen = false, SpielerTot = false,
			spawneItem = false, bewegeSchild = true;
	// Farben
	private String FarbeTapToStart = "ffffff";
	// Variablen für Objekte
	private String SpielerTyp = "";
	/**
	 * Live counts for the pools: entries below the count are in play, the rest are idle views kept
	 * for reuse. Spawning writes at index count, and despawning moves the removed view behind the
	 * live part and lowers the count.
	 */
	private int AnzahlLand = 0, AnzahlKloetze = 0, AnzahlMuenzen = 0,
			AnzahlItemBoxen = 0, AnzahlRutschGegner = 0, AnzahlItems = 0;
	// variable Level
	private int FramesMs = 10;
	/**
	 * The preset is the base scroll in px per tick; GeschwindigkeitAllgemein is the current scroll
	 * and drops to 0 while the tank is blocked ahead.
	 */
	private int GeschwindigkeitAllgemeinVoreinstellung = 0,
			GeschwindigkeitAllgemein = 5;
	/**
	 * Extra left speed of enemy tanks, on top of the world scroll.
	 */
	private int StandartGegnerGeschwindigkeit = 5;
	// variable Spieler
	private int Fallgeschwindigkeit = 5;
	/**
	 * Each tick, falling moves Fallgeschwindigkeit px down and a jump moves Fallgeschwindigkeit
	 * plus Sprungkraft px up. A jump lasts Bildschirmhoehe times Sprunghoehenfaktor divided by
	 * Sprungkraft ticks.
	 */
	private int Sprungkraft = 5;
	/**
	 * 0.5 in the green and blue forms, 0.9 in the yellow form.
	 */
	private double Sprunghoehenfaktor = 0.5;
	// variable Welt
	private ImageView[] Land = new ImageView[21];
	/**
	 * Fixed pools. gameSetup fills the first 20 land, 50 block, 50 coin, 20 item box, 20 item and
	 * 10 enemy slots and adds those views to the layout once.
	 */
	private ClassicKlotzView[] Box = new ClassicKlotzView[51];
	private ImageView[] Muenze = new ImageView[51];
	private ClassicItemBoxView[] Itembox = new ClassicItemBoxView[21];
	private ClassicItemView[] Item = new ClassicItemView[21];
	private ClassicRutschGegnerView[] RutschGegner = new ClassicRutschGegnerView[11];
	/**
	 * Created in Cache after the pools; its x is put back every tick.
	 */
	private ImageView Spieler;
	// variable Sound
	private SoundPool Gerauesche;
	/**
	 * Indices 0 to 5 hold the ids of sound_classic_coin, sound_classic_crash, sound_classic_item,
	 * sound_classic_levelup, springen and sound_classic_kaputt, loaded in gameSetup.
	 */
	private int[] soundIds = new int[10];
	//Handys
	private int Bildschirmhoehe = 0, Bildschirmbreite = 0,
			SpielerStandartHoehe = 50, SpielerStandartBreite = 50;
	//in Abhängigkeit der Länge und Level
	private int obererKlotzAbstandskoeffizient = 0,
			untererKlotzAbstandskoeffizient = 0,
			obererKlotzAnzahlkoeffizient = 0,
			untererKlotzAnzahlkoeffizient = 0, obererKlotzhoehenKoeffizient = 0,
			untererKlotzhoehenKoeffizient = 0;
	/**
	 * Chasm chance in percent, compared with a roll of Math.round(random*100); chasm widths lie
	 * between the lower and upper coefficients, in px.
	 */
	private int AbgrundWahrscheinlichkeitsKoeffizient = 100,// /100
			obererAbgrundBreitenKoeffizient = 0,
			untererAbgrundBreitenKoeffizient = 0;
	/**
	 * Bounds for how many blocks of a row are held back from carrying a coin.
	 */
	private int obererAnzahlmuenzenkoeffizient = 0,
			untererAnzahlmuenzenkoeffizient = 0;
	/**
	 * Item box chance in percent per block row and enemy chance in percent per metre.
	 */
	private int ItemBoxSpawnKoeffizient = 0, GegnerSpawnKoeffizient = 0,
			ObererAnzahlGegnerKoeffizient = 1, UntererAnzahlGegnerKoeffizient = 1;
	/**
	 * Enemy type flags switched by Levels; index 0 is set true in gameSetup.
	 */
	private boolean[] Gegnertypen = new boolean[10];
	// Graphische Elemente
	private TextView gameTVEntfernungMeter, gameTVAnzahlMuenzenCounter,
			gameTVAnzahlPanzerCounter, gameTVtapToStart, gameTVEntfernung,
			gameTVLevels;
	private ImageView gameIVAnzahlMuenzen, gameIVAnzahlPanzer, gameLevelSchild,
			gameLandwatcher;
	/**
	 * LayoutParams taken from the views once and then changed in place; each change takes effect
	 * when setLayoutParams is called with the same object.
	 */
	private LayoutParams paramsSpieler, paramsSchild, paramsLandwatcher;
	// Gameover
	private RelativeLayout gameRL;
	private TextView gameTVGameOver, gameTVDistanceReached, gameTVEnterName;
	private EditText gameETName;
	private Button gameBtYes, gameBtNo;
	private AbsoluteLayout gameLayout;
	// Cache
	private Drawable animCacheGruen, animCacheGelb, animCacheBlau,
			animCacheKiller, animCacheExplosion, cachePanzerGruen,
			cachePanzerBlau, cachePanzerGelb, cachePanzerSchwarz, cacheKlotz,
			cacheItemBox, cacheItemBoxLeer, cacheBarren, cacheLandMitte,
			cacheLandLinks, cacheLandRechts;

	/**
	 * Reads stored values before any view is sized: the sound flag, the rank 1 distance, the shell
	 * count shown in the counter, achievement progress and the coin total. The screen size must be
	 * known before gameSetup, because every size and speed there is derived from it.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		System.gc();
		setContentView(R.layout.gameclassic);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Anbindung an xml
		handler = new SpeicherHandler(this);
		// Used only by the volume keys.
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

		gameLevelSchild = findViewById(R.id.gameClassic_LevelSchild);
		// These casts need the views to sit in an AbsoluteLayout; params of another type throw
		// ClassCastException.
		paramsSchild = (LayoutParams) gameLevelSchild.getLayoutParams();

		gameLandwatcher = findViewById(R.id.gameClassic_Landwatcher);
		paramsLandwatcher = (LayoutParams) gameLandwatcher.getLayoutParams();

		gameTVtapToStart = findViewById(R.id.gameClassic_TapToStart);
		gameTVAnzahlMuenzenCounter = findViewById(R.id.gameClassic_TvAnzahlMuenzen);
		gameTVAnzahlPanzerCounter = findViewById(R.id.gameClassic_TvAnzahlPanzer);
		gameTVEntfernungMeter = findViewById(R.id.gameClassic_TvDistanzMeter);
		gameTVEntfernung = findViewById(R.id.gameClassic_TvDistanz);
		gameIVAnzahlMuenzen = findViewById(R.id.gameClassic_IvMuenzen);
		gameIVAnzahlPanzer = findViewById(R.id.gameClassic_IvPanzer);
		gameRL = findViewById(R.id.gameClassic_RelativeLayout);
		gameTVGameOver = findViewById(R.id.gameClassic_TvGameOver);
		gameTVDistanceReached = findViewById(R.id.gameClassic_TvDistanceReached);
		gameTVEnterName = findViewById(R.id.gameClassicTv_EnterName);
		gameETName = findViewById(R.id.gameClassic_EtName);
		gameBtYes = findViewById(R.id.gameClassic_ButtonYes);
		gameBtYes.setOnClickListener(this);
		gameBtNo = findViewById(R.id.gameClassic_ButtonNo);
		gameBtNo.setOnClickListener(this);
		gameTVLevels = findViewById(R.id.gameClassic_TvLevels);
		gameLayout = findViewById(R.id.gameClassic_Layout);
		// Datenbank
		handler = new SpeicherHandler(this);
		handler.open();
		// A row missing in storage leaves the default: sound on, top score 0, and the counter text
		// as the layout sets it.
		Cursor C = handler.returnEinstellungen();
		if (C.moveToFirst()) {
			// Boolean.parseBoolean yields true only for the text true in any letter case, so any
			// other stored value switches sound off.
			playSound = Boolean.parseBoolean(C.getString(1));
		}
		C.close();
		// Column 2 of a highscore row holds the distance; the rank 1 value here is used only to
		// colour the distance counter once the run passes it.
		C = handler.returnClassicHighscore(1);
		if (C.moveToFirst()) {
			Highscore = C.getInt(2);
		}
		C.close();
		C = handler.returnWerte();
		if (C.moveToFirst()) {
			gameTVAnzahlPanzerCounter.setText(String.valueOf(C.getInt(2)));
		}
		C.close();
		handler.close();

		handler.open(); // Achievements
		// Achievement rows keep the reached flag as text in column 3 and the counter in column 4;
		// for row 2 only the flag is read.
		C = handler.returnAchievement(1);
		if (C.moveToFirst()) {
			achie1 = C.getInt(4);
			achie1reached = Boolean.parseBoolean(C.getString(3));
		}
		C.close();
		C = handler.returnAchievement(2);
		if (C.moveToFirst()) {
			achie2reached = Boolean.parseBoolean(C.getString(3));
		}
		C.close();
		C = handler.returnAchievement(3);
		if (C.moveToFirst()) {
			achie3 = C.getInt(4);
			achie3reached = Boolean.parseBoolean(C.getString(3));
		}
		C.close();
		C = handler.returnAchievement(4);
		if (C.moveToFirst()) {
			achie4 = C.getInt(4);
			achie4reached = Boolean.parseBoolean(C.getString(3));
		}
		C.close();
		C = handler.returnWerte();
		if (C.moveToFirst()) {
			// werteBarren starts from column 0 of the stored values, grows by one per collected
			// coin and is written back when the run is left.
			werteBarren = C.getInt(0);
		}
		C.close();
		handler.close();// bis hier
		// Worked example for a 1920 by 1080 screen: the tank becomes round(108.0) = 108 px tall
		// and round(172.8) = 173 px wide.
		Bildschirmbreite = this.getResources().getDisplayMetrics().widthPixels;
		Bildschirmhoehe = this.getResources().getDisplayMetrics().heightPixels;
		SpielerStandartHoehe = (int) Math.round(0.1 * Bildschirmhoehe);
		SpielerStandartBreite = (int) Math.round(1.6 * SpielerStandartHoehe);

		// Objekterzeugung für Cache
		gameSetup();
		
		// The loading image is hidden only after gameSetup has built all views.
		ImageView IvLoading = findViewById(R.id.gameClassic_IvLoading);
		IvLoading.setVisibility(View.INVISIBLE);
		gameTVtapToStart.bringToFront();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A closed game posts no more frames and frees its sounds.
		if (Bewegung != null) {
			Bewegung.cancel();
		}
		Gerauesche.release();
	}

	/**
	 * Back pauses by cancelling the timer and asks whether to leave; No, or dismissing the question,
	 * restarts the timer. Volume keys act on the music stream the sound pool plays on.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// true tells Android the key was handled; only keys without a branch here go to super.
		boolean ret = true;

		if (keyCode == KeyEvent.KEYCODE_HOME) { // Home-Button
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) { // Zur Übersicht zurück
			// The timer exists only after the first tap, so it is cancelled only when the run was
			// started.
			if (gestartet == true) {
				Bewegung.cancel();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Back to Mainscreen?");
			builder.setCancelable(true);
			// Yes saves progress and opens the menu. It does not add a run to achievement 1 the
			// way the game-over Ok does.
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							for (int a = 0; a < AnzahlLand; a++) {
								Land[a] = null;
							}
							AnzahlLand = 0;
							sprungPhase = 0;
							gestartet = false;
							// Uses the same thresholds as onClick, so progress made in an
							// abandoned run still unlocks achievements.
							if (achie1 >= 10) {
								achie1reached = true;
							}
							if (Distanz >= 250) {
								achie2reached = true;
							}
							if (achie3 >= 1000) {
								achie3reached = true;
							}
							if (achie4 >= 10000) {
								achie4reached = true;
							}
							handler.open(); // Achievements
							String name = "";
							String beschreibung = "";
							// Name and description are read back and written unchanged, since
							// insertAchievements takes every field. If a row is missing, the
							// values read for the previous row are written instead.
							C = handler.returnAchievement(1);
							if (C.moveToFirst()) {
								name = C.getString(1);
								beschreibung = C.getString(2);
							}
							C.close();
							handler.insertAchievements(1, name, beschreibung,
									achie1reached, achie1);
							C = handler.returnAchievement(2);
							if (C.moveToFirst()) {
								name = C.getString(1);
								beschreibung = C.getString(2);
							}
							C.close();
							// Achievement 2 has no counter, so 0 is stored.
							handler.insertAchievements(2, name, beschreibung,
									achie2reached, 0);
							C = handler.returnAchievement(3);
							if (C.moveToFirst()) {
								name = C.getString(1);
								beschreibung = C.getString(2);
							}
							C.close();
							handler.insertAchievements(3, name, beschreibung,
									achie3reached, achie3);
							C = handler.returnAchievement(4);
							if (C.moveToFirst()) {
								name = C.getString(1);
								beschreibung = C.getString(2);
							}
							C.close();
							handler.insertAchievements(4, name, beschreibung,
									achie4reached, achie4);// Achievement bis
															// hier
							handler.close();
							// The stored row is read again so that max lives and the shell count
							// keep their stored values, which respawns and pickups may have
							// changed during the run. Only the coin total is replaced by
							// werteBarren.
							int maxLeben = 0;
							int classicPanzer = 0;
							handler.open();
							Cursor C = handler.returnWerte();
							if (C.moveToFirst()) {
								maxLeben = C.getInt(1);
								classicPanzer = C.getInt(2);
							}
							C.close();
							handler.insertWerte(werteBarren, maxLeben,
									classicPanzer);
							handler.close();
							// The menu opens through ActivityLoader with the name Menue, start
							// parameter 2 and the screen size, and then this activity ends.
							Intent menueIntent = new Intent(SpielClassic.this,
									ActivityLoader.class);
							Bundle c = new Bundle();
							c.putString("activity", "Menue");
							c.putInt("startParam", 2);
							c.putInt("width", Bildschirmbreite);
							c.putInt("height", Bildschirmhoehe);
							menueIntent.putExtras(c);
							startActivity(menueIntent);
							finish();

						}
					});
			// Declared final so the cancel listener can reuse it. It resumes only a started run
			// that is not lost, using a new Timer because the old one was cancelled.
			final DialogInterface.OnClickListener nein =
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							if (gestartet == true && verloren == false) {
								Bewegung = new Timer();
								Bewegung.schedule(new TimerTask() {
									public void run() {
										TimerMethod();
									}
								}, 0, FramesMs);
							}

						}
					};
			builder.setNegativeButton("No", nein);
			// Back or a tap outside the dialog resumes the run as No does.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					nein.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});

			AlertDialog alert = builder.create();
			alert.show();

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Volume keys act on STREAM_MUSIC, the stream the SoundPool plays on, and show the
			// system volume bar.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * Puts every run variable to its start value and builds the scene once, from onCreate. It sets
	 * the HUD fonts and panel state, derives speeds and spawn coefficients from the screen, and
	 * creates the view pools and the player. It then lays out the first block row with coins, four
	 * ground segments and the sound pool. The player view is made in Cache after the pools, so it
	 * is added to the layout last.
	 */
	private void gameSetup() {
		// One bold face from the assets is set on every HUD and panel text.
		Typeface comicbd = Typeface.createFromAsset(getAssets(),
				"fonts/comicbd.ttf");
		gameTVEntfernung.setTypeface(comicbd);
		gameTVEntfernungMeter.setTypeface(comicbd);
		gameTVAnzahlMuenzenCounter.setTypeface(comicbd);
		gameTVAnzahlPanzerCounter.setTypeface(comicbd);
		gameTVtapToStart.setTypeface(comicbd);
		gameTVLevels.setTypeface(comicbd);

		gameTVtapToStart.setTextColor(Color.WHITE);
		gameTVtapToStart.setText("Tap to Start");
		gameTVtapToStart.bringToFront();
		gameTVLevels.setText("Level: 1 (15m)");

		gameTVAnzahlMuenzenCounter.setVisibility(View.VISIBLE);
		gameIVAnzahlMuenzen.setVisibility(View.VISIBLE);
		gameTVAnzahlPanzerCounter.setVisibility(View.VISIBLE);
		gameIVAnzahlPanzer.setVisibility(View.VISIBLE);
		gameTVEntfernung.setVisibility(View.VISIBLE);
		gameTVEntfernungMeter.setVisibility(View.VISIBLE);
		gameTVLevels.setVisibility(View.VISIBLE);
		gameTVtapToStart.setVisibility(View.VISIBLE);
		gameTVDistanceReached.setText("Distance reached: ");
		gameBtNo.setText("Ok");
		// The result panel starts hidden and disabled; Runtergefallen and blendeVerlorenEin turn
		// on the parts they need.
		gameBtYes.setEnabled(false);
		gameBtNo.setEnabled(false);
		gameETName.setEnabled(false);
		gameETName.setTextColor(Color.BLACK);
		gameTVGameOver.setVisibility(View.INVISIBLE);
		gameTVDistanceReached.setVisibility(View.INVISIBLE);
		gameTVEnterName.setVisibility(View.INVISIBLE);
		gameETName.setVisibility(View.INVISIBLE);
		gameBtYes.setVisibility(View.INVISIBLE);
		gameBtNo.setVisibility(View.INVISIBLE);

		gameBtYes.setTypeface(comicbd);
		gameBtNo.setTypeface(comicbd);
		gameTVGameOver.setTypeface(comicbd);
		gameTVDistanceReached.setTypeface(comicbd);
		gameTVEnterName.setTypeface(comicbd);
		gameETName.setTypeface(comicbd);
		distanzZaehler = 0f;
		ausblenden = 255;
		sprungPhase = 0;
		BlauerPanzerZeit = 0;
		Distanz = 0f;
		gestartet = false;
		verloren = false;
		entscheidung = true;
		spielerSollSpringen = false;
		SpielerTot = false;
		spawneItem = false;
		bewegeSchild = true;
		FarbeTapToStart = "ffffff";
		// Timer period in ms; this 25 replaces the initial 10 before the timer is first scheduled.
		FramesMs = 25;
		// Scroll speed scales with screen width, 16 px per tick at 1920 px. A width of 1080 px
		// gives round(9.0) = 9, and widths under 60 px would round to 0, hence the floor of 1.
		GeschwindigkeitAllgemein = (int) Math.round((Bildschirmbreite / 1920.0 * 16.0));
		if (GeschwindigkeitAllgemein < 1) {
			GeschwindigkeitAllgemein = 1;
		}
		GeschwindigkeitAllgemeinVoreinstellung = GeschwindigkeitAllgemein;
		// Half the base speed, rounded: 16 gives 8, and 9 gives round(4.5) = 5.
		StandartGegnerGeschwindigkeit = (int) Math
				.round((GeschwindigkeitAllgemeinVoreinstellung * 0.5));
		// Fall speed equals the scroll speed but is at least 4 px, and the jump strength copies
		// it.
		Fallgeschwindigkeit = GeschwindigkeitAllgemein;
		if (Fallgeschwindigkeit < 4) {
			Fallgeschwindigkeit = 4;
		}
		Sprungkraft = Fallgeschwindigkeit;
		Sprunghoehenfaktor = 0.5;
		// The gap before a new row is lower plus random times upper: on a 1920 px screen that is
		// between 1344 and 2496 px.
		obererKlotzAbstandskoeffizient = (int) Math.round((Bildschirmbreite * 0.6));
		untererKlotzAbstandskoeffizient = (int) Math
				.round((Bildschirmbreite * 0.7));
		// A row holds (int)(random*2)+5 blocks, so 5 or 6.
		obererKlotzAnzahlkoeffizient = 7;
		untererKlotzAnzahlkoeffizient = 5;
		// Row heights above ground lie between 0.32 and 0.45 of the screen height. For 1080 px
		// that is 346 to 485 px, so row tops sit between y 433 and 572, while the ground top is at
		// 918.
		obererKlotzhoehenKoeffizient = (int) Math
				.round((Bildschirmhoehe * Sprunghoehenfaktor
						- 0.1 * Bildschirmhoehe * 0.5));
		untererKlotzhoehenKoeffizient = (int) Math
				.round((0.1 * Bildschirmhoehe * 3.2));
		// No chasms on level 1; Levels sets the first nonzero value at 15 m.
		AbgrundWahrscheinlichkeitsKoeffizient = 0;
		// Lower and upper bounds are equal here, so every chasm is 2.5 tank widths wide:
		// round(432.5) = 433 px for a 173 px tank.
		obererAbgrundBreitenKoeffizient = (int) Math
				.round(2.5 * SpielerStandartBreite);
		untererAbgrundBreitenKoeffizient = (int) Math
				.round(2.5 * SpielerStandartBreite);
		// Held-back coins are (int)(random*5)+2, so 2 to 6 per row; generiereWelt caps them at the
		// row length.
		obererAnzahlmuenzenkoeffizient = 5;
		untererAnzahlmuenzenkoeffizient = 2;
		// With the roll Math.round(random*100), a row gets an item box when the roll is below 20,
		// which happens for random below 0.195.
		ItemBoxSpawnKoeffizient = 20;// Anzahl/100
		GegnerSpawnKoeffizient = 0;// Anzahl/100
		ObererAnzahlGegnerKoeffizient = 1;
		UntererAnzahlGegnerKoeffizient = 1;
		for (int a = 0; a < 10; a++) {
			Gegnertypen[a] = false;
		}
		Gegnertypen[0] = true;
		// Graphische Elemente voreinstellen

		paramsLandwatcher.x = Bildschirmbreite + 20;
		// The land probe is 20% of the screen height tall, starts 20 px beyond the right edge and
		// ends at the ground top, 0.85 of the height. It is not moved afterwards, so untenfrei on
		// it tells whether ground lies at the spawn point.
		paramsLandwatcher.height = (int) Math.round(0.2 * Bildschirmhoehe);
		paramsLandwatcher.y = Bildschirmhoehe
				- (int) Math.round(0.15 * Bildschirmhoehe)
				- paramsLandwatcher.height;
		paramsLandwatcher.width = (int) Math
				.round(1.6185185185 * paramsLandwatcher.height);
		gameLandwatcher.setLayoutParams(paramsLandwatcher);

		paramsSchild.x = Bildschirmbreite + 20;
		// The level sign is sized and parked the same way; it enters the screen only while
		// bewegeSchild is true.
		paramsSchild.height = (int) Math.round(0.18 * Bildschirmhoehe);
		paramsSchild.y = Bildschirmhoehe
				- (int) Math.round(0.15 * Bildschirmhoehe)
				- paramsSchild.height;
		paramsSchild.width = (int) Math.round(1.6185185185 * paramsSchild.height);
		gameLevelSchild.setLayoutParams(paramsSchild);
		gameLevelSchild
				.setImageDrawable(getResources().getDrawable(
						R.drawable.classic_lvl1));
		gameLevelSchild.setVisibility(View.VISIBLE);
		// Pool views are made and added to the layout here, once; spawning later only changes
		// their params and drawables.
		for (int i = 0; i < 20; i++) {
			Land[i] = new ImageView(this);
			gameLayout.addView(Land[i]);
		}
		for (int i = 0; i < 50; i++) {
			Box[i] = new ClassicKlotzView(this);
			gameLayout.addView(Box[i]);
			// Destroyed flags start false so that the first row can be stood on and bumped.
			Box[i].setZerstoert(false);
		}
		for (int i = 0; i < 50; i++) {
			Muenze[i] = new ImageView(this);
			gameLayout.addView(Muenze[i]);
		}
		for (int i = 0; i < 20; i++) {
			Itembox[i] = new ClassicItemBoxView(this);
			gameLayout.addView(Itembox[i]);
			Itembox[i].setZerstoert(false);
		}
		for (int i = 0; i < 10; i++) {
			RutschGegner[i] = new ClassicRutschGegnerView(this);
			gameLayout.addView(RutschGegner[i]);
			RutschGegner[i].setVisibility(View.INVISIBLE);
			RutschGegner[i].setIstTot(false);

		}
		for (int i = 0; i < 20; i++) {
			Item[i] = new ClassicItemView(this);
			Item[i].setSpringen(false);
			gameLayout.addView(Item[i]);
		}

		// Cache must run before this line, because it creates Spieler.
		Cache();
		paramsSpieler = (LayoutParams) Spieler.getLayoutParams();
		SpielerTyp = "gruen";
		// The starting y leaves the tank bottom 1 px above the ground top. At 1080 px, 810 - 1 =
		// 809 and 809 + 108 = 917, just above the ground at 918; the snap in untenfrei leaves it
		// in the same spot.
		paramsSpieler.y = ((int) Math.round(0.75 * Bildschirmhoehe)) - 1;
		paramsSpieler.x = ((int) Math.round(0.15 * Bildschirmbreite));
		paramsSpieler.height = SpielerStandartHoehe;
		paramsSpieler.width = SpielerStandartBreite;
		Spieler.setLayoutParams(paramsSpieler);
		Spieler.bringToFront();

		// The animation is started through post, so it begins after the view is attached.
		Spieler.setImageResource(R.anim.anim_classic_panzergruen);
		Spieler.setVisibility(View.VISIBLE);
		final AnimationDrawable AnimationPanzerGruen = (AnimationDrawable) Spieler
				.getDrawable();
		Spieler.post(new Runnable() {
			public void run() {
				AnimationPanzerGruen.start();
			}
		});

		// Erster Levelabschnitt: Klötze, Münzen und Land
		AnzahlKloetze = 0;
		AnzahlMuenzen = 0;
		AnzahlItemBoxen = 0;
		AnzahlItems = 0;
		AnzahlRutschGegner = 0;
		// The first row sits at mid-screen and its coins one block height lower, directly under
		// it; erzeugeKloetze may still give its middle slot to an item box.
		erzeugeKloetze((Bildschirmbreite / 2),
				(Bildschirmhoehe / 2), 5);
		erzeugeMuenzen((Bildschirmbreite / 2),
				(Bildschirmhoehe / 2)
						+ ((int) Math.round(0.09 * Bildschirmhoehe)), 5);
		// Four full segments, each 0.175 of the height tall and five times as wide, tile from x 0.
		// At 1080 px they are 189 by 945 px and reach x 3780, past a 1920 px edge, so
		// generiereWelt adds land only once they have scrolled in.
		AnzahlLand = 4;
		for (int i = 0; i < AnzahlLand; i++) {
			AbsoluteLayout.LayoutParams paramsLand = (LayoutParams) Land[i]
					.getLayoutParams();
			paramsLand.height = (int) Math.round(Bildschirmhoehe * (0.175));
			paramsLand.width = Math.round(paramsLand.height * 5);
			paramsLand.x = paramsLand.width * i;
			paramsLand.y = ((int) Math.round(Bildschirmhoehe * (0.85)));
			Land[i].setLayoutParams(paramsLand);
			Land[i].setImageDrawable(cacheLandMitte);

		}
		// Sounds
		Gerauesche = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The pool allows up to 10 streams at once on the music stream; each load id is kept at
		// its index in soundIds.
		soundIds[0] = Gerauesche.load(getApplicationContext(),
				R.raw.sound_classic_coin, 1);
		soundIds[1] = Gerauesche.load(getApplicationContext(),
				R.raw.sound_classic_crash, 1);
		soundIds[2] = Gerauesche.load(getApplicationContext(),
				R.raw.sound_classic_item, 1);
		soundIds[3] = Gerauesche.load(getApplicationContext(),
				R.raw.sound_classic_levelup, 1);
		soundIds[4] = Gerauesche.load(getApplicationContext(), R.raw.springen,
				1);
		soundIds[5] = Gerauesche.load(getApplicationContext(),
				R.raw.sound_classic_kaputt, 1);
	}

	/**
	 * The first tap after setup starts the timer at FramesMs ms. Later taps start a jump only when
	 * untenfrei reports the tank as supported, and that probe also snaps it onto the surface. Taps
	 * do nothing after game over; a respawn restarts the timer in onClick instead.
	 */
	public void BildschirmBeruehrt(View view) {
		if (verloren == false) {
			if (!gestartet) {
				gestartet = true;
				Bewegung = new Timer();
				Bewegung.schedule(new TimerTask() {
					public void run() {
						TimerMethod();
					}
				}, 0, FramesMs);
			} else {
				if (!untenfrei(Spieler, paramsSpieler, "Spieler", true)) {
					spielerSollSpringen = true;
					if (playSound) {
						Gerauesche.play(soundIds[4], 100, 100, 1, 0, 1);
					}
				}
			}
		}

	}

	/**
	 * Runs on the Timer thread; the frame is posted to the UI thread because views may only be
	 * changed there.
	 */
	private void TimerMethod() {
		this.runOnUiThread(Timer_Bewegung);
	}

	/**
	 * One frame, in this order: despawn what left the screen, test the way ahead, scroll the
	 * world, then move items, the sign and enemies, and move the tank vertically. After that it
	 * updates distance, level settings, new world parts, coins, shells, blue-form effects and
	 * items, fades the start hint and finally tests for a fall. Despawning first keeps
	 * generiereWelt working on the current last elements.
	 */
	private Runnable Timer_Bewegung = new Runnable() {
		public void run() {
			Spieler.bringToFront();
			// The tank x is put back every frame, so only the world moves horizontally.
			paramsSpieler.x = ((int) Math.round(0.15 * Bildschirmbreite));
			Spieler.setLayoutParams(paramsSpieler);
			despawne();
			boolean rechtsfrei = false;
			if (SpielerTot == false) {
				// The way ahead is probed with the base speed rather than the current one, so a
				// blocked tank keeps seeing the obstacle while the scroll is 0.
				rechtsfrei = rechtsfrei(Spieler, paramsSpieler, "Spieler",
						GeschwindigkeitAllgemeinVoreinstellung);
				// The crash sound plays once per stop, because the speed is already 0 on later
				// blocked frames.
				if (rechtsfrei == false && GeschwindigkeitAllgemein != 0) {
					GeschwindigkeitAllgemein = 0;
					if (playSound) {
						Gerauesche.play(soundIds[1], 100, 100, 1, 0, 1);
					}
				}
				if (rechtsfrei == true) {

					GeschwindigkeitAllgemein = GeschwindigkeitAllgemeinVoreinstellung;
				}


				// Ground, blocks, item boxes and coins move only while scrolling. Items and
				// enemies below work the current speed into their own motion, so they keep moving
				// when it is 0.
				if (GeschwindigkeitAllgemein > 0) {
					for (int a = 0; a < AnzahlLand; a++) {
						AbsoluteLayout.LayoutParams paramsLand = (LayoutParams) Land[a]
								.getLayoutParams();
						paramsLand.x -= GeschwindigkeitAllgemein;
						Land[a].setLayoutParams(paramsLand);
					}

					for (int a = 0; a < AnzahlKloetze; a++) {
						AbsoluteLayout.LayoutParams paramsKloetze = (LayoutParams) Box[a]
								.getLayoutParams();
						paramsKloetze.x -= GeschwindigkeitAllgemein;
						Box[a].setLayoutParams(paramsKloetze);
					}
					for (int a = 0; a < AnzahlItemBoxen; a++) {
						AbsoluteLayout.LayoutParams paramsItemBox = (LayoutParams) Itembox[a]
								.getLayoutParams();
						paramsItemBox.x -= GeschwindigkeitAllgemein;
						Itembox[a].setLayoutParams(paramsItemBox);
					}
					for (int a = 0; a < AnzahlMuenzen; a++) {
						AbsoluteLayout.LayoutParams paramsMuenzen = (LayoutParams) Muenze[a]
								.getLayoutParams();
						paramsMuenzen.x -= GeschwindigkeitAllgemein;
						Muenze[a].setLayoutParams(paramsMuenzen);
					}
				}
				for (int a = 0; a < AnzahlItems; a++) {
					AbsoluteLayout.LayoutParams paramsItem = (LayoutParams) Item[a]
							.getLayoutParams();
					// An item in the air or mid-jump keeps its own speed unless something blocks
					// it ahead. In that case it takes the world speed and stops relative to the
					// ground.
					if (untenfrei(Item[a], paramsItem, "Item", true) == true
							|| Item[a].getSpringen() == true) {
						if (rechtsfrei(Item[a], paramsItem, "Item",
								GeschwindigkeitAllgemein
										+ Item[a].getGeschwindigkeit()) == false) {
							Item[a].setGeschwindigkeit(-GeschwindigkeitAllgemein);
						}
					} else {
						// bewegt sich mit der Welt, als läge es auf der Box
						Item[a].setGeschwindigkeit(-GeschwindigkeitAllgemein);
					}

					paramsItem.x += Item[a].getGeschwindigkeit();
					Item[a].setLayoutParams(paramsItem);

					// Gravity is tested after the horizontal move, with Anpassen true, so a
					// landing item is snapped onto the surface.
					if (untenfrei(Item[a], paramsItem, "Item", true) == true) {
						paramsItem.y += Fallgeschwindigkeit;
					}

					// The second limit ends item jumps first. With a 1080 px screen, Sprungkraft
					// 16 and factor 0.5 it is 23.625, so the jump ends at phase 24, well before
					// the 47.25 of the first test.
					if (Item[a].getSpringen() == true) {
						Item[a].setSprungPhase(Item[a].getSprungPhase() + 1);
						if (obenfrei(Item[a], paramsItem, "Item") == false) {
							Item[a].setSpringen(false);
						}
						if (Item[a].getSprungPhase() < (Bildschirmhoehe * 0.7 / Sprungkraft)
								&& obenfrei(Item[a], paramsItem, "Item") == true) {
							paramsItem.y = paramsItem.y
									- Fallgeschwindigkeit
									- Sprungkraft;
							Item[a].setLayoutParams(paramsItem);
						}
						if (Item[a].getSprungPhase() >= (Bildschirmhoehe * Sprunghoehenfaktor * 0.7) / Sprungkraft) {
							Item[a].setSpringen(false);
						}
					}
				}
				if (bewegeSchild == true) {
					// The sign is probed at its middle column and scrolls only while it rests on
					// something, so over a chasm it halts.
					if (untenfrei(gameLevelSchild, paramsSchild, "Schild",
							false) == false) {
						paramsSchild.x = paramsSchild.x
								- GeschwindigkeitAllgemein;
						gameLevelSchild.setLayoutParams(paramsSchild);
					}
					// Once fully past the left edge, the sign is parked beyond the right edge and
					// stays there until Levels sets bewegeSchild again.
					if (paramsSchild.x + paramsSchild.width < -10) {
						bewegeSchild = false;
						paramsSchild.x = Bildschirmbreite + 20;
					}
				}

				for (int a = 0; a < AnzahlRutschGegner; a++) {
					AbsoluteLayout.LayoutParams paramsRutschGegner = (LayoutParams) RutschGegner[a]
							.getLayoutParams();
					// Enemies move left by the world scroll plus their own speed.
					paramsRutschGegner.x = paramsRutschGegner.x
							- GeschwindigkeitAllgemein
							- RutschGegner[a].getGeschwindigkeit();
					RutschGegner[a].setLayoutParams(paramsRutschGegner);
					// A beaten enemy is neither snapped onto surfaces nor held by them; it falls
					// until despawne removes it below the screen.
					boolean sollAnpassen = true;
					if (RutschGegner[a].getIstTot() == true) {
						sollAnpassen = false;
					}
					if (untenfrei(RutschGegner[a], paramsRutschGegner,
							"RutschGegner", sollAnpassen) == true
							|| RutschGegner[a].getIstTot() == true) {
						paramsRutschGegner.y += Fallgeschwindigkeit;
						RutschGegner[a].setLayoutParams(paramsRutschGegner);
					}
				}
				// Both probes run before the jump step, so the jump uses the state at the start of
				// the frame. The floor probe can also snap the tank and beat an enemy under it,
				// and the ceiling probe can open an item box.
				boolean untenfrei = untenfrei(Spieler, paramsSpieler,
						"Spieler", true);
				boolean obenfrei = obenfrei(Spieler, paramsSpieler, "Spieler");
				if (spielerSollSpringen == true) {
					sprungPhase++;
					if (obenfrei == false || rechtsfrei == false) {
						sprungPhase = 0;
						spielerSollSpringen = false;
					}
					// Worked example for 1080 px, Sprungkraft 16 and factor 0.5: the limit is
					// 33.75, so phases 1 to 33 rise 32 px each. While airborne the gravity step
					// takes back 16 px, giving about 540 px in all, and phase 34 ends the jump.
					if (sprungPhase < Bildschirmhoehe * Sprunghoehenfaktor / Sprungkraft
							&& obenfrei == true && rechtsfrei == true) {
						paramsSpieler.y = paramsSpieler.y
								- Fallgeschwindigkeit - Sprungkraft;
						Spieler.setLayoutParams(paramsSpieler);
					}
					if (sprungPhase >= Bildschirmhoehe * Sprunghoehenfaktor / Sprungkraft) {
						sprungPhase = 0;
						spielerSollSpringen = false;
					}
				}
				// Gravity uses the floor probe value from before the jump step.
				if (untenfrei == true) {
					paramsSpieler.y += Fallgeschwindigkeit;
					Spieler.setLayoutParams(paramsSpieler);
				}
			}

			// A dead tank skips the probes above and falls every frame until Runtergefallen
			// catches it.
			if (SpielerTot == true) {
				paramsSpieler.y += Fallgeschwindigkeit;
				Spieler.setLayoutParams(paramsSpieler);
			}
			if (SpielerTot == false) {
				if (rechtsfrei == true) {
					Distanz += 0.01;
					distanzZaehler += 0.01;
				}
				// distanzZaehler counts metres since the last refresh; the text is refreshed and
				// the counter zeroed each time it passes 1, about once per 100 clear frames.
				if (distanzZaehler > 1) {
					gameTVEntfernungMeter.setText(String
							.valueOf((int) Math.round(Distanz) + "m"));

					distanzZaehler = 0;
				}
				// Once the run passes the stored top score, the counter changes colour within that
				// next metre. The colour is not set back, so it stays for the run; with a top
				// score of 0 this happens in the first metre.
				if (Distanz > Highscore && Distanz - Highscore < 1) {
					gameTVEntfernungMeter.setTextColor(0xFFFE6E59);
				}
				// distanzZaehler is 0 on the frame right after it passed 1 and was reset, and stays
				// 0 while the tank is blocked; with the path clear this frame, an enemy spawn is
				// rolled at most once per displayed metre.
				if (distanzZaehler == 0 && rechtsfrei == true) {
					// Math.round(random*100) gives 0 to 100. At a coefficient of 40 a spawn needs
					// a roll of 39 or less, about 39.5%, and an enemy is added only when the land
					// probe at the spawn point finds ground.
					int Zufallszahl = ((int) Math.round(Math.random() * 100));
					if (GegnerSpawnKoeffizient > Zufallszahl) {
						if (!untenfrei(gameLandwatcher, paramsLandwatcher,
								"Landwatcher", false)) {

							int i = ((int) Math.round(Math.random()
									* (ObererAnzahlGegnerKoeffizient - UntererAnzahlGegnerKoeffizient) + UntererAnzahlGegnerKoeffizient));
							erzeugeGegner(1);
						}
					}
				}
				Levels();
				generiereWelt();
				MuenzenSammlen();
				tauscheMuenzenGegenPanzer();
				// In the blue form, blocks and item boxes touched by the tank explode.
				if (SpielerTyp == "blau") {
					Explosionen();
				}
				if (SpielerTyp == "blau") {
					BlauerPanzerZeit++;
					if (BlauerPanzerZeit == 800) {
						BlauerPanzerZeit = 0;
						paramsSpieler.width = SpielerStandartBreite;
						paramsSpieler.height = SpielerStandartHoehe;
						// After 800 blue frames the tank returns to standard size. Moving it down
						// by one standard height keeps its bottom edge in place, since the blue
						// tank is twice as tall.
						paramsSpieler.y += SpielerStandartHoehe;
						Spieler.setLayoutParams(paramsSpieler);

						Spieler.setImageResource(R.anim.anim_classic_panzergruen);
						SpielerTyp = "gruen";
						Sprunghoehenfaktor = 0.5;
						final AnimationDrawable myAnimationDrawable = (AnimationDrawable) Spieler
								.getDrawable();
						Spieler.post(new Runnable() {
							public void run() {
								myAnimationDrawable.start();
							}
						});

					}
				}

				ItemsSammeln();
			}
			// Fades the start hint: the alpha falls by 3 per frame and is written as two hex
			// digits in front of the colour, padded with a 0 below 16. After 84 frames it reaches
			// 3, the hint is hidden and 9999 stops the fade.
			if (ausblenden != 9999) {
				ausblenden = ausblenden - 3;
				String hexcode = "#" + Integer.toHexString(ausblenden)
						+ FarbeTapToStart;
				if (ausblenden < 16) {
					hexcode = "#" + "0" + Integer.toHexString(ausblenden)
							+ FarbeTapToStart;
				}
				gameTVtapToStart.bringToFront();
				gameTVtapToStart.setTextColor(Color.parseColor(hexcode));
				if (ausblenden <= 4) {
					ausblenden = 9999;
					gameTVtapToStart.setVisibility(View.INVISIBLE);
				}
			}
			// Tested last, after every movement of the frame.
			Runtergefallen();
		}
	};

	/**
	 * The coin counter text is the run's coin count. At 100 it is set to 0 and one shell is added
	 * to the stored values and to the shell counter; the coin total in column 0 is written back as
	 * stored, not from werteBarren.
	 */
	private void tauscheMuenzenGegenPanzer() {
		if (Integer.parseInt((String) gameTVAnzahlMuenzenCounter.getText()) >= 100) {
			gameTVAnzahlMuenzenCounter.setText("0");
			int barren = 0;
			int maxLeben = 0;
			int classicPanzer = 0;
			handler.open();
			Cursor C = handler.returnWerte();
			if (C.moveToFirst()) {
				barren = C.getInt(0);
				maxLeben = C.getInt(1);
				classicPanzer = C.getInt(2);
			}
			classicPanzer++;
			C.close();
			handler.open();
			handler.insertWerte(barren, maxLeben, classicPanzer);
			handler.close();
			gameTVAnzahlPanzerCounter.setText(String
					.valueOf(Integer
							.parseInt((String) gameTVAnzahlPanzerCounter
									.getText()) + 1));
			if (playSound) {
				Gerauesche.play(soundIds[3], 100, 100, 1, 0, 1);
			}
		}
	}

	/**
	 * Appends land once the right edge of the last live segment is within 20 px beyond the screen
	 * edge. It adds a block row with coins once the last block is far enough in. It needs at least
	 * one live segment and one live block, since it reads index count minus 1.
	 */
	private void generiereWelt() {
		// Land
		AbsoluteLayout.LayoutParams paramsLand = (LayoutParams) Land[AnzahlLand - 1]
				.getLayoutParams();
		if (paramsLand.x + paramsLand.width <= Bildschirmbreite + 20) {
			erzeugeLand(paramsLand.x + paramsLand.width);
		}
		// Kloetze
		int klotzAbstand = (int) ((Math.random() * obererKlotzAbstandskoeffizient) + untererKlotzAbstandskoeffizient);
		AbsoluteLayout.LayoutParams paramsLetzteBox = (LayoutParams) Box[AnzahlKloetze - 1]
				.getLayoutParams();
		// A new block row starts once the last block has come within the random gap klotzAbstand of
		// the spawn line.
		if (paramsLetzteBox.x + ((int) Math.round(0.09 * Bildschirmhoehe)) <= Bildschirmbreite + 20
				+ GeschwindigkeitAllgemein - klotzAbstand) {
			// klotzHoehe is the random height above ground level; it lies between the lower and
			// upper height coefficients, so a row can be low enough to block or high enough to walk
			// under.
			int klotzHoehe = ((int) (Math.random()
					* (obererKlotzhoehenKoeffizient - untererKlotzhoehenKoeffizient) + untererKlotzhoehenKoeffizient));
			// Example: 6 blocks with 3 held back give 3 coins starting 1 block in. From 150 m both
			// coin coefficients are 0, so every block of a row gets a coin.
			int klotzAnzahl = ((int) (Math.random()
					* (obererKlotzAnzahlkoeffizient - untererKlotzAnzahlkoeffizient)) + untererKlotzAnzahlkoeffizient);
			// fehlendeMuenzen coins are held back from the row; it is capped at the block count so
			// the coin count below never goes negative.
			int fehlendeMuenzen = ((int) (Math.random() * obererAnzahlmuenzenkoeffizient) + untererAnzahlmuenzenkoeffizient);
			if (fehlendeMuenzen > klotzAnzahl) {
				fehlendeMuenzen = klotzAnzahl;
			}

			// The row appears 20 px beyond the right edge, with its top klotzHoehe above the
			// ground top.
			erzeugeKloetze(Bildschirmbreite + 20, ((int) Math
					.round(Bildschirmhoehe * 0.85))
					- klotzHoehe, klotzAnzahl);
			// Coins start fehlendeMuenzen/2 blocks in and sit one block height above the new
			// row; (int)(random*1) is always 0, so the 60 px term adds nothing.
			erzeugeMuenzen(Bildschirmbreite + 20 + (fehlendeMuenzen / 2)
					* paramsLetzteBox.width, ((int) Math
					.round(Bildschirmhoehe * 0.85))
					- klotzHoehe
					- paramsLetzteBox.height
					+ ((int) (Math.random() * 1) + 0) * 60
					, klotzAnzahl - fehlendeMuenzen);
		}
	}

	/**
	 * Checks each pool for views that have passed the left edge by more than the sign width, or,
	 * for items and enemies, have fallen below the screen. Each one is moved behind the live part
	 * and the count is lowered. The loops do not step back after a removal, so the view shifted
	 * into that index is checked on the next frame.
	 */
	private void despawne() {
		for (int a = 0; a < AnzahlLand; a++) {
			AbsoluteLayout.LayoutParams layoutParams = (LayoutParams) Land[AnzahlLand - 1]
					.getLayoutParams();
			AbsoluteLayout.LayoutParams paramsLand = (LayoutParams) Land[a]
					.getLayoutParams();
			if (paramsLand.x + paramsLand.width < -10 - paramsSchild.width) {
				Land[19] = Land[a];
				for (int b = 0; b < AnzahlLand - 1; b++) {
					Land[b] = Land[b + 1];
				}
				Land[AnzahlLand - 1] = Land[19];
				AnzahlLand--;
			}
		}
		for (int a = 0; a < AnzahlRutschGegner; a++) {
			AbsoluteLayout.LayoutParams paramsRutschGegner = (LayoutParams) RutschGegner[a]
					.getLayoutParams();
			if (paramsRutschGegner.x + paramsRutschGegner.width < -paramsSchild.width
					|| paramsRutschGegner.y > Bildschirmhoehe + 5) {

				// An enemy's animation is stopped before its view goes back to the pool.
				AnimationDrawable myAnimationDrawable = (AnimationDrawable) RutschGegner[a]
						.getDrawable();
				if (myAnimationDrawable.isRunning()) {
					myAnimationDrawable.stop();
				}
				RutschGegner[9] = RutschGegner[a];
				for (int b = a; b < AnzahlRutschGegner - 1; b++) {
					RutschGegner[b] = RutschGegner[b + 1];
				}
				RutschGegner[AnzahlRutschGegner - 1] = RutschGegner[9];
				AnzahlRutschGegner--;

			}
		}

		for (int a = 0; a < AnzahlKloetze; a++) {
			AbsoluteLayout.LayoutParams paramsKloetze = (LayoutParams) Box[a]
					.getLayoutParams();// 300 laenge nicht breite
			// Blocks and item boxes are tested with the width 300*(0.09H/49) px rather than each
			// view's own width, close to the width Explosionen gives them; at 1080 px it is 595
			// px.
			if (paramsKloetze.x + (int) Math.round(300 * ((0.09 * Bildschirmhoehe) / 49)) < -paramsSchild.width - 10) {
				Box[49] = Box[a];
				for (int b = 0; b < AnzahlKloetze - 1; b++) {
					Box[b] = Box[b + 1];
				}
				Box[AnzahlKloetze - 1] = Box[49];
				AnzahlKloetze--;
			}
		}
		for (int a = 0; a < AnzahlItems; a++) {
			AbsoluteLayout.LayoutParams paramsDasItem = (LayoutParams) Item[a]
					.getLayoutParams();
			if (paramsDasItem.x + paramsDasItem.width < -paramsSchild.width
					|| paramsDasItem.y > Bildschirmhoehe + 5) {
				Item[19] = Item[a];
				for (int b = a; b < AnzahlItems - 1; b++) {
					Item[b] = Item[b + 1];
				}
				Item[AnzahlItems - 1] = Item[19];
				AnzahlItems--;
			}
		}
		for (int a = 0; a < AnzahlItemBoxen; a++) {
			AbsoluteLayout.LayoutParams paramsItemBox = (LayoutParams) Itembox[a]
					.getLayoutParams();// 300 laenge nicht breite
			if (paramsItemBox.x + (int) Math.round(300 * ((0.09 * Bildschirmhoehe) / 49)) < -paramsSchild.width - 10) {
				Itembox[19] = Itembox[a];
				for (int b = 0; b < AnzahlItemBoxen - 1; b++) {
					Itembox[b] = Itembox[b + 1];
				}
				Itembox[AnzahlItemBoxen - 1] = Itembox[19];
				AnzahlItemBoxen--;
			}
		}
		for (int a = 0; a < AnzahlMuenzen; a++) {
			AbsoluteLayout.LayoutParams paramsMuenzen = (LayoutParams) Muenze[a]
					.getLayoutParams();
			if (paramsMuenzen.x + paramsMuenzen.width < -paramsSchild.width) {
				Muenze[49] = Muenze[a];
				for (int b = 0; b < AnzahlMuenzen - 1; b++) {
					Muenze[b] = Muenze[b + 1];
				}
				Muenze[AnzahlMuenzen - 1] = Muenze[49];
				AnzahlMuenzen--;
			}
		}
	}

	/**
	 * Called every frame. Each block fires while the rounded distance equals its mark, so the 15 m
	 * block runs for Distanz from 14.5 to below 15.5, about 100 frames. Its assignments repeat on
	 * those frames with the same values, and setting bewegeSchild again keeps the new sign moving.
	 */
	private void Levels() {
		// Level 2
		if ((int) Math.round(Distanz) == 15) {
			// Level 2 at 15 m: chasms at 25%, item boxes at 30% and the first enemy chance, 40%
			// per metre.
			AbgrundWahrscheinlichkeitsKoeffizient = 25;
			gameTVLevels.setText("Level: 2 (50m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl2));
			bewegeSchild = true;
			ItemBoxSpawnKoeffizient = 30;
			GegnerSpawnKoeffizient = 40;
		}
		if ((int) Math.round(Distanz) == 50) {
			AbgrundWahrscheinlichkeitsKoeffizient = 30;
			gameTVLevels.setText("Level: 3 (75m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl3));
			bewegeSchild = true;
			ItemBoxSpawnKoeffizient = 35;
			GegnerSpawnKoeffizient = 45;
		}
		if ((int) Math.round(Distanz) == 75) {
			// At 75 m enemy type 1 replaces type 0, chasms widen to 2.5 to 3 tank widths and rows
			// shrink to 4 or 5 blocks.
			Gegnertypen[0] = false;
			Gegnertypen[1] = true;
			obererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 3);
			untererAbgrundBreitenKoeffizient = (int) Math
					.round(2.5 * SpielerStandartBreite);
			obererKlotzAnzahlkoeffizient = 6;
			untererKlotzAnzahlkoeffizient = 4;
			gameTVLevels.setText("Level: 4 (100m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl4));
			bewegeSchild = true;
		}
		if ((int) Math.round(Distanz) == 100) {
			Gegnertypen[1] = false;
			Gegnertypen[1] = true;
			AbgrundWahrscheinlichkeitsKoeffizient = 35;
			gameTVLevels.setText("Level: 5 (150m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl5));
			bewegeSchild = true;
			ItemBoxSpawnKoeffizient = 40;
			GegnerSpawnKoeffizient = 50;
		}
		if ((int) Math.round(Distanz) == 150) {
			AbgrundWahrscheinlichkeitsKoeffizient = 40;
			// At 150 m rows are exactly 5 blocks, since (int)(random*0)+5 is 5, and held-back
			// coins drop to 0.
			obererKlotzAnzahlkoeffizient = 5;
			untererKlotzAnzahlkoeffizient = 5;
			obererAnzahlmuenzenkoeffizient = 0;
			untererAnzahlmuenzenkoeffizient = 0;
			gameTVLevels.setText("Level: 6 (200m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl6));
			bewegeSchild = true;
		}
		if ((int) Math.round(Distanz) == 200) {
			obererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 4);
			untererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 3);
			gameTVLevels.setText("Level: 7 (250m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl7));
			bewegeSchild = true;
			GegnerSpawnKoeffizient = 60;
		}
		if ((int) Math.round(Distanz) == 250) {
			AbgrundWahrscheinlichkeitsKoeffizient = 50;
			gameTVLevels.setText("Level: 8 (325m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl8));
			bewegeSchild = true;
			ItemBoxSpawnKoeffizient = 45;
			GegnerSpawnKoeffizient = 70;
		}
		if ((int) Math.round(Distanz) == 325) {
			AbgrundWahrscheinlichkeitsKoeffizient = 60;
			obererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 5);
			untererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 3);
			obererKlotzAnzahlkoeffizient = 4;
			untererKlotzAnzahlkoeffizient = 4;
			gameTVLevels.setText("Level: 9 (400m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl9));
			bewegeSchild = true;
			ItemBoxSpawnKoeffizient = 50;
			GegnerSpawnKoeffizient = 75;
		}
		if ((int) Math.round(Distanz) == 400) {
			AbgrundWahrscheinlichkeitsKoeffizient = 70;
			obererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 5);
			untererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 4);
			gameTVLevels.setText("Level: 10 (500m)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl10));
			bewegeSchild = true;
			GegnerSpawnKoeffizient = 10;
			ItemBoxSpawnKoeffizient = 60;
			GegnerSpawnKoeffizient = 80;
		}
		if ((int) Math.round(Distanz) == 500) {
			// The last level, at 500 m: rows of 3 blocks and chasms at 80%, 4 to 6 tank widths
			// wide.
			obererKlotzAnzahlkoeffizient = 3;
			untererKlotzAnzahlkoeffizient = 3;
			AbgrundWahrscheinlichkeitsKoeffizient = 80;
			obererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 6);
			untererAbgrundBreitenKoeffizient = (SpielerStandartBreite * 4);
			gameTVLevels.setText("Level: 11 (...)");
			gameLevelSchild.setImageDrawable(getResources().getDrawable(
					R.drawable.classic_lvl11));
			bewegeSchild = true;
			ItemBoxSpawnKoeffizient = 70;
		}
	}

	/**
	 * Reports whether nothing lies under the object for the next fall step. It returns false when
	 * a ground, block, item box or live enemy top overlaps the object horizontally and falls
	 * between its top and bottom shifted down by Fallgeschwindigkeit. Destroyed blocks and item
	 * boxes are skipped. ObjektTyp picks the reaction, and with Anpassen the object is snapped
	 * onto the surface found.
	 */
	private boolean untenfrei(View Objekt, AbsoluteLayout.LayoutParams params,
			String ObjektTyp, boolean Anpassen) {
		int ObjektLinks = params.x;
		int ObjektRechts = params.x + params.width;
		int ObjektOben = params.y;
		int ObjektUnten = params.y + params.height;
		if (ObjektTyp == "Schild") {
			ObjektLinks = (params.x + (params.width / 2));
			ObjektRechts = ObjektLinks + 1;
		}
		int LandOben = ((int) Math.round(Bildschirmhoehe * (0.85)));
		boolean wert = true;
		for (int a = 0; a < AnzahlLand; a++) {
			AbsoluteLayout.LayoutParams paramsLand = (LayoutParams) Land[a]
					.getLayoutParams();
			int LandLinks = paramsLand.x;
			int LandRechts = paramsLand.x + paramsLand.width;
			// Example at 1080 px: a tank with y 809, height 108 and fall 16 spans 825 to 933 next
			// frame. That contains the ground top 918, so the tank is supported and snapped to 918
			// - 108 - 1 = 809.
			if ((ObjektRechts >= LandLinks && ObjektRechts <= LandRechts
					&& Fallgeschwindigkeit + ObjektUnten >= LandOben && Fallgeschwindigkeit
						+ ObjektOben <= LandOben)
					|| (ObjektLinks <= LandLinks && ObjektRechts >= LandRechts
							&& Fallgeschwindigkeit + ObjektUnten >= LandOben && Fallgeschwindigkeit
								+ ObjektOben <= LandOben)
					|| (ObjektLinks >= LandLinks && ObjektRechts <= LandRechts
							&& Fallgeschwindigkeit + ObjektUnten >= LandOben && Fallgeschwindigkeit
								+ ObjektOben <= LandOben)
					|| (ObjektLinks >= LandLinks && ObjektLinks <= LandRechts
							&& Fallgeschwindigkeit + ObjektUnten >= LandOben && Fallgeschwindigkeit
								+ ObjektOben <= LandOben)) {
				// A dead tank is not held. The snap is skipped while jumping, so the first rising
				// frame is not undone.
				if (ObjektTyp == "Spieler") {
					if (SpielerTot == false) {
						wert = false;
						if (spielerSollSpringen == false && Anpassen == true) {
							params.y = LandOben - params.height - 1;
							Objekt.setLayoutParams(params);
						}
					}
				}
				if (ObjektTyp == "RutschGegner") {
					wert = false;
					if (Anpassen == true) {
						params.y = LandOben - params.height;
						Objekt.setLayoutParams(params);
					}
				}
				if (ObjektTyp == "Landwatcher") {
					wert = false;
				}
				if (ObjektTyp == "Item") {
					wert = false;
					if (Anpassen == true) {
						params.y = LandOben - params.height;
						Objekt.setLayoutParams(params);
					}
				}
				if (ObjektTyp == "Schild") {
					wert = false;
				}
			}
		}
		for (int a = 0; a < AnzahlKloetze; a++) {
			if (Box[a].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsBox = (LayoutParams) Box[a]
						.getLayoutParams();
				int BoxLinks = paramsBox.x;
				int BoxRechts = paramsBox.x + paramsBox.width;
				int BoxOben = paramsBox.y;
				if ((ObjektRechts >= BoxLinks && ObjektRechts <= BoxRechts
						&& Fallgeschwindigkeit + ObjektUnten >= BoxOben && Fallgeschwindigkeit
							+ ObjektOben <= BoxOben)
						|| (ObjektLinks <= BoxLinks && ObjektRechts >= BoxRechts
								&& Fallgeschwindigkeit + ObjektUnten >= BoxOben && Fallgeschwindigkeit
									+ ObjektOben <= BoxOben)
						|| (ObjektLinks >= BoxLinks && ObjektRechts <= BoxRechts
								&& Fallgeschwindigkeit + ObjektUnten >= BoxOben && Fallgeschwindigkeit
									+ ObjektOben <= BoxOben)
						|| (ObjektLinks >= BoxLinks && ObjektLinks <= BoxRechts
								&& Fallgeschwindigkeit + ObjektUnten >= BoxOben && Fallgeschwindigkeit
									+ ObjektOben <= BoxOben)) {
					if (ObjektTyp == "Spieler") {
						// The blue tank is not held by blocks or item boxes.
						if (SpielerTyp != "blau" && SpielerTot == false) {
							wert = false;
							if (spielerSollSpringen == false
									&& Anpassen == true) {
								params.y = BoxOben - params.height - 1;
								Objekt.setLayoutParams(params);
							}
						}
					}
					if (ObjektTyp == "RutschGegner") {
						wert = false;

						if (Anpassen == true) {
							params.y = BoxOben - params.height;
							Objekt.setLayoutParams(params);
						}
					}
					if (ObjektTyp == "Landwatcher") {
						wert = false;
					}
					if (ObjektTyp == "Item") {
						wert = false;
						if (Anpassen == true) {
							params.y = BoxOben - params.height;
							Objekt.setLayoutParams(params);
						}
					}
					if (ObjektTyp == "Schild") {
						wert = false;
					}

				}
			}
		}
		for (int a = 0; a < AnzahlItemBoxen; a++) {
			if (Itembox[a].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsItemBox = (LayoutParams) Itembox[a]
						.getLayoutParams();
				int ItemBoxLinks = paramsItemBox.x;
				int ItemBoxRechts = paramsItemBox.x + paramsItemBox.width;
				int ItemBoxOben = paramsItemBox.y;
				if ((ObjektRechts >= ItemBoxLinks
						&& ObjektRechts <= ItemBoxRechts
						&& Fallgeschwindigkeit + ObjektUnten >= ItemBoxOben && Fallgeschwindigkeit
							+ ObjektOben <= ItemBoxOben)
						|| (ObjektLinks <= ItemBoxLinks
								&& ObjektRechts >= ItemBoxRechts
								&& Fallgeschwindigkeit + ObjektUnten >= ItemBoxOben && Fallgeschwindigkeit
									+ ObjektOben <= ItemBoxOben)
						|| (ObjektLinks >= ItemBoxLinks
								&& ObjektRechts <= ItemBoxRechts
								&& Fallgeschwindigkeit + ObjektUnten >= ItemBoxOben && Fallgeschwindigkeit
									+ ObjektOben <= ItemBoxOben)
						|| (ObjektLinks >= ItemBoxLinks
								&& ObjektLinks <= ItemBoxRechts
								&& Fallgeschwindigkeit + ObjektUnten >= ItemBoxOben && Fallgeschwindigkeit
									+ ObjektOben <= ItemBoxOben)) {
					if (ObjektTyp == "Spieler") {
						if (SpielerTyp != "blau" && SpielerTot == false) {
							wert = false;
							// Unlike the block case, this snap does not check Anpassen.
							if (spielerSollSpringen == false) {
								params.y = ItemBoxOben - params.height - 1;
								Objekt.setLayoutParams(params);
							}
						}
					}
					if (ObjektTyp == "RutschGegner") {
						wert = false;
						params.y = LandOben - params.height;
						Objekt.setLayoutParams(params);
					}
					if (ObjektTyp == "Landwatcher") {
						wert = false;
					}
					if (ObjektTyp == "Item") {
						wert = false;
						if (Anpassen == true) {
							params.y = ItemBoxOben - params.height;
							Objekt.setLayoutParams(params);
						}

					}
					if (ObjektTyp == "Schild") {
						wert = false;
					}
				}
			}
		}
		for (int a = 0; a < AnzahlRutschGegner; a++) {
			if (RutschGegner[a].getIstTot() == false) {
				AbsoluteLayout.LayoutParams paramsRutschGegner = (LayoutParams) RutschGegner[a]
						.getLayoutParams();
				int RutschGegnerLinks = paramsRutschGegner.x;
				int RutschGegnerRechts = paramsRutschGegner.x
						+ paramsRutschGegner.width;
				int RutschGegnerOben = paramsRutschGegner.y;
				// Enemy tops use strict comparisons, so touching an edge exactly does not count.
				if ((ObjektRechts > RutschGegnerLinks
						&& ObjektRechts < RutschGegnerRechts
						&& Fallgeschwindigkeit + ObjektUnten > RutschGegnerOben && Fallgeschwindigkeit
							+ ObjektOben < RutschGegnerOben)
						|| (ObjektLinks < RutschGegnerLinks
								&& ObjektRechts > RutschGegnerRechts
								&& Fallgeschwindigkeit + ObjektUnten > RutschGegnerOben && Fallgeschwindigkeit
									+ ObjektOben < RutschGegnerOben)
						|| (ObjektLinks > RutschGegnerLinks
								&& ObjektRechts < RutschGegnerRechts
								&& Fallgeschwindigkeit + ObjektUnten > RutschGegnerOben && Fallgeschwindigkeit
									+ ObjektOben < RutschGegnerOben)
						|| (ObjektLinks > RutschGegnerLinks
								&& ObjektLinks < RutschGegnerRechts
								&& Fallgeschwindigkeit + ObjektUnten > RutschGegnerOben && Fallgeschwindigkeit
									+ ObjektOben < RutschGegnerOben)) {
					// Landing on a live enemy beats it and counts toward achievement 3 until that
					// is reached. A green or yellow tank is held on its top, while the blue tank
					// beats it without being held.
					if (ObjektTyp == "Spieler") {
						if (SpielerTot == false) {
							if (SpielerTyp != "blau") {
								wert = false;
								if (achie3reached == false) {
									achie3 += 1;
								}
								RutschGegner[a].setIstTot(true);
								if (spielerSollSpringen == false
										&& Anpassen == true) {
									params.y = RutschGegnerOben
											- params.height;
									Objekt.setLayoutParams(params);
								}
								// Stomping gives an automatic bounce, and sprungPhase = 0 restarts
								// the jump count.
								spielerSollSpringen = true;
								sprungPhase = 0;
							} else {
								if (achie3reached == false) {
									achie3 += 1;
								}
								RutschGegner[a].setIstTot(true);
							}
						}
					}

				}
			}
		}
		return wert;
	}

	/**
	 * Reports whether the object can rise by Sprungkraft. It returns false when its top, moved up
	 * by Sprungkraft, lies inside an intact block or item box that it overlaps horizontally. A
	 * tank that hits one ends its jump and, if it was jumping, is placed one px below it.
	 */
	private boolean obenfrei(View Objekt, AbsoluteLayout.LayoutParams params,
			String ObjektTyp) {
		int ObjektLinks = params.x;
		int ObjektRechts = params.x + params.width;
		int ObjektOben = params.y;
		boolean wert = true;

		for (int a = 0; a < AnzahlKloetze; a++) {
			if (Box[a].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsBox = (LayoutParams) Box[a]
						.getLayoutParams();
				int BoxLinks = paramsBox.x;
				int BoxRechts = paramsBox.x + paramsBox.width;
				int BoxOben = paramsBox.y;
				int BoxUnten = paramsBox.y + paramsBox.height;
				// The three clauses cover the object's left edge inside the box, its right edge
				// inside, and the box lying within the object's span.
				if ((BoxRechts >= ObjektLinks && BoxLinks <= ObjektLinks
						&& ObjektOben - Sprungkraft <= BoxUnten && ObjektOben
						- Sprungkraft >= BoxOben)
						|| (BoxRechts >= ObjektRechts && BoxLinks <= ObjektRechts
								&& ObjektOben - Sprungkraft <= BoxUnten && ObjektOben
								- Sprungkraft >= BoxOben)
						|| (BoxLinks >= ObjektLinks && BoxRechts <= ObjektRechts
								&& ObjektOben - Sprungkraft <= BoxUnten && ObjektOben
								- Sprungkraft >= BoxOben)) {
					if (ObjektTyp == "Spieler") {
						if (SpielerTyp != "blau" && SpielerTot == false) {
							wert = false;

							if (spielerSollSpringen == true) {
								params.y = BoxUnten + 1;
								Objekt.setLayoutParams(params);
							}
							spielerSollSpringen = false;
							sprungPhase = 0;
						}
					}
					if (ObjektTyp == "RutschGegner") {
						wert = false;
					}

				}
			}
		}
		for (int a = 0; a < AnzahlItemBoxen; a++) {
			if (Itembox[a].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsItemBox = (LayoutParams) Itembox[a]
						.getLayoutParams();
				int ItemBoxLinks = paramsItemBox.x;
				int ItemBoxRechts = paramsItemBox.x + paramsItemBox.width;
				int ItemBoxOben = paramsItemBox.y;
				int ItemBoxUnten = paramsItemBox.y + paramsItemBox.height;
				if ((ItemBoxRechts >= ObjektLinks
						&& ItemBoxLinks <= ObjektLinks
						&& ObjektOben - Sprungkraft <= ItemBoxUnten && ObjektOben
						- Sprungkraft >= ItemBoxOben)
						|| (ItemBoxRechts >= ObjektRechts
								&& ItemBoxLinks <= ObjektRechts
								&& ObjektOben - Sprungkraft <= ItemBoxUnten && ObjektOben
								- Sprungkraft >= ItemBoxOben)
						|| (ItemBoxLinks >= ObjektLinks
								&& ItemBoxRechts <= ObjektRechts
								&& ObjektOben - Sprungkraft <= ItemBoxUnten && ObjektOben
								- Sprungkraft >= ItemBoxOben)) {
					if (ObjektTyp == "Spieler") {
						if (SpielerTyp != "blau" && SpielerTot == false) {
							wert = false;
							if (spielerSollSpringen == true) {
								params.y = ItemBoxUnten + 1;
								Objekt.setLayoutParams(params);
							}
							// The first hit spawns one item at the box and swaps in the empty
							// drawable; comparing with cacheItemBoxLeer stops a second spawn.
							if (Itembox[a].getDrawable() != cacheItemBoxLeer) {
								erzeugeItem(ItemBoxLinks, ItemBoxOben);
								Itembox[a]
										.setImageDrawable(cacheItemBoxLeer);
							}
							spielerSollSpringen = false;
							sprungPhase = 0;
						}
					}
					if (ObjektTyp == "RutschGegner") {
						wert = false;
					}

				}
			}
		}
		// Applies any change made to params above.
		Objekt.setLayoutParams(params);
		return wert;
	}

	/**
	 * Reports whether the object can move right by ObjektGeschwindigkeit without overlapping an
	 * intact block or item box, a live enemy or the body of a ground segment. Vertical overlap
	 * counts when the object's top is inside, it spans the obstacle, it lies within it, or its
	 * bottom is inside. For the tank a hit also ends a jump, and enemy contact is resolved here as
	 * a side hit or a kill.
	 */
	private boolean rechtsfrei(View Objekt,
			AbsoluteLayout.LayoutParams params, String ObjektTyp,
			int ObjektGeschwindigkeit) {
		int ObjektLinks = params.x;
		int ObjektRechts = params.x + params.width;
		int ObjektOben = params.y;
		int ObjektUnten = params.y + params.height;
		boolean wert = true;

		for (int a = 0; a < AnzahlKloetze; a++) {
			if (Box[a].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsBox = (LayoutParams) Box[a]
						.getLayoutParams();
				int BoxLinks = paramsBox.x;
				int BoxRechts = paramsBox.x + paramsBox.width;
				int BoxOben = paramsBox.y;
				int BoxUnten = paramsBox.y + paramsBox.height;
				if ((ObjektOben >= BoxOben && ObjektOben <= BoxUnten
						&& ObjektRechts + ObjektGeschwindigkeit >= BoxLinks && ObjektLinks
							+ ObjektGeschwindigkeit <= BoxRechts)
						|| (ObjektOben <= BoxOben && ObjektUnten >= BoxUnten
								&& ObjektRechts + ObjektGeschwindigkeit >= BoxLinks && ObjektLinks
									+ ObjektGeschwindigkeit <= BoxRechts)
						|| (ObjektOben >= BoxOben && ObjektUnten <= BoxUnten
								&& ObjektRechts + ObjektGeschwindigkeit >= BoxLinks && ObjektLinks
									+ ObjektGeschwindigkeit <= BoxRechts)
						|| (ObjektUnten >= BoxOben && ObjektUnten <= BoxUnten
								&& ObjektRechts + ObjektGeschwindigkeit >= BoxLinks && ObjektLinks
									+ ObjektGeschwindigkeit <= BoxRechts)) {
					// The blue tank drives through blocks and item boxes.
					if (ObjektTyp == "Spieler") {
						if (SpielerTyp != "blau" && SpielerTot == false) {
							wert = false;
							spielerSollSpringen = false;
							sprungPhase = 0;
						}
					}
					if (ObjektTyp == "RutschGegner") {
						wert = false;
					}
					if (ObjektTyp == "SprungGegner") {
						wert = false;
					}
					if (ObjektTyp == "Item") {
						wert = false;
					}
				}
			}
		}
		for (int a = 0; a < AnzahlItemBoxen; a++) {
			if (Itembox[a].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsItemBox = (LayoutParams) Itembox[a]
						.getLayoutParams();
				int ItemboxLinks = paramsItemBox.x;
				int ItemboxRechts = paramsItemBox.x + paramsItemBox.width;
				int ItemboxOben = paramsItemBox.y;
				int ItemboxUnten = paramsItemBox.y + paramsItemBox.height;
				if ((ObjektOben >= ItemboxOben && ObjektOben <= ItemboxUnten
						&& ObjektRechts + ObjektGeschwindigkeit >= ItemboxLinks && ObjektLinks
							+ ObjektGeschwindigkeit <= ItemboxRechts)
						|| (ObjektOben <= ItemboxOben
								&& ObjektUnten >= ItemboxUnten
								&& ObjektRechts + ObjektGeschwindigkeit >= ItemboxLinks && ObjektLinks
									+ ObjektGeschwindigkeit <= ItemboxRechts)
						|| (ObjektOben >= ItemboxOben
								&& ObjektUnten <= ItemboxUnten
								&& ObjektRechts + ObjektGeschwindigkeit >= ItemboxLinks && ObjektLinks
									+ ObjektGeschwindigkeit <= ItemboxRechts)
						|| (ObjektUnten >= ItemboxOben
								&& ObjektUnten <= ItemboxUnten
								&& ObjektRechts + ObjektGeschwindigkeit >= ItemboxLinks && ObjektLinks
									+ ObjektGeschwindigkeit <= ItemboxRechts)) {
					if (ObjektTyp == "Spieler") {
						if (SpielerTyp != "blau" && SpielerTot == false) {
							wert = false;
							spielerSollSpringen = false;
							sprungPhase = 0;
						}
					}
					if (ObjektTyp == "RutschGegner") {
						wert = false;
					}
					if (ObjektTyp == "SprungGegner") {
						wert = false;
					}
					if (ObjektTyp == "Item") {
						wert = false;
					}
				}
			}
		}

		for (int a = 0; a < AnzahlRutschGegner; a++) {
			if (RutschGegner[a].getIstTot() == false) {
				AbsoluteLayout.LayoutParams paramsRutschGegner = (LayoutParams) RutschGegner[a]
						.getLayoutParams();
				int RutschGegnerLinks = paramsRutschGegner.x;
				int RutschGegnerRechts = paramsRutschGegner.x
						+ paramsRutschGegner.width;
				int RutschGegnerOben = paramsRutschGegner.y;
				int RutschGegnerUnten = paramsRutschGegner.y
						+ paramsRutschGegner.height;
				if (((ObjektOben >= RutschGegnerOben
						&& ObjektOben <= RutschGegnerUnten
						&& ObjektRechts + ObjektGeschwindigkeit >= RutschGegnerLinks && ObjektLinks
							+ ObjektGeschwindigkeit <= RutschGegnerRechts)
						|| (ObjektOben <= RutschGegnerOben
								&& ObjektUnten >= RutschGegnerUnten
								&& ObjektRechts + ObjektGeschwindigkeit >= RutschGegnerLinks && ObjektLinks
									+ ObjektGeschwindigkeit <= RutschGegnerRechts)
						|| (ObjektOben >= RutschGegnerOben
								&& ObjektUnten <= RutschGegnerUnten
								&& ObjektRechts + ObjektGeschwindigkeit >= RutschGegnerLinks && ObjektLinks
									+ ObjektGeschwindigkeit <= RutschGegnerRechts) || (ObjektUnten >= RutschGegnerOben
						&& ObjektUnten <= RutschGegnerUnten
						&& ObjektRechts + ObjektGeschwindigkeit >= RutschGegnerLinks && ObjektLinks
							+ ObjektGeschwindigkeit <= RutschGegnerRechts))) {
					if (ObjektTyp == "Spieler") {
						if (SpielerTot == false) {
							if (SpielerTyp != "blau") {
								// Contact is a side hit when the tank bottom lies below the
								// enemy's top third. For a 108 px enemy with top 810, (int)35.64 =
								// 35, so a tank bottom at y 845 or less beats the enemy and
								// anything lower is a hit.
								if (ObjektUnten > RutschGegnerOben
										+ ((int) (paramsRutschGegner.height * 0.33))) {
									// A side hit kills the green tank and blocks the way.
									if (SpielerTyp == "gruen"
											&& Objekt == Spieler) {
										wert = false;
										SpielerTot = true;
										spielerSollSpringen = false;
										sprungPhase = 0;
									}
									// A yellow tank survives a side hit: it turns green, is placed
									// on the enemy top and jumps, while the enemy lives on.
									if (SpielerTyp == "gelb") {
										if (achie3reached == false) {
											achie3 += 1;
										}

										paramsSpieler.width = SpielerStandartBreite;
										paramsSpieler.height = SpielerStandartHoehe;
										paramsSpieler.y = RutschGegnerOben
												- SpielerStandartHoehe;
										Spieler.setLayoutParams(paramsSpieler);
										Spieler.setImageResource(R.anim.anim_classic_panzergruen);
										Sprunghoehenfaktor = 0.5;
										SpielerTyp = "gruen";
										final AnimationDrawable myAnimationDrawable = (AnimationDrawable) Spieler
												.getDrawable();
										Spieler.post(new Runnable() {
											public void run() {
												myAnimationDrawable.start();
											}
										});
										spielerSollSpringen = true;

									}
								} else {
									if (achie3reached == false) {
										achie3 += 1;
									}
									RutschGegner[a].setIstTot(true);
								}
							} else {
								if (achie3reached == false) {
									achie3 += 1;
								}
								RutschGegner[a].setIstTot(true);
							}
						}
					}

				}
			}

		}
		// Ground segments block from the side, for example when the tank has sunk into a chasm
		// below the ground top; this check does not look at the tank form.
		int LandOben = ((int) Math.round(Bildschirmhoehe * (0.85)));
		for (int a = 0; a < AnzahlLand; a++) {
			AbsoluteLayout.LayoutParams paramsLand = (LayoutParams) Land[a]
					.getLayoutParams();
			int LandLinks = paramsLand.x;
			int LandRechts = paramsLand.x + paramsLand.width;
			int LandUnten = LandOben + paramsLand.height;

			if ((ObjektOben >= LandOben && ObjektOben <= LandUnten
					&& ObjektRechts + ObjektGeschwindigkeit >= LandLinks && ObjektLinks
						+ ObjektGeschwindigkeit <= LandRechts)
					|| (ObjektOben <= LandOben && ObjektUnten >= LandUnten
							&& ObjektRechts + ObjektGeschwindigkeit >= LandLinks && ObjektLinks
								+ ObjektGeschwindigkeit <= LandRechts)
					|| (ObjektOben >= LandOben && ObjektUnten <= LandUnten
							&& ObjektRechts + ObjektGeschwindigkeit >= LandLinks && ObjektLinks
								+ ObjektGeschwindigkeit <= LandRechts)
					|| (ObjektUnten >= LandOben && ObjektUnten <= LandUnten
							&& ObjektRechts + ObjektGeschwindigkeit >= LandLinks && ObjektLinks
								+ ObjektGeschwindigkeit <= LandRechts)) {
				if (ObjektTyp == "Spieler") {
					wert = false;
					spielerSollSpringen = false;
					sprungPhase = 0;
				}
				if (ObjektTyp == "RutschGegner") {
					wert = false;
				}
				if (ObjektTyp == "SprungGegner") {
					wert = false;
				}
				if (ObjektTyp == "Item") {
					wert = false;
				}
			}
		}

		Objekt.setLayoutParams(params);
		return wert;
	}

	private boolean linksfrei(View Objekt,
			AbsoluteLayout.LayoutParams params, String ObjektTyp) {
		int ObjektLinks = params.x;
		int ObjektRechts = params.x + params.width;
		int ObjektOben = params.y;
		int ObjektUnten = params.y + params.height;
		boolean wert = true;
		for (int a = 0; a < AnzahlKloetze; a++) {
			if (Box[a].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsBox = (LayoutParams) Box[a]
						.getLayoutParams();
				int BoxLinks = paramsBox.x;
				int BoxRechts = paramsBox.x + paramsBox.width;
				int BoxOben = paramsBox.y;
				int BoxUnten = paramsBox.y + paramsBox.height;
				if ((ObjektOben >= BoxOben
						&& ObjektOben <= BoxUnten
						&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= BoxLinks && GeschwindigkeitAllgemeinVoreinstellung
							+ ObjektLinks <= BoxRechts)
						|| (ObjektOben <= BoxOben
								&& ObjektUnten >= BoxUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= BoxLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= BoxRechts)
						|| (ObjektOben >= BoxOben
								&& ObjektUnten <= BoxUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= BoxLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= BoxRechts)
						|| (ObjektUnten >= BoxOben
								&& ObjektUnten <= BoxUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= BoxLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= BoxRechts)) {
					if (ObjektTyp == "Spieler") {
						if (SpielerTyp != "blau" && SpielerTot == false) {
						}
					}

				}
			}
		}
		for (int a = 0; a < AnzahlItemBoxen; a++) {
			if (Itembox[a].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsItemBox = (LayoutParams) Itembox[a]
						.getLayoutParams();
				int ItemboxLinks = paramsItemBox.x;
				int ItemboxRechts = paramsItemBox.x + paramsItemBox.width;
				int ItemboxOben = paramsItemBox.y;
				int ItemboxUnten = paramsItemBox.y + paramsItemBox.height;
				if ((ObjektOben >= ItemboxOben
						&& ObjektOben <= ItemboxUnten
						&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= ItemboxLinks && GeschwindigkeitAllgemeinVoreinstellung
							+ ObjektLinks <= ItemboxRechts)
						|| (ObjektOben <= ItemboxOben
								&& ObjektUnten >= ItemboxUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= ItemboxLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= ItemboxRechts)
						|| (ObjektOben >= ItemboxOben
								&& ObjektUnten <= ItemboxUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= ItemboxLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= ItemboxRechts)
						|| (ObjektUnten >= ItemboxOben
								&& ObjektUnten <= ItemboxUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= ItemboxLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= ItemboxRechts)) {
					if (ObjektTyp == "Spieler") {
						if (SpielerTyp != "blau" && SpielerTot == false) {
						}
					}

				}
			}
		}

		for (int a = 0; a < AnzahlRutschGegner; a++) {
			if (RutschGegner[a].getIstTot() == false) {
				AbsoluteLayout.LayoutParams paramsRutschGegner = (LayoutParams) RutschGegner[a]
						.getLayoutParams();
				int RutschGegnerLinks = paramsRutschGegner.x;
				int RutschGegnerRechts = paramsRutschGegner.x
						+ paramsRutschGegner.width;
				int RutschGegnerOben = paramsRutschGegner.y;
				int RutschGegnerUnten = paramsRutschGegner.y
						+ paramsRutschGegner.height;
				if ((ObjektOben >= RutschGegnerOben
						&& ObjektOben <= RutschGegnerUnten
						&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= RutschGegnerLinks && GeschwindigkeitAllgemeinVoreinstellung
							+ ObjektLinks <= RutschGegnerRechts)
						|| (ObjektOben <= RutschGegnerOben
								&& ObjektUnten >= RutschGegnerUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= RutschGegnerLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= RutschGegnerRechts)
						|| (ObjektOben >= RutschGegnerOben
								&& ObjektUnten <= RutschGegnerUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= RutschGegnerLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= RutschGegnerRechts)
						|| (ObjektUnten >= RutschGegnerOben
								&& ObjektUnten <= RutschGegnerUnten
								&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= RutschGegnerLinks && GeschwindigkeitAllgemeinVoreinstellung
									+ ObjektLinks <= RutschGegnerRechts)) {
					if (ObjektTyp == "Spieler") {
						if (SpielerTot == false) {
							if (SpielerTyp != "blau") {

							} else {

							}
						}
					}

				}
			}

		}
		int LandOben = ((int) Math.round(Bildschirmhoehe * (0.85)));
		for (int a = 0; a < AnzahlLand; a++) {
			AbsoluteLayout.LayoutParams paramsLand = (LayoutParams) Land[a]
					.getLayoutParams();
			int LandLinks = paramsLand.x;
			int LandRechts = paramsLand.x + paramsLand.width;
			int LandUnten = LandOben + paramsLand.height;

			if ((ObjektOben >= LandOben && ObjektOben <= LandUnten
					&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= LandLinks && GeschwindigkeitAllgemeinVoreinstellung
						+ ObjektLinks <= LandRechts)
					|| (ObjektOben <= LandOben && ObjektUnten >= LandUnten
							&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= LandLinks && GeschwindigkeitAllgemeinVoreinstellung
								+ ObjektLinks <= LandRechts)
					|| (ObjektOben >= LandOben && ObjektUnten <= LandUnten
							&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= LandLinks && GeschwindigkeitAllgemeinVoreinstellung
								+ ObjektLinks <= LandRechts)
					|| (ObjektUnten >= LandOben && ObjektUnten <= LandUnten
							&& GeschwindigkeitAllgemeinVoreinstellung + ObjektRechts >= LandLinks && GeschwindigkeitAllgemeinVoreinstellung
								+ ObjektLinks <= LandRechts)) {
				if (ObjektTyp == "Schild") {

				}
			}
		}

		Objekt.setLayoutParams(params);
		return wert;
	}

	/**
	 * Appends land at positionx: usually one full segment, or on a chasm roll an end piece, a gap,
	 * a start piece and a full segment, using three pool slots. At 1080 px a piece is 189 px tall,
	 * an edge piece is round(113.4) = 113 px wide and a full one 945 px.
	 */
	private void erzeugeLand(int positionx) {
		int Landhoehe = (int) Math.round(Bildschirmhoehe * (0.85));

		boolean Abgrund = false;
		int abgrundZufallszahl = ((int) Math.round(Math.random() * 100));
		// With the roll Math.round(random*100), a coefficient of 25 opens a chasm for rolls 0 to
		// 24, about 24.5% of calls.
		if (abgrundZufallszahl < AbgrundWahrscheinlichkeitsKoeffizient) {

			Abgrund = true;

		}
		if (Abgrund == false) {
			AbsoluteLayout.LayoutParams paramsLand = (LayoutParams) Land[AnzahlLand]
					.getLayoutParams();
			paramsLand.height = (int) Math.round(Bildschirmhoehe * (0.175));
			paramsLand.width = Math.round(paramsLand.height * 5);
			paramsLand.x = positionx;
			paramsLand.y = Landhoehe;
			Land[AnzahlLand].setLayoutParams(paramsLand);
			Land[AnzahlLand].setImageDrawable(cacheLandMitte);

			AnzahlLand++;
		}
		if (Abgrund == true) {
			int Abgrundbreite = ((int) Math.round(Math.random()
					* (obererAbgrundBreitenKoeffizient - untererAbgrundBreitenKoeffizient) + untererAbgrundBreitenKoeffizient));
			AbsoluteLayout.LayoutParams paramsLandRechts = (LayoutParams) Land[AnzahlLand]
					.getLayoutParams();
			paramsLandRechts.height = (int) Math.round(Bildschirmhoehe * (0.175));
			paramsLandRechts.width = (int) Math.round(paramsLandRechts.height * 0.6);
			paramsLandRechts.x = positionx;
			paramsLandRechts.y = Landhoehe;
			Land[AnzahlLand].setLayoutParams(paramsLandRechts);
			// The piece drawn with cacheLandRechts closes the ground before the gap, and the
			// cacheLandLinks piece resumes it after the gap.
			Land[AnzahlLand].setImageDrawable(cacheLandRechts);

			AbsoluteLayout.LayoutParams paramsLandLinks = (LayoutParams) Land[AnzahlLand + 1]
					.getLayoutParams();
			paramsLandLinks.height = (int) Math.round(Bildschirmhoehe * (0.175));
			paramsLandLinks.width = (int) Math.round(paramsLandLinks.height * 0.6);
			paramsLandLinks.x = positionx + paramsLandRechts.width + Abgrundbreite;
			paramsLandLinks.y = Landhoehe;
			Land[AnzahlLand + 1].setLayoutParams(paramsLandLinks);
			Land[AnzahlLand + 1].setImageDrawable(cacheLandLinks);

			AbsoluteLayout.LayoutParams paramsLandMitte = (LayoutParams) Land[AnzahlLand + 2]
					.getLayoutParams();
			paramsLandMitte.height = (int) Math.round(Bildschirmhoehe * (0.175));
			paramsLandMitte.width = Math.round(paramsLandMitte.height * 5);
			paramsLandMitte.x = positionx + paramsLandRechts.width + Abgrundbreite
					+ paramsLandLinks.width;
			paramsLandMitte.y = Landhoehe;
			Land[AnzahlLand + 2].setLayoutParams(paramsLandMitte);
			Land[AnzahlLand + 2].setImageDrawable(cacheLandMitte);

			AnzahlLand = AnzahlLand + 3;

		}

	}

	/**
	 * Lays Anzahl square blocks, each 0.09 of the screen height, side by side from positionx. On
	 * an item box roll, the slot at Anzahl/2 holds an item box and the row has Anzahl - 1 blocks.
	 * With 5: blocks at slots 0 and 1, the box at 2, and blocks at 3 and 4, placed there by the +1
	 * offset of the third loop.
	 */
	private void erzeugeKloetze(int positionx, int positiony, int Anzahl) {
		boolean spawnItem = false;
		int itemBoxZufallszahl = ((int) Math.round(Math.random() * 100));
		if (itemBoxZufallszahl < ItemBoxSpawnKoeffizient) {

			spawnItem = true;

		}
		if (spawnItem == false) {
			for (int i = AnzahlKloetze; i < AnzahlKloetze + (Anzahl); i++) {
				// A reused view may have exploded earlier, so its destroyed flag, size and
				// drawable are all set again.
				Box[i].setZerstoert(false);
				// Koordinaten anpassen
				AbsoluteLayout.LayoutParams paramsKlotz = (LayoutParams) Box[i]
						.getLayoutParams();
				paramsKlotz.height = (int) Math.round(0.09 * Bildschirmhoehe);
				paramsKlotz.width = paramsKlotz.height;
				paramsKlotz.x = (i - AnzahlKloetze) * paramsKlotz.width
						+ positionx;
				paramsKlotz.y = positiony;
				Box[i].setLayoutParams(paramsKlotz);
				Box[i].setImageDrawable(cacheKlotz);
			}
			AnzahlKloetze += Anzahl;
		}
		if (spawnItem == true) {
			for (int i = AnzahlKloetze; i < AnzahlKloetze + Anzahl / 2; i++) {
				Box[i].setZerstoert(false);
				// Koordinaten anpassen
				AbsoluteLayout.LayoutParams paramsKlotz = (LayoutParams) Box[i]
						.getLayoutParams();
				paramsKlotz.height = (int) Math.round(0.09 * Bildschirmhoehe);
				paramsKlotz.width = paramsKlotz.height;
				paramsKlotz.x = (i - AnzahlKloetze) * paramsKlotz.width
						+ positionx;
				paramsKlotz.y = positiony;
				Box[i].setLayoutParams(paramsKlotz);
				Box[i].setImageDrawable(cacheKlotz);
			}
			Itembox[AnzahlItemBoxen].setZerstoert(false);
			// Koordinaten anpassen
			AbsoluteLayout.LayoutParams paramsItemBox = (LayoutParams) Itembox[AnzahlItemBoxen]
					.getLayoutParams();
			paramsItemBox.height = (int) Math.round(0.09 * Bildschirmhoehe);
			paramsItemBox.width = paramsItemBox.height;
			paramsItemBox.x = (Anzahl / 2) * paramsItemBox.width + positionx;
			paramsItemBox.y = positiony;
			Itembox[AnzahlItemBoxen].setLayoutParams(paramsItemBox);
			Itembox[AnzahlItemBoxen].setImageDrawable(cacheItemBox);
			AnzahlItemBoxen++;
			for (int i = AnzahlKloetze + Anzahl / 2; i < AnzahlKloetze + Anzahl
					- 1; i++) {
				Box[i].setZerstoert(false);
				// Koordinaten anpassen
				AbsoluteLayout.LayoutParams paramsKlotz = (LayoutParams) Box[i]
						.getLayoutParams();
				paramsKlotz.height = (int) Math.round(0.09 * Bildschirmhoehe);
				paramsKlotz.width = paramsKlotz.height;
				paramsKlotz.x = (i - AnzahlKloetze + 1) * paramsKlotz.width
						+ positionx;
				paramsKlotz.y = positiony;
				Box[i].setLayoutParams(paramsKlotz);
				Box[i].setImageDrawable(cacheKlotz);
			}
			AnzahlKloetze = AnzahlKloetze + Anzahl - 1;

		}

	}

	/**
	 * Places Anzahl coins, each the size of a block, side by side from positionx; they are made
	 * visible again because collected coins are hidden.
	 */
	private void erzeugeMuenzen(int positionx, int positiony, int Anzahl) {
		for (int i = AnzahlMuenzen; i < AnzahlMuenzen + (Anzahl); i++) {
			Muenze[i].setImageDrawable(cacheBarren);
			// Koordinaten anpassen
			AbsoluteLayout.LayoutParams paramsMuenze = (LayoutParams) Muenze[i]
					.getLayoutParams();
			paramsMuenze.height = (int) Math.round(0.09 * Bildschirmhoehe);
			paramsMuenze.width = paramsMuenze.height;
			paramsMuenze.x = (i - AnzahlMuenzen) * paramsMuenze.width + positionx;
			paramsMuenze.y = positiony;
			Muenze[i].setLayoutParams(paramsMuenze);
			Muenze[i].setVisibility(View.VISIBLE);
		}
		AnzahlMuenzen += Anzahl;
	}

	private void erzeugeGegner(int Anzahl) {
		boolean erzeugeKiller = false;
		boolean erzeugeSpringer = false;
		if (Gegnertypen[0] == true) {
			erzeugeKiller = true;
		}
		if (Gegnertypen[1] == true) {
			erzeugeSpringer = true;
		}
		if (erzeugeKiller == true && erzeugeSpringer == true) {
			int u = ((int) Math.random() * 2);
		}
		erzeugeKiller = true;
		if (erzeugeKiller == true) {
			// Enemies start beyond the right edge with their bottom on the ground top. The spacing
			// uses the pool index i, so an enemy spawned while others are live starts further
			// right.
			for (int i = AnzahlRutschGegner; i < AnzahlRutschGegner + (Anzahl); i++) {
				// Koordinaten anpassen
				AbsoluteLayout.LayoutParams paramsGegner = (LayoutParams) RutschGegner[i]
						.getLayoutParams();
				// At 1080 px an enemy is 108 px tall and 216 px wide.
				paramsGegner.height = SpielerStandartHoehe;
				paramsGegner.width = Math.round(paramsGegner.height * 2);
				paramsGegner.x = Bildschirmbreite + 20 + paramsGegner.width * 2
						* i;
				paramsGegner.y = Bildschirmhoehe
						- ((int) Math.round(0.15 * Bildschirmhoehe))
						- paramsGegner.height;
				RutschGegner[i].setLayoutParams(paramsGegner);

				RutschGegner[i]
						.setImageResource(R.anim.anim_classic_killerpanzer);
				RutschGegner[i].setVisibility(View.VISIBLE);
				RutschGegner[i].setIstTot(false);
				RutschGegner[i].setGeschwindigkeit(StandartGegnerGeschwindigkeit);
				final AnimationDrawable myAnimationDrawable = (AnimationDrawable) RutschGegner[i]
						.getDrawable();
				RutschGegner[i].post(new Runnable() {
					public void run() {
						myAnimationDrawable.start();
					}
				});
			}
			AnzahlRutschGegner += Anzahl;
		}

	}

	/**
	 * Spawns one of three equally likely items at positionx above positiony, popping up and moving
	 * at half the scroll speed, at least 1. It is 80% of the tank size, 86 by 138 px at 1080 px.
	 * Its bottom starts Fallgeschwindigkeit plus 1 px above the box top, so the next untenfrei
	 * does not find it resting on the box.
	 */
	private void erzeugeItem(int positionx, int positiony) {
		int itemTypZufallszahl = (int) (Math.random() * 3);

		if (itemTypZufallszahl == 0) {
			Item[AnzahlItems].setImageDrawable(cachePanzerGruen);
			Item[AnzahlItems].setItemTyp("gruen");
		}
		if (itemTypZufallszahl == 1) {
			Item[AnzahlItems].setImageDrawable(cachePanzerGelb);
			Item[AnzahlItems].setItemTyp("gelb");
		}
		if (itemTypZufallszahl == 2) {
			Item[AnzahlItems].setImageDrawable(cachePanzerBlau);
			Item[AnzahlItems].setItemTyp("blau");
		}
		Item[AnzahlItems].setVisibility(View.VISIBLE);
		Item[AnzahlItems].setScaleType(ImageView.ScaleType.FIT_XY);
		AbsoluteLayout.LayoutParams paramsDasItem = (LayoutParams) Item[AnzahlItems]
				.getLayoutParams();
		paramsDasItem.height = (int) Math.round(SpielerStandartHoehe * 0.8);
		paramsDasItem.width = (int) Math.round(SpielerStandartBreite * 0.8);
		paramsDasItem.x = positionx;
		paramsDasItem.y = positiony - paramsDasItem.height - Fallgeschwindigkeit
				- 1;
		Item[AnzahlItems].setLayoutParams(paramsDasItem);

		Item[AnzahlItems].setSpringen(true);
		int itemStartSpeed = GeschwindigkeitAllgemein / 2;
		if (itemStartSpeed < 1) {
			itemStartSpeed = 1;
		}
		Item[AnzahlItems].setGeschwindigkeit(itemStartSpeed);
		AnzahlItems++;
	}

	/**
	 * Tests each item against the tank bounds. The eight clauses pair a tank edge inside the item,
	 * or the tank spanning it horizontally, with a vertical edge inside or a span. Green adds a
	 * stored shell, yellow raises the jump factor, and blue doubles the tank so that the blue
	 * count runs. The item is then hidden and moved behind the live part.
	 */
	private void ItemsSammeln() {
		for (int i = 0; i < AnzahlItems; i++) {
			AbsoluteLayout.LayoutParams paramsItem = (LayoutParams) Item[i]
					.getLayoutParams();
			int ItemOben = paramsItem.y;
			int ItemUnten = paramsItem.y + paramsItem.height;
			int ItemLinks = paramsItem.x;
			int ItemRechts = paramsItem.x + paramsItem.width;
			int SpielerOben = paramsSpieler.y;
			int SpielerUnten = paramsSpieler.y + paramsSpieler.height;
			int SpielerLinks = paramsSpieler.x;
			int SpielerRechts = paramsSpieler.x + paramsSpieler.width;
			if ((SpielerRechts >= ItemLinks && SpielerRechts <= ItemRechts && SpielerOben <= ItemOben && SpielerUnten >= ItemUnten)
					|| (SpielerRechts >= ItemLinks
							&& SpielerRechts <= ItemRechts
							&& SpielerUnten >= ItemOben && SpielerUnten <= ItemUnten)
					|| (SpielerRechts >= ItemLinks
							&& SpielerRechts <= ItemRechts
							&& SpielerOben >= ItemOben && SpielerOben <= ItemUnten)
					|| (SpielerLinks <= ItemRechts
							&& SpielerLinks >= ItemLinks && SpielerOben <= ItemOben && SpielerUnten >= ItemUnten)
					|| (SpielerLinks <= ItemRechts
							&& SpielerLinks >= ItemLinks
							&& SpielerUnten >= ItemOben && SpielerUnten <= ItemUnten)
					|| (SpielerLinks <= ItemRechts
							&& SpielerLinks >= ItemLinks
							&& SpielerOben >= ItemOben && SpielerOben <= ItemUnten)
					|| (SpielerLinks <= ItemLinks && SpielerRechts >= ItemRechts
							&& SpielerUnten >= ItemOben && SpielerUnten <= ItemUnten)
					|| (SpielerLinks <= ItemLinks && SpielerRechts >= ItemRechts
							&& SpielerOben >= ItemOben && SpielerOben <= ItemUnten)) {
				if (Item[i].getItemTyp() == "gruen") {
					if (playSound) {
						Gerauesche.play(soundIds[3], 100, 100, 1, 0, 1);
					}
					{
						int barren = 0;
						int maxLeben = 0;
						int classicPanzer = 0;
						handler.open();
						Cursor C = handler.returnWerte();
						if (C.moveToFirst()) {
							barren = C.getInt(0);
							maxLeben = C.getInt(1);
							classicPanzer = C.getInt(2);
						}
						classicPanzer++;
						C.close();
						handler.open();
						handler.insertWerte(barren, maxLeben, classicPanzer);
						handler.close();
						gameTVAnzahlPanzerCounter
								.setText(String
										.valueOf(Integer
												.parseInt((String) gameTVAnzahlPanzerCounter
														.getText()) + 1));
					}
				}

				if (Item[i].getItemTyp() == "gelb") {
					if (playSound) {
						Gerauesche.play(soundIds[2], 100, 100, 1, 0, 1);
					}

					paramsSpieler.width = SpielerStandartBreite;
					paramsSpieler.height = SpielerStandartHoehe;
					Spieler.setLayoutParams(paramsSpieler);
					Spieler.setImageResource(R.anim.anim_classic_panzergelb);
					SpielerTyp = "gelb";
					// At 1080 px with Sprungkraft 16, 0.9 gives 60 rising phases instead of 33.
					Sprunghoehenfaktor = 0.9;
					final AnimationDrawable myAnimationDrawable = (AnimationDrawable) Spieler
							.getDrawable();
					Spieler.post(new Runnable() {
						public void run() {
							myAnimationDrawable.start();
						}
					});

				}
				if (Item[i].getItemTyp() == "blau") {
					if (playSound) {
						Gerauesche.play(soundIds[2], 100, 100, 1, 0, 1);
					}

					// The tank grows upward: y moves up by one standard height as the height
					// doubles, so its bottom stays in place.
					paramsSpieler.y = paramsSpieler.y - SpielerStandartHoehe;
					paramsSpieler.width = SpielerStandartBreite * 2;
					paramsSpieler.height = SpielerStandartHoehe * 2;

					Spieler.setLayoutParams(paramsSpieler);
					Spieler.setImageDrawable(animCacheBlau);
					SpielerTyp = "blau";
					Sprunghoehenfaktor = 0.5;
					final AnimationDrawable myAnimationDrawable = (AnimationDrawable) Spieler
							.getDrawable();
					Spieler.post(new Runnable() {
						public void run() {
							myAnimationDrawable.start();
						}
					});

				}

				Item[i].setVisibility(View.INVISIBLE);
				Item[19] = Item[i];
				for (int b = i; b < AnzahlItems - 1; b++) {
					Item[b] = Item[b + 1];
				}
				Item[AnzahlItems - 1] = Item[19];
				AnzahlItems--;
				// Das Item verschwindet, sobald es den Spieler berührt

			}
		}
	}

	/**
	 * A tank more than 20 px below the screen stops the frame timer. With a shell left, the panel
	 * asks for a respawn and entscheidung is set true; with none, the run is lost and game over is
	 * shown.
	 */
	private void Runtergefallen() {
		if (paramsSpieler.y > Bildschirmhoehe + 20) {
			Bewegung.cancel();
			gameTVtapToStart.setVisibility(View.INVISIBLE);
			spielerSollSpringen = false;
			if (Integer
					.parseInt((String) gameTVAnzahlPanzerCounter.getText()) != 0) {
				entscheidung = true;
				gameTVDistanceReached.setText("Respawn? (1x Turtle shell)");
				gameBtNo.setText("No");
				gameBtNo.setEnabled(true);
				gameBtYes.setEnabled(true);
				gameTVGameOver.setVisibility(View.INVISIBLE);
				gameTVDistanceReached.setVisibility(View.VISIBLE);
				gameTVEnterName.setVisibility(View.INVISIBLE);
				gameETName.setVisibility(View.INVISIBLE);
				gameBtYes.setVisibility(View.VISIBLE);
				gameBtNo.setVisibility(View.VISIBLE);
				gameRL.bringToFront();
				gameTVDistanceReached.bringToFront();
				gameBtYes.bringToFront();
				gameBtNo.bringToFront();

			} else {
				verloren = true;
				entscheidung = false;

				blendeVerlorenEin();
			}
		}

	}

	/**
	 * Collects coins with the same eight-clause overlap test used for items. Each coin adds to the
	 * counter text, to werteBarren and, until reached, to achievement 4, and its view is hidden
	 * and moved behind the live part.
	 */
	private void MuenzenSammlen() {
		for (int i = 0; i < AnzahlMuenzen; i++) {
			AbsoluteLayout.LayoutParams paramsMuenze = (LayoutParams) Muenze[i]
					.getLayoutParams();
			int MuenzeOben = paramsMuenze.y;
			int MuenzeUnten = paramsMuenze.y + paramsMuenze.height;
			int MuenzeLinks = paramsMuenze.x;
			int MuenzeRechts = paramsMuenze.x + paramsMuenze.width;
			int SpielerOben = paramsSpieler.y;
			int SpielerUnten = paramsSpieler.y + paramsSpieler.height;
			int SpielerLinks = paramsSpieler.x;
			int SpielerRechts = paramsSpieler.x + paramsSpieler.width;
			if ((SpielerRechts >= MuenzeLinks
					&& SpielerRechts <= MuenzeRechts && SpielerOben <= MuenzeOben && SpielerUnten >= MuenzeUnten)
					|| (SpielerRechts >= MuenzeLinks
							&& SpielerRechts <= MuenzeRechts
							&& SpielerUnten >= MuenzeOben && SpielerUnten <= MuenzeUnten)
					|| (SpielerRechts >= MuenzeLinks
							&& SpielerRechts <= MuenzeRechts
							&& SpielerOben >= MuenzeOben && SpielerOben <= MuenzeUnten)
					|| (SpielerLinks <= MuenzeRechts
							&& SpielerLinks >= MuenzeLinks && SpielerOben <= MuenzeOben && SpielerUnten >= MuenzeUnten)
					|| (SpielerLinks <= MuenzeRechts
							&& SpielerLinks >= MuenzeLinks
							&& SpielerUnten >= MuenzeOben && SpielerUnten <= MuenzeUnten)
					|| (SpielerLinks <= MuenzeRechts
							&& SpielerLinks >= MuenzeLinks
							&& SpielerOben >= MuenzeOben && SpielerOben <= MuenzeUnten)
					|| (SpielerLinks <= MuenzeLinks
							&& SpielerRechts >= MuenzeRechts
							&& SpielerUnten >= MuenzeOben && SpielerUnten <= MuenzeUnten)
					|| (SpielerLinks <= MuenzeLinks
							&& SpielerRechts >= MuenzeRechts
							&& SpielerOben >= MuenzeOben && SpielerOben <= MuenzeUnten)) {
				gameTVAnzahlMuenzenCounter
						.setText(String
								.valueOf(Integer
										.parseInt((String) gameTVAnzahlMuenzenCounter
												.getText()) + 1));
				if (achie4reached == false) {
					achie4 += 1;
				}
				werteBarren += 1;
				Muenze[i].setVisibility(View.INVISIBLE);
				Muenze[49] = Muenze[i];
				for (int b = i; b < AnzahlMuenzen - 1; b++) {
					Muenze[b] = Muenze[b + 1];
				}
				Muenze[AnzahlMuenzen - 1] = Muenze[49];
				AnzahlMuenzen--;
				if (playSound) {
					Gerauesche.play(soundIds[0], 100, 100, 1, 0, 1);
				}
			}
		}
	}

	/**
	 * Blows up each intact block or item box the blue tank overlaps. It is marked destroyed, so
	 * the probes skip it, and its view is enlarged and raised for the explosion. At height 97 the
	 * view becomes round(593.9) = 594 px wide and round(989.8) = 990 px tall, with y about 445 px
	 * higher; item boxes go 1 px further up.
	 */
	private void Explosionen() {
		for (int i = 0; i < AnzahlKloetze; i++) {
			if (Box[i].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsBox = (LayoutParams) Box[i]
						.getLayoutParams();
				int BoxOben = paramsBox.y;
				int BoxUnten = paramsBox.y + paramsBox.height;
				int BoxLinks = paramsBox.x;
				int BoxRechts = paramsBox.x + paramsBox.width;
				int SpielerOben = paramsSpieler.y;
				int SpielerUnten = paramsSpieler.y + paramsSpieler.height;
				int SpielerLinks = paramsSpieler.x;
				int SpielerRechts = paramsSpieler.x + paramsSpieler.width;
				if ((SpielerRechts >= BoxLinks && SpielerRechts <= BoxRechts
						&& SpielerOben <= BoxOben && SpielerUnten >= BoxUnten)
						|| (SpielerRechts >= BoxLinks
								&& SpielerRechts <= BoxRechts
								&& SpielerUnten >= BoxOben && SpielerUnten <= BoxUnten)
						|| (SpielerRechts >= BoxLinks
								&& SpielerRechts <= BoxRechts
								&& SpielerOben >= BoxOben && SpielerOben <= BoxUnten)
						|| (SpielerLinks <= BoxRechts
								&& SpielerLinks >= BoxLinks
								&& SpielerOben <= BoxOben && SpielerUnten >= BoxUnten)
						|| (SpielerLinks <= BoxRechts
								&& SpielerLinks >= BoxLinks
								&& SpielerUnten >= BoxOben && SpielerUnten <= BoxUnten)
						|| (SpielerLinks <= BoxRechts
								&& SpielerLinks >= BoxLinks
								&& SpielerOben >= BoxOben && SpielerOben <= BoxUnten)
						|| (SpielerLinks <= BoxLinks
								&& SpielerRechts >= BoxRechts
								&& SpielerUnten >= BoxOben && SpielerUnten <= BoxUnten)
						|| (SpielerLinks <= BoxLinks
								&& SpielerRechts >= BoxRechts
								&& SpielerOben >= BoxOben && SpielerOben <= BoxUnten)) {
					Box[i].setZerstoert(true);
					paramsBox.y = (int) Math.round(paramsBox.y - 225.0
							* (paramsBox.height / 49.0));
					paramsBox.width = (int) Math.round(300.0
							* (paramsBox.height / 49.0));
					paramsBox.height = (int) Math.round(500.0
							* (paramsBox.height / 49.0));
					Box[i].setLayoutParams(paramsBox);
					Box[i].setImageResource(R.anim.anim_classic_explosionrechts);
					final AnimationDrawable myAnimationDrawable = (AnimationDrawable) Box[i]
							.getDrawable();
					if (playSound) {
						Gerauesche.play(soundIds[5], 100, 100, 1, 0, 1);
					}
					Box[i].post(new Runnable() {
						public void run() {
							myAnimationDrawable.start();
						}
					});
				}
			}
		}
		for (int i = 0; i < AnzahlItemBoxen; i++) {
			if (Itembox[i].getZerstoert() == false) {
				AbsoluteLayout.LayoutParams paramsItemBox = (LayoutParams) Itembox[i]
						.getLayoutParams();
				int ItemBoxOben = paramsItemBox.y;
				int ItemBoxUnten = paramsItemBox.y + paramsItemBox.height;
				int ItemBoxLinks = paramsItemBox.x;
				int ItemBoxRechts = paramsItemBox.x + paramsItemBox.width;
				int SpielerOben = paramsSpieler.y;
				int SpielerUnten = paramsSpieler.y + paramsSpieler.height;
				int SpielerLinks = paramsSpieler.x;
				int SpielerRechts = paramsSpieler.x + paramsSpieler.width;
				if ((SpielerRechts >= ItemBoxLinks
						&& SpielerRechts <= ItemBoxRechts
						&& SpielerOben <= ItemBoxOben && SpielerUnten >= ItemBoxUnten)
						|| (SpielerRechts >= ItemBoxLinks
								&& SpielerRechts <= ItemBoxRechts
								&& SpielerUnten >= ItemBoxOben && SpielerUnten <= ItemBoxUnten)
						|| (SpielerRechts >= ItemBoxLinks
								&& SpielerRechts <= ItemBoxRechts
								&& SpielerOben >= ItemBoxOben && SpielerOben <= ItemBoxUnten)
						|| (SpielerLinks <= ItemBoxRechts
								&& SpielerLinks >= ItemBoxLinks
								&& SpielerOben <= ItemBoxOben && SpielerUnten >= ItemBoxUnten)
						|| (SpielerLinks <= ItemBoxRechts
								&& SpielerLinks >= ItemBoxLinks
								&& SpielerUnten >= ItemBoxOben && SpielerUnten <= ItemBoxUnten)
						|| (SpielerLinks <= ItemBoxRechts
								&& SpielerLinks >= ItemBoxLinks
								&& SpielerOben >= ItemBoxOben && SpielerOben <= ItemBoxUnten)
						|| (SpielerLinks <= ItemBoxLinks
								&& SpielerRechts >= ItemBoxRechts
								&& SpielerUnten >= ItemBoxOben && SpielerUnten <= ItemBoxUnten)
						|| (SpielerLinks <= ItemBoxLinks
								&& SpielerRechts >= ItemBoxRechts
								&& SpielerOben >= ItemBoxOben && SpielerOben <= ItemBoxUnten)) {
					Itembox[i].setZerstoert(true);
					paramsItemBox.y = ((int) Math.round(paramsItemBox.y - 225
							* (paramsItemBox.height / 49.0)) - 1);
					paramsItemBox.width = (int) Math.round(300
							* (paramsItemBox.height / 49.0));
					paramsItemBox.height = (int) Math.round(500
							* (paramsItemBox.height / 49.0));
					Itembox[i].setLayoutParams(paramsItemBox);
					Itembox[i].setImageResource(R.anim.anim_classic_explosionrechts);
					final AnimationDrawable myAnimationDrawable = (AnimationDrawable) Itembox[i]
							.getDrawable();
					if (playSound) {
						Gerauesche.play(soundIds[5], 100, 100, 1, 0, 1);
					}
					Itembox[i].post(new Runnable() {
						public void run() {
							myAnimationDrawable.start();
						}
					});
				}
			}
		}
	}

	/**
	 * Shows game over: it hides the HUD, writes the distance, and reads the saved name and the
	 * rank 1 and rank 10 distances. A distance above rank 10 shows the name field, filled with the
	 * saved name, and a distance above rank 1 colours the texts. All pooled views and the tank are
	 * hidden.
	 */
	private void blendeVerlorenEin() {
		gameTVAnzahlMuenzenCounter.setVisibility(View.INVISIBLE);
		gameIVAnzahlMuenzen.setVisibility(View.INVISIBLE);
		gameTVAnzahlPanzerCounter.setVisibility(View.INVISIBLE);
		gameIVAnzahlPanzer.setVisibility(View.INVISIBLE);
		gameTVEntfernung.setVisibility(View.INVISIBLE);
		gameTVEntfernungMeter.setVisibility(View.INVISIBLE);
		gameTVLevels.setVisibility(View.INVISIBLE);
		gameBtYes.setEnabled(false);
		gameBtNo.setEnabled(true);
		gameBtNo.setText("Ok");
		gameETName.setEnabled(false);
		gameTVDistanceReached.setText("Distance reached: "
				+ (int) Math.round(Distanz) + "m");
		gameTVGameOver.setVisibility(View.VISIBLE);
		gameTVDistanceReached.setVisibility(View.VISIBLE);
		gameTVEnterName.setVisibility(View.INVISIBLE);
		gameETName.setVisibility(View.INVISIBLE);
		gameBtYes.setVisibility(View.INVISIBLE);
		gameBtNo.setVisibility(View.VISIBLE);
		gameRL.bringToFront();
		gameTVGameOver.bringToFront();
		gameTVDistanceReached.bringToFront();
		gameBtNo.bringToFront();
		// Highscore checken
		int schlechstesterHighscore = 0;
		int besterHighscore = 0;
		String alterName = "";
		handler.open();
		Cursor C = handler.returnEinstellungen();
		if (C.moveToFirst()) {
			alterName = C.getString(2);
		}
		C.close();
		C = handler.returnClassicHighscore(1);
		if (C.moveToFirst()) {
			besterHighscore = C.getInt(2);
		}
		C.close();
		C = handler.returnClassicHighscore(10);
		if (C.moveToFirst()) {
			schlechstesterHighscore = C.getInt(2);
		}
		C.close();
		handler.close();

		// A missing rank 10 row leaves 0, so any run whose rounded distance is at least 1 offers
		// name entry.
		if ((int) Math.round(Distanz) > schlechstesterHighscore) {
			gameTVEnterName.setVisibility(View.VISIBLE);
			gameETName.setText(alterName);
			gameETName.setVisibility(View.VISIBLE);
			gameETName.setEnabled(true);
			gameTVEnterName.bringToFront();
			gameETName.bringToFront();
		}
		if ((int) Math.round(Distanz) > besterHighscore) {
			gameTVGameOver.setTextColor(0xFFFE6E59);
			gameTVDistanceReached.setText("New Highscore!!!: "
					+ String.valueOf((int) Math.round(Distanz) + "m"));
			gameTVDistanceReached.setTextColor(0xFFFE6E59);
			gameTVEnterName.setTextColor(0xFFFE6E59);
			gameETName.setTextColor(0xFFFE6E59);
		}
		for (int i = 0; i < AnzahlMuenzen; i++) {
			Muenze[i].setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < AnzahlKloetze; i++) {
			Box[i].setVisibility(View.INVISIBLE);
		}
		for (int a = 0; a < AnzahlLand; a++) {
			Land[a].setVisibility(View.INVISIBLE);
		}
		for (int a = 0; a < AnzahlItems; a++) {
			Item[a].setVisibility(View.INVISIBLE);
		}
		for (int a = 0; a < AnzahlItemBoxen; a++) {
			Itembox[a].setVisibility(View.INVISIBLE);
		}
		for (int a = 0; a < AnzahlRutschGegner; a++) {
			RutschGegner[a].setVisibility(View.INVISIBLE);
		}
		Spieler.setVisibility(View.INVISIBLE);
		gameLevelSchild.setVisibility(View.INVISIBLE);
	}

	/**
	 * Creates the tank view after the pools so it is added on top, and loads each drawable once
	 * for reuse.
	 */
	private void Cache() {
		Spieler = new ImageView(this);
		gameLayout.addView(Spieler);
		animCacheGruen = getResources()
				.getDrawable(R.anim.anim_classic_panzergruen);
		animCacheGelb = getResources()
				.getDrawable(R.anim.anim_classic_panzergelb);
		animCacheBlau = getResources()
				.getDrawable(R.anim.anim_classic_panzerblau);
		animCacheKiller = getResources()
				.getDrawable(R.anim.anim_classic_killerpanzer);
		animCacheExplosion = getResources()
				.getDrawable(R.anim.anim_classic_explosionrechts);
		cacheKlotz = getResources().getDrawable(
				R.drawable.classic_klotzbild);
		cacheItemBox = getResources().getDrawable(
				R.drawable.classic_itembox);
		cacheItemBoxLeer = getResources().getDrawable(
				R.drawable.classic_itemboxleer);
		cacheLandLinks = getResources().getDrawable(
				R.drawable.classic_landlinks);
		cacheLandMitte = getResources().getDrawable(
				R.drawable.classic_landmitte);
		cacheLandRechts = getResources().getDrawable(
				R.drawable.classic_landrechts);
		cacheBarren = getResources().getDrawable(
				R.drawable.classic_barren);
		cachePanzerGruen = getResources().getDrawable(
				R.drawable.classic_panzer_gruen_0001);
		cachePanzerBlau = getResources().getDrawable(
				R.drawable.classic_panzer_blau_0001);
		cachePanzerGelb = getResources().getDrawable(
				R.drawable.classic_panzer_gelb_0001);
		cachePanzerSchwarz = getResources().getDrawable(
				R.drawable.classic_panzerschwarzbild);
	}

	/**
	 * Yes spends one shell to respawn. No either leads from game over to saving and the menu or,
	 * when it declines a respawn, turns the panel into game over.
	 */
	@Override
	public void onClick(View v) {
		int maxLeben = 0;
		int barren = 0;
		
		switch (v.getId()) {
		case R.id.gameClassic_ButtonYes: {
			gameTVDistanceReached.setText("Distance reached: ");
			gameBtNo.setText("Ok");
			gameBtYes.setEnabled(false);
			gameBtNo.setEnabled(false);
			gameETName.setEnabled(false);
			gameTVGameOver.setVisibility(View.INVISIBLE);
			gameTVDistanceReached.setVisibility(View.INVISIBLE);
			gameTVEnterName.setVisibility(View.INVISIBLE);
			gameETName.setVisibility(View.INVISIBLE);
			gameBtYes.setVisibility(View.INVISIBLE);
			gameBtNo.setVisibility(View.INVISIBLE);
			// The shell is taken from the counter text and from column 2 of the stored values.
			gameTVAnzahlPanzerCounter
					.setText(String
							.valueOf(Integer
									.parseInt((String) gameTVAnzahlPanzerCounter
											.getText()) - 1));
			int classicPanzer = 0;
			handler.open();
			C = handler.returnWerte();
			if (C.moveToFirst()) {
				barren = C.getInt(0);
				maxLeben = C.getInt(1);
				classicPanzer = C.getInt(2);
			}
			classicPanzer--;
			C.close();
			handler.open();
			handler.insertWerte(barren, maxLeben, classicPanzer);
			handler.close();
			// A new Timer replaces the cancelled one.
			Bewegung = new Timer();
			Bewegung.schedule(new TimerTask() {
				public void run() {
					TimerMethod();
				}
			}, 0, FramesMs);
			SpielerTyp = "gruen";
			BlauerPanzerZeit = 0;
			Spieler.setImageResource(R.anim.anim_classic_panzergruen);
			Sprunghoehenfaktor = 0.5;

			paramsSpieler.width = SpielerStandartBreite;
			paramsSpieler.height = SpielerStandartHoehe;
			SpielerTot = false;
			// The tank respawns green at 10% of the screen height, at the same scroll position,
			// and falls in from there.
			paramsSpieler.y = ((int) Math.round(0.1 * Bildschirmhoehe));
			Spieler.setLayoutParams(paramsSpieler);
			final AnimationDrawable myAnimationDrawable = (AnimationDrawable) Spieler
					.getDrawable();
			Spieler.post(new Runnable() {
				public void run() {
					myAnimationDrawable.start();
				}
			});
			break;
		}
		case R.id.gameClassic_ButtonNo:
			if (entscheidung == false) {
				// An empty name skips saving the highscore and the name, but achievements and
				// coins are still stored.
				if (gameETName.getText().toString().length() > 0) {
					int Highscore1Entfernung = 0;
					int Highscore2Entfernung = 0;
					int Highscore3Entfernung = 0;
					int Highscore4Entfernung = 0;
					int Highscore5Entfernung = 0;
					int Highscore6Entfernung = 0;
					int Highscore7Entfernung = 0;
					int Highscore8Entfernung = 0;
					int Highscore9Entfernung = 0;
					int Highscore10Entfernung = 0;
					handler.open();
					C = handler.returnClassicHighscore(1);
					if (C.moveToFirst()) {
						Highscore1Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(2);
					if (C.moveToFirst()) {
						Highscore2Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(3);
					if (C.moveToFirst()) {
						Highscore3Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(4);
					if (C.moveToFirst()) {
						Highscore4Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(5);
					if (C.moveToFirst()) {
						Highscore5Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(6);
					if (C.moveToFirst()) {
						Highscore6Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(7);
					if (C.moveToFirst()) {
						Highscore7Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(8);
					if (C.moveToFirst()) {
						Highscore8Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(9);
					if (C.moveToFirst()) {
						Highscore9Entfernung = C.getInt(2);
					}
					C.close();
					C = handler.returnClassicHighscore(10);
					if (C.moveToFirst()) {
						Highscore10Entfernung = C.getInt(2);
					}
					C.close();
					boolean sound = true;
					C = handler.returnEinstellungen();
					if (C.moveToFirst()) {
						sound = Boolean.parseBoolean(C.getString(1));
					}
					C.close();
					// The entered name is stored in the settings row, so blendeVerlorenEin offers
					// it next time; the sound flag read just before is written back.
					handler.insertEinstellung(false, sound, gameETName.getText()
							.toString());
					handler.close();
					int Entfernung = (int) Math.round(Distanz);
					handler.open();
					// The score goes to the first rank whose stored distance it beats, and a tie
					// does not win. With ranks 120, 90 and 60, a run of 90 is written as rank 3.
					if (Entfernung > Highscore1Entfernung) {
						handler.insertClassicHighscore(1, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore2Entfernung) {
						handler.insertClassicHighscore(2, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore3Entfernung) {
						handler.insertClassicHighscore(3, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore4Entfernung) {
						handler.insertClassicHighscore(4, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore5Entfernung) {
						handler.insertClassicHighscore(5, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore6Entfernung) {
						handler.insertClassicHighscore(6, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore7Entfernung) {
						handler.insertClassicHighscore(7, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore8Entfernung) {
						handler.insertClassicHighscore(8, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore9Entfernung) {
						handler.insertClassicHighscore(9, gameETName.getText()
								.toString(), Entfernung);
					} else if (Entfernung > Highscore10Entfernung) {
						handler.insertClassicHighscore(10, gameETName.getText()
								.toString(), Entfernung);
					}
					handler.close();
				}
				// Each run ended here counts toward achievement 1 until that is reached.
				if (achie1reached == false) {
					achie1 += 1;
				}
				if (achie1 >= 10) {
					achie1reached = true;
				}
				if (Distanz >= 250) {
					achie2reached = true;
				}
				if (achie3 >= 1000) {
					achie3reached = true;
				}
				if (achie4 >= 10000) {
					achie4reached = true;
				}
				// Achievements
				handler.open();
				String name = "";
				String beschreibung = "";
				C = handler.returnAchievement(1);
				if (C.moveToFirst()) {
					name = C.getString(1);
					beschreibung = C.getString(2);
				}
				C.close();
				handler.insertAchievements(1, name, beschreibung,
						achie1reached, achie1);
				C = handler.returnAchievement(2);
				if (C.moveToFirst()) {
					name = C.getString(1);
					beschreibung = C.getString(2);
				}
				C.close();
				handler.insertAchievements(2, name, beschreibung,
						achie2reached, 0);
				C = handler.returnAchievement(3);
				if (C.moveToFirst()) {
					name = C.getString(1);
					beschreibung = C.getString(2);
				}
				C.close();
				handler.insertAchievements(3, name, beschreibung,
						achie3reached, achie3);
				C = handler.returnAchievement(4);
				if (C.moveToFirst()) {
					name = C.getString(1);
					beschreibung = C.getString(2);
				}
				C.close();
				handler.insertAchievements(4, name, beschreibung,
						achie4reached, achie4);// Achievement bis hier
				handler.close();
				maxLeben = 0;
				int classicPanzer = 0;
				handler.open();
				C = handler.returnWerte();
				if (C.moveToFirst()) {
					maxLeben = C.getInt(1);
					classicPanzer = C.getInt(2);
				}
				C.close();
				// The coin total comes from werteBarren, while max lives and shells keep their
				// stored values.
				handler.insertWerte(werteBarren, maxLeben, classicPanzer);
				handler.close();
				Intent menueIntent = new Intent(SpielClassic.this,
						ActivityLoader.class);
				Bundle c = new Bundle();
				c.putString("activity", "Menue");
				c.putInt("startParam", 2);
				c.putInt("width", Bildschirmbreite);
				c.putInt("height", Bildschirmhoehe);
				menueIntent.putExtras(c);
				startActivity(menueIntent);
				finish();
			} else {
					// Declining the respawn ends the run; the next No press sees entscheidung
					// false and takes the saving path.
					verloren = true;
					entscheidung = false;
					blendeVerlorenEin();
				
			}
			break;
		default:
			break;
		}

	}
}
