/*
 * Shows the achievements page. setup styles the back button and the title, then LadeDatenOperation
 * reads four achievements from SpeicherHandler in the background and hands the filled adapter to
 * the list on the UI thread in onPostExecute. The task and its helper share the storage handler
 * and cursor fields, which are opened before the four reads and closed after them. The back button
 * returns the parent FragMenue to its main page and shows its banner again.
 */
package net.brilazo.menues;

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
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brilazo.R;
import net.brilazo.util.listviews.ItemAdapter_Achievements;
import net.brilazo.util.listviews.Item_Achievements;
import net.brilazo.util.speicher.SpeicherHandler;

//////////////////////////////Menue Achievements

public class MenueAchievements extends Fragment implements android.view.View.OnClickListener{
	
	View menueAchievements;
	
	Typeface meineSchriftart;
	
	ListView dieListe;
	

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState){
		menueAchievements = inflater.inflate(R.layout.menueachievements, container, false);
		
		dieListe = menueAchievements.findViewById(R.id.menueAchievements_ListView);
        dieListe.setDividerHeight(0);
		
		setup();

		new LadeDatenOperation().execute("");

		return menueAchievements;
	}
	
	private void setup(){
		meineSchriftart = Typeface.createFromAsset(getActivity().getAssets(), "fonts/comicbd.ttf");
	
		Button btZurueck = menueAchievements.findViewById(R.id.menueAchievements_BtZurueck);
		btZurueck.setTypeface(meineSchriftart);
		btZurueck.setOnClickListener(this);
	
		TextView ueberschrift = menueAchievements.findViewById(R.id.menueAchievements_TvUeberschrift);
		ueberschrift.setTypeface(meineSchriftart);
	}
  
	SpeicherHandler meinSpeicherHandler;
	Cursor C;

	private class LadeDatenOperation extends AsyncTask <String, Void, String>{
		ItemAdapter_Achievements adapter = null;
		
		@Override
		protected String doInBackground(String... params){
	
			// Construct the data source
	
			ArrayList<Item_Achievements> arrayOfItems = new ArrayList<Item_Achievements>();
			// Create the adapter to convert the array to views
	
			adapter = new ItemAdapter_Achievements(menueAchievements.getContext(), arrayOfItems);
	
			meineSchriftart = Typeface.createFromAsset(menueAchievements.getContext().getAssets(), "fonts/comicbd.ttf");
    	
			meinSpeicherHandler = new SpeicherHandler(menueAchievements.getContext());
			meinSpeicherHandler.open();		
	
			adapter.add(getAchievementItem(1));
			adapter.add(getAchievementItem(2));
			adapter.add(getAchievementItem(3));
			adapter.add(getAchievementItem(4));
    	
			meinSpeicherHandler.close();
    	
			return "Executed";
		}

		@Override
		protected void onPostExecute(String result){
			dieListe.setAdapter(adapter);
		}
		
		/**
		 * Starts from an "Error:" placeholder and keeps it when no row is found or column 3 holds
		 * neither "true" nor "false". Columns 1 and 2 give the title and the text; "true" gets the
		 * bright cup, "false" the grey one. For "false", a positive count from column 4 is
		 * appended, so count 3 gives "text (3)".
		 */
		private Item_Achievements getAchievementItem(int achievementNummer){
			
			Item_Achievements newItem = new Item_Achievements(R.drawable.buttonpokalgrau, "Error:", "Database Error", meineSchriftart);
			
			C = meinSpeicherHandler.returnAchievement(achievementNummer);
			// Überprüfung, ob Daten in der DB vorliegen
			if(C.moveToFirst()){
				if(C.getString(3).equals("true")){
					newItem = new Item_Achievements(R.drawable.buttonpokalhell, C.getString(1), C.getString(2), meineSchriftart);
				}
				if(C.getString(3).equals("false")){
					int count = C.getInt(4);
				
					if(count > 0){
						newItem = new Item_Achievements(R.drawable.buttonpokalgrau, C.getString(1), C.getString(2) + " (" + count + ")", meineSchriftart);
					} else{
						newItem = new Item_Achievements(R.drawable.buttonpokalgrau, C.getString(1), C.getString(2), meineSchriftart);
					}
				}
			}
			C.close();
			
			return newItem;
		}
	}
	
	@Override
	public void onClick(View v){
		switch(v.getId()){
		// The parent must be a FragMenue for these casts; page 0 is its main page.
		case R.id.menueAchievements_BtZurueck:
			((FragMenue)getParentFragment()).wechsleMenueContainer(0);
			((FragMenue)getParentFragment()).infosSichtbarMachen();
			break;
		}
	}
	
}
