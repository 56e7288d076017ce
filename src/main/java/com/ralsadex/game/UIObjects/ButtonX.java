/*
 * Makes a press button that scales up while held and counts a press only after it has shrunk back.
 * The touch listener sets and clears isPressing, and act runs a state machine on the private
 * process holder. "waitUp" grows the button on touch, "waitDown" waits for release, and the shrink
 * then leads to "afterUp". That state latches wasPressedOnce until reset. A touch during the
 * shrink, in "wait2", snaps back to rest scale and drops the press.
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
import com.ralsadex.game.GameObjects.Animation;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class ButtonX extends BaseObject{
	/**
	 * At rest the scale is 0.85, and holding the button grows it by 0.15 to 1.0 over 0.2 s.
	 */
	float restScale = 0.85f, step = 0.15f, time = 0.2f;
	Interpolation interpolation = Interpolation.pow5;
	
	private boolean isPressing;
	private boolean wasPressedOnce;
	private mString process;
	private Animation animationNormal;
	private Animation animationPressed;
	
	public ButtonX(Animation normal, Animation pressed){
		super(normal);
	
		// The centre origin makes the scaling grow and shrink about the button's middle.
		setOrigin(Align.center);
		
		isPressing = false;
		wasPressedOnce = false;
		process = new mString("waitUp");
		
		animationNormal = normal;
		animationPressed = pressed;
		
		this.setTouchable(Touchable.enabled);
		this.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isPressing = true;
				// The sound plays on touch down, even for a press that is later dropped in
				// "wait2".
				AudioPlayer.playSound("Button");
				// Returning true makes the listener receive the matching touchUp.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isPressing = false;
			}
		});
		setScale(restScale,restScale);
	}		

	// Grows while held, shrinks back on release and only then counts as a press
	@Override
	public void act(float delta){
		super.act(delta);

		if (process.value == "waitUp"){
			if (isPressing) {
				addAction(Actions.sequence(Actions.scaleBy(step,step,time,interpolation),Actions.run(new WhenActionComplete("waitDown",process))));
				// The "wait" state stops the grow from being queued again while it runs.
				process.value = "wait";
			}
			
		}else if (process.value == "waitDown"){
			if (!isPressing){
				addAction(Actions.sequence(Actions.scaleBy(-step,-step,time,interpolation),Actions.run(new WhenActionComplete("afterUp",process))));
				// "wait2" marks the shrink in progress, and a new touch during it can still cancel
				// the press.
				process.value = "wait2";
			}
		}else if (process.value == "afterUp"){
			// The flag stays true until reset, since no other shown code clears it.
			wasPressedOnce = true;
			process.value = "waitUp";
		}else if (process.value == "wait2"){
			if (isPressing){
				// Clearing actions drops the shrink and its "afterUp" callback, so this touch
				// never counts as a press.
				clearActions();
				addAction(Actions.sequence(Actions.scaleTo(restScale,restScale,time,interpolation),Actions.run(new WhenActionComplete("waitUp",process))));	
				process.value = "wait";
			}
		}
	}
	
	@Override
	public void reset(){
		super.reset();
		process.value = "waitUp";
		// Clearing actions stops a pending callback from overwriting "waitUp" after the reset.
		clearActions();
		setScale(restScale,restScale);
		
		isPressing = false;
		wasPressedOnce = false;
	}
	
	public boolean isPressing(){
		return isPressing;
	}
	
	public boolean wasPressedOnce(){
		return wasPressedOnce;
		
	}
}
