/*
 * Drives the offer to continue that comes after the player falls in. Each test makes an ad ready,
 * starts a run through Headless, lets the player drop, and then checks the screens, buttons,
 * countdown text and log lines that follow. Ad readiness is waited for in real time, while game
 * time moves only through step and until, so the two clocks are independent.
 */
package com.ralsadex.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ralsadex.game.GameObjects.Enemies;
import com.ralsadex.game.GameObjects.Score;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.Screens.ScreenManager;
import com.ralsadex.game.UIObjects.ButtonY;
import org.junit.jupiter.api.Test;

class ContinueOfferTest extends Headless {

    /** Asks for an ad and waits, in real time, until the stand-in has it ready. */
    private void adReady() throws InterruptedException {
        ad.load();
        // At most 150 pauses of 20 ms, so up to 3 s of wall time pass before the assertion fails.
        for (int i = 0; i < 150 && !ad.isLoaded(); i++)
            Thread.sleep(20);
        assertTrue(ad.isLoaded());
    }

    /** Lets the player fall into the water and waits for the offer to be shown. */
    private void dieAndGetTheOffer() {
        // The offer is on adsScreen. The extra 0.4 s lets its text appear, and text fails if the
        // text is absent.
        until(() -> game.getScreen() == ScreenManager.adsScreen, 8);
        step(0.4f);
        text("Continue?");
    }

    @Test
    void theContinueButtonPlaysTheAdAndTheSameRunGoesOnOnce() throws InterruptedException {
        adReady();
        startRun();
        // Taken before the continue, so the same balls can be checked after it.
        Group enemies = find(Enemies.class, e -> true);
        // One point before dying; the continued run must still have a score of 1.
        GameScreen.getScore().addScore(FRAME);
        dieAndGetTheOffer();
        tap(find(ButtonY.class, showing("save/button.png")));
        assertTrue(log.contains("AdStandIn: rewarded ad played to the end"));
        // Every ball is back at y 800, the height RunTest treats as not yet entered.
        for (Actor enemy : enemies.getChildren())
            assertEquals(800, enemy.getY());

        until(() -> game.getScreen() == ScreenManager.gameScreen && GameScreen.getPlayer().process.value.equals("play"), 3);
        assertEquals(1, Score.getScore());
        // A second ad is ready, yet the next fall must go straight to deathScreen, so the offer
        // comes only once per run.
        adReady();
        until(() -> game.getScreen() == ScreenManager.deathScreen, 8);
    }

    @Test
    void noThanksLeadsToGameOverAndAsksForANewAd() throws InterruptedException {
        adReady();
        startRun();
        dieAndGetTheOffer();
        tap(text("no, thanks"));
        // Declining leaves no loaded ad, so load has to be called again.
        assertFalse(ad.isLoaded());
        until(() -> game.getScreen() == ScreenManager.deathScreen, 3);
    }

    @Test
    void theCountdownRunsFromTenToZeroAndThenLeadsToGameOver() throws InterruptedException {
        adReady();
        startRun();
        dieAndGetTheOffer();
        text("10");
        step(1);
        text("9");
        // 9.5 s of game time covers the nine remaining one-second steps.
        until(() -> shows("0"), 9.5f);
        until(() -> game.getScreen() == ScreenManager.deathScreen, 2);
        assertFalse(ad.isLoaded());
    }

    @Test
    void theCountdownKeepsTimeInTheRunAfterAContinuedOne() throws InterruptedException {
        // After a continued run ends and a new one begins, the countdown must again start at 10
        // and fall by one each second.
        adReady();
        startRun();
        dieAndGetTheOffer();
        tap(find(ButtonY.class, showing("save/button.png")));
        until(() -> game.getScreen() == ScreenManager.deathScreen, 10);
        step(1.5f);
        tap(text("tap to play again"));
        until(() -> game.getScreen() == ScreenManager.gameScreen, 3);

        adReady();
        dieAndGetTheOffer();
        text("10");
        step(1);
        text("9");
    }

    @Test
    void tappingTheScoreShowsTheLeaderboardAndTheMenuButtonStillWorks() {
        startRun();
        for (int i = 0; i < 6; i++)
            GameScreen.getScore().addScore(FRAME);
        dieInTheWater();
        // The text is this run's score over the best score. Tapping it must reach the leaderboard,
        // which shows up in the log.
        tap(text("6/6"));
        step(0.1f);
        assertTrue(log.contains("GamesServicesStandIn: leaderboard: best score 6"));

        backToTheMenu();
    }
}
