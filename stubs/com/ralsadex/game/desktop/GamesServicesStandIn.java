/*
 * Stand-in for the games services (sign-in, leaderboard, saved games): they are not rebuilt.
 * A local player is always signed in; the leaderboard is the best score submitted in this run
 * of the program.
 */
package com.ralsadex.game.desktop;

import com.badlogic.gdx.Gdx;
import com.ralsadex.game.GPGS;

public class GamesServicesStandIn implements GPGS {
    private int bestScore;

    @Override
    public void showSavedGamesUI() {
        Gdx.app.log("GamesServicesStandIn","saved games screen opens");
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void showLeaderboard() {
        Gdx.app.log("GamesServicesStandIn","leaderboard: best score "+bestScore);
    }

    @Override
    public void submitScore(int score) {
        bestScore=Math.max(bestScore,score);
    }
}
