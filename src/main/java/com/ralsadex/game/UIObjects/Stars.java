/*
 * Scrolls a starfield endlessly using two copies of the same image laid side by side. The group
 * slides left by one image width over `speed` seconds, snaps back to x=0 and repeats. `process`
 * names the next slide to start and is "wait" while one runs. The run action at the end of each
 * slide is given the other state name; both states do the same thing.
 */
package com.ralsadex.game.UIObjects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.GameObjects.Animation;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class Stars extends Group{
	private mString process;
	private BaseObject stars1, stars2;
	/**
	 * The duration in seconds of one full image-width scroll, so larger values scroll more slowly.
	 */
	public float speed=20;
	public Stars(){
		stars1 = new BaseObject(TitanicClass.anim("menu/stars.png"));
		stars2 = new BaseObject(TitanicClass.anim("menu/stars.png"));
		// `getWidth` is overridden to return `stars1`'s width, so the second copy starts exactly
		// where the first ends.
		stars2.setPosition(getWidth(), 0);
		addActor(stars1);
		addActor(stars2);
		process = new mString("stars1OnScreen");
	}
	public Stars(Animation stars){
		stars1 = new BaseObject(stars);
		stars2 = new BaseObject(stars);
		stars2.setPosition(getWidth(), 0);
		addActor(stars1);
		addActor(stars2);
		process = new mString("stars1OnScreen");
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		if(process.value == "stars1OnScreen"){
			// After a shift of one width, the second copy sits where the first began, so snapping
			// back to 0 shows an identical frame.
			setPosition(0, 0);
			addAction( Actions.sequence(  Actions.moveBy(-getWidth(),0,speed) , Actions.run(new WhenActionComplete("stars2OnScreen",process)) ));
			// Set to "wait" so the slide is not added again on the next frame.
			process.value = "wait";
		}
		else if(process.value == "stars2OnScreen"){
			setPosition(0, 0);
			addAction( Actions.sequence(  Actions.moveBy(-getWidth(),0,speed) , Actions.run(new WhenActionComplete("stars1OnScreen",process))) );
			process.value = "wait";
		}
	}
	@Override
	public float getWidth(){
		return stars1.getWidth();
	}
}
