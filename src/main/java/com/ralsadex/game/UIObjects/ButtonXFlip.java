/*
 * Makes a life-saver button that grows and spins once on touch down, shrinks, resets itself, and
 * then reports a press for one frame. The listener only sets wasPressedOnce, and act reads it in
 * "waitUp" to start a grow that runs at the same time as a full turn. The end of the grow leads to
 * "waitDown", which queues the shrink. The end of the shrink leads to "reset", which calls reset
 * and raises wasPressedOnceEnd. That flag is cleared on the next act in "waitUp".
 */
package com.ralsadex.game.UIObjects;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class ButtonXFlip extends BaseObject{
	float restScale = 0.85f, step = 0.15f, time = 0.3f;
	Interpolation interpolation = Interpolation.exp5;
	
	private boolean wasPressedOnce;
	private boolean wasPressedOnceEnd;
	private mString process;
	
	public ButtonXFlip(){
		super(TitanicClass.anim("menu/lifesaver.png"));
		setOrigin(Align.center);
		wasPressedOnce = false;
		wasPressedOnceEnd = false;
		process = new mString("waitUp");
		
		this.setTouchable(Touchable.enabled);
		this.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// This flag only starts the animation; callers read wasPressedOnceEnd instead.
				wasPressedOnce = true;
				AudioPlayer.playSound("Button");
				return true;
			}	
		});
		setScale(restScale,restScale);
	}		

	@Override
	public void act(float delta){
		super.act(delta);

		if (process.value == "waitUp"){
			// Clearing the flag here, on the act after "reset", limits the reported press to a
			// single frame.
			wasPressedOnceEnd = false;
			if (wasPressedOnce) {		
				// The turn lasts time*2 = 0.6 s, covering the 0.3 s grow and the 0.3 s shrink, so
				// spin and shrink end together.
				addAction(Actions.parallel(Actions.sequence(Actions.scaleBy(step,step,time,interpolation),Actions.run(new WhenActionComplete("waitDown",process))),
						Actions.rotateBy(360,time*2)));
				process.value = "wait";
			}
		}else if (process.value == "waitDown"){
			// The grow has ended by now, but the rotation is still running alongside this shrink.
			addAction(Actions.sequence(Actions.scaleBy(-step,-step,time,interpolation),Actions.run(new WhenActionComplete("reset",process))));
			process.value = "wait";
		}else if (process.value == "reset"){
			// reset puts the rotation back to 0 and the scale back to 0.85, and it sets process to
			// "waitUp".
			reset();
			wasPressedOnceEnd = true;
		}
	}
	
	// True only for the frame after the flip animation has finished
	public boolean wasPressedOnce() {
		return wasPressedOnceEnd;
	}
	
	@Override
	public void reset(){
		super.reset();
		// Touches made during the animation set the flag, and clearing it here discards them.
		wasPressedOnce = false;
		setRotation(0);
		setScale(restScale,restScale);
		process.value = "waitUp";
	}
}
