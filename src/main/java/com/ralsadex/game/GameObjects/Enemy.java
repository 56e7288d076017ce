/*
 * Moves one enemy through a chain of named steps held in process. start() places it just off the
 * left side (type 0) or the right side at a random height. act() then reacts to each step name by
 * queuing scene2d actions whose last action hands the next step name and process to
 * WhenActionComplete. Each branch then sets process to "wait", so its actions are queued once per
 * step. The shared enemies array is only read here, to keep start heights apart; "die" adds score
 * and calls reset() so the object can be started again.
 */
package com.ralsadex.game.GameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.utils.Array;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

import java.util.Random;

class Enemy extends BaseObject{
	/**
	 * Static, so every enemy shares one value, and act() rewrites it on every frame from the
	 * score.
	 */
	public static float speed = 0.37f; 
	private boolean isStarted;
	private int type;
	private final int countOfIces = 4;
	private final Interpolation interpolation = Interpolation.linear;
	private Animation ballAnimation;
	private Array<Animation> iceAnimations;
	private mString process;
	private Random random;
	private Array<Enemy> enemies;
	
	public Enemy(Array<Enemy> enemies){
		super(TitanicClass.anim("ice/ice1.png"));
		ballAnimation = TitanicClass.anim(0.5f,"sigh/1.png","sigh/2.png");
		iceAnimations = new Array<Animation>();
		for(int i=0;i<countOfIces;i++)
			iceAnimations.add(TitanicClass.anim("ice/ice"+(i+1)+".png"));
		process = new mString("wait");
		random = new Random();
		this.enemies=enemies;
		reset();
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		// The value is a move duration in seconds, so the lower one from score 100 on makes the
		// side slides quicker.
		if(GameScreen.getScore().getScore() < 100)
			speed = 0.37f;
		else
			speed = 0.34f;
		MoveByAction moveByAction;
		if(process.value == "start"){
			// The ball slides inward by its own width while the outer parallel move carries it
			// down a full screen height over 7.5 s.
			if(type == 0) moveByAction = Actions.moveBy(ballAnimation.getWidth(), 0, speed, interpolation);
			else moveByAction = Actions.moveBy(-ballAnimation.getWidth(), 0, speed, interpolation);
			addAction(Actions.parallel(
					Actions.sequence(
						moveByAction,
						Actions.run(new WhenActionComplete("waitDown", process))),
					Actions.moveBy(0,-TitanicClass.ScreenHeight, 7.5f)));
			process.value = "wait";
		}
		else if(process.value == "waitDown"){
			speed-=0.001f;
			Gdx.app.log("speed", speed+"");
			addAction(Actions.sequence(
					Actions.delay(3.0f),
					Actions.run(new WhenActionComplete("goOutScreen", process))));
			process.value = "wait";
		}
		else if(process.value == "goOutScreen"){
			// Slides back toward the starting side by the width of the first ice image.
			if(type == 0) moveByAction = Actions.moveBy(-iceAnimations.get(0).getWidth(), 0, speed, interpolation);
			else moveByAction = Actions.moveBy(iceAnimations.get(0).getWidth(), 0, speed, interpolation);
			addAction(Actions.sequence(
					moveByAction,
					Actions.run(new WhenActionComplete("goToOtherSideOfScreen", process))));
			process.value = "wait";
		}
		else if(process.value == "goToOtherSideOfScreen"){
			// Swaps to a random ice image and crosses to the far side with a duration of speed*2,
			// twice as long as the side slides.
			setAnimation(iceAnimations.get(random.nextInt(countOfIces)));
			if(type == 0) moveByAction = Actions.moveBy(TitanicClass.ScreenWidth+animation.getWidth(), 0, speed*2, interpolation);
			else moveByAction = Actions.moveBy(-TitanicClass.ScreenWidth-animation.getWidth()*2, 0, speed*2, interpolation);
			addAction(
				Actions.sequence(
						moveByAction, 
						Actions.run(new WhenActionComplete("die", process))
					));
			process.value ="wait";
		}
		else if(process.value == "die"){
			GameScreen.getScore().addScore(delta);
			reset();
		}
		else if(process.value == "wait" && overlaps(GameScreen.getPlayer())){
			Gdx.app.log("dieByEnemy","");
			GameScreen.showADS();
			getActions().clear();
			process.value="";
		}
	}
	
	public void start(int type){
		setAnimation(ballAnimation);
		isStarted = true;
		process.value = "start";
		Random yRandom = new Random();
		int count = 2;
		// Picks y values again while more than one entry in enemies overlaps this y band, using the
		// ice height. The random bound is 600 - count, so y is at least 600 and must stay below
		// 1200 - count.
		while(count > 1){
			this.type = type;
			if(type == 0) setPosition(-ballAnimation.getWidth(), yRandom.nextInt(600 - count) + 600);
			else setPosition(TitanicClass.ScreenWidth, yRandom.nextInt(600 - count) + 600);
			count = 0;
			for(int i=0;i<enemies.size;i++)
			{
				float yTop  = enemies.get(i).getY() + iceAnimations.get(0).getHeight();
				// The two tests catch this y inside another entry's band or another entry's y
				// inside this one's band; an entry at this same y, such as this enemy if it is in
				// the array, always counts, so a count of one is accepted.
				if((yTop >= getY() && getY()  >= enemies.get(i).getY()) || ((getY() + iceAnimations.get(0).getHeight()) >= enemies.get(i).getY() && enemies.get(i).getY() >= getY()))
					count++;
			}
			Gdx.app.log(count+"", enemies.size+"");
		}
	}
	public boolean isStarted(){return isStarted;}
	
	@Override
	public void reset(){
		super.reset();
		getActions().clear();
		type = 0;
		isStarted = false;
		setPosition(0,TitanicClass.ScreenHeight);
		process.value = "wait";
	}
}
