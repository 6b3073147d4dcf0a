/*
 * What a square holds: nothing, a man or a king.
 */
package model;

public enum PieceKind {
    VACIA, PEON, REINA
}
