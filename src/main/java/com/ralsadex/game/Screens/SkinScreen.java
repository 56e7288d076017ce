/*
 * Shows a skin picker that slides in from the right and draws the game screen over its own stage.
 * reset places the group one screen width to the right and slides it to 0 in 0.6 s, and the
 * slide's end leads to "start". While in "start", update compares the selected id with the stored
 * one and refreshes the info and player views only when it changes. moveLeft slides the group off
 * to the left and keeps the game screen updating in "waitOut". "stop" then switches to the game
 * screen.
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.SkinUI.SkinInfoView;
import com.ralsadex.game.UIObjects.SkinUI.SkinMoneyPanel;
import com.ralsadex.game.UIObjects.SkinUI.SkinPlayerView;
import com.ralsadex.game.UIObjects.SkinUI.SkinSelectPanel;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.mString;

public class SkinScreen implements ScreenX {

	/**
	 * This holds the last skin id pushed to the views, so that update can spot a new selection.
	 */
	private int id;
	private boolean isFirstRun = true;
	private Stage stage = new Stage (new StretchViewport(TitanicClass.ScreenWidth,TitanicClass.ScreenHeight));
	private mString process = new mString("wait");
	private Group common = new Group();
	private SkinInfoView skinInfoView = new SkinInfoView(0);
	private SkinPlayerView skinPlayerView = new SkinPlayerView(0);
	private SkinSelectPanel skinSelectPanel;
	private SkinMoneyPanel skinMoneyPanel;
	private BaseObject back;
	
	public SkinScreen(){
		skinInfoView.setPosition(246, 190);
		skinSelectPanel = new SkinSelectPanel();
		skinMoneyPanel = new SkinMoneyPanel();
		back = new BaseObject(TitanicClass.anim("skin/back.png"));
		
		common.addActor(back);
		common.addActor(skinSelectPanel);
		common.addActor(skinInfoView);
		common.addActor(skinPlayerView);
		common.addActor(skinMoneyPanel);
		stage.addActor(common);
		isFirstRun = false;
	}
	
	@Override
	public void show() {
		// Showing the screen takes the panel's current selection and refreshes the views, the
		// money panel and the player view to match before input starts.
		id = skinSelectPanel.getTouchedID();
		skinInfoView.reset(id);
		SkinMoneyPanel.update();
		SkinPlayerView.setPlayerView(id);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void draw() {
		stage.draw();
		ScreenManager.gameScreen.draw();
	}

	@Override
	public void reset() {
		skinPlayerView.reset();
		skinSelectPanel.reset();
		// Starting at +ScreenWidth and moving by -ScreenWidth puts the group at x = 0 when the
		// slide ends.
		common.setPosition(TitanicClass.ScreenWidth, 0);
		common.addAction(Actions.sequence(Actions.moveBy(-TitanicClass.ScreenWidth,0,0.6f,Interpolation.exp5),
				Actions.run(new WhenActionComplete("start",process))));
		// No selection is read until the slide's callback moves the state on to "start".
		process.value = "wait";
	}
	
	/**
	 * The group moves from 0 to -ScreenWidth, leaving to the left, while update keeps the game
	 * screen running.
	 */
	public void moveLeft(){
		common.addAction(Actions.sequence(Actions.moveBy(-TitanicClass.ScreenWidth,0,0.6f,Interpolation.exp5),
				Actions.run(new WhenActionComplete("stop",process))));
		process.value = "waitOut";
	}

	@Override
	public void update(float delta) {
		stage.act(delta);

		if (process.value == "start"){
			// The views are rebuilt only when the touched id differs from the stored one, not on
			// every frame.
			if (skinSelectPanel.getTouchedID()!=id){
				id = skinSelectPanel.getTouchedID();
				skinInfoView.reset(id);
				SkinPlayerView.setPlayerView(id);
			}
		}else if (process.value == "stop"){
			ScreenManager.setScreen(ScreenManager.gameScreen);
		}else if (process.value == "waitOut") ScreenManager.gameScreen.update(delta);
	}

	@Override
	public void render(float delta) {
		// Draw runs before update here, so each frame shows the state from before this frame's
		// act.
		draw();
		update(delta);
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
