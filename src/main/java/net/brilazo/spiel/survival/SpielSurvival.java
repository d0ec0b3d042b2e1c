/*
 * Runs one survival game session on screen. It binds the layout's views, caches every sprite frame
 * and a fixed pool of ImageViews, then on the first window focus creates a SimulationSurvival
 * sized to the play area and starts two self-rescheduling ticks on the main thread. The simulation
 * tick advances the model by the real elapsed time and copies lives, bars and distance into the
 * info bar. The render tick empties the world layout and re-adds pooled views placed from the
 * simulation's render caches. Both ticks do work only while simLaeuft is true: a tap on the play
 * area sets it, and Back, Home, pause, game over and the end buttons clear it.
 */
package net.brilazo.spiel.survival;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.brilazo.R;
import net.brilazo.spiel.survival.elemente.Item;
import net.brilazo.spiel.survival.elemente.Land;
import net.brilazo.spiel.survival.elemente.Spieler;
import net.brilazo.util.ActivityLoader;

/**
 * Acts as the click listener for every button and the touch listener for the play area, so all
 * input arrives here on the main thread. That is the same thread as both ticks, so input callbacks
 * and ticks never overlap.
 */
public class SpielSurvival extends Activity implements OnClickListener, OnTouchListener {

	/**
	 * Stays null until the first window focus. Both ticks, the first render and every later use of
	 * it are scheduled only after it has been assigned.
	 */
	private SimulationSurvival dieSimulation;
	
	private RelativeLayout gameIntroductionLayout;
	private LinearLayout gameTotLayout;
	/**
	 * gameWeltLayout is sized to the simulation's world and shifted inside gameSpielLayout by
	 * margins. Child margins can therefore use world coordinates directly.
	 */
	private FrameLayout gameSpielLayout, gameWeltLayout;
	
	private TextView gameIntroductionTvUeberschrift, gameIntroductionTv1, gameIntroductionTv2, gameIntroductionTv3, gameIntroductionTv4,
			gameIntroductionTv5, gameTvTapToStart, gameInfoleisteTvEntfernung, gameInfoleisteTvEntfernungMeter,
			gameInfoleisteTvBarrenAnzahl, gameInfoleisteTvLebenAnzahl, gameTotTvGameOver, gameTotTvDistanceReached;
	private Button gameIntroductionBtOK, gameTotBtRestart, gameTotBtMenu;	
	
	/**
	 * Both handlers are created on the first focus. Until then they are null, which onDestroy
	 * checks before removing callbacks.
	 */
	private Handler simHandler, renderHandler;

	/**
	 * Cleared when the introduction's OK button is pressed.
	 */
	private boolean speicherErsterStart = true;
	private boolean speicherSound = true;
	/**
	 * Focus changes many times, for example when the Back dialog opens and closes. This flag
	 * limits setup to the first focus, so the simulation is not recreated and no second pair of
	 * ticks is started.
	 */
	private boolean ersterWindowFocus = true;
	/**
	 * The single gate for both ticks, the A and B buttons and resuming. While it is false the
	 * ticks still repost themselves but do nothing.
	 */
	private boolean simLaeuft = false;
	/**
	 * Target rate in frames per second, turned into a delay by integer division. 1000 / 100 gives
	 * 10 ms per simulation tick.
	 */
	private int maxSimFPS = 100;
	/**
	 * 1000 / 60 truncates to 16 ms, so rendering aims at about 62 frames per second rather than
	 * exactly 60.
	 */
	private int maxRenderFPS = 60;
	/**
	 * A System.nanoTime reading stored as a double. It is reset wherever play starts or resumes,
	 * so the time spent paused is never fed to the simulation as one large delta.
	 */
	private double lastSimUpdateStart = 0;
	
	/**
	 * The four counters mirror the values last written to the info bar. The simulation tick calls
	 * setText only when the simulation's value differs from the mirror.
	 */
	private int entfernungCounter = 0;
	private int barrenCounterGesamt = 0;
	private int lebenCounter = 0;
	private int maxLebenCounter = 0;

	/**
	 * Each pool has a fixed size, which caps how many objects of that kind one frame can show. A
	 * pooled view is VISIBLE exactly while it is attached to gameWeltLayout, and render and
	 * removeAllViews rely on that.
	 */
	private ImageView IVSpieler, IVVerfolgerGegner;
	private ImageView[] IVArrayBarren = new ImageView[20];
	private ImageView[] IVArrayEntfernungsZiel = new ImageView[3];
	private ImageView[] IVArrayItem = new ImageView[5];
	private ImageView[] IVArrayItembox = new ImageView[5];
	private ImageView[] IVArrayKlotz = new ImageView[50];
	private ImageView[] IVArrayLand = new ImageView[50];
	private ImageView[] IVArrayRutschGegner = new ImageView[5];
	private ImageView[] IVArraySprungGegner = new ImageView[5];
	private ImageView[] IVArrayWolken = new ImageView[30];
	
	private Drawable drawableCacheWolke, drawableCacheKlotz;
	/**
	 * Slot order matches the meter values checked in render: 10, 25, 50, 75, 100, 150, 225, 300,
	 * 400 and 500 map to slots 0 to 9.
	 */
	private Drawable[] drawableArrayCacheEntfernungsZiel = new Drawable[10];
	/**
	 * Frame caches are filled with frame n at index n - 1, because the simulation's animframe
	 * values start at 1.
	 */
	private Drawable[] drawableArrayCachePanzerGruen = new Drawable[50];
	private Drawable[] drawableArrayCachePanzerGelb = new Drawable[50];
	private Drawable[] drawableArrayCachePanzerBlau = new Drawable[50];
	private Drawable[] drawableArrayCachePanzerRot = new Drawable[50];
	private Drawable[] drawableArrayCachePanzerOrange = new Drawable[50];
	private Drawable[] drawableArrayCacheBarren = new Drawable[125];
	private Drawable[] drawableArrayCacheKlotzExplosion = new Drawable[25];
	private Drawable[] drawableArrayCacheItembox = new Drawable[2];
	private Drawable[] drawableArrayCacheLand = new Drawable[3];
	private Drawable[] drawableArrayCacheRutschGegner = new Drawable[50];
	private Drawable[] drawableArrayCacheSprungGegner = new Drawable[50];
	private Drawable[] drawableArrayCacheVerfolgerGegner = new Drawable[1];
	
	/**
	 * Views are bound before gameSetup and load run, because both use these fields.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		System.gc();
		setContentView(R.layout.gamesurvival);

		// Screen optionen
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// All lookups rely on the generic findViewById, so the assigned field type must match the
		// view in gamesurvival or a ClassCastException is thrown here.
		gameIntroductionLayout = findViewById(R.id.game_Introduction);
		gameIntroductionTvUeberschrift = findViewById(R.id.gameSurvivalIntroductionTvUeberschrit);
		gameIntroductionTv1 = findViewById(R.id.game_IntroductionTvZeile1);
		gameIntroductionTv2 = findViewById(R.id.game_IntroductionTvZeile2);
		gameIntroductionTv3 = findViewById(R.id.game_SurvivalIntroductionTvZeile3);
		gameIntroductionTv4 = findViewById(R.id.game_IntroductionTvZeile4);
		gameIntroductionTv5 = findViewById(R.id.game_IntroductionTvZeile5);
		gameIntroductionBtOK = findViewById(R.id.game_IntroductionBtOk);
		
		gameSpielLayout = findViewById(R.id.game_SpielLayout);
		gameWeltLayout = findViewById(R.id.game_WeltLayout);
		gameTvTapToStart = findViewById(R.id.game_TapToStart);
		
		gameInfoleisteTvEntfernung = findViewById(R.id.game_InfoleisteTvEntfernung);
		gameInfoleisteTvEntfernungMeter = findViewById(R.id.game_InfoleisteTvEntfernungMeter);
		gameInfoleisteTvBarrenAnzahl = findViewById(R.id.game_InfoleisteTvBarrenAnzahl);
		gameInfoleisteTvLebenAnzahl = findViewById(R.id.gameSurvival_TvLebenAnzahl);
		
		gameTotTvGameOver = findViewById(R.id.game_TotTvGameOver);
		gameTotTvDistanceReached = findViewById(R.id.game_TotTvDistanceReached);
		gameTotLayout = findViewById(R.id.game_TotLayout);
		gameTotBtRestart = findViewById(R.id.game_TotBtRestart);
		gameTotBtMenu = findViewById(R.id.game_TotBtMenu);
		
		// Sets fonts and registers listeners. It needs every view field above to be non-null.
		gameSetup();
		
		// Fills the drawable caches and view pools so they exist before the first focus arrives.
		load();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// By the first focus the layout has been measured, so gameSpielLayout.getWidth and
		// getHeight give real sizes instead of 0.
		if (ersterWindowFocus) {
			ersterWindowFocus = false;
			
			// Rebuilds every cache and pool with new objects, replacing those from onCreate. None
			// of the earlier pooled views were ever attached, so nothing has to be removed first.
			load();
			
			// The simulation gets the play area's pixel size and this activity.
			dieSimulation = new SimulationSurvival(gameSpielLayout.getWidth(), gameSpielLayout.getHeight(), this);
			
			// Sizes the world layout to the simulation's world. Fractions are truncated by the int
			// casts.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gameWeltLayout.getLayoutParams();
			params.height = (int) dieSimulation.dieWelt.weltHoehe;
			params.width = (int) dieSimulation.dieWelt.weltBreite;
			gameWeltLayout.setLayoutParams(params);
			
			// Game Handler starten
			lastSimUpdateStart = System.nanoTime();
			// A Handler created without a Looper binds to the current thread's looper, which is
			// the main thread here. Both ticks therefore run on the UI thread.
			simHandler = new Handler();
			// The first run comes after 10 ms. After that each run picks its own delay.
			simHandler.postDelayed(simThread, 1000 / maxSimFPS);

			renderHandler = new Handler();
			// The render tick starts after 16 ms. It draws nothing until simLaeuft becomes true.
			renderHandler.postDelayed(renderThread, 1000 / maxRenderFPS);

			// erster Simulationsschritt
			dieSimulation.update(0);
			// update(0) fills the render caches without moving time forward, so this draw shows
			// the starting scene behind the tap-to-start text. The render tick skips drawing until
			// play starts, so this is the only frame before the first tap.
			render();
		}
	}

	@Override
	protected void onPause() {
		// lastSimUpdateStart is not reset here. onTouch resets it when play resumes, so the paused
		// time is not counted into the next delta.
		super.onPause();
		// Leaving the game (Home included) pauses it as Back does; a tap on the play area goes on.
		simLaeuft = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A finished game stops its ticks; they exist once the first focus has started them.
		if (simHandler != null) {
			// Each run reposts itself. Without removal the runnables would keep firing after the
			// activity is gone and would keep touching its views.
			simHandler.removeCallbacks(simThread);
			renderHandler.removeCallbacks(renderThread);
		}
	}

	/**
	 * Simulation tick on the UI thread. Each run reschedules itself, so it keeps firing while
	 * paused and only does work while simLaeuft is true, until onDestroy removes it.
	 */
	Runnable simThread = new Runnable() {

		// Times its own work so the following post keeps the start-to-start interval near 10 ms.
		public void run() {
			// Start of this run in nanoseconds, used only for the execution time measured after
			// the work.
			double zeit = System.nanoTime();
			
			double delta;

			// While paused or after game over the tick still reposts itself but leaves the model
			// and the info bar alone.
			if (simLaeuft) {
				// Converts elapsed nanoseconds to seconds. For example, 10,000,000 ns since the
				// last update gives a delta of 0.01.
				delta = (System.nanoTime() - lastSimUpdateStart) / 1000000000f;
				// Read again right after computing delta. The time the update takes therefore
				// counts toward the next delta rather than this one.
				lastSimUpdateStart = System.nanoTime();
				// The simulation advances by real elapsed time, so a late tick gives a larger step
				// instead of a slower game.
				dieSimulation.update((float) delta);
				
				// The text is rebuilt when either current or maximum lives change, so raising only
				// the maximum also updates it.
				if (dieSimulation.dieWelt.derSpieler.leben != lebenCounter || dieSimulation.dieWelt.derSpieler.maxLeben != maxLebenCounter) {
					lebenCounter = dieSimulation.dieWelt.derSpieler.leben;
					maxLebenCounter = dieSimulation.dieWelt.derSpieler.maxLeben;
					
					// Shown as current over maximum, for example "2/3".
					gameInfoleisteTvLebenAnzahl.setText((String.valueOf(lebenCounter)) + "/" + String.valueOf(dieSimulation.dieWelt.derSpieler.maxLeben));
				}
				
				// The mirror moves one step per tick while the text always shows the simulation's
				// value. If barrenCounter jumps from 4 to 6, the text reads "6" on the next two
				// ticks until the mirror reaches 6.
				if (dieSimulation.barrenCounter != barrenCounterGesamt) {
					barrenCounterGesamt++;
					gameInfoleisteTvBarrenAnzahl.setText(String.valueOf(dieSimulation.barrenCounter));
				}
				
				// Distance is only ever raised, so a smaller simulation value leaves the displayed
				// meters unchanged.
				if (dieSimulation.entfernungCounter > entfernungCounter) {
					entfernungCounter = dieSimulation.entfernungCounter;
					gameInfoleisteTvEntfernungMeter.setText(String.valueOf(entfernungCounter)+"m");
				}
				
				// Once the player's render copy is no longer active, the session stops and the
				// game-over layout appears. No further updates run after that.
				if (!dieSimulation.renderCacheSpieler.istAktiv) {
					simLaeuft = false;
					gameTotLayout.setVisibility(View.VISIBLE);
				}
			}
			
			// Nanoseconds to milliseconds, truncated. For example, 3,400,000 ns gives 3 ms.
			int ausfuehrungsDauerMs = (int) ((System.nanoTime() - zeit) * 1E-6);
			// Subtracts the time already spent from the frame budget. Work of 3 ms gives a 7 ms
			// delay; work of 12 ms gives -2.
			int zusatzZeitverzoegerungMs = (1000 / maxSimFPS) - ausfuehrungsDauerMs;
					
			// A budget that is used up or overrun still waits 1 ms, so the tick never reposts with
			// zero or a negative delay.
			if(zusatzZeitverzoegerungMs < 1) {
				zusatzZeitverzoegerungMs = 1;
			}

			// Reposting keeps the loop alive until onDestroy removes it.
			simHandler.postDelayed(simThread, zusatzZeitverzoegerungMs);
		}
	};

	Runnable renderThread = new Runnable() {

		public void run() {
			double zeit = System.nanoTime();
			
			// Drawing happens only during play. The first frame is drawn once by the first-focus
			// setup.
			if (simLaeuft) {
				render();
			}
			
			int ausfuehrungsDauerMs = (int) ((System.nanoTime() - zeit) * 1E-6);
			// The same budget scheme as the simulation tick with 16 ms. For example, 5 ms of
			// rendering leaves an 11 ms delay.
			int zusatzZeitverzoegerungMs = (1000 / maxRenderFPS) - ausfuehrungsDauerMs;
					
			if(zusatzZeitverzoegerungMs < 1) {
				zusatzZeitverzoegerungMs = 1;
			}
			renderHandler.postDelayed(renderThread, zusatzZeitverzoegerungMs);
		}
	};
	
	/**
	 * Loads numbered frames by building resource names at run time and creates every pooled view
	 * hidden, meaning free. Frame numbers are padded to four digits before the lookup.
	 */
	private void load() {
		
		// The player and the chaser each use a single view instead of a pool.
		IVSpieler = new ImageView(SpielSurvival.this);
		
		String ressourceZahl;
		// Tank frames 1 to 50 are loaded into five parallel colour arrays at the same index.
		// Player and item sprites share these arrays.
		for (int i = 1; i <= 50; i++) {
			ressourceZahl = "";
			
			// Exactly one branch matches for any i up to 9999, padding to four digits. For
			// example, 7 becomes "0007", 42 becomes "0042" and 125 becomes "0125".
			if (String.valueOf(i).length() == 1)
				ressourceZahl = "000" + i;
			if (String.valueOf(i).length() == 2)
				ressourceZahl = "00" + i;
			if (String.valueOf(i).length() == 3)
				ressourceZahl = "0" + i;
			if (String.valueOf(i).length() == 4)
				ressourceZahl = "" + i;
			
			// getIdentifier returns 0 for a name that does not exist, and getDrawable then throws
			// Resources.NotFoundException. Every frame name in the range must therefore exist as a
			// drawable.
			drawableArrayCachePanzerGruen[i - 1] = getResources().getDrawable(getResources().getIdentifier("panzer_gruen_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
			drawableArrayCachePanzerGelb[i - 1] = getResources().getDrawable(getResources().getIdentifier("panzer_gelb_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
			drawableArrayCachePanzerBlau[i - 1] = getResources().getDrawable(getResources().getIdentifier("panzer_blau_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
			drawableArrayCachePanzerRot[i - 1] = getResources().getDrawable(getResources().getIdentifier("panzer_rot_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
			drawableArrayCachePanzerOrange[i - 1] = getResources().getDrawable(getResources().getIdentifier("panzer_orange_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
		}
		
		// The chaser has a single static frame, kept in a one-slot array.
		IVVerfolgerGegner = new ImageView(SpielSurvival.this);
		drawableArrayCacheVerfolgerGegner[0] = getResources().getDrawable(R.drawable.gegner_verfolger);
		
		// Bars animate over 125 frames, so a bar's animframe must stay within 1 to 125.
		for (int i = 1; i <= 125; i++) {
			ressourceZahl = "";
			
			if (String.valueOf(i).length() == 1)
				ressourceZahl = "000" + i;
			if (String.valueOf(i).length() == 2)
				ressourceZahl = "00" + i;
			if (String.valueOf(i).length() == 3)
				ressourceZahl = "0" + i;
			if (String.valueOf(i).length() == 4)
				ressourceZahl = "" + i;
			
			drawableArrayCacheBarren[i - 1] = getResources().getDrawable(getResources().getIdentifier("barren_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
		}
		
		// Twenty bar views means at most twenty uncollected bars can be drawn in one frame.
		for (int i = 0; i < IVArrayBarren.length; i++) {
			IVArrayBarren[i] = new ImageView(SpielSurvival.this);
			IVArrayBarren[i].setVisibility(View.INVISIBLE);
			IVArrayBarren[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		// The ten distance markers are separate images, not a numbered sequence, so they are
		// listed one by one.
		drawableArrayCacheEntfernungsZiel[0] = getResources().getDrawable(R.drawable.entfernungsziel10m);
		drawableArrayCacheEntfernungsZiel[1] = getResources().getDrawable(R.drawable.entfernungsziel25m);
		drawableArrayCacheEntfernungsZiel[2] = getResources().getDrawable(R.drawable.entfernungsziel50m);
		drawableArrayCacheEntfernungsZiel[3] = getResources().getDrawable(R.drawable.entfernungsziel75m);
		drawableArrayCacheEntfernungsZiel[4] = getResources().getDrawable(R.drawable.entfernungsziel100m);
		drawableArrayCacheEntfernungsZiel[5] = getResources().getDrawable(R.drawable.entfernungsziel150m);
		drawableArrayCacheEntfernungsZiel[6] = getResources().getDrawable(R.drawable.entfernungsziel225m);
		drawableArrayCacheEntfernungsZiel[7] = getResources().getDrawable(R.drawable.entfernungsziel300m);
		drawableArrayCacheEntfernungsZiel[8] = getResources().getDrawable(R.drawable.entfernungsziel400m);
		drawableArrayCacheEntfernungsZiel[9] = getResources().getDrawable(R.drawable.entfernungsziel500m);
		
		// Only three distance-marker views exist, so at most three markers can be drawn at once.
		for (int i = 0; i < IVArrayEntfernungsZiel.length; i++) {
			IVArrayEntfernungsZiel[i] = new ImageView(SpielSurvival.this);
			IVArrayEntfernungsZiel[i].setVisibility(View.INVISIBLE);
			IVArrayEntfernungsZiel[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		for (int i = 0; i < IVArrayItem.length; i++) {
			IVArrayItem[i] = new ImageView(SpielSurvival.this);
			IVArrayItem[i].setVisibility(View.INVISIBLE);
			IVArrayItem[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		// Slot 0 is the normal box and slot 1 the box marked empty. render chooses between them by
		// istLeer.
		drawableArrayCacheItembox[0] = getResources().getDrawable(R.drawable.itembox);
		drawableArrayCacheItembox[1] = getResources().getDrawable(R.drawable.itemboxleer);

		for (int i = 0; i < IVArrayItembox.length; i++) {
			IVArrayItembox[i] = new ImageView(SpielSurvival.this);
			IVArrayItembox[i].setVisibility(View.INVISIBLE);
			IVArrayItembox[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		// The intact block image is a single drawable. Its explosion has 25 frames that render
		// also reuses for destroyed item boxes.
		drawableCacheKlotz = getResources().getDrawable(R.drawable.klotzbild);
		for (int i = 1; i <= 25; i++) {
			ressourceZahl = "";
			
			if (String.valueOf(i).length() == 1)
				ressourceZahl = "000" + i;
			if (String.valueOf(i).length() == 2)
				ressourceZahl = "00" + i;
			if (String.valueOf(i).length() == 3)
				ressourceZahl = "0" + i;
			if (String.valueOf(i).length() == 4)
				ressourceZahl = "" + i;
			
			drawableArrayCacheKlotzExplosion[i-1] = getResources().getDrawable(getResources().getIdentifier("klotz_explosion_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
		}

		for (int i = 0; i < IVArrayKlotz.length; i++) {
			IVArrayKlotz[i] = new ImageView(SpielSurvival.this);
			IVArrayKlotz[i].setVisibility(View.INVISIBLE);
			IVArrayKlotz[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		// Three tiles for the left edge, middle and right edge of a land piece, chosen by its
		// LandTyp in render.
		drawableArrayCacheLand[0] = getResources().getDrawable(R.drawable.landlinks);
		drawableArrayCacheLand[1] = getResources().getDrawable(R.drawable.landmitte);
		drawableArrayCacheLand[2] = getResources().getDrawable(R.drawable.landrechts);

		for (int i = 0; i < IVArrayLand.length; i++) {
			IVArrayLand[i] = new ImageView(SpielSurvival.this);
			IVArrayLand[i].setVisibility(View.INVISIBLE);
			IVArrayLand[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		// Sliding enemies use 50 frames with the same naming and padding scheme.
		for (int i = 1; i <= 50; i++) {
			ressourceZahl = "";
			
			if (String.valueOf(i).length() == 1)
				ressourceZahl = "000" + i;
			if (String.valueOf(i).length() == 2)
				ressourceZahl = "00" + i;
			if (String.valueOf(i).length() == 3)
				ressourceZahl = "0" + i;
			if (String.valueOf(i).length() == 4)
				ressourceZahl = "" + i;
			
			drawableArrayCacheRutschGegner[i - 1] = getResources().getDrawable(getResources().getIdentifier("gegner_rutschgegner_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
		}
		
		for (int i = 0; i < IVArrayRutschGegner.length; i++) {
			IVArrayRutschGegner[i] = new ImageView(SpielSurvival.this);
			IVArrayRutschGegner[i].setVisibility(View.INVISIBLE);
			IVArrayRutschGegner[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		// Jumping enemies use 50 frames as well, loaded the same way.
		for (int i = 1; i <= 50; i++) {
			ressourceZahl = "";
			
			if (String.valueOf(i).length() == 1)
				ressourceZahl = "000" + i;
			if (String.valueOf(i).length() == 2)
				ressourceZahl = "00" + i;
			if (String.valueOf(i).length() == 3)
				ressourceZahl = "0" + i;
			if (String.valueOf(i).length() == 4)
				ressourceZahl = "" + i;
			
			drawableArrayCacheSprungGegner[i - 1] = getResources().getDrawable(getResources().getIdentifier("gegner_sprunggegner_"+ressourceZahl, "drawable" , getApplicationContext().getPackageName()));
		}
		
		for (int i = 0; i < IVArraySprungGegner.length; i++) {
			IVArraySprungGegner[i] = new ImageView(SpielSurvival.this);
			IVArraySprungGegner[i].setVisibility(View.INVISIBLE);
			IVArraySprungGegner[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		// Every cloud shares one drawable and differs only in size and position.
		drawableCacheWolke = getResources().getDrawable(R.drawable.wolke);

		for (int i = 0; i < IVArrayWolken.length; i++) {
			IVArrayWolken[i] = new ImageView(SpielSurvival.this);
			IVArrayWolken[i].setVisibility(View.INVISIBLE);
			IVArrayWolken[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
	}
	
	/**
	 * Rebuilds the whole scene each frame. All pooled views are detached, then one is attached per
	 * object in the render caches. Children are added in this order, so later kinds are drawn on
	 * top: bars, markers, items, boxes, blocks, land, enemies, chaser, clouds and finally the
	 * player.
	 */
	private void render() {
		// Alles entfernen und alles wieder hinzufuegen
		removeAllViews();

		// Relativen Spielhintergrund verschieben und Breite anpassen
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gameWeltLayout.getLayoutParams();
		// The world is shifted rather than each object, which moves the whole scene to follow the
		// simulation's centring offset. The Y offset is applied as a bottom margin.
		params.leftMargin = (int) dieSimulation.zentrierVerschiebungX;
		params.bottomMargin = (int) dieSimulation.zentrierVerschiebungY;
		// Only the width is refreshed per frame. The height stays as set on the first focus.
		params.width = (int) dieSimulation.dieWelt.weltBreite;
		gameWeltLayout.setLayoutParams(params);
		
		// Barrenelemente
		
		int j;
		// Collected bars stay in the cache but are skipped, so they take no pool view.
		for (int i = 0; i < dieSimulation.ArrayRenderCacheBarren.size(); i++) {
			if (dieSimulation.ArrayRenderCacheBarren.get(i).eingesammelt == false) {
				// removeAllViews has just made every view invisible, so this scan stops at the
				// first view not yet used this frame. The number of drawn entries must not exceed
				// the pool's length, or the scan runs off the array.
				j = 0;
				while (IVArrayBarren[j].getVisibility() == View.VISIBLE) {
					j++;
				}
				// animframe starts at 1, hence the minus one into the 0-based cache.
				IVArrayBarren[j].setImageDrawable(drawableArrayCacheBarren[dieSimulation.ArrayRenderCacheBarren.get(i).animframe-1]);
				FrameLayout.LayoutParams paramsBarren = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheBarren.get(i).getBreite(),
						(int) dieSimulation.ArrayRenderCacheBarren.get(i).getHoehe());
				paramsBarren.leftMargin = (int) dieSimulation.ArrayRenderCacheBarren.get(i).getLinks();
				paramsBarren.bottomMargin = (int) dieSimulation.ArrayRenderCacheBarren.get(i).getUnten();
				// With bottom gravity the bottom margin measures from the world's bottom edge, so
				// getUnten is a height above the ground line, not a distance from the top.
				paramsBarren.gravity = Gravity.BOTTOM;
				IVArrayBarren[j].setLayoutParams(paramsBarren);
				// Adding the view is what attaches it. Setting it visible afterwards marks the
				// slot as taken for later scans in this frame.
				gameWeltLayout.addView(IVArrayBarren[j], paramsBarren);
				IVArrayBarren[j].setVisibility(View.VISIBLE);
			}
		}
		
		// Entfernungszielelemente
		
		for (int i = 0; i < dieSimulation.ArrayRenderCacheEntfernungsZiel.size(); i++) {
			// Markers are never filtered out, so every entry in the cache takes one of the three
			// views.
			j = 0;
			while (IVArrayEntfernungsZiel[j].getVisibility() == View.VISIBLE) {
				j++;
			}

			// Exactly one of the ten checks matches a listed meter value. Any other value leaves
			// whatever drawable the recycled view held before.
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 10) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[0]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 25) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[1]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 50) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[2]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 75) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[3]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 100) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[4]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 150) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[5]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 225) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[6]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 300) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[7]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 400) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[8]);
			}
			if (dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).meter == 500) {
				IVArrayEntfernungsZiel[j].setImageDrawable(drawableArrayCacheEntfernungsZiel[9]);
			}
			
			FrameLayout.LayoutParams paramsZiel = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).getBreite(),
					(int) dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).getHoehe());
			paramsZiel.leftMargin = (int) dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).getLinks();
			paramsZiel.bottomMargin = (int) dieSimulation.ArrayRenderCacheEntfernungsZiel.get(i).getUnten();
			paramsZiel.gravity = Gravity.BOTTOM;
			IVArrayEntfernungsZiel[j].setLayoutParams(paramsZiel);
			gameWeltLayout.addView(IVArrayEntfernungsZiel[j], paramsZiel);
			IVArrayEntfernungsZiel[j].setVisibility(View.VISIBLE);
		}
		
		// Itemelemente
		
		for (int i = 0; i < dieSimulation.ArrayRenderCacheItem.size(); i++) {
			// Like bars, collected items remain in the cache but are not drawn.
			if (dieSimulation.ArrayRenderCacheItem.get(i).eingesammelt == false) {
				j = 0;
				while (IVArrayItem[j].getVisibility() == View.VISIBLE) {
					j++;
				}
				
				// An item's type picks which tank colour's frames to show, using its own
				// animframe.
				if (dieSimulation.ArrayRenderCacheItem.get(i).itemTyp == Item.itemZustaende.gruen)
					IVArrayItem[j].setImageDrawable(drawableArrayCachePanzerGruen[dieSimulation.ArrayRenderCacheItem.get(i).animframe-1]);
				if (dieSimulation.ArrayRenderCacheItem.get(i).itemTyp == Item.itemZustaende.gelb)
					IVArrayItem[j].setImageDrawable(drawableArrayCachePanzerGelb[dieSimulation.ArrayRenderCacheItem.get(i).animframe-1]);
				if (dieSimulation.ArrayRenderCacheItem.get(i).itemTyp == Item.itemZustaende.blau)
					IVArrayItem[j].setImageDrawable(drawableArrayCachePanzerBlau[dieSimulation.ArrayRenderCacheItem.get(i).animframe-1]);
				if (dieSimulation.ArrayRenderCacheItem.get(i).itemTyp == Item.itemZustaende.rot)
					IVArrayItem[j].setImageDrawable(drawableArrayCachePanzerRot[dieSimulation.ArrayRenderCacheItem.get(i).animframe-1]);
				if (dieSimulation.ArrayRenderCacheItem.get(i).itemTyp == Item.itemZustaende.orange)
					IVArrayItem[j].setImageDrawable(drawableArrayCachePanzerOrange[dieSimulation.ArrayRenderCacheItem.get(i).animframe-1]);
				
				FrameLayout.LayoutParams paramsItem = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheItem.get(i).getBreite(),
						(int) dieSimulation.ArrayRenderCacheItem.get(i).getHoehe());
				paramsItem.leftMargin = (int) dieSimulation.ArrayRenderCacheItem.get(i).getLinks();
				paramsItem.bottomMargin = (int) dieSimulation.ArrayRenderCacheItem.get(i).getUnten();
				paramsItem.gravity = Gravity.BOTTOM;
				IVArrayItem[j].setLayoutParams(paramsItem);
				gameWeltLayout.addView(IVArrayItem[j], paramsItem);
				IVArrayItem[j].setVisibility(View.VISIBLE);
			}
		}
		
		// Itemboxelemente

		for (int i = 0; i < dieSimulation.ArrayRenderCacheItembox.size(); i++) {
			// The free view is taken before the state check, so destroyed boxes still occupy a
			// pool slot.
			j = 0;
			while (IVArrayItembox[j].getVisibility() == View.VISIBLE) {
				j++;
			}
			
			// An intact box shows full or empty. A destroyed box always shows the first explosion
			// frame, without animating.
			if (dieSimulation.ArrayRenderCacheItembox.get(i).zerstoert == false) {
				if (dieSimulation.ArrayRenderCacheItembox.get(i).istLeer == false)
					IVArrayItembox[j].setImageDrawable(drawableArrayCacheItembox[0]);
				else
					IVArrayItembox[j].setImageDrawable(drawableArrayCacheItembox[1]);
			} else {
				IVArrayItembox[j].setImageDrawable(drawableArrayCacheKlotzExplosion[0]);
			}
			
			FrameLayout.LayoutParams paramsItembox = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheItembox.get(i).getBreite(),
					(int) dieSimulation.ArrayRenderCacheItembox.get(i).getHoehe());
			paramsItembox.leftMargin = (int) dieSimulation.ArrayRenderCacheItembox.get(i).getLinks();
			paramsItembox.bottomMargin = (int) dieSimulation.ArrayRenderCacheItembox.get(i).getUnten();
			paramsItembox.gravity = Gravity.BOTTOM;
			IVArrayItembox[j].setLayoutParams(paramsItembox);
			gameWeltLayout.addView(IVArrayItembox[j], paramsItembox);
			IVArrayItembox[j].setVisibility(View.VISIBLE);
		}
		
		// Klotzelemente
		
		for (int i = 0; i < dieSimulation.ArrayRenderCacheKlotz.size(); i++) {
			// Blocks are all drawn. A destroyed one animates through the explosion frames by its
			// animframe, which must stay within 1 to 25.
			j = 0;
			while (IVArrayKlotz[j].getVisibility() == View.VISIBLE) {
				j++;
			}
			if (dieSimulation.ArrayRenderCacheKlotz.get(i).zerstoert == false)
				IVArrayKlotz[j].setImageDrawable(drawableCacheKlotz);
			else
				IVArrayKlotz[j].setImageDrawable(drawableArrayCacheKlotzExplosion[dieSimulation.ArrayRenderCacheKlotz.get(i).animframe-1]);
			
			FrameLayout.LayoutParams paramsKlotz = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheKlotz.get(i).getBreite(),
					(int) dieSimulation.ArrayRenderCacheKlotz.get(i).getHoehe());
			paramsKlotz.leftMargin = (int) dieSimulation.ArrayRenderCacheKlotz.get(i).getLinks();
			paramsKlotz.bottomMargin = (int) dieSimulation.ArrayRenderCacheKlotz.get(i).getUnten();
			paramsKlotz.gravity = Gravity.BOTTOM;
			IVArrayKlotz[j].setLayoutParams(paramsKlotz);
			gameWeltLayout.addView(IVArrayKlotz[j], paramsKlotz);
			IVArrayKlotz[j].setVisibility(View.VISIBLE);
			
		}
		
		// Landelemente
		
		for (int i = 0; i < dieSimulation.ArrayRenderCacheLand.size(); i++) {
			// Up to fifty land pieces can be drawn, one per pool view.
			j = 0;
			while (IVArrayLand[j].getVisibility() == View.VISIBLE) {
				j++;
			}
			
			// A land piece whose type is none of the three keeps the recycled view's previous
			// drawable.
			if (dieSimulation.ArrayRenderCacheLand.get(i).typ == Land.LandTyp.links)
				IVArrayLand[j].setImageDrawable(drawableArrayCacheLand[0]);
			if (dieSimulation.ArrayRenderCacheLand.get(i).typ == Land.LandTyp.mitte)
				IVArrayLand[j].setImageDrawable(drawableArrayCacheLand[1]);
			if (dieSimulation.ArrayRenderCacheLand.get(i).typ == Land.LandTyp.rechts)
				IVArrayLand[j].setImageDrawable(drawableArrayCacheLand[2]);
			
			FrameLayout.LayoutParams paramsLand = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheLand.get(i).getBreite(),
					(int) dieSimulation.ArrayRenderCacheLand.get(i).getHoehe());
			paramsLand.leftMargin = (int) dieSimulation.ArrayRenderCacheLand.get(i).getLinks();
			paramsLand.bottomMargin = (int) dieSimulation.ArrayRenderCacheLand.get(i).getUnten();
			paramsLand.gravity = Gravity.BOTTOM;
			IVArrayLand[j].setLayoutParams(paramsLand);
			gameWeltLayout.addView(IVArrayLand[j], paramsLand);
			IVArrayLand[j].setVisibility(View.VISIBLE);
		}
		
		// RutschGegnerelemente
		
		for (int i = 0; i < dieSimulation.ArrayRenderCacheRutschGegner.size(); i++) {
			// Sliding enemies share a five-view pool and animate by their own animframe.
			j = 0;
			while (IVArrayRutschGegner[j].getVisibility() == View.VISIBLE) {
				j++;
			}
			
			IVArrayRutschGegner[j].setImageDrawable(drawableArrayCacheRutschGegner[dieSimulation.ArrayRenderCacheRutschGegner.get(i).animframe - 1]);
			
			FrameLayout.LayoutParams paramsRutschGegner = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheRutschGegner.get(i).getBreite(),
					(int) dieSimulation.ArrayRenderCacheRutschGegner.get(i).getHoehe());
			paramsRutschGegner.leftMargin = (int) dieSimulation.ArrayRenderCacheRutschGegner.get(i).getLinks();
			paramsRutschGegner.bottomMargin = (int) dieSimulation.ArrayRenderCacheRutschGegner.get(i).getUnten();
			paramsRutschGegner.gravity = Gravity.BOTTOM;
			IVArrayRutschGegner[j].setLayoutParams(paramsRutschGegner);
			gameWeltLayout.addView(IVArrayRutschGegner[j], paramsRutschGegner);
			IVArrayRutschGegner[j].setVisibility(View.VISIBLE);
		}

		// SprungGegnerelemente
		
		for (int i = 0; i < dieSimulation.ArrayRenderCacheSprungGegner.size(); i++) {
			// Jumping enemies are drawn the same way from their own frames and pool.
			j = 0;
			while (IVArraySprungGegner[j].getVisibility() == View.VISIBLE) {
				j++;
			}
			
			IVArraySprungGegner[j].setImageDrawable(drawableArrayCacheSprungGegner[dieSimulation.ArrayRenderCacheSprungGegner.get(i).animframe - 1]);
			
			FrameLayout.LayoutParams paramsSprungGegner = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheSprungGegner.get(i).getBreite(),
					(int) dieSimulation.ArrayRenderCacheSprungGegner.get(i).getHoehe());
			paramsSprungGegner.leftMargin = (int) dieSimulation.ArrayRenderCacheSprungGegner.get(i).getLinks();
			paramsSprungGegner.bottomMargin = (int) dieSimulation.ArrayRenderCacheSprungGegner.get(i).getUnten();
			paramsSprungGegner.gravity = Gravity.BOTTOM;
			IVArraySprungGegner[j].setLayoutParams(paramsSprungGegner);
			gameWeltLayout.addView(IVArraySprungGegner[j], paramsSprungGegner);
			IVArraySprungGegner[j].setVisibility(View.VISIBLE);
		}
		
		// VerfolgerGegner
		
		IVVerfolgerGegner.setImageDrawable(drawableArrayCacheVerfolgerGegner[0]);
		
		// The chaser is always drawn, positioned from its single render copy.
		FrameLayout.LayoutParams paramsVerfolger = new FrameLayout.LayoutParams((int) dieSimulation.renderCacheVerfolger.getBreite(),
				(int) dieSimulation.renderCacheVerfolger.getHoehe());
		paramsVerfolger.leftMargin = (int) dieSimulation.renderCacheVerfolger.getLinks();
		paramsVerfolger.bottomMargin = (int) dieSimulation.renderCacheVerfolger.getUnten();
		paramsVerfolger.gravity = Gravity.BOTTOM;
		IVVerfolgerGegner.setLayoutParams(paramsVerfolger);
		gameWeltLayout.addView(IVVerfolgerGegner, paramsVerfolger);
		IVVerfolgerGegner.setVisibility(View.VISIBLE);
		
		// Wolkenelemente
		
		for (int i = 0; i < dieSimulation.ArrayRenderCacheWolke.size(); i++) {
			// Clouds are added after every enemy and before the player, so they cover enemies but
			// not the player.
			j = 0;
			while (IVArrayWolken[j].getVisibility() == View.VISIBLE) {
				j++;
			}
			
			IVArrayWolken[j].setImageDrawable(drawableCacheWolke);
			
			FrameLayout.LayoutParams paramsWolke = new FrameLayout.LayoutParams((int) dieSimulation.ArrayRenderCacheWolke.get(i).getBreite(),
					(int) dieSimulation.ArrayRenderCacheWolke.get(i).getHoehe());
			paramsWolke.leftMargin = (int) dieSimulation.ArrayRenderCacheWolke.get(i).getLinks();
			paramsWolke.bottomMargin = (int) dieSimulation.ArrayRenderCacheWolke.get(i).getUnten();
			paramsWolke.gravity = Gravity.BOTTOM;
			IVArrayWolken[j].setLayoutParams(paramsWolke);
			gameWeltLayout.addView(IVArrayWolken[j], paramsWolke);
			IVArrayWolken[j].setVisibility(View.VISIBLE);
		}
		
		// Spielerelement
		
		if (dieSimulation.renderCacheSpieler.spielerZustand == Spieler.spielerZustaende.gruen)
			IVSpieler.setImageDrawable(drawableArrayCachePanzerGruen[dieSimulation.renderCacheSpieler.animframe-1]);
		// The player's state selects the colour set, and animframe selects the frame within it. A
		// state other than these five keeps the previous frame's drawable.
		if (dieSimulation.renderCacheSpieler.spielerZustand == Spieler.spielerZustaende.gelb)
			IVSpieler.setImageDrawable(drawableArrayCachePanzerGelb[dieSimulation.renderCacheSpieler.animframe-1]);
		if (dieSimulation.renderCacheSpieler.spielerZustand == Spieler.spielerZustaende.blau)
			IVSpieler.setImageDrawable(drawableArrayCachePanzerBlau[dieSimulation.renderCacheSpieler.animframe-1]);
		if (dieSimulation.renderCacheSpieler.spielerZustand == Spieler.spielerZustaende.rot)
			IVSpieler.setImageDrawable(drawableArrayCachePanzerRot[dieSimulation.renderCacheSpieler.animframe-1]);
		if (dieSimulation.renderCacheSpieler.spielerZustand == Spieler.spielerZustaende.orange)
			IVSpieler.setImageDrawable(drawableArrayCachePanzerOrange[dieSimulation.renderCacheSpieler.animframe-1]);
		
		// The player is added last, so it stays above every other sprite.
		FrameLayout.LayoutParams paramsSpieler = new FrameLayout.LayoutParams((int) dieSimulation.renderCacheSpieler.getBreite(),
				(int) dieSimulation.renderCacheSpieler.getHoehe());
		paramsSpieler.leftMargin = (int) dieSimulation.renderCacheSpieler.getLinks();
		paramsSpieler.bottomMargin = (int) dieSimulation.renderCacheSpieler.getUnten();
		paramsSpieler.gravity = Gravity.BOTTOM;
		IVSpieler.setLayoutParams(paramsSpieler);
		gameWeltLayout.addView(IVSpieler, paramsSpieler);
		IVSpieler.setVisibility(View.VISIBLE);
	}
	

	/**
	 * Detaches only views marked visible, since visibility tracks attachment, then marks each as
	 * free. This restores the state that render's slot scans expect, with every pool free from
	 * index 0.
	 */
	private void removeAllViews() {
		
		if (IVSpieler.getVisibility() == View.VISIBLE) {
			gameWeltLayout.removeView(IVSpieler);
			IVSpieler.setVisibility(View.INVISIBLE);
		}
		if (IVVerfolgerGegner.getVisibility() == View.VISIBLE) {
			gameWeltLayout.removeView(IVVerfolgerGegner);
			IVVerfolgerGegner.setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < IVArrayBarren.length; i++) {
			if (IVArrayBarren[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArrayBarren[i]);
				IVArrayBarren[i].setVisibility(View.INVISIBLE);
			}
		}
		for (int i = 0; i < IVArrayEntfernungsZiel.length; i++) {
			if (IVArrayEntfernungsZiel[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArrayEntfernungsZiel[i]);
				IVArrayEntfernungsZiel[i].setVisibility(View.INVISIBLE);
			}
		}
		for (int i = 0; i < IVArrayItem.length; i++) {
			if (IVArrayItem[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArrayItem[i]);
				IVArrayItem[i].setVisibility(View.INVISIBLE);
			}
		}
		for (int i = 0; i < IVArrayItembox.length; i++) {
			if (IVArrayItembox[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArrayItembox[i]);
				IVArrayItembox[i].setVisibility(View.INVISIBLE);
			}
		}
		for (int i = 0; i < IVArrayKlotz.length; i++) {
			if (IVArrayKlotz[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArrayKlotz[i]);
				IVArrayKlotz[i].setVisibility(View.INVISIBLE);
			}
		}
		for (int i = 0; i < IVArrayLand.length; i++) {
			if (IVArrayLand[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArrayLand[i]);
				IVArrayLand[i].setVisibility(View.INVISIBLE);
			}
		}
		for (int i = 0; i < IVArrayRutschGegner.length; i++) {
			if (IVArrayRutschGegner[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArrayRutschGegner[i]);
				IVArrayRutschGegner[i].setVisibility(View.INVISIBLE);
			}
		}
		for (int i = 0; i < IVArraySprungGegner.length; i++) {
			if (IVArraySprungGegner[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArraySprungGegner[i]);
				IVArraySprungGegner[i].setVisibility(View.INVISIBLE);
			}
		}
		for (int i = 0; i < IVArrayWolken.length; i++) {
			if (IVArrayWolken[i].getVisibility() == View.VISIBLE) {
				gameWeltLayout.removeView(IVArrayWolken[i]);
				IVArrayWolken[i].setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Applies the bundled font to every text view and button, then routes all clicks and play-area
	 * touches to this activity.
	 */
	private void gameSetup() {
		// Loaded from the APK's assets folder once per setup and shared by all the views below.
		Typeface comicbd = Typeface.createFromAsset(getAssets(), "fonts/comicbd.ttf");
		gameIntroductionTvUeberschrift.setTypeface(comicbd);
		gameIntroductionTv1.setTypeface(comicbd);
		gameIntroductionTv2.setTypeface(comicbd);
		gameIntroductionTv3.setTypeface(comicbd);
		gameIntroductionTv4.setTypeface(comicbd);
		gameIntroductionTv5.setTypeface(comicbd);
		gameIntroductionBtOK.setTypeface(comicbd);
		gameTvTapToStart.setTypeface(comicbd);
		gameInfoleisteTvEntfernung.setTypeface(comicbd);
		gameInfoleisteTvEntfernungMeter.setTypeface(comicbd);
		gameInfoleisteTvBarrenAnzahl.setTypeface(comicbd);
		gameInfoleisteTvLebenAnzahl.setTypeface(comicbd);
		gameTotTvGameOver.setTypeface(comicbd);
		gameTotTvDistanceReached.setTypeface(comicbd);
		gameTotBtRestart.setTypeface(comicbd);
		gameTotBtMenu.setTypeface(comicbd);
		
		gameSpielLayout.setOnTouchListener(this);
		gameTotBtRestart.setOnClickListener(this);
		gameTotBtMenu.setOnClickListener(this);
		gameIntroductionBtOK.setOnClickListener(this);
		
		// The A and B buttons are looked up here only to register the listener, and are not kept
		// as fields.
		Button btA = findViewById(R.id.game_BtA);
		btA.setOnClickListener(this);
		Button btB = findViewById(R.id.game_BtB);
		btB.setOnClickListener(this);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Home and Back count as handled, so the system's default Back action of finishing the
		// activity does not run.
		boolean consumed = true;

		// Home stops the session and closes the activity directly, without the confirmation
		// dialog.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			simLaeuft = false;
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The game is paused before the dialog opens, so nothing moves while it is shown.
			simLaeuft = false;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Back to Mainscreen?");
			// Dismissing the dialog without choosing leaves the game paused. A tap on the play
			// area resumes it.
			builder.setCancelable(true);
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent menueIntent = new Intent(
									SpielSurvival.this,
									ActivityLoader.class);
							Bundle extras = new Bundle();
							extras.putString("activity", "Menue");
							extras.putInt("startParam", 2);
							// The menu is started with the screen size the simulation was created
							// with.
							extras.putInt("width", (int) dieSimulation.bildschirmBreite);
							extras.putInt("height", (int) dieSimulation.bildschirmHoehe);
							menueIntent.putExtras(extras);
							startActivity(menueIntent);
							// Finishing this activity triggers onDestroy, which removes both
							// ticks.
							finish();
						}
					});
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Resumes only if play had already started, which is when the
							// tap-to-start text is hidden. Before the first tap, No keeps waiting
							// for that tap. The timestamp is reset first so the time spent in the
							// dialog is not added to delta.
							if (gameTvTapToStart.getVisibility() == View.INVISIBLE) {
								lastSimUpdateStart = System.nanoTime();
								simLaeuft = true;
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			// Every other key goes to the default handling and returns its result.
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	public void onClick(View v) {
		
		// All clicks come through one switch keyed by view id. Ids not listed here are ignored.
		switch (v.getId()) {
			case R.id.game_TotBtRestart : {
				// Restarts by launching a fresh game activity through ActivityLoader and finishing
				// this one, so no state carries over.
				simLaeuft = false;
				Intent gameIntent = new Intent(this, ActivityLoader.class);
				Bundle extras = new Bundle();
				extras.putString("activity", "SpielSurvival");
				gameIntent.putExtras(extras);
				startActivity(gameIntent);
				finish();
			}
			break;
			case R.id.game_TotBtMenu: {
				// Returns to the menu with the same extras as the Back dialog's Yes button.
				simLaeuft = false;
				Intent menueIntent = new Intent(this, ActivityLoader.class);
				Bundle extras = new Bundle();
				extras.putString("activity", "Menue");
				extras.putInt("startParam", 2);
				extras.putInt("width", (int) dieSimulation.bildschirmBreite);
				extras.putInt("height", (int) dieSimulation.bildschirmHoehe);
				menueIntent.putExtras(extras);
				startActivity(menueIntent);
				finish();
			}
			break;
			// B only sets the simulation's input flag while running, so presses during a pause or
			// before the first tap are dropped.
			case R.id.game_BtB: {
				if(simLaeuft)
					dieSimulation.knopfBGedrueckt = true;
			}
			break;
			// A is handled the same way as B, setting its flag only while the game runs.
			case R.id.game_BtA: {
				if(simLaeuft)
					dieSimulation.knopfAGedrueckt = true;
			}
			break;
			// Hiding the introduction is what allows onTouch to start play. While the introduction
			// is visible, taps on the play area do nothing.
			case R.id.game_IntroductionBtOk: {
				gameIntroductionLayout.setVisibility(View.INVISIBLE);
				speicherErsterStart = false;
			}
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (v.getId()) {
			case R.id.game_SpielLayout: {
				// Starts or resumes play once the introduction is hidden and the game is paused.
				// The timestamp is reset so the first delta covers only time since this tap.
				if (!simLaeuft && gameIntroductionLayout.getVisibility() == View.INVISIBLE) {
					simLaeuft = true;
					lastSimUpdateStart = System.nanoTime();
					gameTvTapToStart.setVisibility(View.INVISIBLE);
				}
			}
			break;
		}
		// Every touch on the play area is consumed, whether or not it started the game.
		return true;
	}
}
