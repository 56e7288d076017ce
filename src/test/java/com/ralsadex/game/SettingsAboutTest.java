/*
 * Checks the settings and about screens reached from the menu. The settings toggles must pause and
 * resume menu music at once and silence button clicks, and a new AudioPlayer must read them back
 * from Files. About must stop the menu music, play its own and show its text, and the menu button
 * must undo that.
 */
package com.ralsadex.game;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Music;
import com.ralsadex.game.Screens.ScreenManager;
import com.ralsadex.game.UIObjects.ButtonX;
import com.ralsadex.game.UIObjects.ButtonXFlip;
import com.ralsadex.game.UIObjects.ButtonZ;
import com.ralsadex.game.UIObjects.Text;
import org.junit.jupiter.api.Test;

class SettingsAboutTest extends Headless {

    @Test
    void theTogglesActAtOnceAreKeptAndTheMenuButtonGoesBack() {
        tap(find(ButtonXFlip.class, b -> true));
        until(() -> game.getScreen() == ScreenManager.settingsScreen, 2);
        step(1.2f);
        ButtonZ sound = find(ButtonZ.class, showing("settings/volume.png"));
        ButtonZ musicToggle = find(ButtonZ.class, showing("settings/music.png"));

        // The first music tap turns music off and pauses the Menu track; sound is then turned off
        // too.
        tap(musicToggle);
        verify(music.get("Menu")).pause();
        tap(sound);
        // Cleared after the sound toggle, so only clicks made with sound off are counted.
        clearInvocations(sounds.get("Button"));
        tap(musicToggle);
        verify(sounds.get("Button"), never()).play();
        step(1);
        // Two plays over the whole test, the later one after music is switched back on.
        verify(music.get("Menu"), times(2)).play();

        // A new AudioPlayer reads noMusic and noSound from Files, so the flags show what was
        // stored: music on, sound off.
        new AudioPlayer();
        assertTrue(AudioPlayer.isPlayMusic);
        assertFalse(AudioPlayer.isPlaySounds);
        backToTheMenu();
    }

    @Test
    void aboutPlaysItsMusicShowsItsTextAndTheMenuButtonGoesBack() {
        Music menu = music.get("Menu"), about = music.get("About");
        clearInvocations(menu, about);
        tap(find(ButtonX.class, showing("menu/anchor.png")));
        until(() -> game.getScreen() == ScreenManager.aboutScreen, 1);
        // Entering about stops the menu music rather than pausing it.
        verify(menu, atLeastOnce()).stop();
        verify(about).play();
        step(2.5f);
        find(Text.class, t -> t.getText().contains("Follow our new games"));

        clearInvocations(menu, about);
        backToTheMenu();
        verify(about, atLeastOnce()).stop();
        verify(menu).play();
    }
}
