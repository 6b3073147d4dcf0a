package app.checkers.ai;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltanor.checkers.R;

import config.BoardVariant;

import static model.Color2.BLANCO;
import static model.Color2.NEGRO;

/**
 * The rule sets: the fixed ones, and the custom one the settings screen writes.
 */
public final class GameConfigs {

    private GameConfigs() {
    }

    /**
     * PERSONALIZADAS has no case here and would fall to the ESPAÑOLAS values. Callers send it to
     * fromPreferences instead.
     */
    public static GameConfig forVariant(BoardVariant variant) {
        // size, corner, capture compulsory, men capture backwards, flying kings, man takes king,
        // crowned during a capture; then the capture laws: lowest level, king first, most
        // captures, best valued, any capture, king lands right behind.
        switch (variant) {
            case INTERNACIONALES:
                return new GameConfig(10, BLANCO, true, true, true, true, false, false, false, true, false, false, false);
            case CHECKERS:
                return new GameConfig(8, BLANCO, true, false, false, true, false, false, false, false, false, true, false);
            case RUSAS_SHASHKI:
                // The only fixed set where a man is crowned during a capture.
                return new GameConfig(8, BLANCO, true, true, true, true, true, false, false, false, false, true, false);
            case PORTUGUESAS:
                // Has the same values as the ESPAÑOLAS set below.
                return new GameConfig(8, NEGRO, true, false, true, true, false, false, false, false, true, false, false);
            case TAILANDESAS:
                // The only fixed set where a capturing king has to land right behind the last
                // piece it takes.
                return new GameConfig(8, BLANCO, true, false, true, true, false, false, false, false, false, true, true);
            case BRASILEÑAS:
                return new GameConfig(8, BLANCO, true, true, true, true, false, false, false, true, false, false, false);
            case ITALIANAS:
                // The only fixed set where men cannot take kings, and the only one using the
                // lowest level and king paths laws.
                return new GameConfig(8, NEGRO, true, false, false, false, false, true, true, false, false, false, false);
            case CANADIENSES:
                return new GameConfig(12, BLANCO, true, true, true, true, false, false, false, true, false, false, false);
            default:
                // ESPAÑOLAS; the custom rule set comes from fromPreferences.
                return new GameConfig(8, NEGRO, true, false, true, true, false, false, false, false, true, false, false);
        }
    }

    /**
     * The custom rule set, from the keys of the settings screen.
     */
    public static GameConfig fromPreferences(SharedPreferences p) {
        // The size is kept as a string, with "8" when unset. A value that is not a number throws
        // NumberFormatException.
        return new GameConfig(Integer.parseInt(p.getString("p_tamano", "8")),
                p.getBoolean("p_esquinablanca", true) ? BLANCO : NEGRO,
                p.getBoolean("p_capturaobligada", true), p.getBoolean("p_peonesatras", false),
                p.getBoolean("p_reinavuela", false), p.getBoolean("p_peoncomereina", true),
                p.getBoolean("p_coronaencaptura", false), p.getBoolean("p_nivelmenor", false),
                p.getBoolean("p_reinaprimero", false), p.getBoolean("p_maxcapturas", false),
                p.getBoolean("p_mejorvalor", false), p.getBoolean("p_productiva", true),
                p.getBoolean("p_sinaterrizajelejano", false));
    }

    public static String variantName(Context context, int ordinal) {
        // The ordinal indexes R.array.reglas, so that array has to list names in BoardVariant
        // order.
        return context.getResources().getStringArray(R.array.reglas)[ordinal];
    }
}
