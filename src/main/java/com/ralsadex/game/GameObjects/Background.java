/*
 * Scrolls one background stage through three stacked images: a preview and two copies of a
 * repeating image. reset places them and starts moveBy actions. When an action sequence ends,
 * WhenActionComplete writes the next step into the shared process holder. act then starts the
 * matching leapfrog scroll and sets process back to "wait". die freezes everything until reset
 * restarts it.
 */
package com.ralsadex.game.GameObjects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class Background extends Group {

    private BaseObject preview, normal1, normal2;
    private static float XPos;
    private int interval, time, index;
    /**
     * Seconds per scroll of one screen height: 800 / 8 gives 100 px per second.
     */
    private final float timeSpeed=8.0f;
    /**
     * Shared with WhenActionComplete callbacks; holds "wait", "normal1", "normal2" or "die".
     */
    private mString process;
    /**
     * Becomes true when the preview finishes and the first repeating scroll starts;
     * BackgroundCreator polls it.
     */
    private boolean isPreviewFinished;
    public Background(int index){
        this.index=index;
        interval=100;
        process=new mString("wait");
        isPreviewFinished=false;
        preview=new BaseObject(TitanicClass.anim("backs/"+(index+1)+"preview.png"));
        normal1=new BaseObject(TitanicClass.anim("backs/"+(index+1)+"normal.png"));
        normal2=new BaseObject(TitanicClass.anim("backs/"+(index+1)+"normal.png"));
        addActor(preview);
        addActor(normal1);
        addActor(normal2);
        reset();
    }

    @Override
    public void act(float delta) {
        // In the "die" state no actions advance, so every sprite stays where it stopped.
        if (process.value!="die")
            super.act(delta);
        // Trace for index 0 after the preview scroll: normal1 is at 0 and normal2 at 800. Here
        // normal1 moves to -800 and normal2 to 0, and the callback then asks for "normal2". That
        // branch puts normal1 back at 800 and scrolls both again, so the two copies leapfrog
        // forever. The new actions are added after super.act, so they begin on the next act call.
        if (process.value=="normal1"){
            isPreviewFinished=true;
            normal2.setPosition(normal1.getX(),TitanicClass.ScreenHeight);
            normal1.addAction(Actions.sequence(Actions.moveBy(0, -TitanicClass.ScreenHeight,timeSpeed),Actions.run(new WhenActionComplete("normal2",process))));
            normal2.addAction(Actions.moveBy(0, -TitanicClass.ScreenHeight,timeSpeed));
            // Back to "wait" so the moves are queued only once; the callback on the sequence
            // changes it later.
            process.value="wait";
        }else if (process.value=="normal2"){
            normal1.setPosition(normal1.getX(),TitanicClass.ScreenHeight);
            normal1.addAction(Actions.sequence(Actions.moveBy(0, -TitanicClass.ScreenHeight,timeSpeed),Actions.run(new WhenActionComplete("normal1",process))));
            normal2.addAction(Actions.moveBy(0, -TitanicClass.ScreenHeight,timeSpeed));
            process.value="wait";
        }
    }

    /**
     * Clears pending actions on the group and its children. Setting "die" keeps act from running
     * them, and only reset resumes scrolling.
     */
    public void die(){
        process.value="die";
        getActions().clear();
        setPosition(0,0);
        normal1.getActions().clear();
        normal2.getActions().clear();
        preview.getActions().clear();
    }

    /**
     * Index 0 starts with the preview on screen. The other indices start one screen higher and
     * move twice the distance in twice the time, so the speed stays the same. Only the preview's
     * sequence carries the callback that starts the normal cycle.
     */
    public void reset(){
        preview.clearActions();
        normal1.clearActions();
        normal2.clearActions();
        time=0;
        isPreviewFinished=false;
        process.value="wait";
        if (index==0) {
            preview.setPosition(0, 0);
            normal1.setPosition(0, TitanicClass.ScreenHeight);
            normal2.setPosition(0, 2 * TitanicClass.ScreenHeight);
            preview.addAction(Actions.sequence(Actions.moveBy(0, -TitanicClass.ScreenHeight,timeSpeed),Actions.run(new WhenActionComplete("normal1",process))));
            normal1.addAction(Actions.moveBy(0, -TitanicClass.ScreenHeight,timeSpeed));
            normal2.addAction(Actions.moveBy(0, -TitanicClass.ScreenHeight,timeSpeed));
        }else{
            preview.setPosition(0, TitanicClass.ScreenHeight);
            normal1.setPosition(0, 2 * TitanicClass.ScreenHeight);
            normal2.setPosition(0, 3 * TitanicClass.ScreenHeight);
            preview.addAction(Actions.sequence(Actions.moveBy(0, -TitanicClass.ScreenHeight*2,timeSpeed*2),Actions.run(new WhenActionComplete("normal1",process))));
            normal1.addAction(Actions.moveBy(0, -TitanicClass.ScreenHeight*2,timeSpeed*2));
            normal2.addAction(Actions.moveBy(0, -TitanicClass.ScreenHeight*2,timeSpeed*2));
        }
    }

    public boolean isPreviewFinished(){
        return isPreviewFinished;
    }

}
