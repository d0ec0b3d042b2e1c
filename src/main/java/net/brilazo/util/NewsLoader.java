/*
 * Background task that fetches a text message from the URL in its first parameter and may show it
 * in a dialog. It first reads the last stored news number from SpeicherHandler's online config,
 * then reads the response line by line. If the first line equals the expected code, the next six
 * lines fill dieseNewsNummer, interstitialsWahrscheinlichkeit, anzeigen, the two button texts and
 * link, and every remaining line becomes the message body. A higher number than the stored one is
 * saved with interstitialsWahrscheinlichkeit, and onPostExecute shows the dialog only for such a
 * number with anzeigen true.
 */
package net.brilazo.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import net.brilazo.util.speicher.SpeicherHandler;

public class NewsLoader extends AsyncTask<String, Void, String> {
	Context ctx;
	/**
	 * Stays 0 when the config has no row, so any positive fetched number counts as new.
	 */
	private int letzteNewsNummer = 0;
	
	SpeicherHandler handler;
	private String code = "";
	private int dieseNewsNummer = 0;
	private int interstitialsWahrscheinlichkeit = 0;
	private boolean anzeigen = false;
	private String positivText = "";
	private String negativText = "";
	private String link = "";
	private String text = "";
	
	public NewsLoader(Context ctx){
		this.ctx = ctx;
		this.handler = new SpeicherHandler(ctx);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	
	}

	@Override
	protected String doInBackground(String... params) {
		
		this.handler.open();
		// Only the first column of the first row is used; the handler is closed again before the
		// network read starts.
		Cursor C = this.handler.returnOnlineConfig();
		
		if(C.moveToFirst()){
			this.letzteNewsNummer = C.getInt(0);
		}
		
		C.close();
		this.handler.close();
	
		BufferedReader r = null;
		try{
			
			URL url = new URL(params[0]);
			URLConnection connection = url.openConnection();
			InputStream is = connection.getInputStream();
			r = new BufferedReader(new InputStreamReader(is));
			
			// On an empty response readLine returns null and this call throws; the catch below
			// turns that into a null result, so no dialog appears.
			this.code = r.readLine().toString();
			// If the code does not match, the header fields keep their defaults, dieseNewsNummer
			// stays 0, nothing is stored or shown, and all later lines are still read as body
			// text.
			if(this.code.equals("63gh5tz2")){
				this.dieseNewsNummer = Integer.parseInt(r.readLine().toString());
				this.interstitialsWahrscheinlichkeit = Integer.parseInt(r.readLine().toString());
				// parseBoolean gives true only for the text true, ignoring case; any other value
				// keeps the dialog hidden.
				this.anzeigen = Boolean.parseBoolean(r.readLine().toString());
				this.positivText = r.readLine().toString();
				this.negativText = r.readLine().toString();
				this.link = r.readLine().toString();
				
			}
		    
		    StringBuilder total = new StringBuilder();
		    String line = "";
		    // Each remaining line gets a trailing newline, so the body always ends with one when
		    // it is non-empty.
		    while((line = r.readLine()) != null) {
		        total.append(line + "\n");
		    }

		    this.text = total.toString();
		    // Saving happens even when anzeigen is false, so a number is only treated as new once;
		    // e.g. stored 4 and fetched 5 saves 5, and a later fetch of 5 does nothing.
		    if(this.dieseNewsNummer > this.letzteNewsNummer){
				this.handler.open();
				this.handler.insertOnlineConfig(this.dieseNewsNummer, this.interstitialsWahrscheinlichkeit);
				this.handler.close();	
			}
			
		    return "fertig";
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			// Closing the reader closes the connection's stream, also after a parse error.
			if(r != null){
				try{
					r.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		return null;
		
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// The reference check holds because doInBackground returns the same interned literal; any
		// failure returns null and skips the dialog.
		if((result != null) && (result == "fertig")){
		
			if((this.code.equals("63gh5tz2"))){
				// letzteNewsNummer still holds the value read before saving, so this repeats the
				// comparison that triggered the save.
				if((this.dieseNewsNummer > this.letzteNewsNummer) && (this.anzeigen == true)){
					
					AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
					builder.setMessage(this.text);
					builder.setCancelable(true);
					builder.setPositiveButton(this.positivText,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
			 				    	// link is read when the button is clicked, using the value
			 				    	// parsed from the response.
			 				    	Uri url = Uri.parse(link);
			 				    	Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
			 				    	ctx.startActivity(launchBrowser);
								}
							});
					builder.setNegativeButton(this.negativText,
							new DialogInterface.OnClickListener() {
								// The negative button only dismisses the dialog, which AlertDialog
								// buttons do by default.
								public void onClick(DialogInterface dialog, int id) {
								 
								}
							});

					AlertDialog dialog = builder.create();
					dialog.show();

				}
			}
		}
	}

	
}
