package config;

/**
 * Who moves a side: a person touching the board, the CPU, or a remote player.
 */
public enum ControllerType {
    /**
     * Player.controller holds one of these for each side.
     */
    TOUCH, CPU, RED
}
