/*
 * Shows the main menu: a child container that starts on the main page and is swapped between six
 * menu pages, a banner ad, an online-config request, and an animated sky of clouds behind it.
 * onCreateView reads the sky size from its arguments, builds a pool of cloud ImageViews and starts
 * two self-reposting Handler ticks. The simulation tick advances MenueHintergrundSimulation by the
 * measured real time and redraws; the render tick only redraws. Both ticks and render() share the
 * simulation, the view pool and the simLaeuft flag, and both ticks are removed again in
 * onDestroyView.
 */
package net.brilazo.menues;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import net.brilazo.R;
import net.brilazo.util.NewsLoader;
import net.brilazo.util.speicher.SpeicherHandler;

//////////////////////////////////Hauptmenue 

public class FragMenue extends Fragment{

	public View fragMenue;
	private MenueHintergrundSimulation dieSimulation;
	private int hoehe;
	private int breite;
	
	/**
	 * Gates both ticks; it is set only at the end of fertigGeladen, after the simulation and the
	 * first frame exist.
	 */
	private boolean simLaeuft = false;
	/**
	 * Target rates; the tick period is 1000 divided by the rate in integer milliseconds, so 50
	 * gives 20 ms and 25 gives 40 ms.
	 */
	private int maxSimFPS = 50;
	private int maxRenderFPS = 25;
	
	private Handler simHandler;
	private Handler renderHandler;
	private double lastFrameStart = 0;
	
	private FrameLayout flHimmel;

	/**
	 * Fixed pool of cloud views; a view counts as in use while it is VISIBLE, so render() can
	 * place at most 25 clouds per frame.
	 */
	private ImageView[] IVArrayWolken = new ImageView[25];
	
	Drawable wolke;
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState){
		fragMenue = inflater.inflate(R.layout.fragmenue, container, false);

		// Both sizes must have been put into the arguments by the host activity; they are the
		// width and height passed to the sky simulation.
		hoehe = this.getArguments().getInt("HimmelHoehe");
		breite = this.getArguments().getInt("HimmelBreite");

		MenueHaupt erstesFragment = new MenueHaupt();
		this.getChildFragmentManager().beginTransaction().add(R.id.menue_Container, erstesFragment).commit();
				
		AdView werbung = fragMenue.findViewById(R.id.menue_AdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		werbung.loadAd(adRequest);
		
		NewsLoader neues = new NewsLoader(getActivity());
		neues.execute("http://brilazo-config.example/Apps/BrilaZo/BrilaZo_OnlineConfig_V1_3.txt");
		
		int interstitialsWahrscheinlichkeit = 0;
		
		// initialisiert den SpeicherHandler
		SpeicherHandler speicher = new SpeicherHandler(getActivity());
		speicher.open();
		Cursor C = speicher.returnOnlineConfig();
		// Überprüfung, ob Daten in der DB vorliegen
		if(C.moveToFirst()){
			interstitialsWahrscheinlichkeit = C.getInt(1);
		}
		C.close();
		speicher.close();
		
		//Vorberechnung des Anteils

		float wahrscheinlichkeit = interstitialsWahrscheinlichkeit/(float)100;
		// Math.random() lies in [0,1), so a stored 30 gives 0.3 and roughly three in ten menu
		// openings call interstitialAnzeigen; 0 never triggers and 100 always does. The host
		// activity must be a Grundstruktur for the cast below.
		float zufallszahl = (float)Math.random();
		
		
		//Interstitial wird angezeigt
		if(zufallszahl < wahrscheinlichkeit && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			((Grundstruktur)getActivity()).interstitialAnzeigen();
		}

		
		flHimmel = fragMenue.findViewById(R.id.menue_HimmelLayout);
		load();
		fertigGeladen();
		
		return fragMenue;
	}
	
	/**
	 * Replaces the child container with page ziel: 0 main, 1 mode, 2 highscores, 3 more apps, 4
	 * settings, 5 achievements. Each switch is added to the child back stack; any other value adds
	 * no fragment.
	 */
	public void wechsleMenueContainer(int ziel){
		
    	Bundle args = new Bundle();
    
    	FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
    
    	switch(ziel){
    		case 0:
    			MenueHaupt neuesFragment0 = new MenueHaupt();
    			neuesFragment0.setArguments(args);
    			transaction.replace(R.id.menue_Container, neuesFragment0);
    			break;
    		case 1:
    			MenueModus neuesFragment1 = new MenueModus();
    			neuesFragment1.setArguments(args);
    			transaction.replace(R.id.menue_Container, neuesFragment1);
    			break;
    		case 2:
    			MenueHighscores neuesFragment2 = new MenueHighscores();
    			neuesFragment2.setArguments(args);
    			transaction.replace(R.id.menue_Container, neuesFragment2);
    			break;
    		case 3:
    			MenueMoreApps neuesFragment3 = new MenueMoreApps();
    			neuesFragment3.setArguments(args);
    			transaction.replace(R.id.menue_Container, neuesFragment3);
    			break;
    		case 4:
    			MenueEinstellungen neuesFragment4 = new MenueEinstellungen();
    			neuesFragment4.setArguments(args);
    			transaction.replace(R.id.menue_Container, neuesFragment4);
    			break;
    		case 5:
    			MenueAchievements neuesFragment5 = new MenueAchievements();
    			neuesFragment5.setArguments(args);
    			transaction.replace(R.id.menue_Container, neuesFragment5);
    			break;
    	}
    
    	transaction.addToBackStack(null);
    	
    	transaction.commit();
		
	}
	
	/**
	 * Hides the banner holder and the caption; infosSichtbarMachen undoes this, as the
	 * achievements page does on its back button.
	 */
	public void infosUnsichtbarMachen(){
		RelativeLayout rl = fragMenue.findViewById(R.id.menue_bannerHalter);
		rl.setVisibility(View.INVISIBLE);
		TextView tv = fragMenue.findViewById(R.id.menue_TvUnterschrift);
		tv.setVisibility(View.INVISIBLE);
	}
	
	public void infosSichtbarMachen(){
		RelativeLayout rl = fragMenue.findViewById(R.id.menue_bannerHalter);
		rl.setVisibility(View.VISIBLE);
		TextView tv = fragMenue.findViewById(R.id.menue_TvUnterschrift);
		tv.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Fills every pool slot with a fresh, invisible ImageView showing the cloud drawable; the
	 * views must exist before render() probes their visibility.
	 */
	private void load(){	
		wolke = getResources().getDrawable(R.drawable.wolke);
		for(int i=0; i<IVArrayWolken.length; i++){
			IVArrayWolken[i] = new ImageView(fragMenue.getContext());
			IVArrayWolken[i].setVisibility(View.INVISIBLE);
			IVArrayWolken[i].setImageDrawable(wolke);
		}
	}
	
	/**
	 * Order matters: the pool and the simulation are created before the ticks are posted, and the
	 * first frame is computed with dt 0 and drawn directly. The posted ticks run later on this
	 * thread's looper, by which time simLaeuft is already true.
	 */
	public void fertigGeladen(){
		load();
		dieSimulation = new MenueHintergrundSimulation(breite, hoehe);
		
		lastFrameStart = System.nanoTime();
		
		simHandler = new Handler();
        simHandler.postDelayed(simThread, (1000/maxSimFPS));
		
		renderHandler = new Handler();
		renderHandler.postDelayed(renderThread, (1000/maxRenderFPS));
		
		dieSimulation.update(0);
		render();
		
		simLaeuft = true;
	}
	
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// The ticks repost themselves, so they are stopped with the view they draw into.
		simHandler.removeCallbacks(simThread);
		renderHandler.removeCallbacks(renderThread);
	}
	
	/**
	 * Simulation tick, aimed at maxSimFPS. It reposts itself, so it keeps running until the view is
	 * destroyed.
	 */
	Runnable simThread = new Runnable(){
        // The repost delay is the 20 ms period minus this run's duration: a 6 ms run reposts after
        // 14 ms, while a 25 ms run gives -5, which is clamped to 1 ms.
        public void run() {
        	
        	// Laufzeitmessung beginnt
        	double zeit = System.nanoTime();
        	
        	// nur wenn die Simulation läuft, wird aktualisiert
        	if(simLaeuft){
        		
        		// Ermittlung der echten Zeit zwischen den letzten beiden Simulationen
            	double dt = (System.nanoTime() - lastFrameStart)/1000000000;
            	// dt above is in seconds, e.g. a 20 000 000 ns gap gives 0.02; resetting the mark
            	// here makes the next tick measure from this one.
            	lastFrameStart = System.nanoTime();
        		
        		// MenueHintergrundSimulation Update
	        	dieSimulation.update(dt);
	        	
	        	// ruft Renderung auf
				render();
        	}
        	
        	// Laufzeitmessung beendet
         	int ausfuehrungsDauerMs = (int) ((System.nanoTime() - zeit)*0.000001);
        	// Berechnung der Restbearbeitungsdauer, die eingespart werden muss
        	int zusatzZeitverzoegerungMs = (1000 / maxSimFPS) - ausfuehrungsDauerMs;
        	
        	// Falls die Vorgabe nicht eingehalten werden konnte, so wird der Thread nahezu sofort erneut ausgeführt
        	if(zusatzZeitverzoegerungMs < 1) zusatzZeitverzoegerungMs = 1;
        	
        	// Verzögerter Aufruf des Threads erneut
        	simHandler.postDelayed(simThread, zusatzZeitverzoegerungMs);
        }
	};
	
	/**
	 * Same timing scheme as simThread with a 40 ms period, but it redraws the current simulation
	 * state without advancing it.
	 */
	Runnable renderThread = new Runnable(){
        public void run() {
        	
        	// Laufzeitmessung beginnt
        	double zeit = System.nanoTime();
        	
        	// nur wenn die Simulation läuft, wird gerendert
        	if(simLaeuft){
        		
        		// ruft Renderung auf
        		render();
        	}
        	
        	// Laufzeitmessung beendet
        	int ausfuehrungsDauerMs = (int) ((System.nanoTime() - zeit)*0.000001);
        	// Berechnung der Restbearbeitungsdauer, die eingespart werden muss
        	int zusatzZeitverzoegerungMs = (1000 / maxRenderFPS) - ausfuehrungsDauerMs;
        	
        	// Falls die Vorgabe nicht eingehalten werden konnte, so wird der Thread nahezu sofort erneut ausgeführt
        	if(zusatzZeitverzoegerungMs < 1) zusatzZeitverzoegerungMs = 1;
        	
        	// Verzögerter Aufruf des Threads erneut
        	renderHandler.postDelayed(renderThread, zusatzZeitverzoegerungMs);
        }
    };

	/**
	 * Rebuilds the sky each frame: all pooled views are detached first, then one view per
	 * simulated cloud is placed with its size, left margin and bottom margin. Gravity.BOTTOM makes
	 * the bottom margin count from the lower edge of flHimmel. Because every slot was freed first,
	 * the free-slot search for cloud i stops at slot i.
	 */
	private void render(){
		int i=0;
		
		removeAllViews();
		
		for(i=0; i<dieSimulation.ArrayWolken.size(); i++){
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) dieSimulation.ArrayWolken.get(i).getBreite(), (int) dieSimulation.ArrayWolken.get(i).getHoehe());
			params.leftMargin = (int) dieSimulation.ArrayWolken.get(i).getLinks();
			params.bottomMargin = (int) dieSimulation.ArrayWolken.get(i).getUnten();
			params.gravity = Gravity.BOTTOM;
			
			// erste noch unbenutzte ImageView suchen
			int j=0;
			// Scans for the first view not marked VISIBLE; the pool size therefore caps how many
			// clouds the simulation may hold.
			while(IVArrayWolken[j].getVisibility() == View.VISIBLE){
				j = j+1;
			}
			
			IVArrayWolken[j].setLayoutParams(params);
			flHimmel.addView(IVArrayWolken[j], params);
			IVArrayWolken[j].setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Detaches only the views marked in use and resets their mark, so afterwards every slot is
	 * free.
	 */
	private void removeAllViews(){
		for(int i=0; i<IVArrayWolken.length; i++){
			if(IVArrayWolken[i].getVisibility() == View.VISIBLE){
				flHimmel.removeView(IVArrayWolken[i]);
				IVArrayWolken[i].setVisibility(View.INVISIBLE);
			}
		}
	}
	
}
