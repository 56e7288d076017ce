/*
 * Checks that a new game opens on the menu screen, starts the mocked menu music and shows the play
 * label and title.
 */
package com.ralsadex.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.verify;

import com.ralsadex.game.Screens.ScreenManager;
import org.junit.jupiter.api.Test;

class StartTest extends Headless {
    @Test
    void startsOnTheMenuWithItsMusic() {
        assertEquals(ScreenManager.menuScreen, game.getScreen());
        verify(music.get("Menu")).play();
        text("play");
        text("RalsaDex");
    }
}
