/*
 * Runs three Background stages one after another. Only the current stage and the one before it are
 * acted. process holds the 1-based number of the current stage, and it moves forward as the score
 * passes multiples of 100. A hidden shakeActor makes random short horizontal jolts, and its X is
 * copied to every stage each frame.
 */
package com.ralsadex.game.GameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.mString;

import java.util.Random;

public class BackgroundCreator extends Group {

    private final int countOfBacks=3;
    private float time;
    private float interval;
    /**
     * 1-based index of the current background, stored as text.
     */
    private mString process;
    private Array<Background> backgrounds;
    /**
     * Not on any stage; used only for its X, which the shake actions animate.
     */
    private Actor shakeActor;

    public BackgroundCreator(){
        backgrounds=new Array<>();
        for (int i=0; i<countOfBacks;i++){
            backgrounds.add(new Background(i));
            addActor(backgrounds.get(i));

        }
        process=new mString("1");
        time=0;
        interval=100;
        shakeActor =new Actor();
    }

    /**
     * The next shake comes 100–199 act calls later. The offset is -30..29 px, moved out and then
     * back, so the net X returns to where it was.
     */
    private void tick(){
        Interpolation interpolation=Interpolation.pow2;
        Random random=new Random();
        interval=random.nextInt(100)+100;
        float posXRandom=random.nextInt(60)-30;
        // short horizontal shake shared by all backgrounds
        shakeActor.addAction(Actions.sequence(Actions.moveBy(posXRandom,0,0.2f,interpolation),Actions.moveBy(-posXRandom,0,0.15f,interpolation)));
    }

    @Override
    public void act(float delta) {
        // shakeActor is not on a stage, so it is acted here; its X becomes every background's X.
        shakeActor.act(delta);
        // Counts act calls, not seconds, so the shake timing depends on frame rate.
        time++;
        if (time>=interval){
            time=0;
            tick();
        }
        // Zero-based index: "2" gives 1.
        int i=Integer.parseInt(process.value)-1;
        backgrounds.get(i).act(delta);
        for (int j=0;j<countOfBacks;j++){
            backgrounds.get(j).setX(shakeActor.getX());
        }
        if (process.value!="1"){
            // The previous stage keeps acting so it finishes scrolling off while the new stage's
            // preview comes in.
            backgrounds.get(i-1).act(delta);
        }
        if (backgrounds.get(i).isPreviewFinished()&&process.value!="1")
            backgrounds.get(i-1).reset();
        // With "1", a score of 100 moves to "2", and 200 then moves to "3". At "3" the check i+1 <
        // 3 fails, so the last stage stays.
        if (GameScreen.getScore().getScore()>=(i+1)*100&&i+1<countOfBacks)
            process.value=(i+2)+"";
    }

    public void die(){
        Gdx.app.log("dieLog",true+"");
       for (int i=0; i<countOfBacks;i++){
            backgrounds.get(i).die();
        }
    }

    /**
     * Every stage goes back to its start positions, and play resumes from the first stage.
     */
    public void reset(){
       for (int i=0; i<countOfBacks;i++){
            backgrounds.get(i).reset();
        }
        process.value="1";
    }

}
