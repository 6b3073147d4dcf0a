/*
 * Keeps process-wide state in static fields that onCreate fills once: the app context, shared
 * preferences, resources, a sound player with two sounds loaded, and the vibrator. Every static
 * helper here reads those fields, so they work only after the application's onCreate has run. A
 * separate counter hands out ids in sequence.
 */
package com.seltanor.checkers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Vibrator;

import audio.SoundPlayer;
import model.Color2;

public class CheckersApplication extends Application
{
	private static Context appContext;
   /**
    * nextId returns the current value and then increments it, so ids run 0, 1, 2… until
    * resetCounter restarts them at 0.
    */
   private static long idCounter = 0;
   public static SharedPreferences preferences;
   public static Resources resources;
   public static SoundPlayer soundPlayer;
   public static String rulesKey = "reglas";
   public static Vibrator vibrator;

   public static long nextId() {
      return idCounter++;
   }
   
	/**
	 * Any color other than the two handled yields an empty string.
	 */
	public static String getColorName(Color2 color){
		String name = "";
		if (color.equals(Color2.BLANCO)) name = appContext.getString(R.string.blancas);
		else if (color.equals(Color2.NEGRO)) name = appContext.getString(R.string.negras);
		return name;
	}
   
	@Override
	public void onCreate()
	{
		super.onCreate();
		CheckersApplication.appContext = getApplicationContext();
		preferences = getSharedPreferences("com.seltanor.checkers_preferences",Context.MODE_PRIVATE);
		resources = getApplicationContext().getResources();
		soundPlayer = new SoundPlayer();
		soundPlayer.init(this);
		soundPlayer.setVolume(0.5f);
		// Sounds are addressed by slot: 0 is the click, 1 the shot.
		soundPlayer.loadSound(0,R.raw.click);
		soundPlayer.loadSound(1,R.raw.shot);
		vibrator = (Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	/**
	 * commit writes to disk synchronously before returning.
	 */
	public static void putInt(String key,int value){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key,value);
		editor.commit();
	}
	
	public static int getInt(String key,int defValue){
		return preferences.getInt(key,defValue);
	}

	public static void resetCounter() {
	   idCounter = 0;
	}
}
