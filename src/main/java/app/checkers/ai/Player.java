/*
 * A side of the game: who controls it and its colour.
 */
package app.checkers.ai;

import config.ControllerType;
import model.Color2;

public class Player {
    public ControllerType controller;
    public Color2 color;
}
