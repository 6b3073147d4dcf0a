/*
 * Hosts the checkers scene view inside the activity layout and drives the game through dialogs:
 * choosing a mode, starting a new game, leaving, and replaying after a game. The gameStarted and
 * choosingMode flags record whether a game is running and whether the mode chooser is open, so
 * that onResume opens the chooser only when neither holds. Dialogs are built inside runOnUiThread
 * so game-side code may call them from another thread. Menu items open other activities or
 * external intents. A preference counter paces a rating prompt, and the ad manager's banner
 * follows the activity lifecycle.
 */
package com.seltanor.checkers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.core.DialogHost;
import app.hud.HuiScreen;
import app.hud.SceneView;
import app.board.CheckersGameScreen;
import app.board.ContainerScreenHost;

public class MainActivity extends AppCompatActivity implements DialogHost.BoardListener, DialogInterface.OnShowListener
{
	private ContainerScreenHost gameController;
	private CheckersGameScreen gameBoard;
	private SceneView game;
	private AdsManager adManager;
	private LinearLayout gameLayout;
	/**
	 * Set true once a mode is picked or a replay accepted; cleared when the user asks for a new
	 * game.
	 */
	private boolean gameStarted;
	/**
	 * True while the mode chooser is open.
	 */
	private boolean choosingMode;

	/**
	 * Text is the app name, two line breaks, the share message, two more line breaks and the store
	 * link. Any exception while building or launching the chooser is printed and otherwise
	 * ignored.
	 */
	private void shareApp() {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(getString(R.string.app_name))
			        .append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator"))
			        .append(getString(R.string.mensaje_share))
                    .append(System.getProperty("line.separator"))
                    .append(System.getProperty("line.separator"))
			        .append("https://play.google.com/store/apps/details?id="
                            + "com.seltanor.checkers");

            final Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, sb.toString());
            i.setType("text/plain");
            startActivity(Intent.createChooser(
                    i,
                    getString(R.string.compartir)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

    private void openFacebook(){
        Uri uri;
        try {
            // If the social app's package is installed this call succeeds and the in-app URI form
            // wrapping the web page is used; otherwise NameNotFoundException selects the plain web
            // address.
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            uri = Uri.parse("fb://facewebmodal/f?href="
                    + "https://www.facebook.com/SampleGamePage/");
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse("https://www.facebook.com/SampleGamePage/");
        }
        Intent browser = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browser);
    }

	private void openSettings(){
		Intent intent = new Intent(this,SettingsActivity.class);
		startActivity(intent);
	}
	
	private void rateApp(){
        // Uses the running package name, whereas shareApp writes the id out literally.
        String packageName = getPackageName();
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
        ));
    }
	
	private void openRules(){
		Intent intent = new Intent(this,ReglasActivity.class);
		startActivity(intent);
	}
	
	private void openDeveloperPage(){
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")
        ));
	}

	/**
	 * Called from onResume, so it counts resumes rather than launches. From a fresh install,
	 * resumes one to five store 1 through 5, and the sixth shows the dialog. Any value other than
	 * -1 or 0 to 4 also shows it.
	 */
	public void showRatingPrompt(){
		final SharedPreferences.Editor editor = CheckersApplication.preferences.edit();
		final String packageName = getPackageName();
		// -1: already rated; 0..4: launches counted before asking
		int value = CheckersApplication.preferences.getInt("resolver1", 0);
		if (value == -1){
			return;
		} else if (value >= 0 && value < 5){
			editor.putInt("resolver1", ++value);
			editor.commit();
			return;
		}
		// Not cancelable, so one of the two buttons must be pressed.
		new AlertDialog.Builder(this, 0)
				.setCancelable(false)
				.setPositiveButton(getString(R.string.valorar), new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						editor.putInt("resolver1", -1);
						editor.commit();
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
						));
					}
				})
				.setNegativeButton(getString(R.string.cerrar), new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which){
						// Closing resets the counter to 0, so the prompt returns after five more
						// resumes.
						editor.putInt("resolver1", 0);
						editor.commit();
					}
				})
				.setTitle(getString(R.string.valora))
				.setMessage(getString(R.string.valoratxt)).show();
	}

    @Override
    public void onGameReset() {

    }

	@Override
	public void onGameOver() {
	}

	/**
	 * The dialog is built on the UI thread, so this may be called from the game loop thread. When
	 * bothCpu is false an interstitial is requested with the value 80 right after the dialog is
	 * shown.
	 */
	public void showOtherGameDialog(final HuiScreen screen, final String title, final SceneView sceneView,final boolean bothCpu){
		// The builder is created on the calling thread but configured and shown only inside the
		// runnable on the UI thread.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		runOnUiThread(new Runnable(){
			@Override
			public void run(){
				builder.setTitle(title)
				.setMessage(R.string.dialog_otrapartida)
				.setCancelable(false)
				.setIcon(R.mipmap.ic_launcher)
				.setNegativeButton(R.string.cerrar,new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog,int which){
						dialog.dismiss();
					}
				})
				.setPositiveButton(R.string.dialog_jugar, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which){
						dialog.dismiss();
						// Marking the game started keeps onResume from reopening the mode chooser.
						gameStarted = true;
						((CheckersGameScreen)screen).startNewGame(true);
						sceneView.restartLoop();
					}
				}).show();
				if (!bothCpu) adManager.showInterstitial(80);
			}
		});
	}
	
	public void showPlayerChoiceDialog(){
		final AlertDialog.Builder builder=new AlertDialog.Builder(this);
		
		runOnUiThread(new Runnable(){
			@Override
			public void run(){
				// Item positions drive the click handler: 0 to 3 are one player at increasing
				// difficulty, 4 two players, 5 the two-CPU entry, 6 settings and 7 share.
				final CharSequence[] values = {
					getString(R.string.dialog_unjugador)+", "+getString(R.string.Dfacil),
					getString(R.string.dialog_unjugador)+", "+getString(R.string.Dmedio),
					getString(R.string.dialog_unjugador)+", "+getString(R.string.Ddificil),
					getString(R.string.dialog_unjugador)+", "+getString(R.string.Dexperto),
					getString(R.string.dialog_dosjugadores),
					getString(R.string.dialog_dosjugadores_cpu),
					getString(R.string.title_activity_settings),
					getString(R.string.compartir)
				};
				builder.setTitle(R.string.dialog_seleccionjugadores)
					.setItems(values, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which){
						if (which == 6){
							openSettings();
							dialog.dismiss();
						} else if (which == 7){
							shareApp();
						} else {
							gameStarted = true;
							// The chosen position is stored as the player mode. Only 0 to 3 also
							// overwrite "dificultad", so picking 4 or 5 keeps the last difficulty.
							// Example: item 2 stores 2 under both keys.
							CheckersApplication.putInt("clasejugadores", which);
							if (which < 4) CheckersApplication.putInt("dificultad", which);
							// The loop is stopped while the board resets for the new game, then
							// started and restarted.
							game.stopLoop();
							gameBoard.startNewGame(true);
							game.startLoop();
							game.restartLoop();
							dialog.dismiss();
						}
						// Cleared after every item, including settings and share, so a later
						// onResume can reopen the chooser if no game was started.
						choosingMode = false;
					}
				})
				.setCancelable(true)
				.setOnCancelListener(new DialogInterface.OnCancelListener(){
					@Override
					public void onCancel(DialogInterface dialog){
						choosingMode = false;
					}
				})
				.show();
				// Set after show on the UI thread; onResume and the cancel listener read and clear
				// it.
				choosingMode = true;
			}
		});
	}
	
	/**
	 * Yes finishes the activity; the neutral button returns to the mode chooser instead of
	 * leaving.
	 */
	public void showLeaveGameDialog(final HuiScreen screen){
		final AlertDialog.Builder builder=new AlertDialog.Builder(this);
		
		runOnUiThread(new Runnable(){		
			@Override
			public void run(){
				builder.setTitle(R.string.dialog_dejar_partida)
					.setMessage(R.string.dialog_cerrarventana)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which){
							dialog.dismiss();
							MainActivity.this.finish();
						}
					})
					.setNeutralButton(R.string.menu,new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which){
							MainActivity.this.showPlayerChoiceDialog();
							choosingMode = true;
						}
					})
					.setCancelable(true)
					.setIcon(R.mipmap.ic_launcher)
					.show();
			}
		});
	}

	public void showNewGameDialog(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		runOnUiThread(new Runnable(){
			@Override
			public void run(){
				builder.setTitle(R.string.dialog_nuevapartida)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which){
							// Clearing gameStarted before opening the chooser means that, if the
							// chooser is cancelled, the next onResume shows it again.
							gameStarted = false;
							showPlayerChoiceDialog();
						}
					}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which){
							dialog.dismiss();
						}
					})
					.setCancelable(false)
					.setIcon(R.mipmap.ic_launcher)
					.show();
			}
		});
	}

	public void setActionBarTitle(String title){
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null){
			actionBar.setTitle(title);
		}
	}

	/**
	 * Looks up the board screen under the key "contenedor_screen", styles it, and starts a game
	 * with false. It then registers the board as a preference listener so setting changes reach
	 * it.
	 */
	@Override
	public void setupGameScreen(){
		game = gameController.getSceneView();
		gameBoard=(CheckersGameScreen)game.getScreen("contenedor_screen");
		gameBoard.setBackColor(Color.DKGRAY);
		gameBoard.setBorderColor(Color.TRANSPARENT);
		gameBoard.startNewGame(false);
		CheckersApplication.preferences.registerOnSharedPreferenceChangeListener(gameBoard);
	}
	
	@Override
	protected void onCreate(Bundle icicle){
		// Hardware acceleration is requested for the window before the content view is set.
		super.onCreate(icicle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(R.layout.activity_main);
		
		//Anuncios
        adManager = new AdsManager(this);
        adManager.setBannerAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adManager.setInterstitialAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		setSupportActionBar(findViewById(R.id.toolbar));

		gameLayout = findViewById(R.id.juego);
		gameController = new ContainerScreenHost(this);
		gameController.setBoardListener(this);
		// The host's scene view becomes the game area inside the layout; the flags start false so
		// the first onResume opens the mode chooser.
		gameLayout.addView(gameController.getSceneView());
		gameStarted = false;
		choosingMode = false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// The banner is destroyed here, paused in onPause and onDetachedFromWindow, and resumed in
		// onResume.
		adManager.destroyBanner();
	}

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adManager.pauseBanner();
    }

    @Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
    	switch(keyCode){
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_VOLUME_UP:
				return super.onKeyDown(keyCode,event);
    	}
    	return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Handle item selection
		int id = item.getItemId();
		// After any handled item the call still falls through to super and returns its result.
		if (id == R.id.action_settings){
			openSettings();
		} else if (id == R.id.action_reglas){
			openRules();
		} else if (id == R.id.action_nueva){
			showNewGameDialog();
		} else if (id == R.id.action_otras){
			openDeveloperPage();
		} else if (id == R.id.action_puntuar){
			rateApp();
		} else if(id == R.id.action_compartir){
			shareApp();
		} else if(id == R.id.action_facebook){
            openFacebook();
        }
		return super.onOptionsItemSelected(item);
	}

    @Override
    public void onPause() {
        super.onPause();
        adManager.pauseBanner();
    }

    @Override
	public void onResume(){
		super.onResume();
		if (!gameStarted && !choosingMode) showPlayerChoiceDialog();
		showRatingPrompt();
		// The ad manager is created in onCreate before this runs.
		if (adManager != null){
			adManager.initConsent(false);
			adManager.resumeBanner();
		}
	}

	@Override
	public void onShow(DialogInterface dialog){
		synchronized (dialog) {
			dialog.notify();
		}
	}
	
	@Override
	public void onStart()
	{
      super.onStart();
		// The value 1 is written under "primera" only when it still reads 0, so the write happens
		// once per install.
		if (CheckersApplication.preferences.getInt("primera",0) == 0){
			CheckersApplication.putInt("primera",1);
		}
    }
}
