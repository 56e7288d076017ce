package com.ralsadex.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Whole numbers kept across restarts in the game's preferences; each put is flushed at once.
 */
public class Files {
    private static Preferences preferences;

    public Files(){
        preferences=Gdx.app.getPreferences("RalsaDex");
    }

    /**
     * 0 when the key was never set.
     */
    public static int get(String key){
        return preferences.getInteger(key,0);
    }

    public static void put(String key, int value){
        preferences.putInteger(key,value);
        preferences.flush();
    }
}
