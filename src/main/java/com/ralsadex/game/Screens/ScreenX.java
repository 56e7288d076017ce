/*
 * Adds explicit draw, update and reset hooks to libGDX's Screen.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Screen;

public interface ScreenX extends Screen {
    void draw();
    void reset();
    void update(float delta);
}
