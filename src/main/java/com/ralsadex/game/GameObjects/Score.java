/*
 * Shows the score as text pinned near the top-left; the value is static, so getScore() needs no
 * instance.
 */
package com.ralsadex.game.GameObjects;

import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.Text;

public class Score extends Text{
	/**
	 * Stored in halves: each addScore() adds 0.5 and getScore() doubles and truncates, so each
	 * call raises the score by 1.
	 */
	private static float score;
	
	public Score(){
		super("0", 70, 8);
		score = 0;
	}
	
	public void addScore(float delta){
		score += 1/2f;
		setText(getScore()+"", delta);
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		setPosition(20,TitanicClass.ScreenHeight-getScaleY()*getHeight()/2 - 40);
	}
	
	public void reset(float delta){
		score = 0;
		setText(getScore()+"",delta);
	}
	
	public static int getScore(){
		return (int)(score*2);
	}
}
