/*
 * Shows an about panel layered over the menu screen. show() resets the actors, starts the music
 * and fades in the background and stars. After that, update() runs a small state machine keyed by
 * the string in process. It slides the logo, landscape and menu button field into place and fades
 * in the text, then waits for the menu button. On a press it reverses the animations and hands
 * control back to the menu screen. The menu screen is drawn beneath every frame, and during the
 * exit it is also updated.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.MenuButtonField;
import com.ralsadex.game.UIObjects.Stars;
import com.ralsadex.game.UIObjects.Text;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class AboutScreen implements ScreenX {
	
	/**
	 * Base duration in seconds; most steps after the first fade use speed/1.2, about 0.58 s.
	 */
	private float speed = 0.7f;
	private Interpolation interpolation = Interpolation.exp5;
	
	private Stage stage = new Stage(new StretchViewport(TitanicClass.ScreenWidth,TitanicClass.ScreenHeight));
	private Stars stars = new Stars();
	
	/**
	 * Name of the current animation step, polled by update() each frame; "wait" and "waitOut" mean
	 * an animation is still running.
	 */
	private mString process = new mString("wait");
	
	private MenuButtonField menuButtonField = new MenuButtonField(100,25);
	
	private BaseObject back = new BaseObject(TitanicClass.anim("about/back.png"));
	private BaseObject logo = new BaseObject(TitanicClass.anim("logo.png"));
	private BaseObject land = new BaseObject(TitanicClass.anim("about/we.png"));
	private Text text;
	
	public AboutScreen()
	{
		String s = "Lumenfold is young indie gamedev team from Russia\n\nFollow our new games";
		text = new Text(TitanicClass.createGoodText(s, 280), 25, Align.center);
		
		// Actors added later draw on top and are hit-tested first, so the menu button field sits
		// above everything else.
		stage.addActor(back);
		stage.addActor(stars);
		stage.addActor(land);
		stage.addActor(logo);
		stage.addActor(text);
		stage.addActor(menuButtonField);
	}

	@Override
	public void show() {
		AudioPlayer.stopAllSounds();
		AudioPlayer.playMusic("About");
		
		
		// Alphas and positions are set again on every show() so a second visit starts from the
		// same hidden layout the exit left behind.
		stars.getColor().a = 0;
		
		// Centred around x = 240 and 200 units below its resting place; "2move" raises it by 200
		// to y = 600 while fading it in.
		logo.setPosition(240 - logo.getWidth()/2, 400);
		logo.getColor().a = 0;
		
		text.setPosition(240 - text.getWidth()/2, 400 - text.getHeight()/2);
		text.getColor().a = 0;
		
		// The button field starts 200 above and the landscape 200 below; both slide back to y = 0
		// in "2move".
		menuButtonField.setPosition(0, 200);
		
		land.setPosition(0, -200);
		
		back.getColor().a = 0;
		// Only this fade drives the chain; when it finishes, process becomes "2move".
		back.addAction(Actions.sequence(Actions.fadeIn(speed, interpolation),
				Actions.run(new WhenActionComplete("2move", process))));
		
		stars.addAction(Actions.fadeIn(speed, interpolation));
		
		// Holds update() idle until the fade finishes, even if an earlier visit left another state
		// behind.
		process.value = "wait";
		
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	@Override
	public void draw() {
		// The menu screen is drawn first so this stage composites over it.
		ScreenManager.menuScreen.draw();
		stage.draw();
	}

	@Override
	public void reset() {
		menuButtonField.reset();
		
		AudioPlayer.stopAllSounds();
	}

	@Override
	public void update(float delta) {
		// Acting first lets a Run action that finishes this frame change process before the checks
		// below read it.
		stage.act(delta);
		
		// animation steps are chained: each finished action sets the next process state
		if(process.value == "2move"){
			
			// Every branch schedules its actions and then leaves the trigger state at once, so
			// each animation is added only once.
			logo.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 200, speed/1.2f, interpolation), Actions.fadeIn(speed/1.2f, interpolation)),
											Actions.run(new WhenActionComplete("3move", process))));
			
			menuButtonField.addAction(Actions.moveBy(0, -200, speed/1.2f, interpolation));
			
			land.addAction(Actions.moveBy(0, 200, speed/1.2f, interpolation));
			
			process.value = "wait";
		}else if(process.value == "3move"){
			
			text.addAction(Actions.sequence(Actions.fadeIn(speed/1.2f, interpolation),
					Actions.run(new WhenActionComplete("start", process))));
			
			process.value = "wait";
			
		}else if(process.value == "start"){
			// The button is read only in "start", so presses during the entry animations are not
			// acted on here.
			if(menuButtonField.wasPressedOnce()){
				// Reset now because the menu screen is updated during "waitOut" and becomes the
				// active screen at "goOut2".
				ScreenManager.menuScreen.reset();
				land.addAction(Actions.sequence(Actions.moveBy(0, -200, speed/1.2f, interpolation),
												Actions.run(new WhenActionComplete("goOut1", process))));
				
				menuButtonField.addAction(Actions.moveBy(0, 200, speed/1.2f, interpolation));
				
				text.addAction(Actions.fadeOut(speed/1.2f, interpolation));
				
				// "waitOut" rather than "wait" keeps the menu screen behind updating while the
				// panel leaves.
				process.value = "waitOut";
			}
		}else if(process.value == "goOut1"){
			
			logo.addAction(Actions.parallel(Actions.fadeOut(speed/1.2f, interpolation), Actions.moveBy(0, -200, speed/1.2f, interpolation)));
			
			back.addAction(Actions.fadeOut(speed/1.2f, interpolation));
			
			stars.addAction(Actions.sequence(Actions.fadeOut(speed/1.2f, interpolation),
					Actions.run(new WhenActionComplete("goOut2", process))));
			
			process.value = "waitOut";
		}else if(process.value == "goOut2"){
			// Cleared before switching so nothing re-fires if update() runs again.
			process.value = "wait";
			ScreenManager.setScreen(ScreenManager.menuScreen);
		}else if(process.value == "waitOut"){
			ScreenManager.menuScreen.update(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
		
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
