/*
 * Makes a two-state toggle, where isNormal true means "on". A WhenTouched listener writes touch
 * events into process. On touch down, act shows the pressed image for the current state. On
 * release it flips isNormal and picks the on or off image and its matching pressed image.
 * setIsNormal sets the state directly without toggling, which SettingsScreen uses to load saved
 * audio preferences.
 */
package com.ralsadex.game.UIObjects;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.GameObjects.Animation;
import com.ralsadex.game.WhenTouched;
import com.ralsadex.game.mString;

public class ButtonZ extends BaseObject{

	private Animation pressedAnimation;
	private Animation pressedOnAnimation;
	private Animation pressedOffAnimation;
	private Animation offAnimation;
	private Animation onAnimation;
	private mString process;
	private boolean isNormal;
	
	public ButtonZ(Animation pressedOn, Animation pressedOff, Animation on, Animation off){
		super(on);
		
		// pressedAnimation always holds the pressed image for the current state, and it starts as
		// pressedOn because isNormal starts true.
		pressedAnimation = pressedOn;
		pressedOnAnimation = pressedOn;
		pressedOffAnimation = pressedOff;
		offAnimation = off;
		onAnimation = on;
		process = new mString("wait");
		isNormal = true;
		
		setTouchable(Touchable.enabled);
		addListener(new WhenTouched("touchUp","touchDown",process));
	}
	
	// Toggles between the on and off state on every release
	@Override
	public void act(float delta){
		super.act(delta);

		if (process.value == "touchUp"){
			isNormal = !isNormal;
			// The on images are set first and replaced when the new state is off. For example,
			// starting on, a release gives isNormal false, the off image and pressedOff.
			setAnimation(onAnimation);
			pressedAnimation = pressedOnAnimation;
			if (!isNormal){
				setAnimation(offAnimation);
				pressedAnimation = pressedOffAnimation;
			}
			process.value = "wait";
			// Runs the new state at once; this frame's time has already been spent above.
			act(0);
		}else if (process.value == "touchDown"){
			AudioPlayer.playSound("Button");
			setAnimation(pressedAnimation);	
			process.value = "wait";
		}
	}
	
	public boolean getIsNormal(){
		return isNormal;
	}
	
	public void setIsNormal(boolean val){
		isNormal = val;
		if (!isNormal){
			setAnimation(offAnimation);
			pressedAnimation = pressedOffAnimation;
		}else{
			setAnimation(onAnimation);
			pressedAnimation = pressedOnAnimation;
		}
	}
	
	@Override
	public void reset(){
		super.reset();
		clearActions();
		// A reset always returns the toggle to the on state.
		setIsNormal(true);
	}
}
