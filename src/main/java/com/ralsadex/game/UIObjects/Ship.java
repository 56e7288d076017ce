/*
 * Makes a group that bobs: it drifts by a random offset and then glides back to basePos, over and
 * over. act switches the private process between "up" and "down", and each move's completion
 * callback names the next state. Each drift goes 10 to 29 units down, plus 0 to 4 units left when
 * xMode is on. The return trip takes the same 1.5 or 2.0 s as the drift before it.
 */
package com.ralsadex.game.UIObjects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

import java.util.Random;

public class Ship extends Group{
	private float speed;
	private Random rand = new Random();
	private mString process = new mString("up");
	private Vector2 basePos;
	private boolean xMode;
	
	public Ship(){
		basePos = new Vector2(0,0);
		xMode = true;
	}
	
	public Ship(float x, float y){
		basePos = new Vector2(x,y);
		xMode = true;
		this.setPosition(x, y);
	}
	
	public void setXMode (boolean mode){
		xMode = mode;
	}
	
	// Random downward drift, sideways too when xMode is on
	private Action tick(){
		// nextInt(2) gives 0 or 1, so a move takes 1.5 s or 2.0 s.
		speed = 1.5f+rand.nextInt(2)/2f;
		// The y offset ranges from -10 - 0 = -10 to -10 - 19 = -29, and the x offset from 0 to -4.
		return (xMode) ? Actions.moveBy(-rand.nextInt(5),-10-rand.nextInt(20),speed) : Actions.moveBy (0,-10-rand.nextInt(20),speed);
	}
	
	@Override
	public void act (float delta){
		super.act(delta);
		if (process.value == "up"){
			addAction(Actions.sequence(tick(),Actions.run (new WhenActionComplete("down",process))));
			process.value = "wait";
		}else if (process.value == "down"){
			// The moveTo is absolute in parent coordinates, so it undoes any other moves applied
			// to the Ship, while moves of its parent group are unaffected.
			addAction(Actions.sequence(Actions.moveTo(basePos.x,basePos.y,speed),Actions.run (new WhenActionComplete("up",process))));
			process.value = "wait";
		}
	}
	
	public void reset(){
		// Clearing actions drops any pending callback, so that it cannot overwrite the "up" set
		// below.
		clearActions();
		this.setPosition(basePos.x, basePos.y);
		process.value = "up";
	}
	
}
