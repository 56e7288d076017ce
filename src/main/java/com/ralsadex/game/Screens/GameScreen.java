/*
 * Runs the in-game screen. One Stage holds a Group with the background, player, falling objects,
 * enemies, score, water and pause button, and each frame draws it and then acts it. All state is
 * static, so the death, ads, pause and menu flows call in through static methods without needing a
 * reference. A death goes through die, which stops the player and enemies. showADS offers the ads
 * screen on the first life or just dies. cancelDie revives the player, and resetRun restores
 * everything for a new run.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.GameObjects.BackgroundCreator;
import com.ralsadex.game.GameObjects.Enemies;
import com.ralsadex.game.GameObjects.FallObjects;
import com.ralsadex.game.GameObjects.Player;
import com.ralsadex.game.GameObjects.Score;
import com.ralsadex.game.GameObjects.Water;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.ButtonY;

public class GameScreen implements ScreenX {
    private static BackgroundCreator back;
    private static Player player;
    private static Score score;
    private static Enemies enemies;
    private static Stage stage;
    private static ButtonY pauseButton;
    private static Group common;
    private static FallObjects fallObjects;
    private static Water water;
    private static boolean die;
    /**
     * Lives left for an ad revive. resetRun sets this to 1 and cancelDie lowers it to 0, so
     * showADS offers the ads screen once per run.
     */
    private static int lifes;
    private static boolean isFirstRun;

    public GameScreen() {
        lifes = 1;
        isFirstRun = true;

        // StretchViewport maps the fixed ScreenWidth by ScreenHeight world onto any window by
        // stretching it.
        stage = new Stage(new StretchViewport(TitanicClass.ScreenWidth, TitanicClass.ScreenHeight));
        common = new Group();

        player = new Player();
        back = new BackgroundCreator();
        enemies = new Enemies();
        score = new Score();
        fallObjects = new FallObjects();
        water = new Water();

        pauseButton = new ButtonY(TitanicClass.anim("pause/buttonPressed.png"), TitanicClass.anim("pause/button.png"));

        // Group children draw in insertion order, so the background is painted first and the pause
        // button last, on top of everything.
        common.addActor(back);
        common.addActor(player);
        common.addActor(fallObjects);
        common.addActor(enemies);

        common.addActor(score);
        common.addActor(water);
        common.addActor(pauseButton);

        stage.addActor(common);
        die = false;

        isFirstRun = false;
    }

    @Override
    public void show() {
        // Game music restarts only when it is not already playing, so coming back from pause or
        // ads keeps it going; the Water track is started on every show.
        if (!AudioPlayer.isPlaying("Game")) {
            AudioPlayer.stopAllSounds();
            AudioPlayer.playMusic("Game");
        }
        AudioPlayer.playMusic("Water");
        common.setPosition(0,0);
        // Routes touches to this stage, which is what lets the pause button receive presses.
        Gdx.input.setInputProcessor(stage);
    }

    public static void showADS() {
        // The ads route is taken only when an ad is loaded and the single revive is still unused;
        // otherwise the death stands.
        if (TitanicClass.isADSLoaded() && lifes == 1)
        {
            die();
            // NonReset keeps the run intact so cancelDie can continue it.
            ScreenManager.setScreenNonReset(ScreenManager.adsScreen);
        }
        else
            die();
    }

    /**
     * The flag makes repeated calls no-ops until cancelDie or resetRun clears it.
     */
    public static void die() {
        if (!die) {
            player.die();
            enemies.die();
            die = true;
        }
    }

    public static void moveRight()
    {
        // The slide is skipped while any action runs on the group, so repeated calls do not stack
        // moves. The group jumps to x = ScreenWidth and moves by -ScreenWidth over 0.6 s, ending
        // at x = 0, so the game slides in from the right.
        if (common.getActions().size == 0) {
            float speed = 0.6f;
            Interpolation interpolation = Interpolation.exp5;

            common.setPosition(TitanicClass.ScreenWidth,0);
            common.addAction(Actions.moveBy(-TitanicClass.ScreenWidth, 0, speed, interpolation));
        }
    }

    public static Player getPlayer() {
        return player;
    }

    public static Score getScore() {
        return score;
    }

    public static void resetAndDie() {
        // Hands the current score to DeathScreen first; the non-reset switch does not call reset
        // on the screen being left.
        DeathScreen.setScore(Score.getScore());
        ScreenManager.setScreenNonReset(ScreenManager.deathScreen);
    }

    public static void cancelDie()
    {
        // Spends the revive, so a second death in the same run skips the ads offer. Clearing die
        // lets the next death be processed.
        lifes--;
        die = false;
        player.reset();
        enemies.hide();
        water.reset();
    }

    @Override
    public void draw() {
        stage.draw();
    }

    @Override
    public void update(float delta) {
        stage.act(delta);

        if (pauseButton.wasPressedOnce())
        {
            // The button is cleared so its one-shot press does not fire again. The non-reset
            // switch keeps the run as it is behind the pause screen.
            pauseButton.reset();
            PauseScreen.setScore(Score.getScore());
            ScreenManager.setScreenNonReset(ScreenManager.pauseScreen);
        }
    }

    @Override
    public void render(float delta) {
        // Drawing before acting means each frame shows the state left by the previous update.
        draw();
        update(delta);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void reset() {
        // ScreenManager.setScreen calls this on the screen being left, so leaving through
        // setScreen starts a fresh run next time.
        resetRun();
    }

    public static void resetRun()
    {
        lifes = 1;

        player.reset();
        water.reset();
        back.reset();
        enemies.reset();
        score.reset(0.01f);
        pauseButton.reset();
        fallObjects.reset();
        // Puts the group back at the origin so the next run starts unshifted.
        common.setPosition(0,0);

        die = false;
    }

    /**
     * Clears only the pause button and leaves the run untouched; PauseScreen calls it right before
     * switching back here.
     */
    public static void resetBtn() {
        pauseButton.reset();
    }
}
