/*
 * Hosts the menu flow in one container. onCreate starts an interstitial ad load on Honeycomb and
 * later, then adds either the splash or, when started with startParam 2 and a size, the menu
 * directly. The first window focus measures the container, and navigiere passes that size to each
 * new FragMenue. Game starts launch ActivityLoader with a game name and finish this activity.
 * interstitialAnzeigen polls until the loaded ad has been shown once, sharing the
 * interstitialsNochLaden flag with the game starts and onDestroy.
 */
package net.brilazo.menues;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.brilazo.R;
import net.brilazo.util.ActivityLoader;
import net.brilazo.util.speicher.SpeicherHandler;

//////////////////////////////Hauptsteuerung, die sich um alles kümmert

public class Grundstruktur extends FragmentActivity{
	
	private int startParam = 0;
	private boolean ersterWindowFocus = true;
	
	public InterstitialAd interstitial;
	/**
	 * Sky size handed to FragMenue; it is 100 by 100 until an intent extra or the first window
	 * focus replaces it.
	 */
	private int hoehe = 100;
	private int breite = 100;
	
	private SpeicherHandler meinSpeicherHandler;
	
	private Handler interstitialLadeHandler;
	private boolean interstitialsNochLaden = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		System.gc();
		setContentView(R.layout.grundlayout);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
	
        Bundle b = getIntent().getExtras();
        // startParam stays 0 without extras, so b is non-null whenever the branch below reads
        // width and height.
        if(b != null){startParam = b.getInt("startParam");}
	
        if(startParam == 2){
        	breite = b.getInt("width");
        	hoehe = b.getInt("height");
			
        	FragMenue erstesFragment = new FragMenue();
        	Bundle bundle = new Bundle(2);
    		bundle.putInt("HimmelHoehe", hoehe);
    		bundle.putInt("HimmelBreite", breite);
        	erstesFragment.setArguments(bundle);
        	
        	getSupportFragmentManager().beginTransaction().add(R.id.grund_hauptContainer, erstesFragment).commit();
        	
        } else{
			
	        FragSplash erstesFragment = new FragSplash();
			getSupportFragmentManager().beginTransaction().add(R.id.grund_hauptContainer, erstesFragment).commit();
        }
        
		meinSpeicherHandler = new SpeicherHandler(this);
		meinSpeicherHandler.open();
		meinSpeicherHandler.close();	
        
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only the first focus event is used; later focus changes keep the size measured then.
		if(ersterWindowFocus){
			ersterWindowFocus = false;
			FrameLayout hauptContainer = findViewById(R.id.grund_hauptContainer);
			hoehe = hauptContainer.getHeight();
			breite = hauptContainer.getWidth();
		}
	}
	
	/**
	 * ziel 0 shows the splash, 1 the menu with the currently stored sky size; blenden adds the
	 * slide-in and slide-out animations. Each change is added to the back stack.
	 */
	public void navigiere(int ziel, boolean blenden){
		
		Bundle args = new Bundle();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	
		if(blenden){
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		}
	
		switch(ziel){
			case 0:
				FragSplash neuesFragment0 = new FragSplash();
				neuesFragment0.setArguments(args);
				transaction.replace(R.id.grund_hauptContainer, neuesFragment0);
				break;
			case 1:
				FragMenue neuesFragment1 = new FragMenue();
	    		Bundle bundle = new Bundle(2);
	    		bundle.putInt("HimmelHoehe", hoehe);
	    		bundle.putInt("HimmelBreite", breite);
	    		neuesFragment1.setArguments(bundle);
				transaction.replace(R.id.grund_hauptContainer, neuesFragment1);
				break;
		}
	
		transaction.addToBackStack(null);
		
		// The splash calls this from its own thread, also after Home has saved the state.
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * Clearing the flag stops a pending interstitial poll before this activity finishes; the
	 * loader receives the game's name under the key "activity".
	 */
	public void startSurvivalGame(){
		interstitialsNochLaden = false;
		
		Intent einIntent = new Intent(this, ActivityLoader.class);
        Bundle b = new Bundle();
        b.putString("activity", "SpielSurvival");
        einIntent.putExtras(b);
      
        startActivity(einIntent);
      
        finish();
	}
	
	public void startClassicGame(){
		interstitialsNochLaden = false;
		
		Intent einIntent = new Intent(this, ActivityLoader.class);
        Bundle b = new Bundle();
        b.putString("activity", "SpielClassic");
        einIntent.putExtras(b); 
      
        startActivity(einIntent);
      
        finish();
	}
	
	public void quitGame(){
		finish();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// A closed activity stops the polling, as a game start does.
		interstitialsNochLaden = false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
	
		if(keyCode == KeyEvent.KEYCODE_HOME){
			finish();
	    } else if (keyCode == KeyEvent.KEYCODE_BACK){
			finish();
	    } else{
	     ret = super.onKeyDown(keyCode, event);
	    }
	
		return ret;
	}
	
	
	/**
	 * Polls every 100 ms until the ad is loaded and shown once, or until a game start or onDestroy
	 * clears interstitialsNochLaden.
	 */
	public void interstitialAnzeigen(){
		interstitialLadeHandler = new Handler();
		interstitialLadeHandler.postDelayed(interstitialLadeThread, 100);
	}
	
	// prüft alle 100 ms, ob das Interstitial geladen ist, und zeigt es einmalig an
	Runnable interstitialLadeThread = new Runnable(){
        // Below Honeycomb interstitial is never created, so the version check keeps this run from
        // touching it; the flag then stays set and the poll repeats every 100 ms until a game
        // start or onDestroy clears it.
        public void run() {
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
	    		if(interstitial.isLoaded() && interstitialsNochLaden){
	    			interstitial.show();
	    			interstitialsNochLaden = false;
	    		}
        	}
    
    		if(interstitialsNochLaden){
    			interstitialLadeHandler.postDelayed(interstitialLadeThread, 100);
    		}

        }
	};
	
}
