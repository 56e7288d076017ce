/*
 * Runs a group of tappable bonus objects, three groups of five images, that drop down the screen
 * one at a time. A frame counter starts a drop every interval act() calls, picking a random object
 * from the group for the current score level. A tap pays 5 money, plays a coin sound and fades in
 * a plus badge that follows the object. When the fall ends, the object goes back to the top edge.
 * The touch listeners and act() share process, so a tap is handled on the next act() call.
 */
package com.ralsadex.game.GameObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.Money;
import com.ralsadex.game.Screens.GameScreen;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

import java.util.Random;

public class FallObjects extends Group{
	/**
	 * objects is filled group by group, so index (level-1)*countOfObjects + n is item n of the
	 * current level; level 2 uses indices 5 to 9.
	 */
	private  final int countOfObjectsGroup = 3;
	private  final int countOfObjects = 5;
	private final float speed = 2.0f;
	private final Interpolation interpolation = Interpolation.pow2;
	private  int level = 1;
	private Array<BaseObject> objects;
	private mString process;
	private Animation baseAnimation;
	/**
	 * time counts act() calls, not seconds; fallObjIndex is -1 while no object is falling.
	 */
	private int time,fallObjIndex,interval;
	private BaseObject plusMoney;
	
	/**
	 * Only level and the frame counter are cleared; an object already falling keeps going.
	 */
	public void reset(){
		level = 1;
		time = 0;
	}
	
	public FallObjects(){
		objects = new Array<BaseObject>();
		for(int j=0;j<countOfObjectsGroup;j++)
			for(int i=0;i<countOfObjects;i++)
				objects.add(new BaseObject(new Animation(1, "falls/"+(j+1)+"obj"+(i+1)+".png")));
		setTouchable(Touchable.enabled);
		for(int i=0;i<objects.size;i++){
			objects.get(i).setPosition(0,TitanicClass.ScreenHeight);
			objects.get(i).setTouchable(Touchable.enabled);
			// Every listener writes the same process, so a tap pays for whichever object
			// fallObjIndex names.
			objects.get(i).addListener(new InputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){
					
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
					Gdx.app.log("touched","");
					process.value = "touchedUp";
					return true;
				}
			});
			addActor(objects.get(i));
		}
		plusMoney = new BaseObject(TitanicClass.anim("falls/plusMoney.png"));
		// The badge starts fully transparent and only fades in after a tap.
		plusMoney.getColor().a = 0;
		addActor(plusMoney);
		process = new mString("wait");
		time = 0;
		fallObjIndex = -1;
		interval = 400;
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		// Pins the badge near the falling object's top-right corner, 10 units past its edges, on
		// every frame.
		if(fallObjIndex != -1){
			float x = objects.get(fallObjIndex).getX()+objects.get(fallObjIndex).getWidth() - plusMoney.getWidth() + 10;
			float y = objects.get(fallObjIndex).getY()+objects.get(fallObjIndex).getHeight() - plusMoney.getHeight() + 10;
			plusMoney.setPosition(x, y);
		}
		time++;
		// A new drop is started every interval frames, and the badge is hidden again.
		if(time >= interval){
			process.value = "down";
			plusMoney.getColor().a = 0;
			time = 0;
		}
		if(process.value == "down"){
			// Levels rise one at a time when score reaches level*100, up to countOfObjectsGroup:
			// score 100 gives level 2, 200 gives level 3.
			if(GameScreen.getScore().getScore() >= level*100 && level < countOfObjectsGroup) level++;
			Random random = new Random();
			fallObjIndex = (level-1)*countOfObjects + random.nextInt(countOfObjects);
			int side = random.nextInt(2);
			// Centres the object on x 80 or x 410 at the top edge, then it falls 900 units over
			// speed seconds.
			if(side == 0)objects.get(fallObjIndex).setPosition(80-objects.get(fallObjIndex).getWidth()/2 , TitanicClass.ScreenHeight);
			else objects.get(fallObjIndex).setPosition(410-objects.get(fallObjIndex).getWidth()/2 , TitanicClass.ScreenHeight);
			objects.get(fallObjIndex).addAction(
					Actions.sequence(
							Actions.moveBy(0, -900, speed,interpolation),
							Actions.run(new WhenActionComplete("backUp", process))));
			process.value = "wait";
		}
		else if(process.value == "backUp"){
			// Returns the object to the top, lets it take taps again and restores the animation
			// saved by a tap.
			objects.get(fallObjIndex).setPosition(0,TitanicClass.ScreenHeight);
			objects.get(fallObjIndex).setTouchable(Touchable.enabled);
			if(baseAnimation != null)objects.get(fallObjIndex).setAnimation(baseAnimation);
			baseAnimation = null;
			fallObjIndex = -1;
			process.value = "wait";
		}
		else if(process.value == "touchedUp"){
			Money.add(5);
			AudioPlayer.playSound("Coin");
			baseAnimation = objects.get(fallObjIndex).animation;
			// Paid once per drop: the object takes no more taps until it is back up.
			objects.get(fallObjIndex).setTouchable(Touchable.disabled);
			plusMoney.addAction(Actions.fadeIn(0.1f));
			process.value="wait";
		}
	}
}
