/*
 * Shows the main menu and animates the hand-off to the skin screen. A string state in process
 * drives update. In play, it polls the three buttons. In goOut, it slides the whole menu left,
 * fades the ship and calls GameScreen.moveRight. In waitOut, it keeps the skin screen updating,
 * and in out it switches to the skin screen. draw always paints the skin screen first, so that
 * screen shows behind the menu as the menu slides away.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.ButtonX;
import com.ralsadex.game.UIObjects.ButtonXFlip;
import com.ralsadex.game.UIObjects.Ship;
import com.ralsadex.game.UIObjects.Stars;
import com.ralsadex.game.UIObjects.Text;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class MenuScreen implements ScreenX {
    /**
     * Mutable state holder, shared with the WhenActionComplete run action at the end of the
     * slide-out.
     */
    private mString process;

    private Stage stage;
    private Group commons;

    private BaseObject nightBack, shipBack;

    private ButtonX playButton, anchorButton;
    private ButtonXFlip lifesaverButton;

    private Ship shipGroup;
    private Stars stars;

    private Text settingsLabel, aboutLabel, logoLabel,playLabel;

    private boolean isFirstRun;

    public MenuScreen() {

        isFirstRun = true;
        commons = new Group();
        process = new mString("play");

        stage = new Stage(new StretchViewport(TitanicClass.ScreenWidth, TitanicClass.ScreenHeight));

        playButton = new ButtonX(TitanicClass.anim("menu/button.png"), null);
        lifesaverButton = new ButtonXFlip();
        anchorButton = new ButtonX(TitanicClass.anim("menu/anchor.png"), null);

        nightBack = new BaseObject(TitanicClass.anim("menu/back.png"));
        stars = new Stars();
        shipBack = new BaseObject(TitanicClass.anim("menu/ship.png"));

        logoLabel = new Text("RalsaDex", 57);
        logoLabel.setScale(0.83f, 1);

        settingsLabel = new Text("settings", 25);
        settingsLabel.setScale(0.9f, 1);
        settingsLabel.setRotation(10);
        // The hint labels start at quarter opacity.
        settingsLabel.getColor().a = 0.25f;

        aboutLabel = new Text("about", 25);
        aboutLabel.setScale(0.9f, 1);
        aboutLabel.setRotation(10);
        aboutLabel.getColor().a = 0.25f;

        playLabel = new Text("play", 25);
        playLabel.setScale(0.9f, 1);
        playLabel.getColor().a = 0.25f;
        playLabel.setRotation(10);

        commons.addActor(nightBack);
        commons.addActor(stars);

        shipGroup = new Ship();
        // These positions are relative to shipGroup, so the ship, anchor and about label move and
        // fade as one unit.
        shipBack.setPosition(-150, -5);
        anchorButton.setPosition(25, 50);
        // The about label sits 20 to the right of the anchor and 183 above it.
        aboutLabel.setPosition(anchorButton.getX() + 20, anchorButton.getY() + 183);

        shipGroup.addActor(shipBack);
        shipGroup.addActor(anchorButton);
        shipGroup.addActor(aboutLabel);

        commons.addActor(shipGroup);
        commons.addActor(playButton);
        commons.addActor(lifesaverButton);

        commons.addActor(logoLabel);
        commons.addActor(playLabel);
        commons.addActor(settingsLabel);

        stage.addActor(commons);
        isFirstRun = false;
    }

    @Override
    public void show() {
        // The menu track restarts only if it is not already playing, so moving between the menu,
        // settings and about keeps the music running.
        if (!AudioPlayer.isPlaying("Menu")) {
            AudioPlayer.stopAllSounds();
            AudioPlayer.playMusic("Menu");
        }
        // reset runs here as well as when setScreen replaces this screen, so the menu always
        // reappears in its start layout with process back at play.
        reset();
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void update(float delta) {
        stage.act(delta);

        if (process.value == "play")
        {
            // Moves on only once the button has been pressed and is no longer held, so the slide
            // starts on release.
            if (playButton.wasPressedOnce() && !playButton.isPressing())
                process.value = "goOut";
            // Settings and about open without a reset; coming back calls show, which resets the
            // menu anyway.
            if (lifesaverButton.wasPressedOnce())
                ScreenManager.setScreenNonReset(ScreenManager.settingsScreen);
            if (anchorButton.wasPressedOnce())
                ScreenManager.setScreenNonReset(ScreenManager.aboutScreen);
        }
        else if (process.value == "goOut")
        {
            float speed = 0.6f;
            Interpolation interpolation = Interpolation.exp5;

            // The run action at the end of the slide is the only place "out" is handed over, so
            // the menu stays in waitOut until the slide finishes.
            commons.addAction(Actions.sequence(
                    Actions.moveBy(-TitanicClass.ScreenWidth, 0, speed, interpolation),
                    Actions.run(new WhenActionComplete("out", process))
                    ));

            shipGroup.addAction(Actions.fadeOut(speed, interpolation));
            // moveRight is static and slides GameScreen's group in from the right, using the same
            // 0.6 s time and exp5 curve.
            ScreenManager.gameScreen.moveRight();

            // Changing state in the same frame stops these actions from being added again on the
            // next frame.
            process.value = "waitOut";
        }
        else if (process.value == "out")
        {
            // setScreen resets this menu as it leaves, putting commons back at x 0 and process
            // back to play.
            ScreenManager.setScreen(ScreenManager.skinScreen);
        }
        else if (process.value == "waitOut") {
            // While waiting, the skin screen is updated as well as drawn, so it stays live behind
            // the sliding menu.
            ScreenManager.skinScreen.update(delta);
        }
    }

    @Override
    public void draw() {
        ScreenManager.skinScreen.draw();
        stage.draw();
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

    @Override
    public void reset() {
        // The ship's alpha is restored because goOut fades shipGroup to zero.
        shipGroup.getColor().a = 1;
        commons.setPosition(0,0);

        playButton.reset();
        anchorButton.reset();
        lifesaverButton.reset();

        nightBack.setPosition(0, 0);
        stars.setPosition(0,0);

        lifesaverButton.setPosition(390, 715);
        playButton.setPosition(250, 425);

        // Centres the logo over the play button's scaled width and places it 20 above the button's
        // top edge. For example, a button 200 wide at x 250 and a logo 300 wide give x = 250 + 100
        // - 150 = 200.
        logoLabel.setPosition(playButton.getX() + (playButton.getWidth() * playButton.getScaleX()) / 2 - (logoLabel.getWidth()) / 2, playButton.getY() + playButton.getHeight() + 20);
        // Right-aligns the play label with the lifesaver button's scaled right edge, nudged 5
        // further right.
        playLabel.setPosition(lifesaverButton.getX() + lifesaverButton.getWidth() * lifesaverButton.getScaleX() - playLabel.getWidth() * playLabel.getScaleX() + 5, 410);
        // The settings label sits 143 to the left of the lifesaver button, on the same baseline.
        settingsLabel.setPosition(lifesaverButton.getX() - 143, lifesaverButton.getY());

        process.value = "play";
    }
}
