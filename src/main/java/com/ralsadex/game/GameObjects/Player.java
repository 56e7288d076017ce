/*
 * Controls the player. It first drops in from the top edge, then during "play" it climbs while
 * space or a touch is held and falls while released. It is kept inside the screen. die() plays a
 * fading death animation whose last action leads to "die", and act() then calls
 * GameScreen.resetAndDie(). process is public because other objects read its step name.
 */
package com.ralsadex.game.GameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.PlayerInfo;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class Player extends BaseObject{
	/**
	 * Static and shared; updatePlayerAnimation() reloads both from PlayerInfo, and the constructor
	 * calls it before first use.
	 */
	private static Animation runAnimation,dieAnimation;
	private  float yToFall;
	public mString process;
	
	public Player(){
		super(PlayerInfo.getAnimationRun());
		updatePlayerAnimation();
		yToFall = 0;
		process = new mString("fall");
		setAnimation(runAnimation);
		setPosition(240 - getWidth()/2, TitanicClass.ScreenHeight);
		setScale(1.1f);
	}
	
	public static void updatePlayerAnimation(){
		runAnimation = PlayerInfo.getAnimationRun();
		dieAnimation = PlayerInfo.getAnimationDie();
	}
	
	@Override
	public void reset(){
		super.reset();
		process.value = "fall";
		yToFall = 0;
		setPosition(240 - getWidth()/2, TitanicClass.ScreenHeight);
		clearActions();
	}
	
	@Override
	public void  act(float delta){
		super.act(delta);
		if(process.value == "fall"){
				setAnimation(runAnimation);
				getColor().a = 1;
				addAction(
						Actions.sequence(
						Actions.moveBy(0, -266.66666f - getHeight()/2, 1, Interpolation.exp5),
						Actions.run(new WhenActionComplete("play", process))));
				process.value="wait";
		}
		else if(process.value == "play"){
			if(Gdx.input.isKeyPressed(Keys.SPACE) || Gdx.input.isTouched()){
				animation.speed = PlayerInfo.getSpeedRun();
				// Clearing first cancels any queued fall, so each frame of input gives a short
				// 20-unit climb.
				clearActions();
				addAction(Actions.moveBy(0,20,0.03f,Interpolation.pow4));
			}
			else{
				animation.speed = PlayerInfo.getSpeedRun()+0.01f;
				// The size check stops a new long fall being queued on every frame while one is
				// already running.
				if(getActions().size <= 2)
					addAction(Actions.moveBy(0, -2400, 3.4f, Interpolation.pow2));
			}
			// Uses the scaled height, since setScale(1.1f) makes the drawn sprite taller than
			// getHeight().
			if(getY() + getHeight()*getScaleY() > TitanicClass.ScreenHeight)setY(TitanicClass.ScreenHeight - getHeight()*getScaleY());
			if(getY() < 0) setY(0);
		}
		else if(process.value == "die")
			GameScreen.resetAndDie();
	}
	
	public void die(){
		AudioPlayer.playSound("Ice");
		// "AnimationDie" matches no act() branch, so input and clamping stop while the 0.5 s death
		// actions play.
		process.value = "AnimationDie";
		clearActions();
		setAnimation(dieAnimation);
		addAction(Actions.parallel(
				Actions.fadeOut(0.5f, Interpolation.pow2),
				Actions.sequence(
					Actions.scaleBy(1.2f, 1.2f, 0.25f),
					Actions.scaleBy(-1.2f, -1.2f, 0.25f)),
				Actions.sequence(
					Actions.moveBy(-animation.getWidth()*getScaleX()/2, -animation.getHeight()*getScaleY()/2, 0.25f),
					Actions.moveBy(animation.getWidth()*getScaleX()/2, animation.getHeight()*getScaleY()/2, 0.25f),
					Actions.run(new WhenActionComplete("die", process))
				)));
	}
}
