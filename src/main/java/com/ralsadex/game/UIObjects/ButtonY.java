/*
 * Makes a pause button that swaps between pressed and normal animations. A WhenTouched listener
 * writes "touchDown" or "touchUp" into the shared process holder. act turns touch down into the
 * button sound and the pressed look. It turns touch up into the normal look and a wasPressedOnce
 * latch that stays set until reset.
 */
package com.ralsadex.game.UIObjects;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.GameObjects.Animation;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.WhenTouched;
import com.ralsadex.game.mString;

public class ButtonY extends BaseObject{

	Animation pressedAnimation;
	Animation normalAnimation;
	mString process;
	boolean wasPressedOnce;
	
	public ButtonY(Animation pressed, Animation normal){
		super(TitanicClass.anim("pause/button.png"));
		
		pressedAnimation = pressed;
		normalAnimation = normal;
		// The pause/button.png image given to the superclass is replaced by the normal animation
		// at once.
		setAnimation(normalAnimation);
		process = new mString("wait");
		
		wasPressedOnce = false;
		// The button's top right corner lands at (460, 788).
		setPosition (460-getWidth(),788-getHeight());
		
		setTouchable(Touchable.enabled);
		addListener(new WhenTouched("touchUp","touchDown",process));
	}

	@Override
	public void act(float delta){
		super.act(delta);

		if (process.value == "touchUp"){
			// The latch is cleared only by reset.
			wasPressedOnce = true;
			setAnimation(normalAnimation);
			process.value = "wait";
			// Runs the new state at once; this frame's time has already been spent above.
			act(0);
		}else if (process.value == "touchDown"){
			AudioPlayer.playSound("Button");
			setAnimation(pressedAnimation);	
			process.value = "wait";
		}
	}

	public boolean wasPressedOnce() {
		return wasPressedOnce;
	}
	
	@Override
	public void reset(){
		super.reset();
		clearActions();
		wasPressedOnce = false;
	}
}
