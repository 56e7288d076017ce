package com.ralsadex.game;

/**
 * Games services (saved games and the leaderboard) handed in by the launcher.
 */
public interface GPGS {
    void showSavedGamesUI();
    boolean isConnected();
    void showLeaderboard();
    void submitScore(int score);
}
