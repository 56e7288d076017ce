/*
 * Plays whole runs through Headless. Each test starts a run and often moves the player to x -1000,
 * then adds points directly or waits for balls, falling objects and the water. It then checks
 * positions, score, coins, sounds, stored values and the scores submitted. Heights are stage units
 * on the 480x800 screen, so an actor at y 800 sits just above the visible area.
 */
package com.ralsadex.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ralsadex.game.GameObjects.BackgroundCreator;
import com.ralsadex.game.GameObjects.Enemies;
import com.ralsadex.game.GameObjects.FallObjects;
import com.ralsadex.game.GameObjects.Player;
import com.ralsadex.game.GameObjects.Score;
import com.ralsadex.game.Screens.DeathScreen;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.Screens.ScreenManager;
import com.ralsadex.game.UIObjects.ButtonY;
import com.ralsadex.game.UIObjects.Ship;
import java.util.function.Predicate;
import org.junit.jupiter.api.Test;

class RunTest extends Headless {

    private void addPoints(int points) {
        // These tests count each call with FRAME as one point: addPoints(3) leaves a score of 3.
        for (int i = 0; i < points; i++)
            GameScreen.getScore().addScore(FRAME);
    }

    /** Moves the player out of reach of the balls, their ice and the water. */
    private Player parkPlayer() {
        Player player = GameScreen.getPlayer();
        player.setX(-1000);
        return player;
    }

    private Actor child(Group group, Predicate<Actor> test) {
        // Returns the first child in drawing order that passes, or null when none does.
        for (Actor actor : group.getChildren())
            if (test.test(actor)) return actor;
        return null;
    }

    @Test
    void playDropsThePlayerInAndHoldingRisesWhileLettingGoFalls() {
        startRun();
        Player player = GameScreen.getPlayer();
        float droppedTo = player.getY();
        // The player must have dropped below the top edge, that is, below 800 minus its height.
        assertTrue(droppedTo < 800 - player.getHeight());

        touched = true;
        // touched feeds Input.isTouched, so holding is simulated without touch events.
        step(0.6f);
        float top = player.getY();
        assertTrue(top > droppedTo);
        // Rising stops with the scaled top at or below the 800 edge.
        assertTrue(top + player.getHeight() * player.getScaleY() <= 800);

        touched = false;
        step(0.3f);
        assertTrue(player.getY() < top);
    }

    @Test
    void ballsEnterFromTheSidesAndEachOnePassedScoresOnePoint() {
        startRun();
        parkPlayer();
        Group enemies = find(Enemies.class, e -> true);
        // A ball has entered once its y is no longer 800.
        until(() -> child(enemies, e -> e.getY() != 800) != null, 3);
        Actor ball = child(enemies, e -> e.getY() != 800);
        step(0.5f);
        // Distance to the nearer side: a ball from the left has x 0, and one from the right has x
        // plus width equal to 480.
        float fromEdge = Math.min(ball.getX(), 480 - ball.getX() - ball.getWidth());
        assertEquals(0, fromEdge, 0.01f, "x " + ball.getX());

        // The score must reach exactly 1, and by then the ball that scored is back at 800.
        until(() -> Score.getScore() > 0, 6);
        assertEquals(1, Score.getScore());
        assertEquals(800, ball.getY());
        assertEquals("1", find(Score.class, s -> true).getText());
    }

    @Test
    void theBackdropChangesAt100And200Points() {
        startRun();
        parkPlayer();
        Group backs = find(BackgroundCreator.class, b -> true);
        // The first child of each backdrop group is treated as its preview; indexes 1 and 2 are
        // the second and third backdrops.
        Actor secondPreview = ((Group) backs.getChildren().get(1)).getChildren().get(0);
        Actor thirdPreview = ((Group) backs.getChildren().get(2)).getChildren().get(0);

        // At 99 points the second preview still waits at 800. The 100th point starts it down, and
        // 200 points start the third.
        addPoints(99);
        step(1);
        assertEquals(800, secondPreview.getY());
        addPoints(1);
        step(1);
        assertTrue(secondPreview.getY() < 800);
        assertEquals(800, thirdPreview.getY());
        addPoints(100);
        step(1);
        assertTrue(thirdPreview.getY() < 800);

        // Both new previews pass in this run; the next run must wait for them again.
        step(17);
        // Brought back into reach so that the player falls into the water and the run ends.
        GameScreen.getPlayer().setX(100);
        dieInTheWater();
        tap(text("tap to play again"));
        until(() -> game.getScreen() == ScreenManager.gameScreen, 3);
        parkPlayer();
        Actor firstPreview = ((Group) backs.getChildren().get(0)).getChildren().get(0);
        // The second run starts from the first backdrop again. At 100 points its preview must have
        // moved below the bottom edge.
        addPoints(100);
        step(1);
        assertTrue(firstPreview.getY() < 0, "the first backdrop went on until the new preview had passed");
    }

    @Test
    void tappingAFallingObjectGivesFiveCoinsThatAreKept() {
        startRun();
        parkPlayer();
        Group falls = find(FallObjects.class, f -> true);
        // Only objects between y 200 and 600 are tapped, well inside the screen.
        Predicate<Actor> falling = o -> o.getY() > 200 && o.getY() < 600;
        until(() -> child(falls, falling) != null, 8);
        tap(child(falls, falling));
        // A second tap on whatever is then falling in range still leaves exactly five coins.
        tap(child(falls, falling));
        step(0.2f);

        assertEquals(5, Money.getMoney());
        verify(sounds.get("Coin")).play();
        assertEquals(1, falls.getChildren().peek().getColor().a);

        // A fresh game reads Money again from Files, which proves the five coins were stored.
        game = new TitanicClass(gpgs, ad);
        game.create();
        assertEquals(5, Money.getMoney());
    }

    @Test
    void pauseShowsScoreAndCoinsAndATapResumesTheSameRun() {
        startRun();
        parkPlayer();
        addPoints(3);
        Money.add(15);
        tap(find(ButtonY.class, showing("pause/button.png")));
        until(() -> game.getScreen() == ScreenManager.pauseScreen, 1);
        step(1);
        text("3");
        text("15");

        // A tap at the screen centre resumes; no button is needed.
        press(240, 400);
        step(0.1f);
        release(240, 400);
        until(() -> game.getScreen() == ScreenManager.gameScreen, 2);
        assertEquals(3, Score.getScore());
        assertEquals("play", GameScreen.getPlayer().process.value);
    }

    @Test
    void theWaterEndsTheRunAndTapToPlayAgainStartsANewOne() {
        startRun();
        addPoints(7);
        dieInTheWater();
        verify(sounds.get("WaterDie")).play();
        text("7/7");
        // The best score is stored under highscore and submitted once to the games services.
        assertEquals(7, Files.get("highscore"));
        verify(gpgs).submitScore(7);

        tap(text("tap to play again"));
        until(() -> game.getScreen() == ScreenManager.gameScreen, 3);
        assertEquals(0, Score.getScore());
        // The second run scores 0, so the text reads 0/7: this run's score over the kept best.
        dieInTheWater();
        text("0/7");
    }

    @Test
    void tapsDuringTheGameOverScreensEntryAreIgnored() {
        startRun();
        // Waits only for the screen switch, not the 1.5 s of entry that dieInTheWater allows, so
        // the taps land while the screen is still coming in.
        until(() -> game.getScreen() == ScreenManager.deathScreen, 8);
        Group ship = find(Ship.class, s -> true);
        step(0.2f);
        // One-frame taps on the score and on the ship during entry must neither leave the screen
        // nor stop the ship's parent from settling at y 0.
        tap(text("0/0"), FRAME);
        step(0.55f);
        tap(ship.getChildren().first(), FRAME);
        step(2);
        assertEquals(ScreenManager.deathScreen, game.getScreen());
        assertEquals(0, ship.getParent().getY(), 0.01f);
        tap(text("tap to play again"));
        until(() -> game.getScreen() == ScreenManager.gameScreen, 3);
    }

    @Test
    void touchingABallEndsTheRun() {
        startRun();
        Player player = parkPlayer();
        Group enemies = find(Enemies.class, e -> true);
        Predicate<Actor> low = e -> e.getY() < 600 && e.getY() > 100;
        until(() -> child(enemies, low) != null, 10);
        Actor ball = child(enemies, low);
        // Putting the player on the ball makes the two overlap on the next frame.
        player.setPosition(ball.getX(), ball.getY());
        step(FRAME);
        assertNotEquals("play", player.process.value);
        verify(sounds.get("Ice")).play();
        until(() -> game.getScreen() == ScreenManager.deathScreen, 2);
    }

    @Test
    void theMenuButtonAfterGameOverGoesToTheMenuWherePlayWorksAgain() {
        startRun();
        dieInTheWater();
        backToTheMenu();
        startRun();
    }

    @Test
    void onlyAScoreAboveTheHighscoreIsKeptAndSubmitted() {
        // Called directly, without a run. Equal and lower scores are not new bests, so only the
        // first 10 is stored and submitted.
        DeathScreen.setScore(10);
        DeathScreen.setScore(10);
        DeathScreen.setScore(4);
        assertEquals(10, Files.get("highscore"));
        verify(gpgs, times(1)).submitScore(anyInt());
        DeathScreen.setScore(11);
        assertEquals(11, Files.get("highscore"));
        verify(gpgs).submitScore(11);
    }
}
