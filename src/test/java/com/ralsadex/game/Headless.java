package com.ralsadex.game;

import static org.junit.jupiter.api.Assertions.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.Screens.ScreenManager;
import com.ralsadex.game.UIObjects.ButtonX;
import com.ralsadex.game.UIObjects.ButtonY;
import com.ralsadex.game.UIObjects.Text;
import com.ralsadex.game.desktop.AdStandIn;
import com.ralsadex.game.desktop.GamesServicesStandIn;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the real TitanicClass headless with the two stand-ins, one frame of 1/60 s per render, and
 * touches the current screen's stage as a finger would. GL, graphics, input and audio are mocks:
 * shaders compile, the screen is 480x800, and every music and sound is kept by its file name.
 */
public abstract class Headless {
    static final float FRAME = 1 / 60f;
    static InputProcessor processor;
    static boolean touched;
    static final Map<String, Music> music = new HashMap<>();
    static final Map<String, Sound> sounds = new HashMap<>();
    static final List<String> log = new ArrayList<>();

    protected TitanicClass game;
    protected AdStandIn ad;
    protected GamesServicesStandIn gpgs;

    @BeforeEach
    void startGame() {
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {}, config);
            mockBackend();
        }
        Gdx.app.getPreferences("RalsaDex").clear();
        Gdx.app.getPreferences("RalsaDex").flush();
        music.clear();
        sounds.clear();
        log.clear();
        touched = false;
        ad = new AdStandIn(1000);
        gpgs = spy(new GamesServicesStandIn());
        game = new TitanicClass(gpgs, ad);
        game.create();
    }

    private static void mockBackend() {
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
            if ((name.equals("glGetShaderiv") && args[1].equals(GL20.GL_COMPILE_STATUS))
                    || (name.equals("glGetProgramiv") && args[1].equals(GL20.GL_LINK_STATUS)))
                ((IntBuffer) args[2]).put(0, 1);
            Class<?> type = method.getReturnType();
            return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
        });
        Gdx.gl = Gdx.gl20 = gl;

        Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
        when(graphics.getWidth()).thenReturn(480);
        when(graphics.getHeight()).thenReturn(800);
        when(graphics.getBackBufferWidth()).thenReturn(480);
        when(graphics.getBackBufferHeight()).thenReturn(800);
        when(graphics.getDeltaTime()).thenReturn(FRAME);
        Gdx.graphics = graphics;

        Input input = mock(Input.class, withSettings().stubOnly());
        doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
        when(input.getInputProcessor()).thenAnswer(i -> processor);
        when(input.isTouched()).thenAnswer(i -> touched);
        Gdx.input = input;

        Audio audio = mock(Audio.class);
        when(audio.newMusic(any())).thenAnswer(i -> keep(music, i.getArgument(0), mock(Music.class)));
        when(audio.newSound(any())).thenAnswer(i -> keep(sounds, i.getArgument(0), mock(Sound.class)));
        Gdx.audio = audio;

        Gdx.app.setApplicationLogger(mock(ApplicationLogger.class, i -> {
            log.add(i.getArgument(0) + ": " + i.getArgument(1));
            return null;
        }));
    }

    private static <T> T keep(Map<String, T> map, FileHandle file, T value) {
        map.put(file.nameWithoutExtension(), value);
        return value;
    }

    /** Renders frames for about this many seconds of game time. */
    protected void step(float seconds) {
        for (int i = 0; i < Math.round(seconds / FRAME); i++)
            game.render();
    }

    /** Renders frames until the condition holds; fails after maxSeconds of game time. */
    protected void until(BooleanSupplier condition, float maxSeconds) {
        for (int i = 0; i < maxSeconds / FRAME; i++) {
            if (condition.getAsBoolean()) return;
            game.render();
        }
        if (!condition.getAsBoolean()) fail("not reached in " + maxSeconds + " s of game time");
    }

    protected Stage stage() {
        return (Stage) processor;
    }

    protected void press(float x, float y) {
        touched = true;
        processor.touchDown(Math.round(x), Math.round(800 - y), 0, Input.Buttons.LEFT);
    }

    protected void release(float x, float y) {
        touched = false;
        processor.touchUp(Math.round(x), Math.round(800 - y), 0, Input.Buttons.LEFT);
    }

    /** Presses the actor's centre for 0.3 s and lets go there. */
    protected void tap(Actor actor) {
        tap(actor, 0.3f);
    }

    /** Presses the actor's centre for this long and lets go there. */
    protected void tap(Actor actor, float seconds) {
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        press(centre.x, centre.y);
        step(seconds);
        release(centre.x, centre.y);
        step(FRAME);
    }

    /** The first actor of this type on the current stage, in drawing order, that passes the test. */
    protected <T extends Actor> T find(Class<T> type, Predicate<T> test) {
        List<T> found = all(type, test);
        if (found.isEmpty()) fail("no " + type.getSimpleName() + " on the current screen");
        return found.get(0);
    }

    /** Every actor of this type on the current stage, in drawing order, that passes the test. */
    protected <T extends Actor> List<T> all(Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, test, found);
        return found;
    }

    /** Tests whether the object shows this texture now. */
    protected static <T extends BaseObject> Predicate<T> showing(String texture) {
        return o -> o.animation.getTexture().getRegion().getTexture() == Assets.get(texture);
    }

    /** Menu, play: waits until the skin screen has slid in. */
    protected void openSkins() {
        tap(find(ButtonX.class, showing("menu/button.png")));
        until(() -> game.getScreen() == ScreenManager.skinScreen, 2);
        step(1);
    }

    /** Menu, play, skin screen, continue: waits until the player has dropped in. */
    protected void startRun() {
        openSkins();
        tap(find(ButtonY.class, showing("skin/continue.png")));
        until(() -> game.getScreen() == ScreenManager.gameScreen && GameScreen.getPlayer().process.value.equals("play"), 3);
    }

    /** Lets the player fall into the water and waits until the game-over screen has come in. */
    protected void dieInTheWater() {
        until(() -> game.getScreen() == ScreenManager.deathScreen, 8);
        step(1.5f);
    }

    /** Presses the current screen's menu button and waits for the menu. */
    protected void backToTheMenu() {
        tap(find(ButtonX.class, showing("menu.png")));
        until(() -> game.getScreen() == ScreenManager.menuScreen, 3);
    }

    protected boolean shows(String shown) {
        return !all(Text.class, t -> t.getText().equals(shown)).isEmpty();
    }

    protected Text text(String shown) {
        return find(Text.class, t -> t.getText().equals(shown));
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, Predicate<T> test, List<T> found) {
        SnapshotArray<Actor> children = group.getChildren();
        for (Actor child : children) {
            if (type.isInstance(child) && test.test(type.cast(child))) found.add(type.cast(child));
            if (child instanceof Group) collect((Group) child, type, test, found);
        }
    }
}
