/*
 * Builds the scene tree when the host creates its screens: a base screen holding one checkers game
 * screen as its child, which then becomes the scene view's root screen.
 */
package app.board;

import android.content.Context;

import app.hud.HuiScreen;
import app.core.DialogHost;

public class ContainerScreenHost extends DialogHost {
  private HuiScreen baseContainer;

  public ContainerScreenHost(Context c) {
    super(c);
  }

  @Override
  public void createScreens() {
    baseContainer = new HuiScreen(getSceneView(), "base");

    CheckersGameScreen containerScreen = new CheckersGameScreen(getSceneView(), "contenedor_screen");

    baseContainer.addChild(containerScreen);

    getSceneView().setRootScreen(baseContainer);
  }
}
