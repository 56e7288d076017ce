package com.ralsadex.game;

/**
 * Rewarded-ad service handed in by the launcher.
 */
public interface AdMob {
    void show();
    boolean isLoaded();
    void notLoad();
    void load();
}
