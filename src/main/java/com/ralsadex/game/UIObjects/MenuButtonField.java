/*
 * Groups the menu ButtonX, placed flush in the top right corner, with a faint, tilted "menu"
 * label. The two constructors differ only in where they put the label. Press checks and reset pass
 * straight through to the button.
 */
package com.ralsadex.game.UIObjects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ralsadex.game.TitanicClass;

public class MenuButtonField extends Group{

	private Text menuText = new Text ("menu",20);
	private ButtonX menuButton;
	
	public MenuButtonField(){
		menuText.setScale(0.9f,1f);
		// This constructor places the label at a fixed spot rather than relative to the corner.
		menuText.setPosition(305, 712);
		menuText.setRotation(15);
		// The label is drawn at 30% opacity and tilted 15 degrees.
		menuText.getColor().a = 0.3f;
		
		menuButton = new ButtonX(TitanicClass.anim("menu.png"),TitanicClass.anim("menu.png"));
		// The button's right and top edges line up with the screen edges.
		menuButton.setPosition (TitanicClass.ScreenWidth-menuButton.getWidth(),TitanicClass.ScreenHeight-menuButton.getHeight());
		
		this.setTouchable(Touchable.enabled);
		addActor(menuButton);
		addActor(menuText);
	}
	
	// x and y are the label's offsets from the top right corner
	public MenuButtonField(float x, float y){
		menuText.setScale(0.9f,1f);
		// With (125, 40), as SettingsScreen passes, the label's unscaled right edge sits 125 units
		// in from the right and its top 40 units below the top.
		menuText.setPosition(TitanicClass.ScreenWidth-menuText.getWidth()-x, TitanicClass.ScreenHeight-menuText.getHeight()-y);
		menuText.setRotation(15);
		menuText.getColor().a = 0.3f;
		
		menuButton = new ButtonX(TitanicClass.anim("menu.png"),TitanicClass.anim("menu.png"));
		menuButton.setPosition (TitanicClass.ScreenWidth-menuButton.getWidth(),TitanicClass.ScreenHeight-menuButton.getHeight());
		
		this.setTouchable(Touchable.enabled);
		addActor(menuButton);
		addActor(menuText);
	}
	
	public boolean wasPressedOnce(){
		return menuButton.wasPressedOnce();
	}
	
	public void reset(){
		// Only the button is reset, so the group's position is set by callers such as
		// SettingsScreen.reset.
		menuButton.reset();
	}
}
