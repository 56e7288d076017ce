/*
 * Turns touches into state strings in a shared holder: downString on press, upString on release.
 * With an actor given, upString is written only if the release lands inside that actor's bounds.
 * Otherwise the holder keeps downString.
 */
package com.ralsadex.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class WhenTouched extends InputListener {

    private Actor actor;
    private mString process;
    private String upString, downString;

    public WhenTouched(Actor actor, String upString, String downString, mString process){
        this.actor=actor;
        this.process=process;
        this.upString=upString;
        this.downString=downString;
    }


    public WhenTouched(String upString, String downString, mString process){
        this.process=process;
        this.upString=upString;
        this.downString=downString;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        process.value=downString;
        // Returning true is needed to receive the matching touchUp.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (actor!=null){
            // A 1×1 probe at the release point lets the existing overlap test act as a
            // point-in-rectangle check.
            Actor testingActor=new Actor();
            testingActor.setWidth(1);
            testingActor.setHeight(1);
            testingActor.setX(x);
            testingActor.setY(y);
            if (TitanicClass.overlaps(actor,testingActor))
                process.value=upString;
        }else {
            process.value=upString;
        }
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
             // Key releases are not handled, so they pass on to other listeners.
             return false;
    }

}
