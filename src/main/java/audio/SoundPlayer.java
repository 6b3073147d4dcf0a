/*
 * Loads short sounds into a SoundPool under indexes the caller picks and plays them at one shared
 * volume. init must run before loadSound or playSound, since both use the pool and context it
 * sets.
 */
package audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sounds loaded into a SoundPool under an index of the caller's choice.
 */
public class SoundPlayer {
    private SoundPool pool;
    private Context context;
    private final SparseIntArray sounds = new SparseIntArray();
    private float volume = 1f;

    public void init(Context context) {
        this.context = context;
        // At most four sounds play at the same time.
        pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void loadSound(int index, int resId) {
        sounds.put(index, pool.load(context, resId, 1));
    }

    public void playSound(int index) {
        pool.play(sounds.get(index), volume, volume, 1, 0, 1f);
    }
}
