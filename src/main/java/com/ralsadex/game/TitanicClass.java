/*
 * Game entry point. It keeps the platform ad and play-services objects in static fields, builds
 * the app's singletons in create, and clears the screen to black before each screen renders. Its
 * static helpers show ads and leaderboards, build Animations from loaded assets, make fonts, test
 * actor overlap and word-wrap text.
 */
package com.ralsadex.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralsadex.game.GameObjects.Animation;
import com.ralsadex.game.Screens.ScreenManager;
import com.ralsadex.game.UIObjects.Text;

public class TitanicClass extends Game {
    /**
     * Static so the helpers below can be called from anywhere; they read null until the
     * constructor runs.
     */
    private static AdMob adMob;
    private static GPGS gpgs;

    public TitanicClass(GPGS gpgs, AdMob admob){
        adMob=admob;
        TitanicClass.gpgs=gpgs;
    }

    @Override
    public void create () {
        // Assets are prepared first. The other objects are created only for their construction
        // effects, since no reference is kept here.
        Assets assets=new Assets();
        assets.update();
        assets.specialUpdate();
        new Files();
        new AudioPlayer();
        new Money();
        new PlayerInfo();
        new ScreenManager(this);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.render();
    }

    @Override
    public void dispose () {
    }


    /**
     * Fixed virtual screen size in pixels; Background uses ScreenHeight as its scroll distance.
     */
    public static final int ScreenWidth = 480;
    public static final int ScreenHeight = 800;


    public static void showADS(){
        adMob.show();
    }
    public static boolean isADSLoaded(){
        return adMob.isLoaded();
    }
    public static void notLoad(){
        adMob.notLoad();
    }
    public static void loadADS(){
        adMob.load();
    }

    public static void showSnapshots() {
        gpgs.showSavedGamesUI();
    }

    public static void showLeaderboard(){
        if (gpgs.isConnected())
            gpgs.showLeaderboard();
    }

    public static void addScore(int score){
        // Scores are dropped when no play-services object was supplied.
        if (gpgs!=null)
        gpgs.submitScore(score);
    }

    /**
     * Frames come from Assets by path, so animations share textures instead of loading new ones.
     */
    public static Animation anim(float speed, String ... textures){
        Texture [] frames =new Texture[textures.length];
        for (int i=0;i<textures.length;i++){
            frames[i]=Assets.get(textures[i]);
        }
        return new Animation(frames,speed);
    }

    public static Animation anim(String texture){
        // Single-frame animation; the speed of 1 only sets how often the one frame wraps.
        return new Animation( new Texture[] {Assets.get(texture)},1);
    }

    /**
     * Builds a new BitmapFont on every call; the generator is disposed here, but the font goes to
     * the caller with the style. spaceY of -10 tightens line spacing.
     */
    public static Label.LabelStyle getStyle( int size) {
        Label.LabelStyle style=new Label.LabelStyle();
        FreeTypeFontGenerator.FreeTypeFontParameter parameter=new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size=size;
        parameter.minFilter= Texture.TextureFilter.Linear;
        parameter.magFilter= Texture.TextureFilter.Linear;
        parameter.spaceY=-10;
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/font.ttf"));
        BitmapFont font=generator.generateFont(parameter);
        generator.dispose();
        style.font=font;
        return style;
    }

    /**
     * Compares axis-aligned rectangles made from position and size only; rotation and scale are
     * ignored.
     */
    public static boolean overlaps(Actor one, Actor two){
        return getRectangle(one).overlaps(getRectangle(two));
    }

    private static Rectangle getRectangle(Actor actor){
        Rectangle rectangle=new Rectangle();
        rectangle.x=actor.getX();
        rectangle.y=actor.getY();
        rectangle.width=actor.getWidth();
        rectangle.height=actor.getHeight();
            return rectangle;
    }
    /**
     * Greedy wrap with a 20 px margin. Each word is added with a leading space, and the result is
     * measured as a size-20 Text. If the width reaches the limit, the word goes after a newline
     * instead. The result starts with a space unless the first word wraps.
     */
    public static String createGoodText(String text, float areaWidth){
        areaWidth-=20;
        String modifyText="";
        String [] words=text.split(" ");
        for (int i=0; i<words.length; i++){
            String oldString=modifyText;
            modifyText+=" "+words[i];
            Text testingText=new Text(modifyText,20);
            if (testingText.getWidth()>=areaWidth){
                oldString+="\n"+words[i];
                modifyText=oldString;
            }
        }
        return modifyText;
    }
}
