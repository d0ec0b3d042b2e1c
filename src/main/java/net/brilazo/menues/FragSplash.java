/*
 * Shows the splash layout and starts a background thread that waits 3 seconds, then asks the host
 * Grundstruktur to replace the splash with the main menu, without slide animation. An interrupted
 * sleep still reaches the hand-over, because the hand-over sits in finally.
 */
package net.brilazo.menues;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brilazo.R;

public class FragSplash extends Fragment{
	
	View fragSplash;
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState){
		fragSplash = inflater.inflate(R.layout.fragsplash, container, false);

		setup();
		
        Thread timer = new Thread(){
            public void run(){
                try{
                    sleep(3000);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }finally{
                	
                	// Back may have closed the activity within the 3 s; then nothing is handed over.
                	Grundstruktur aktivitaet = (Grundstruktur) getActivity();
                	if(aktivitaet != null && !aktivitaet.isFinishing()){
                		aktivitaet.navigiere(1, false);
                	}
                		
                }
            }
        };
        timer.start();
        
		return fragSplash;
	}
	
	private void setup(){
		
	}

}
