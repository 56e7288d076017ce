/*
 * Shows the settings screen on top of the menu screen: draw renders the menu screen first and this
 * stage over it. The shared process holder is a state machine, and update checks it every frame.
 * show fades in the background and queues "2move". That state slides in the menu field, the water
 * and the two toggles, and the menu field's arrival leads to "start". In "start" the toggles are
 * written to AudioPlayer every frame until menu is pressed. Then "goOut1" slides everything back
 * out and "goOut2" fades the background. "waitMenu" keeps the menu updating until "out" switches
 * to it.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.ButtonZ;
import com.ralsadex.game.UIObjects.MenuButtonField;
import com.ralsadex.game.UIObjects.Ship;
import com.ralsadex.game.UIObjects.Stars;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class SettingsScreen implements ScreenX {
	private float speed = 0.7f;
	/**
	 * Every position in this class is in this fixed virtual size, which is stretched to the
	 * window.
	 */
	private Stage stage = new Stage (new StretchViewport(TitanicClass.ScreenWidth,TitanicClass.ScreenHeight));
	/**
	 * Each queued animation ends with a WhenActionComplete runnable that carries the next state
	 * name and this same holder; "wait" means update has nothing to start.
	 */
	private mString process = new mString("wait");
	private Interpolation interpolation = Interpolation.pow2;
		
	private BaseObject back = new BaseObject(TitanicClass.anim("settings/back.png"));
	private Ship iceberg = new Ship();
	private Stars clouds;
	private Ship water1;
	private Ship water2;
	
	private ButtonZ soundButton;
	private ButtonZ musicButton;
	
	private MenuButtonField menuButtonField;
	private Group backGroup;
	private Group waterGroup;
	
	public SettingsScreen(){
		iceberg.addActor(new BaseObject(TitanicClass.anim("settings/iceberg.png")));
		clouds = new Stars();
		water1 = new Ship();
		water1.addActor(new BaseObject(TitanicClass.anim("settings/water1.png")));
		water2 = new Ship();
		water2.addActor(new BaseObject(TitanicClass.anim("settings/water2.png")));
		water2.setXMode(false);
		water1.setXMode(false);
		
		soundButton = new ButtonZ(TitanicClass.anim("settings/volume2.png"),TitanicClass.anim("settings/volume2P.png"),
				TitanicClass.anim("settings/volume.png"),TitanicClass.anim("settings/volumeP.png"));
		musicButton = new ButtonZ(TitanicClass.anim("settings/musicP.png"),TitanicClass.anim("settings/music2P.png"),
				TitanicClass.anim("settings/music.png"),TitanicClass.anim("settings/music2.png"));
		
		menuButtonField = new MenuButtonField(125f,40f);
		
		backGroup = new Group();
		backGroup.addActor(back);
		backGroup.addActor(clouds);
		// The background starts fully transparent so that the fade-in in show starts from nothing.
		backGroup.getColor().a = 0;
		waterGroup = new Group();
		waterGroup.addActor(iceberg);
		waterGroup.addActor(water1);
		waterGroup.addActor(water2);
		// Places every moving part at its off-screen start before it is added to the stage.
		reset();
		
		stage.addActor(backGroup);
		stage.addActor(waterGroup);
		stage.addActor(soundButton);
		stage.addActor(musicButton);
		stage.addActor(menuButtonField);
	}
		
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		
		process.value = "wait";
		// Syncs both toggles with the current audio preferences each time the screen opens,
		// because "start" writes the toggle states back.
		soundButton.setIsNormal(AudioPlayer.isPlaySounds);
		musicButton.setIsNormal(AudioPlayer.isPlayMusic);
		
		// The fade takes speed/2 = 0.35 s, and only after it ends do the slides begin.
		backGroup.addAction(Actions.sequence(Actions.fadeIn(speed/2,interpolation),Actions.run(new WhenActionComplete("2move",process))));
	}

	@Override
	public void draw() {
		ScreenManager.menuScreen.draw();
		stage.draw();
	}
	
	@Override
	public void reset() {
		menuButtonField.reset();
		backGroup.setPosition(0, 0);
		clouds.getColor().a = 1;
		menuButtonField.setPosition(0, 150);
		// This sits 300 units below its resting place, which the moveBy(0,300) in "2move" cancels.
		waterGroup.setPosition(0, -300);
		// Both buttons start off-screen and slide in towards the centre
		float width = soundButton.getWidth()+30+musicButton.getWidth();
		// The two buttons move by ScreenWidth in opposite directions, so they end 30 units apart
		// only when 960 equals twice TitanicClass.ScreenWidth.
		soundButton.setPosition(-240-width/2, 400);
		musicButton.setPosition(960+soundButton.getX()+soundButton.getWidth()+30, soundButton.getY());
	}
	
	@Override
	public void update(float delta) {	
		stage.act(delta);
		// All four slides take speed seconds, but only the menu field's sequence moves on to
		// "start", so input is read once everything has landed.
		if (process.value == "2move"){
			menuButtonField.addAction(Actions.sequence(Actions.moveBy(0, -150,speed,interpolation),Actions.run(new WhenActionComplete("start",process))));
			waterGroup.addAction(Actions.moveBy(0,300,speed,interpolation));
			
			soundButton.addAction(Actions.moveBy(TitanicClass.ScreenWidth,0,speed,interpolation));
			musicButton.addAction(Actions.moveBy(-TitanicClass.ScreenWidth,0,speed,interpolation));
			
			// Switching away at once keeps this branch from queuing the same slides again on the
			// next frame.
			process.value = "wait";
		}else if (process.value == "goOut1"){
			// This mirrors "2move", and only the menu field's slide moves on to the fade step.
			menuButtonField.addAction(Actions.sequence(Actions.moveBy(0, 150,speed,interpolation),Actions.run(new WhenActionComplete("goOut2",process))));
			waterGroup.addAction(Actions.moveBy(0,-300,speed,interpolation));
			
			soundButton.addAction(Actions.moveBy(-TitanicClass.ScreenWidth,0,speed,interpolation));
			musicButton.addAction(Actions.moveBy(TitanicClass.ScreenWidth,0,speed,interpolation));
			
			process.value = "wait";
		}else if (process.value == "goOut2"){
			backGroup.addAction(Actions.sequence(Actions.fadeOut(speed/1.2f,interpolation),Actions.run(new WhenActionComplete("out",process))));
			// The clouds fade in speed/4 = 0.175 s, well before the group's speed/1.2 ≈ 0.58 s
			// fade ends.
			clouds.addAction(Actions.fadeOut(speed/4,interpolation));
		
			// The menu screen shows through during the fade, so "waitMenu" keeps it updating until
			// "out" arrives.
			process.value = "waitMenu";
		}else if (process.value == "start"){
			// A menu press begins the exit, and the preferences are still written once more on
			// this same frame.
			if (menuButtonField.wasPressedOnce()) process.value = "goOut1";	
			if (musicButton.getIsNormal()) AudioPlayer.setMusicPref(true);
			else AudioPlayer.setMusicPref(false);
			
			if (soundButton.getIsNormal()) AudioPlayer.setSoundPref(true);
			else AudioPlayer.setSoundPref(false);
			
		}else if (process.value == "out"){
			// The menu is reset before the switch, and setting "wait" stops the switch from
			// repeating on later frames.
			ScreenManager.menuScreen.reset();
			ScreenManager.setScreen(ScreenManager.menuScreen);
			process.value = "wait";
		}else if (process.value == "waitMenu"){
			ScreenManager.menuScreen.update(delta);
		}
		
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render(float delta) {
		// Update runs before draw, so each frame shows the state after this frame's actions.
		update(delta);
		draw();
	}


	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}

}
