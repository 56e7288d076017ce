/*
 * Drives the skin screen of a headless game with scripted taps and drags, checking coins,
 * ownership, the selected skin and page scrolling. Skin windows are found by texture, and a skin's
 * sprites sit in a folder one above its index, so index 1 uses players/2.
 */
package com.ralsadex.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.Screens.ScreenManager;
import com.ralsadex.game.UIObjects.ButtonY;
import com.ralsadex.game.UIObjects.SkinUI.SkinPlayerView;
import com.ralsadex.game.UIObjects.SkinUI.SkinSelectPanel;
import java.util.List;
import org.junit.jupiter.api.Test;

class SkinTest extends Headless {

    /** The five skin windows, in id order. */
    private List<BaseObject> windows() {
        return all(BaseObject.class, showing("skin/windowTouched.png"));
    }

    /** Drags 150 to the side from the middle window of the page. */
    private void swipe(int direction) {
        press(240, 76);
        // Steps 0.1 between press and release, then 1 so the panel settles before its x is read.
        step(0.1f);
        release(240 + 150 * direction, 76);
        step(1);
    }

    @Test
    void aBoughtSkinIsChosenKeptAndUsedByTheRun() {
        Money.add(60);
        openSkins();
        tap(windows().get(1));
        text("Cook");
        text("50");
        tap(find(ButtonY.class, showing("skin/buy.png")));
        // 60 coins less the price of 50 leaves 10.
        assertEquals(10, Money.getMoney());
        assertTrue(PlayerInfo.getHasBought(1));
        text("10");

        tap(find(ButtonY.class, showing("skin/continue.png")));
        until(() -> game.getScreen() == ScreenManager.gameScreen && GameScreen.getPlayer().process.value.equals("play"), 3);
        // Index 1 runs on the players/2 frames.
        assertTrue(showing("players/2/run1.png").or(showing("players/2/run2.png")).test(GameScreen.getPlayer()));

        // A rebuilt game still shows 10 coins and the bought skin, so both outlast a restart.
        game = new TitanicClass(gpgs, ad);
        game.create();
        assertEquals(10, Money.getMoney());
        assertTrue(PlayerInfo.getHasBought(1));
        openSkins();
        text("Cook");
    }

    @Test
    void withTooFewCoinsNothingIsBoughtAndALockedSkinCannotBePlayed() {
        Money.add(60);
        openSkins();
        tap(windows().get(2));
        text("Captain");
        Actor preview = find(SkinPlayerView.class, v -> true).getChildren().get(1);
        // Child 1 of the view is the sprite; an unowned skin shows its lock.
        assertTrue(showing("players/3/lock.png").test((BaseObject) preview));

        tap(find(ButtonY.class, showing("skin/buy.png")));
        assertEquals(60, Money.getMoney());
        assertFalse(PlayerInfo.getHasBought(2));
        tap(find(ButtonY.class, showing("skin/continue.png")));
        step(1.5f);
        // Continue on a locked skin keeps this screen and selection 0.
        assertEquals(ScreenManager.skinScreen, game.getScreen());
        assertEquals(0, PlayerInfo.getSelectedPlayerID());
    }

    @Test
    void theOwnedSkinsPreviewBreathesAndBlinks() {
        openSkins();
        BaseObject preview = (BaseObject) find(SkinPlayerView.class, v -> true).getChildren().get(1);
        assertTrue(showing("players/1/breath1.png").or(showing("players/1/breath2.png")).test(preview));
        // The blink must appear within a limit of 3.
        until(() -> showing("players/1/blink.png").test(preview), 3);
    }

    @Test
    void aSwipeMovesBetweenThePagesAndBouncesAtEitherEnd() {
        openSkins();
        Actor panel = find(SkinSelectPanel.class, p -> true);
        swipe(1);
        // Panel x is 0 on the first page and -480 on the second; a right drag on the first page
        // springs back.
        assertEquals(0, panel.getX(), 0.01f);
        swipe(-1);
        assertEquals(-480, panel.getX(), 0.01f);
        swipe(-1);
        // A further left drag on the last page bounces back.
        assertEquals(-480, panel.getX(), 0.01f);
        tap(windows().get(4));
        text("Ghost");
        swipe(1);
        assertEquals(0, panel.getX(), 0.01f);
    }
}
