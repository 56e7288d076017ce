/*
 * Offers a continue after death, drawn over the frozen game screen. The first update() builds an
 * entry animation and starts a ten-second countdown on the save button. Three mString flags work
 * together: process tracks the phase, processCount receives the one-second ticks, and processTouch
 * the "no, thanks" tap. A decline or a countdown reaching zero calls the ad-loading path. A press
 * on the save button calls GameScreen.die() and showADS(). Both paths fade out and return to the
 * game screen.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.ButtonY;
import com.ralsadex.game.UIObjects.Text;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.WhenTouched;
import com.ralsadex.game.mString;

public class AdsScreen implements ScreenX {
	
	private Stage stage = new Stage(new StretchViewport(TitanicClass.ScreenWidth,TitanicClass.ScreenHeight));
	
	/**
	 * Starts at "init" and is set back to "init" on exit, so each visit redoes its setup from
	 * update(); show() only takes input.
	 */
	private mString process = new mString("init");
	private mString processTouch = new mString("wait");
	private mString processCount = new mString("wait");
	
	private BaseObject back = new BaseObject(TitanicClass.anim("save/back.png"));
	private ButtonY saveButton = new ButtonY(TitanicClass.anim("save/button.png"), TitanicClass.anim("save/button.png"));
	private Text noThanks, continueText, timeText;
	
	private int time;
	
	public AdsScreen()
	{
		// getWidth() ignores scale, so the layout code below multiplies by getScaleX()/getScaleY()
		// to get the drawn size.
		saveButton.setScale(0.8f);
		noThanks = new Text("no, thanks", 25);
		continueText = new Text("Continue?", 45);
		timeText = new Text("10", 20);
		// The countdown sits on the button, so taps on it must reach the button.
		timeText.setTouchable(Touchable.disabled);
		
		// A tap on this text changes processTouch, which "started" checks.
		noThanks.addListener(new WhenTouched("wait", "touchDown", processTouch));
		
		stage.addActor(back);
		stage.addActor(saveButton);
		stage.addActor(noThanks);
		stage.addActor(continueText);
		stage.addActor(timeText);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	@Override
	public void draw() {
		// The game screen is only drawn here, never updated, so it stays frozen behind the panel.
		ScreenManager.gameScreen.draw();
		stage.draw();
	}

	@Override
	public void reset() {
	}

	@Override
	public void update(float delta) {
		// Re-centred every frame: with a 200-wide image the scaled width is 160, giving x = 160,
		// and the centre sits 100 above y = 400.
		saveButton.setPosition(240-(saveButton.getWidth()*saveButton.getScaleX())/2, 400-(saveButton.getHeight()*saveButton.getScaleY())/2 + 100);
		
		stage.act(delta);
		
		if(process.value == "init"){
			// The panel starts 300 below and transparent, then rises 300 to y = 0 while fading in
			// over 0.2 s.
			back.setPosition(0, -300);
			back.getColor().a = 0;
			
			saveButton.getColor().a = 0;
			
			noThanks.getColor().a = 0;
			// The decline text sits 150 below the button's bottom edge and "Continue?" 100 below
			// it.
			noThanks.setPosition(240-noThanks.getWidth()/2, saveButton.getY()-150);
			
			continueText.getColor().a = 0;
			continueText.setPosition(240-continueText.getWidth()/2, saveButton.getY()-100);
			
			continueText.addAction(Actions.fadeIn(0.2f));
			noThanks.addAction(Actions.fadeIn(0.2f));
			saveButton.addAction(Actions.fadeIn(0.2f));
			
			// Restarts the countdown at 10 on every visit.
			time = 10;
			timeText.setText(""+time, 0);
			
			// one "tick" per second for the countdown
			timeText.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new WhenActionComplete("tick", processCount))));
			
			// Centres the number on the scaled button, 5 units below its midpoint.
			timeText.setPosition(saveButton.getX() + (saveButton.getWidth()*saveButton.getScaleX())/2 - timeText.getWidth()/2, 
					saveButton.getY() + (saveButton.getHeight()*saveButton.getScaleY())/2 - timeText.getHeight()/2 - 5);
			
			// When the panel's entry ends, process becomes "started" and input is acted on.
			back.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(0.2f), Actions.moveBy(0, 300, 0.2f)),
					Actions.run(new WhenActionComplete("started", process))));
			
			process.value = "wait";
		}else if(process.value == "started"){
			if(processCount.value == "tick"){
				// Each tick subtracts one and schedules the next one-second delay, so 10 ticks
				// bring time from 10 to 0 about ten seconds after entry.
				time--;
				timeText.setText(""+time, 0);
				
				timeText.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new WhenActionComplete("tick", processCount))));
				// Re-centred because the text width changes, for example from "10" to "9".
				timeText.setPosition(saveButton.getX() + (saveButton.getWidth()*saveButton.getScaleX())/2 - timeText.getWidth()/2, 
						saveButton.getY() + (saveButton.getHeight()*saveButton.getScaleY())/2 - timeText.getHeight()/2 - 5);
				processCount.value = "wait";
			}
			
			if(processTouch.value == "touchDown" || time == 0){
				TitanicClass.notLoad();
				TitanicClass.loadADS();
				// Drops the pending tick so the countdown stops while the screen fades out.
				timeText.clearActions();
				process.value = "back";
			}
			
			if(saveButton.wasPressedOnce()){
				saveButton.reset();
				timeText.clearActions();
				process.value = "back";
				// Unlike the decline path, a press calls GameScreen.die() and then showADS().
				GameScreen.die();
				TitanicClass.showADS();
			}
		}else if(process.value == "back"){
			// The button's fade ends the sequence by setting "out"; the panel sinks after the same
			// 0.4 s delay while the texts fade.
			saveButton.addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.2f), Actions.run(new WhenActionComplete("out", process))));
			
			back.addAction(Actions.sequence(Actions.delay(0.4f), Actions.parallel(Actions.fadeOut(0.2f), Actions.moveBy(0, -300, 0.2f))));
			
			noThanks.addAction(Actions.fadeOut(0.4f));
			continueText.addAction(Actions.fadeOut(0.4f));
			
			
			process.value = "wait";
		}else if(process.value == "out"){
			// Set before switching so the next visit runs the full setup again.
			process.value = "init";
			
			ScreenManager.setScreen(ScreenManager.gameScreen);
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
