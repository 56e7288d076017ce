/*
 * Creates every screen once and is the one place that switches between them, through a libGDX
 * Game. Both switch methods record the current screen and pass it to Game.setScreen. setScreen
 * also calls reset on the screen being left, while setScreenNonReset does not, so the non-reset
 * form is used where the outgoing state must survive.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Game;

public class ScreenManager {
    private static Game game;
    private static ScreenX currentScreen;

    public static GameScreen gameScreen;
    public static DeathScreen deathScreen;
    public static MenuScreen menuScreen;
    public static PauseScreen pauseScreen;
    public static SkinScreen skinScreen;
    public static SettingsScreen settingsScreen;
    public static AboutScreen aboutScreen;
    public static AdsScreen adsScreen;

    public ScreenManager(Game myGame) {
        game = myGame;

        gameScreen = new GameScreen();
        deathScreen = new DeathScreen();
        menuScreen = new MenuScreen();
        pauseScreen = new PauseScreen();
        skinScreen = new SkinScreen();
        settingsScreen = new SettingsScreen();
        aboutScreen = new AboutScreen();
        adsScreen = new AdsScreen();

        // Show each of these screens once, ending on the menu
        setScreen(gameScreen);
        setScreen(skinScreen);
        setScreen(menuScreen);
    }

    public static void setScreen(ScreenX screen)
    {
        // currentScreen is null only on the very first switch, made from the constructor.
        if (currentScreen != null)
            currentScreen.reset();

        currentScreen = screen;
        game.setScreen(screen);
    }

    public static void setScreenNonReset(ScreenX screen)
    {
        currentScreen = screen;
        game.setScreen(screen);
    }
}
