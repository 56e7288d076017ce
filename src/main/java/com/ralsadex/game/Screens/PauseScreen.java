/*
 * Shows a pause overlay over the frozen game and returns to it on a touch. update runs a string
 * state machine held in process. show slides the back panel in, and showUI fades in the title,
 * hint, score and coin count. wait1 waits for a touch, hideUI and hideBack play the reverse, and
 * die returns to the game screen. The wait state does nothing; each timed step leaves it through a
 * WhenActionComplete run placed at the end of its action sequence.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.Money;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.Text;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class PauseScreen implements ScreenX {
    private static boolean isFirstRun = false;
    /**
     * Static so GameScreen can set it through setScore before switching here; show reads it.
     */
    private static int score;
    private mString process;

    private Stage stage;

    private BaseObject back, coin;
    private Text pauseText, tapToContinue, scoreText, coinText;
    private Group coinGroup;

    private final Interpolation interpolation = Interpolation.exp5;

    public PauseScreen() {
        process = new mString("show");
        stage = new Stage(new StretchViewport(TitanicClass.ScreenWidth, TitanicClass.ScreenHeight));

        back = new BaseObject(TitanicClass.anim("pause/back.png"));
        // The panel starts one width off the left edge. The show step moves it right by that width
        // to x 0, and hideBack moves it back.
        back.setPosition(-back.getWidth(), 0);

        coin = new BaseObject(TitanicClass.anim("coin.png"));

        pauseText = new Text("PAUSE", 65);
        pauseText.setScale(0.9f, 1);
        pauseText.setPosition(240 - (pauseText.getWidth() * pauseText.getScaleX()) / 2, TitanicClass.ScreenHeight - pauseText.getHeight() - 110);
        // The title, hint and score start transparent and are faded in by showUI.
        pauseText.getColor().a = 0;

        tapToContinue = new Text("tap to continue", 25);
        tapToContinue.setScale(0.9f, 1);
        tapToContinue.setPosition(240 - (tapToContinue.getWidth() * tapToContinue.getScaleX()) / 2, pauseText.getY() - 30);
        tapToContinue.getColor().a = 0;

        scoreText = new Text(score + "", 140);
        scoreText.setScaleX(0.9f);
        scoreText.setPosition(240 - (scoreText.getWidth() * scoreText.getScaleX()) / 2, tapToContinue.getY() - 210);
        scoreText.getColor().a = 0;

        coinText = new Text(Money.getMoney() + "", 40, 8);
        coinText.setScaleX(0.9f);


        coinGroup = new Group();
        coinGroup.addActor(coin);
        coinGroup.addActor(coinText);
        coinGroup.getColor().a = 0;
        // The coin group starts 100 below its resting place and fully transparent. showUI raises
        // it by 100 while fading it in, and hideUI lowers it again.
        coinGroup.setPosition(coinGroup.getX(), coinGroup.getY() - 100);

        stage.addActor(back);
        stage.addActor(coinGroup);
        stage.addActor(tapToContinue);
        stage.addActor(scoreText);

        stage.addActor(pauseText);

        isFirstRun = true;
    }

    @Override
    public void show() {
        // The texts are refreshed on each show because the score and money can change between
        // pauses.
        scoreText.setText(score + "", 0);
        coinText.setText(Money.getMoney() + "",0);

        // Centres the coin, a 10 gap and the count as one row on x 240. For example, a coin 40
        // wide and a count 60 wide make 110, so coin.x = 240 - 55 = 185.
        coin.setPosition(240 - ((coin.getWidth() * coin.getScaleX()) + (coinText.getWidth() * coinText.getScaleX()) + 10) / 2,scoreText.getY() - 30);
        // The count sits 10 to the right of the coin and is centred on the coin's vertical middle.
        coinText.setPosition(coin.getX() + coin.getWidth() + 10,coin.getY() + (coin.getHeight() / 2) - (coinText.getHeight()) / 2);

        Gdx.input.setInputProcessor(stage);
    }

    public static void setScore(int scores)
    {
        score = scores;
    }

    @Override
    public void draw() {
        // Only the game's draw is called, not its update, so the game stays still behind the
        // overlay.
        ScreenManager.gameScreen.draw();
        stage.draw();
    }

    @Override
    public void reset() {
        // setScreen calls this when the pause hands back to the game, so the next pause starts
        // from the slide-in again.
        process.value = "show";
    }

    @Override
    public void update(float delta) {
        stage.act(delta);

        if (process.value == "show")
        {
            back.addAction(Actions.sequence(
                    Actions.moveBy(back.getWidth(), 0, 0.5f, interpolation),
                    Actions.run(new WhenActionComplete("showUI", process))
            ));

            // Moving to wait right away stops the slide from being added again on the next frame.
            process.value = "wait";
        }
        else if (process.value == "showUI")
        {
            pauseText.addAction(Actions.fadeIn(0.4f, interpolation));
            tapToContinue.addAction(Actions.fadeIn(0.4f, interpolation));
            // sizeBy grows the score text by 0.3 in each dimension, and hideUI takes off the same
            // amount, so its size returns to the start once both finish.
            scoreText.addAction(Actions.parallel(Actions.fadeIn(0.4f, interpolation), Actions.sizeBy(0.3f, 0.3f,0.4f,interpolation)));
            coinGroup.addAction(Actions.parallel(Actions.fadeIn(0.4f), Actions.moveBy(0,100,0.4f,interpolation)));

            process.value = "wait1";
        }
        else if (process.value == "wait1")
        {
            // Any touch, new or held, ends the pause; it is read by polling rather than through
            // the stage.
            if (Gdx.input.isTouched())
                process.value = "hideUI";
        }
        else if (process.value == "hideUI")
        {
            pauseText.addAction(Actions.fadeOut(0.4f, interpolation));
            tapToContinue.addAction(Actions.fadeOut(0.4f, interpolation));
            scoreText.addAction(Actions.parallel(Actions.fadeOut(0.4f, interpolation), Actions.sizeBy(-0.3f, -0.3f,0.4f,interpolation)));
            // Only the coin group's sequence carries the callback; all four animations last 0.4 s,
            // so they end together.
            coinGroup.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.4f, interpolation),Actions.moveBy(0,-100,0.4f,interpolation)), Actions.run(new WhenActionComplete("hideBack", process))));

            process.value = "wait";
        }
        else if (process.value == "hideBack")
        {
            back.addAction(Actions.sequence(
                    Actions.moveBy(-back.getWidth(), 0, 0.4f, interpolation),
                    Actions.run(new WhenActionComplete("die", process))
            ));

            process.value = "wait";
        }
        else if (process.value == "die")
        {
            // Clears the game's pause button, then switches back. setScreen resets this pause
            // screen, not the game, so the run carries on.
            ScreenManager.gameScreen.resetBtn();
            ScreenManager.setScreen(ScreenManager.gameScreen);
        }
    }

    @Override
    public void render(float delta) {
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
}
