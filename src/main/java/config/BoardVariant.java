package config;

/**
 * Rule sets; the ordinal is what the "reglas" preference stores.
 */
public enum BoardVariant {
    /**
     * Ordinals are stored in preferences and index R.array.reglas, so reordering changes what
     * saved values mean.
     */
    INTERNACIONALES, CHECKERS, RUSAS_SHASHKI, PORTUGUESAS, TAILANDESAS, BRASILEÑAS, ITALIANAS,
    CANADIENSES, ESPAÑOLAS, PERSONALIZADAS
}
