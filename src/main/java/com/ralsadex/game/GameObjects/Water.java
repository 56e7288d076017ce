/*
 * Adds an animated seven-frame water strip to the Ship group and checks on every frame whether the
 * player touches it.
 */
package com.ralsadex.game.GameObjects;

import com.badlogic.gdx.utils.Array;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.UIObjects.Ship;

public class Water extends Ship{
	private BaseObject waterObj;
	public Water(){
		Array<String> waterString = new Array<String>();
		for(int i=0;i<7;i++)
			waterString.add("water/w"+(i+1)+".png");
		waterObj = new BaseObject(new Animation(0.15f, waterString));
		addActor(waterObj);
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		// The splash sound plays only while the player is in "play", but showADS() is called on
		// every frame the two overlap.
		if(waterObj.overlaps(GameScreen.getPlayer())){
			if(GameScreen.getPlayer().process.value == "play")
				AudioPlayer.playSound("WaterDie");
			GameScreen.showADS();
		}
	}
	
	public Animation getAnimation(){
		return waterObj.animation;
	}
}
