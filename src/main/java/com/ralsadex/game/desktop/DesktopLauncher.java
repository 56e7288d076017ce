/*
 * Starts the game in a fixed-size desktop window of TitanicClass's screen size. It hands
 * TitanicClass a games-services object and an ad object on which load has already been called.
 */
package com.ralsadex.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ralsadex.game.TitanicClass;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config=new Lwjgl3ApplicationConfiguration();
        config.setTitle("RalsaDex");
        config.setWindowedMode(TitanicClass.ScreenWidth,TitanicClass.ScreenHeight);
        // With no resizing, the window stays at ScreenWidth by ScreenHeight.
        config.setResizable(false);
        // The game counts its timers in frames.
        config.setForegroundFPS(60);
        AdStandIn adMob=new AdStandIn(3000);
        adMob.load();
        new Lwjgl3Application(new TitanicClass(new GamesServicesStandIn(),adMob),config);
    }
}
