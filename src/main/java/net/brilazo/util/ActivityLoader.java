/*
 * Loading-screen activity that, in a background task, waits about one second and then starts the
 * screen named by the activity extra: SpielSurvival, SpielClassic or the Grundstruktur menu. For
 * the menu it builds a fresh bundle carrying startParam, plus width and height when startParam is
 * 2. After the background work returns, onPostExecute finishes the loader, so it does not stay
 * behind the started screen.
 */
package net.brilazo.util;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import net.brilazo.R;
import net.brilazo.menues.Grundstruktur;
import net.brilazo.spiel.classic.SpielClassic;
import net.brilazo.spiel.survival.SpielSurvival;

public class ActivityLoader extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		System.gc();
		
		setContentView(R.layout.ladebildschirm);
		 // execute must be called on the UI thread; the empty string argument is never read by
		 // doInBackground.
		 new LongOperation().execute("");
	}
	
	private class LongOperation  extends AsyncTask<String, Void, String> {
		  @Override
		  protected String doInBackground(String... params) {
				
			try {
				  Thread.sleep(1000);
		    } catch (InterruptedException e) {
					Thread.interrupted();
				}
				// Assumes the starting intent has extras with an activity entry; otherwise this
				// line throws. The three checks are independent, and a value matching none starts
				// nothing, though the loader still finishes.
				Bundle b = getIntent().getExtras();
				String activity = b.getString("activity");
				
				if(activity.equals("SpielSurvival")){
					Intent einIntent = new Intent(ActivityLoader.this, SpielSurvival.class);
					startActivity(einIntent);
				}

				if(activity.equals("SpielClassic")){
					Intent einIntent = new Intent(ActivityLoader.this, SpielClassic.class);
					startActivity(einIntent);
				}
				
				if(activity.equals("Menue")){
					Intent einIntent = new Intent(ActivityLoader.this, Grundstruktur.class);
					
					Bundle c = new Bundle();
					int startParam = b.getInt("startParam");
					// Only startParam 2 forwards width and height; any other value forwards just
					// startParam, which getInt reads as 0 when the extra is absent.
					if(startParam == 2){
						int width  = b.getInt("width");
						int height = b.getInt("height");
					    c.putInt("startParam", startParam);
					    c.putInt("width",width);
					    c.putInt("height", height);
					} else{
						c.putInt("startParam", startParam);	
					}
					einIntent.putExtras(c);
					
					startActivity(einIntent);
				}
				
					
		    return "Executed";
		  }

		  @Override
		  protected void onPostExecute(String result) {
		    
			  // Runs on the UI thread after doInBackground has already called startActivity,
			  // closing the loader behind the new screen.
			  ActivityLoader.this.finish();

		  }

		  @Override
		  protected void onPreExecute() {}

		  @Override
		  protected void onProgressUpdate(Void... values) {}
		}
}
